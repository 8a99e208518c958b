/*
 * Represents a message with an integer field 1, a string field 2 and a nested kc field 3. Parsing,
 * sizing, writing, equality and hashing all visit these fields in the same order and then defer to
 * the base class. The static e() hands out one zero-length array shared by every caller as an
 * empty default of this type.
 */
package com.google.android.gms.internal.protocol;
import com.google.android.gms.internal.b.*;

public final class ke extends ag<ke> {
    /**
     * Created once by e() and then shared; it is never replaced after that.
     */
    private static volatile ke[] f;
    public kc e;
    public String d;
    public Integer c;

    public ke() {
        this.c = null;
        this.d = null;
        this.e = null;
        this.a = null;
        this.b = -1;
    }

    /**
     * Double-checked locking: because f is volatile, a thread can skip the lock once the array
     * exists. The second null check under ak.b stops two racing threads from each creating an
     * array.
     */
    public static ke[] e() {
        if (f == null) {
            synchronized (ak.b) {
                if (f == null) {
                    f = new ke[0];
                }
            }
        }
        return f;
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.c != null) {
            size += ae.b(1, this.c.intValue());
        }
        if (this.d != null) {
            size += ae.b(2, this.d);
        }
        return this.e != null ? size + ae.b(3, this.e) : size;
    }

    @Override
    public final am a(ad input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Unlike kd's enum field, any integer is stored here without a range check.
                case 8:
                    this.c = input.f();
                    break;
                case 18:
                    this.d = input.e();
                    break;
                case 26:
                    // An existing kc is reused, so a repeated field 3 is read into the same object
                    // instead of replacing it.
                    if (this.e == null) {
                        this.e = new kc();
                    }
                    input.a(this.e);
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
        // Write order matches the order a() adds sizes: field 1, then 2, then 3, then super.
        if (this.c != null) {
            output.a(1, this.c.intValue());
        }
        if (this.d != null) {
            output.a(2, this.d);
        }
        if (this.e != null) {
            output.a(3, this.e);
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof ke)) {
                return false;
            }
            ke other = (ke) obj;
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
            if (this.e == null) {
                if (other.e != null) {
                    return false;
                }
            } else if (!this.e.equals(other.e)) {
                return false;
            }
            if (this.a != null && !this.a.b()) {
                return this.a.equals(other.a);
            }
            return other.a == null || other.a.b();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same 527-seed, times-31 scheme as the other messages; c.hashCode() equals the int value
        // itself.
        int result = ((527 + getClass().getName().hashCode()) * 31 + (c == null ? 0 : c.hashCode())) * 31
                + (d == null ? 0 : d.hashCode());
        return (result * 31 + (e == null ? 0 : e.hashCode())) * 31 + (a != null && !a.b() ? a.hashCode() : 0);
    }
}
