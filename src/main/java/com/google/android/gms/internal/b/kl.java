/*
 * Holds two Strings, a Long, a private Float and a Double, read and written as fields 1 to 5, with
 * a null field left out of size and output. kk carries these objects as its repeated field 1. The
 * Float h has no public access in this class, so it only gets a value from parsing, yet it still
 * takes part in size, output, equals and hashCode.
 */
package com.google.android.gms.internal.b;

public final class kl extends ag<kl> {
    private static volatile kl[] g;
    public String c = null;
    public String d = null;
    public Long e = null;
    private Float h = null;
    public Double f = null;

    public static kl[] e() {
        if (g == null) {
            synchronized (ak.b) {
                if (g == null) {
                    g = new kl[0];
                }
            }
        }
        return g;
    }

    public kl() {
        this.a = null;
        this.b = -1;
    }

    protected final int a() {
        int computeSerializedSize = super.a();
        if (this.c != null) {
            computeSerializedSize += ae.b(1, this.c);
        }
        if (this.d != null) {
            computeSerializedSize += ae.b(2, this.d);
        }
        if (this.e != null) {
            computeSerializedSize += ae.c(3, this.e.longValue());
        }
        // Float and Double are counted at fixed widths, 4 and 8, after the key size from ae.b(4)
        // or ae.b(5); the unboxing calls only read the value and change nothing.
        if (this.h != null) {
            this.h.floatValue();
            computeSerializedSize += ae.b(4) + 4;
        }
        if (this.f == null) {
            return computeSerializedSize;
        }
        this.f.doubleValue();
        return computeSerializedSize + ae.b(5) + 8;
    }

    public final am a(ad inputReader) {
        while (true) {
            int readTag = inputReader.a();
            if (readTag != 0) {
                if (readTag != 10) {
                    if (readTag != 18) {
                        if (readTag != 24) {
                            // 37 is field 4 with type code 5 (4×8+5), and 41 is field 5 with code
                            // 1 (5×8+1). Both values arrive as raw bits from h() and i() and are
                            // turned back into floating point with intBitsToFloat and
                            // longBitsToDouble.
                            if (readTag != 37) {
                                if (readTag != 41) {
                                    if (!super.a(inputReader, readTag)) {
                                        return this;
                                    }
                                } else {
                                    this.f = Double.valueOf(Double.longBitsToDouble(inputReader.i()));
                                }
                            } else {
                                this.h = Float.valueOf(Float.intBitsToFloat(inputReader.h()));
                            }
                        } else {
                            this.e = Long.valueOf(inputReader.g());
                        }
                    } else {
                        this.d = inputReader.e();
                    }
                } else {
                    // Fields 1 and 2 are both read with e(), the same call kk uses for its String
                    // field 2.
                    this.c = inputReader.e();
                }
            } else {
                return this;
            }
        }
    }

    public final void a(ae outputWriter) throws af {
        if (this.c != null) {
            outputWriter.a(1, this.c);
        }
        if (this.d != null) {
            outputWriter.a(2, this.d);
        }
        if (this.e != null) {
            outputWriter.b(3, this.e.longValue());
        }
        if (this.h != null) {
            // Field 4 is written from h, the same private Float the reader fills from tag 37.
            outputWriter.a(4, this.h.floatValue());
        }
        if (this.f != null) {
            outputWriter.a(5, this.f.doubleValue());
        }
        super.a(outputWriter);
    }

    public final boolean equals(Object obj) {
        boolean bothEmpty = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof kl)) {
            return false;
        }
        kl measurement = (kl) obj;
        if (this.c == null) {
            if (measurement.c != null) {
                return false;
            }
        } else if (!this.c.equals(measurement.c)) {
            return false;
        }
        if (this.d == null) {
            if (measurement.d != null) {
                return false;
            }
        } else if (!this.d.equals(measurement.d)) {
            return false;
        }
        if (this.e == null) {
            if (measurement.e != null) {
                return false;
            }
        } else if (!this.e.equals(measurement.e)) {
            return false;
        }
        // Float.equals and Double.equals compare bit patterns, so two NaN values match here while
        // 0.0 and -0.0 do not; hashCode follows the same rule.
        if (this.h == null) {
            if (measurement.h != null) {
                return false;
            }
        } else if (!this.h.equals(measurement.h)) {
            return false;
        }
        if (this.f == null) {
            if (measurement.f != null) {
                return false;
            }
        } else if (!this.f.equals(measurement.f)) {
            return false;
        }
        // As in the sibling classes, a null a and one whose b() returns true are treated alike,
        // which hashCode mirrors by adding 0 for both.
        if (this.a == null || this.a.b()) {
            if (measurement.a == null || measurement.a.b()) {
                bothEmpty = true;
            }
            return bothEmpty;
        }
        return this.a.equals(measurement.a);
    }

    public final int hashCode() {
        int i = 0;
        int hashCode = (((((((((((527 + getClass().getName().hashCode()) * 31) + (this.c == null ? 0 : this.c.hashCode())) * 31) + (this.d == null ? 0 : this.d.hashCode())) * 31) + (this.e == null ? 0 : this.e.hashCode())) * 31) + (this.h == null ? 0 : this.h.hashCode())) * 31) + (this.f == null ? 0 : this.f.hashCode())) * 31;
        if (!(this.a == null || this.a.b())) {
            i = this.a.hashCode();
        }
        return hashCode + i;
    }
}
