/*
 * Stand-in for the gms protobuf runtime's unknown-field holder. The wire format is handed on to
 * com.google.protobuf.nano:protobuf-javanano:3.1.0: the holder only keeps the raw bytes.
 */
package com.google.android.gms.internal.b;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * The raw bytes (tag included) of the unknown fields of one message, in arrival order. Equal by
 * content.
 */
public final class ai {
    private final ByteArrayOutputStream c = new ByteArrayOutputStream();

    void a(byte[] field) {
        c.write(field, 0, field.length);
    }

    byte[] a() {
        return c.toByteArray();
    }

    /**
     * Returns true when no field is held.
     */
    public boolean b() {
        return c.size() == 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ai && Arrays.equals(a(), ((ai) obj).a());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(a());
    }
}
