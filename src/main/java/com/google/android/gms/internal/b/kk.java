/*
 * Holds a repeated list of kl messages plus a String, two Longs and an Integer, read and written
 * as fields 1 to 5. Reading appends field-1 elements to the existing c array rather than replacing
 * it. Writing and sizing both skip null entries in c, so nulls placed in the array do not appear
 * in the output. equals and hashCode compare c element-wise through ak.a, then the scalars, then
 * the inherited a.
 */
package com.google.android.gms.internal.b;

public final class kk extends ag<kk> {
    private static volatile kk[] h;
    /**
     * Starts as the shared empty kl array rather than null; the serializing methods still guard
     * against a null c in case it is reassigned.
     */
    public kl[] c = kl.e();
    public String d = null;
    public Long e = null;
    public Long f = null;
    public Integer g = null;

    public static kk[] e() {
        if (h == null) {
            synchronized (ak.b) {
                if (h == null) {
                    h = new kk[0];
                }
            }
        }
        return h;
    }

    public kk() {
        this.a = null;
        this.b = -1;
    }

    protected final int a() {
        int computeSerializedSize = super.a();
        if (this.c != null && this.c.length > 0) {
            for (int i = 0; i < this.c.length; i++) {
                kl measurement = this.c[i];
                if (measurement != null) {
                    computeSerializedSize += ae.b(1, measurement);
                }
            }
        }
        if (this.d != null) {
            computeSerializedSize += ae.b(2, this.d);
        }
        if (this.e != null) {
            // Fields 3 and 4 are sized with ae.c on the long value, while field 5 uses ae.b with
            // an int, mirroring the writer's b(...) and a(...) calls.
            computeSerializedSize += ae.c(3, this.e.longValue());
        }
        if (this.f != null) {
            computeSerializedSize += ae.c(4, this.f.longValue());
        }
        return this.g != null ? computeSerializedSize + ae.b(5, this.g.intValue()) : computeSerializedSize;
    }

    public final am a(ad inputReader) {
        while (true) {
            int readTag = inputReader.a();
            if (readTag != 0) {
                // Tag 10 is field 1 with type code 2 (1×8+2); 18 is field 2, 24 and 32 are fields
                // 3 and 4 with code 0, and 40 is field 5.
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (readTag != 24) {
                            if (readTag != 32) {
                                if (readTag != 40) {
                                    if (!super.a(inputReader, readTag)) {
                                        return this;
                                    }
                                } else {
                                    this.g = Integer.valueOf(inputReader.f());
                                }
                            } else {
                                this.f = Long.valueOf(inputReader.g());
                            }
                        } else {
                            this.e = Long.valueOf(inputReader.g());
                        }
                    } else {
                        this.d = inputReader.e();
                    }
                } else {
                    // The array grows by the value ap.a returns. For example, with two existing
                    // elements and a result of 3, a five-slot array is built: indices 0 and 1 are
                    // copied over, and indices 2 to 4 are filled from the input.
                    int repeatedFieldLength = ap.a(inputReader, 10);
                    int length = this.c == null ? 0 : this.c.length;
                    kl[] measurementArr = new kl[(repeatedFieldLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.c, 0, measurementArr, 0, length);
                    }
                    // Every element but the last is followed by inputReader.a(), which reads the
                    // next tag. The last element is read after the loop without that call, so the
                    // outer loop's own inputReader.a() picks up the following tag. The final index
                    // is written unconditionally, so the combined length must be at least one.
                    while (length < measurementArr.length - 1) {
                        measurementArr[length] = new kl();
                        inputReader.a(measurementArr[length]);
                        inputReader.a();
                        length++;
                    }
                    measurementArr[length] = new kl();
                    inputReader.a(measurementArr[length]);
                    // c is replaced only after all new elements have been read into the new array.
                    this.c = measurementArr;
                }
            } else {
                return this;
            }
        }
    }

    public final void a(ae outputWriter) throws af {
        if (this.c != null && this.c.length > 0) {
            for (int i = 0; i < this.c.length; i++) {
                kl measurement = this.c[i];
                if (measurement != null) {
                    outputWriter.a(1, measurement);
                }
            }
        }
        if (this.d != null) {
            outputWriter.a(2, this.d);
        }
        if (this.e != null) {
            outputWriter.b(3, this.e.longValue());
        }
        if (this.f != null) {
            outputWriter.b(4, this.f.longValue());
        }
        if (this.g != null) {
            outputWriter.a(5, this.g.intValue());
        }
        super.a(outputWriter);
    }

    public final boolean equals(Object obj) {
        boolean bothEmpty = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof kk)) {
            return false;
        }
        kk batch = (kk) obj;
        // ak.a compares the two arrays, and its result decides before any scalar field is checked.
        if (!ak.a(this.c, batch.c)) {
            return false;
        }
        if (this.d == null) {
            if (batch.d != null) {
                return false;
            }
        } else if (!this.d.equals(batch.d)) {
            return false;
        }
        if (this.e == null) {
            if (batch.e != null) {
                return false;
            }
        } else if (!this.e.equals(batch.e)) {
            return false;
        }
        if (this.f == null) {
            if (batch.f != null) {
                return false;
            }
        } else if (!this.f.equals(batch.f)) {
            return false;
        }
        if (this.g == null) {
            if (batch.g != null) {
                return false;
            }
        } else if (!this.g.equals(batch.g)) {
            return false;
        }
        if (this.a == null || this.a.b()) {
            if (batch.a == null || batch.a.b()) {
                bothEmpty = true;
            }
            return bothEmpty;
        }
        return this.a.equals(batch.a);
    }

    public final int hashCode() {
        int i = 0;
        // ak.a(this.c) supplies the array's hash at the same position c holds in equals, keeping
        // the two methods in step.
        int arrayHashCode = (((((((((((527 + getClass().getName().hashCode()) * 31) + ak.a(this.c)) * 31) + (this.d == null ? 0 : this.d.hashCode())) * 31) + (this.e == null ? 0 : this.e.hashCode())) * 31) + (this.f == null ? 0 : this.f.hashCode())) * 31) + (this.g == null ? 0 : this.g.hashCode())) * 31;
        if (!(this.a == null || this.a.b())) {
            i = this.a.hashCode();
        }
        return arrayHashCode + i;
    }
}
