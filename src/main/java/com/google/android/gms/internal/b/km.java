/*
 * Wraps a single repeated field of kn messages as field 1 and hands every other tag to the
 * superclass. Parsing appends to c in batches, and output and sizing both skip null entries.
 * equals compares c element-wise through ak.a, then the inherited a, and hashCode mixes the same
 * two in that order.
 */
package com.google.android.gms.internal.b;

public final class km extends ag<km> {
    /**
     * Defaults to the shared empty kn array from kn.e(), so a new instance writes nothing for
     * field 1.
     */
    public kn[] c = kn.e();

    public km() {
        this.a = null;
        this.b = -1;
    }

    protected final int a() {
        int computeSerializedSize = super.a();
        if (this.c != null && this.c.length > 0) {
            for (int i = 0; i < this.c.length; i++) {
                kn item = this.c[i];
                if (item != null) {
                    computeSerializedSize += ae.b(1, item);
                }
            }
        }
        return computeSerializedSize;
    }

    public final am a(ad inputReader) {
        while (true) {
            int readTag = inputReader.a();
            if (readTag != 0) {
                if (readTag != 10) {
                    if (!super.a(inputReader, readTag)) {
                        return this;
                    }
                } else {
                    // Uses the same growth rule as kk: the array grows by ap.a's result. For
                    // example, with 0 existing and a result of 2, slot 0 is read in the loop
                    // followed by a tag read, and slot 1 is read after the loop.
                    int repeatedFieldLength = ap.a(inputReader, 10);
                    int length = this.c == null ? 0 : this.c.length;
                    kn[] itemArr = new kn[(repeatedFieldLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.c, 0, itemArr, 0, length);
                    }
                    while (length < itemArr.length - 1) {
                        itemArr[length] = new kn();
                        inputReader.a(itemArr[length]);
                        inputReader.a();
                        length++;
                    }
                    itemArr[length] = new kn();
                    inputReader.a(itemArr[length]);
                    this.c = itemArr;
                }
            } else {
                return this;
            }
        }
    }

    public final void a(ae outputWriter) throws af {
        if (this.c != null && this.c.length > 0) {
            for (int i = 0; i < this.c.length; i++) {
                kn item = this.c[i];
                if (item != null) {
                    outputWriter.a(1, item);
                }
            }
        }
        super.a(outputWriter);
    }

    public final boolean equals(Object obj) {
        boolean bothEmpty = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof km)) {
            return false;
        }
        km other = (km) obj;
        if (!ak.a(this.c, other.c)) {
            return false;
        }
        if (this.a == null || this.a.b()) {
            if (other.a == null || other.a.b()) {
                bothEmpty = true;
            }
            return bothEmpty;
        }
        return this.a.equals(other.a);
    }

    public final int hashCode() {
        int i = 0;
        int arrayHashCode = ak.a(this.c);
        // The + 0 adds nothing, so the value is ((527 + class-name hash) × 31 + array hash) × 31,
        // before a's hash is added.
        int hashCode = ((((527 + getClass().getName().hashCode()) * 31) + arrayHashCode) * 31) + 0;
        if (!(this.a == null || this.a.b())) {
            i = this.a.hashCode();
        }
        return hashCode + i;
    }
}
