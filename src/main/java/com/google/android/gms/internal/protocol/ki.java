/*
 * Models a message with two optional string fields, numbers 1 and 2, with parse, size, write,
 * equality and hash routines over them plus the base class's part. e() supplies a single shared
 * zero-length array, which kh uses as the default for its repeated field 4.
 */
package com.google.android.gms.internal.protocol;
import com.google.android.gms.internal.b.*;

public final class ki extends ag<ki> {
    /**
     * Set once on the first call to e() and shared from then on.
     */
    private static volatile ki[] e;
    public String c;
    public String d;

    public ki() {
        this.c = null;
        this.d = null;
        this.a = null;
        this.b = -1;
    }

    /**
     * The volatile field and the second null check under ak.b make racing first calls end up with
     * the same array.
     */
    public static ki[] e() {
        if (e == null) {
            synchronized (ak.b) {
                if (e == null) {
                    e = new ki[0];
                }
            }
        }
        return e;
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.c != null) {
            size += ae.b(1, this.c);
        }
        return this.d != null ? size + ae.b(2, this.d) : size;
    }

    @Override
    public final am a(ad input) {
        // 10 and 18 are fields 1 and 2 with wire type 2 (1*8+2 and 2*8+2). Any other tag goes to
        // super.a(input, tag), and a false return stops parsing.
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.c = input.e();
                    break;
                case 18:
                    this.d = input.e();
                    break;
                default:
                    if (!super.a(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void a(ae output) throws af {
        // Written in the same order and with the same field numbers that a() sizes.
        if (this.c != null) {
            output.a(1, this.c);
        }
        if (this.d != null) {
            output.a(2, this.d);
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof ki)) {
                return false;
            }
            ki other = (ki) obj;
            if (this.c == null) {
                if (other.c != null) {
                    return false;
                }
            } else if (!this.c.equals(other.c)) {
                return false;
            }
            if (this.d == null) {
                if (other.d != null) {
                    return false;
                }
            } else if (!this.d.equals(other.d)) {
                return false;
            }
            // Once both strings match, a is compared only when this.a is non-null with b() false;
            // otherwise other.a must be null or report b() true.
            if (this.a != null && !this.a.b()) {
                return this.a.equals(other.a);
            }
            return other.a == null || other.a.b();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same 527-seed, times-31 scheme as the sibling messages, so equal objects hash alike.
        return (((527 + getClass().getName().hashCode()) * 31 + (c == null ? 0 : c.hashCode())) * 31
                + (d == null ? 0 : d.hashCode())) * 31 + (a != null && !a.b() ? a.hashCode() : 0);
    }
}
