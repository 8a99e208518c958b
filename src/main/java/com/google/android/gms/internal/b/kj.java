/*
 * Holds four optional fields (an Integer, two nested ko messages and a Boolean) and moves them to
 * and from a tagged stream. a(ad) reads tags until it sees 0 or a tag the superclass declines.
 * a(ae) writes each non-null field in field-number order 1 to 4, then hands off to the superclass,
 * and a() totals the sizes in the same order. A null field is left out on both paths, so an unset
 * field stays distinguishable from a default value. equals and hashCode use the same four fields
 * plus the inherited a, treating a null a like one whose b() returns true.
 */
package com.google.android.gms.internal.b;

public final class kj extends ag<kj> {
    private static volatile kj[] g;
    public Integer c = null;
    public ko d = null;
    public ko e = null;
    public Boolean f = null;

    /**
     * Returns one shared zero-length array, created lazily with double-checked locking on ak.b;
     * the volatile field makes the finished array visible to threads that skip the lock.
     */
    public static kj[] e() {
        if (g == null) {
            synchronized (ak.b) {
                if (g == null) {
                    g = new kj[0];
                }
            }
        }
        return g;
    }

    public kj() {
        this.a = null;
        this.b = -1;
    }

    protected final int a() {
        int size = super.a();
        if (this.c != null) {
            size += ae.b(1, this.c.intValue());
        }
        if (this.d != null) {
            size += ae.b(2, this.d);
        }
        if (this.e != null) {
            size += ae.b(3, this.e);
        }
        if (this.f == null) {
            return size;
        }
        // The value is not needed here: the code counts a Boolean as a fixed 1 added to ae.b(4)
        // for the key.
        this.f.booleanValue();
        return size + ae.b(4) + 1;
    }

    /**
     * Each readTag is the field number times eight plus a type code: 8 is field 1 (1×8+0), 18 is
     * field 2 (2×8+2), 26 is field 3 (3×8+2) and 32 is field 4 (4×8+0). These match the numbers
     * the writer uses, and 0 ends the loop.
     */
    public final am a(ad inputReader) {
        while (true) {
            int readTag = inputReader.a();
            if (readTag != 0) {
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            if (readTag != 32) {
                                // Any other tag goes to the superclass; when it returns false,
                                // parsing stops and the message is returned as read so far.
                                if (!super.a(inputReader, readTag)) {
                                    return this;
                                }
                            } else {
                                this.f = Boolean.valueOf(inputReader.d());
                            }
                        } else {
                            // An existing ko is passed to inputReader.a again rather than
                            // replaced, so a repeated field 3 in the input lands in the same
                            // object.
                            if (this.e == null) {
                                this.e = new ko();
                            }
                            inputReader.a(this.e);
                        }
                    } else {
                        if (this.d == null) {
                            this.d = new ko();
                        }
                        inputReader.a(this.d);
                    }
                } else {
                    // Field 1 is read with f(), the same reader call kk uses for its Integer field
                    // 5.
                    this.c = Integer.valueOf(inputReader.f());
                }
            } else {
                return this;
            }
        }
    }

    public final void a(ae outputWriter) throws af {
        if (this.c != null) {
            outputWriter.a(1, this.c.intValue());
        }
        if (this.d != null) {
            outputWriter.a(2, this.d);
        }
        if (this.e != null) {
            outputWriter.a(3, this.e);
        }
        if (this.f != null) {
            outputWriter.a(4, this.f.booleanValue());
        }
        // Superclass output comes last, after fields 1 to 4.
        super.a(outputWriter);
    }

    public final boolean equals(Object obj) {
        boolean bothEmpty = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof kj)) {
            return false;
        }
        kj condition = (kj) obj;
        if (this.c == null) {
            if (condition.c != null) {
                return false;
            }
        } else if (!this.c.equals(condition.c)) {
            return false;
        }
        if (this.d == null) {
            if (condition.d != null) {
                return false;
            }
        } else if (!this.d.equals(condition.d)) {
            return false;
        }
        if (this.e == null) {
            if (condition.e != null) {
                return false;
            }
        } else if (!this.e.equals(condition.e)) {
            return false;
        }
        if (this.f == null) {
            if (condition.f != null) {
                return false;
            }
        } else if (!this.f.equals(condition.f)) {
            return false;
        }
        // A null a and one whose b() returns true count as the same, so the result is true only if
        // the other side is also in one of those two states.
        if (this.a == null || this.a.b()) {
            if (condition.a == null || condition.a.b()) {
                bothEmpty = true;
            }
            return bothEmpty;
        }
        return this.a.equals(condition.a);
    }

    public final int hashCode() {
        int i = 0;
        // 527 is 17×31; each field is folded in with a factor of 31, null fields adding 0, in the
        // same order equals checks them.
        int hashCode = (((((((((527 + getClass().getName().hashCode()) * 31) + (this.c == null ? 0 : this.c.hashCode())) * 31) + (this.d == null ? 0 : this.d.hashCode())) * 31) + (this.e == null ? 0 : this.e.hashCode())) * 31) + (this.f == null ? 0 : this.f.hashCode())) * 31;
        // a contributes only when it is non-null and b() is false, matching equals, so objects
        // that compare equal keep equal hashes.
        if (!(this.a == null || this.a.b())) {
            i = this.a.hashCode();
        }
        return hashCode + i;
    }
}
