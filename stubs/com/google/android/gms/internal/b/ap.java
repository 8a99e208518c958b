/*
 * Stand-in for the gms protobuf runtime's wire-format helpers (ap). Handed on to
 * com.google.protobuf.nano:protobuf-javanano:3.1.0's WireFormatNano.
 */
package com.google.android.gms.internal.b;

import com.google.protobuf.nano.WireFormatNano;

/**
 * Repeated-field counting and the shared empty String array.
 */
public final class ap {
    public static final String[] c = WireFormatNano.EMPTY_STRING_ARRAY;

    /**
     * Counts the consecutive fields with this tag from the one whose tag was just read, then
     * rewinds to where it started.
     */
    public static int a(ad input, int tag) {
        return ad.x(() -> WireFormatNano.getRepeatedFieldArrayLength(input.c, tag));
    }
}
