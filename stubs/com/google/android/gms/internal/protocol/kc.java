/*
 * Stand-in message with no known fields (kc): every field it reads is kept as an unknown field
 * and written back unchanged. Built on the gms protobuf runtime stand-in (ag).
 */
package com.google.android.gms.internal.protocol;

import com.google.android.gms.internal.b.*;

/**
 * Message with no known fields of its own.
 */
public final class kc extends ag<kc> {
    public kc() {
        this.a = null;
        this.b = -1;
    }

    @Override
    public final am a(ad input) {
        while (true) {
            int tag = input.a();
            if (tag == 0 || !super.a(input, tag)) {
                return this;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof kc)) {
            return false;
        }
        kc other = (kc) obj;
        // An empty unknown-field holder counts as equal to a null one.
        if (this.a != null && !this.a.b()) {
            return this.a.equals(other.a);
        }
        return other.a == null || other.a.b();
    }

    @Override
    public final int hashCode() {
        return (527 + getClass().getName().hashCode()) * 31 + (a != null && !a.b() ? a.hashCode() : 0);
    }
}
