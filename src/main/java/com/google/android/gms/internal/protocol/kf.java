/*
 * Models a message with an integer limited to 0–6, a string, a boolean and a repeated string field
 * 4. b(ad) assigns scalar fields directly and appends each run of field-4 entries to the array
 * already held. a() and a(ae) skip null array entries alike, so the computed size matches the
 * bytes written. equals and hashCode compare the array through ak.a and the scalars field by
 * field.
 */
package com.google.android.gms.internal.protocol;
import com.google.android.gms.internal.b.*;

public final class kf extends ag<kf> {
    public String d;
    /**
     * Starts as ap.c and is replaced by a longer array each time a run of entries is parsed; it is
     * never modified in place.
     */
    public String[] f;
    public Integer c = null;
    public Boolean e = null;

    public kf() {
        this.d = null;
        this.f = ap.c;
        this.a = null;
        this.b = -1;
    }

    private final kf b(ad input) {
        int matchTypeValue;
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // The valid range here is 0 to 6; for example, 7 is rejected, sent through the
                    // catch fallback, and c is left untouched.
                    int position = input.k();
                    try {
                        matchTypeValue = input.f();
                        if (matchTypeValue < 0 || matchTypeValue > 6) {
                            throw new IllegalArgumentException(new StringBuilder(41).append(matchTypeValue).append(" is not a valid enum MatchType").toString());
                        }
                        this.c = matchTypeValue;
                    } catch (IllegalArgumentException e) {
                        // An out-of-range enum value is kept as an unknown field.
                        input.e(position);
                        a(input, tag);
                    }
                    break;
                case 18:
                    this.d = input.e();
                    break;
                case 24:
                    this.e = input.d();
                    break;
                case 34:
                    // Append every consecutive entry of this repeated field.
                    int count = ap.a(input, 34);
                    // Example: with 2 strings already held and a count of 3, a 5-slot array is
                    // made. The old two are copied to slots 0–1, slots 2 and 3 are filled in the
                    // loop, and slot 4 is filled after it.
                    int i = this.f == null ? 0 : this.f.length;
                    String[] values = new String[count + i];
                    if (i != 0) {
                        System.arraycopy(this.f, 0, values, 0, i);
                    }
                    for (; i < values.length - 1; i++) {
                        values[i] = input.e();
                        // This runs after every entry except the last, so the next iteration
                        // starts past the following tag. After the last entry, the outer loop
                        // reads the next tag itself.
                        input.a();
                    }
                    values[i] = input.e();
                    this.f = values;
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
        int size = super.a();
        if (this.c != null) {
            size += ae.b(1, this.c.intValue());
        }
        if (this.d != null) {
            size += ae.b(2, this.d);
        }
        if (this.e != null) {
            this.e.booleanValue();
            // A bool takes its tag plus a single byte.
            size = ae.b(3) + 1 + size;
        }
        // Example: {"x", null, "yz"} gives a count of 2, so 2 tag bytes are added plus ae.a of
        // each string; the null is neither counted nor written.
        if (this.f != null && this.f.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (int i = 0; i < this.f.length; i++) {
                String str = this.f[i];
                if (str != null) {
                    count++;
                    dataSize += ae.a(str);
                }
            }
            // One tag byte for each non-null entry.
            size = size + dataSize + 1 * count;
        }
        return size;
    }

    @Override
    public final am a(ad input) {
        return b(input);
    }

    @Override
    public final void a(ae output) throws af {
        if (this.c != null) {
            output.a(1, this.c.intValue());
        }
        if (this.d != null) {
            output.a(2, this.d);
        }
        if (this.e != null) {
            output.a(3, this.e.booleanValue());
        }
        // Entries are written in array order, each under field number 4, so a parse reads them
        // back in the same order.
        if (this.f != null && this.f.length > 0) {
            for (int i = 0; i < this.f.length; i++) {
                String str = this.f[i];
                if (str != null) {
                    output.a(4, str);
                }
            }
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof kf)) {
                return false;
            }
            kf other = (kf) obj;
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
            // The arrays are compared with ak.a rather than by reference.
            if (!ak.a(this.f, other.f)) {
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
        // Same 527-seed, times-31 scheme; the array contributes ak.a(f), and c contributes its int
        // value.
        return (((((527 + getClass().getName().hashCode()) * 31 + (c == null ? 0 : c.intValue())) * 31
                + (d == null ? 0 : d.hashCode())) * 31 + (e == null ? 0 : e.hashCode())) * 31 + ak.a(f)) * 31
                + (a != null && !a.b() ? a.hashCode() : 0);
    }
}
