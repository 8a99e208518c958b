/*
 * Stand-in for the gms protobuf runtime's helpers (ak). Handed on to
 * com.google.protobuf.nano:protobuf-javanano:3.1.0's InternalNano.
 */
package com.google.android.gms.internal.b;

import com.google.protobuf.nano.InternalNano;

/**
 * The lock for lazy shared arrays, and equals and hash of repeated fields.
 */
public final class ak {
    public static final Object b = InternalNano.LAZY_INIT_LOCK;

    /**
     * Element-wise equals; null and empty arrays are equal and null elements are skipped.
     */
    public static boolean a(Object[] x, Object[] y) {
        return InternalNano.equals(x, y);
    }

    /**
     * Hash matching {@link #a(Object[], Object[])}.
     */
    public static int a(Object[] x) {
        return InternalNano.hashCode(x);
    }
}
