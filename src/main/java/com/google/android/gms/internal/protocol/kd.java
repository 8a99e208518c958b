/*
 * Holds a message with five optional fields and converts it to and from a wire form: an integer
 * limited to 0–4, a boolean, and three strings. b(ad) loops over tags, storing each known field,
 * until it reads a zero tag or super.a(input, tag) returns false. a() sizes and a(ae) writes each
 * non-null field in field-number order, then add super's part. equals and hashCode cover the same
 * five fields plus the inherited a, so a null field counts as absent everywhere.
 */
package com.google.android.gms.internal.protocol;
import com.google.android.gms.internal.b.*;

public final class kd extends ag<kd> {
    public String f;
    public String e;
    /**
     * The parser stores only values 0 through 4 here; any other value takes the catch path and
     * leaves c as it was.
     */
    public Integer c = null;
    public Boolean d = null;
    public String g = null;

    /**
     * Every field starts null, so a fresh instance sizes and writes only what super contributes.
     */
    public kd() {
        this.f = null;
        this.a = null;
        this.b = -1;
    }

    /**
     * Each case label is the field number times eight plus a wire type, matching the numbers used
     * in a(ae); for example, 26 = 3*8+2 is string field 3 and 8 = 1*8+0 is field 1. A field seen
     * twice keeps its last value.
     */
    private final kd b(ad input) {
        int comparisonTypeValue;
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The position is taken before the value is read, so the catch block can pass
                    // it back to input.e before the inherited a(input, tag) handles the field. For
                    // example, a value of 5 fails the 0–4 check and never reaches c.
                    int position = input.k();
                    try {
                        comparisonTypeValue = input.f();
                        if (comparisonTypeValue < 0 || comparisonTypeValue > 4) {
                            throw new IllegalArgumentException(new StringBuilder(46).append(comparisonTypeValue).append(" is not a valid enum ComparisonType").toString());
                        }
                        this.c = comparisonTypeValue;
                    } catch (IllegalArgumentException e) {
                        // An out-of-range enum value is kept as an unknown field.
                        input.e(position);
                        a(input, tag);
                    }
                    break;
                case 16:
                    this.d = input.d();
                    break;
                case 26:
                    this.e = input.e();
                    break;
                case 34:
                    this.f = input.e();
                    break;
                case 42:
                    this.g = input.e();
                    break;
                default:
                    if (!super.a(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    protected final int a() {
        // Starts from super's size and adds each present field under the same field number that
        // a(ae) writes it with. The two methods must change together or the computed size will not
        // match the bytes written.
        int size = super.a();
        if (this.c != null) {
            size += ae.b(1, this.c.intValue());
        }
        if (this.d != null) {
            this.d.booleanValue();
            // A bool takes its tag plus a single byte.
            size = ae.b(2) + 1 + size;
        }
        if (this.e != null) {
            size += ae.b(3, this.e);
        }
        if (this.f != null) {
            size += ae.b(4, this.f);
        }
        return this.g != null ? size + ae.b(5, this.g) : size;
    }

    @Override
    public final am a(ad input) {
        return b(input);
    }

    @Override
    public final void a(ae output) throws af {
        // Fields go out in ascending field number, and super.a(output) appends its part last.
        if (this.c != null) {
            output.a(1, this.c.intValue());
        }
        if (this.d != null) {
            output.a(2, this.d.booleanValue());
        }
        if (this.e != null) {
            output.a(3, this.e);
        }
        if (this.f != null) {
            output.a(4, this.f);
        }
        if (this.g != null) {
            output.a(5, this.g);
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two nulls match, but a null against a non-null does not. After the five fields, a is
        // compared only when this.a is non-null and its b() is false. Otherwise other.a must be
        // null or report b() true.
        if (obj != this) {
            if (!(obj instanceof kd)) {
                return false;
            }
            kd other = (kd) obj;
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
            if (this.g == null) {
                if (other.g != null) {
                    return false;
                }
            } else if (!this.g.equals(other.g)) {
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
        // Seeds with 527, folds in the class name, then multiplies by 31 before adding each field.
        // c adds its int value, the same number Integer.hashCode gives, and a counts only under
        // the condition equals uses, so objects equal under equals hash alike.
        return ((((((527 + getClass().getName().hashCode()) * 31 + (c == null ? 0 : c.intValue())) * 31
                + (d == null ? 0 : d.hashCode())) * 31 + (e == null ? 0 : e.hashCode())) * 31
                + (f == null ? 0 : f.hashCode())) * 31 + (g == null ? 0 : g.hashCode())) * 31
                + (a != null && !a.b() ? a.hashCode() : 0);
    }
}
