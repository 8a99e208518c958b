/*
 * Stand-in for the gms protobuf runtime's message base class (am). The wire format is handed on
 * to com.google.protobuf.nano:protobuf-javanano:3.1.0 through ad and ae.
 */
package com.google.android.gms.internal.b;

/**
 * Base of every message: size, merge from a reader and write to a writer, plus the public
 * encode and decode entry points {@link #a(am)} and {@link #a(am, byte[])}.
 */
public abstract class am {
    /**
     * Serialized size cached by {@link #c()}; -1 until it is computed.
     */
    protected int b = -1;

    /**
     * Computes the serialized size without caching it.
     */
    protected abstract int a();

    /**
     * Merges fields read from the reader into this message and returns it.
     */
    public abstract am a(ad input);

    /**
     * Writes this message's fields, then its unknown fields.
     */
    public abstract void a(ae output) throws af;

    /**
     * Computes the serialized size, caches it in b and returns it.
     */
    public final int c() {
        b = a();
        return b;
    }

    /**
     * Encodes a message to its wire bytes.
     */
    public static byte[] a(am msg) {
        byte[] data = new byte[msg.c()];
        try {
            msg.a(new ae(data));
        } catch (af e) {
            // The buffer is sized by c(), so running out of space means size and writer disagree.
            throw new IllegalStateException(e);
        }
        return data;
    }

    /**
     * Merges wire bytes into msg and returns it; throws af when the bytes are malformed.
     */
    public static <T extends am> T a(T msg, byte[] data) throws af {
        ad input = new ad(data);
        try {
            msg.a(input);
            input.c();
        } catch (java.io.UncheckedIOException e) {
            throw new af(e.getCause());
        }
        return msg;
    }
}
