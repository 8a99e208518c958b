/*
 * Holds a message with a string field 1, boolean fields 2 and 3, and an integer field 4. It has
 * matching parse, size, write, equality and hash routines, each ending with the base class's part.
 * e() supplies one shared zero-length array, which kh uses as the starting value of its repeated
 * kg field.
 */
package com.google.android.gms.internal.protocol;
import com.google.android.gms.internal.b.*;

public final class kg extends ag<kg> {
    /**
     * Lazily created once by e() and returned to every caller afterwards.
     */
    private static volatile kg[] g;
    public Integer f;
    public String c = null;
    public Boolean d = null;
    public Boolean e = null;

    public kg() {
        this.f = null;
        this.a = null;
        this.b = -1;
    }

    /**
     * The volatile read avoids locking after the first call, and the second check under ak.b
     * ensures only one array is ever stored.
     */
    public static kg[] e() {
        if (g == null) {
            synchronized (ak.b) {
                if (g == null) {
                    g = new kg[0];
                }
            }
        }
        return g;
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.c != null) {
            size += ae.b(1, this.c);
        }
        if (this.d != null) {
            this.d.booleanValue();
            // A bool takes its tag plus a single byte.
            size += ae.b(2) + 1;
        }
        if (this.e != null) {
            this.e.booleanValue();
            // Field 3 is sized by the same tag-plus-one-byte rule as field 2.
            size += ae.b(3) + 1;
        }
        return this.f != null ? size + ae.b(4, this.f.intValue()) : size;
    }

    @Override
    public final am a(ad input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Here the string comes first: 10 = 1*8+2 is field 1, 16 and 24 are the two
                // booleans, and 32 = 4*8+0 is the integer field 4.
                case 10:
                    this.c = input.e();
                    break;
                case 16:
                    this.d = input.d();
                    break;
                case 24:
                    this.e = input.d();
                    break;
                case 32:
                    this.f = input.f();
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
        // Writes fields 1 to 4 in order, the same order and numbers a() uses for sizing.
        if (this.c != null) {
            output.a(1, this.c);
        }
        if (this.d != null) {
            output.a(2, this.d.booleanValue());
        }
        if (this.e != null) {
            output.a(3, this.e.booleanValue());
        }
        if (this.f != null) {
            output.a(4, this.f.intValue());
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof kg)) {
                return false;
            }
            kg other = (kg) obj;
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
            if (this.f == null) {
                if (other.f != null) {
                    return false;
                }
            } else if (!this.f.equals(other.f)) {
                return false;
            }
            // a takes part only when this.a is non-null with b() false; otherwise other.a must be
            // null or report b() true.
            if (this.a != null && !this.a.b()) {
                return this.a.equals(other.a);
            }
            return other.a == null || other.a.b();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each boxed field adds its own hashCode, or 0 when null, under the 527-seed, times-31
        // scheme.
        return (((((527 + getClass().getName().hashCode()) * 31 + (c == null ? 0 : c.hashCode())) * 31
                + (d == null ? 0 : d.hashCode())) * 31 + (e == null ? 0 : e.hashCode())) * 31
                + (f == null ? 0 : f.hashCode())) * 31 + (a != null && !a.b() ? a.hashCode() : 0);
    }
}
