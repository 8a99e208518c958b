/*
 * Stand-in for the gms protobuf runtime's writer (ae). The wire format is handed on to
 * com.google.protobuf.nano:protobuf-javanano:3.1.0's CodedOutputByteBufferNano.
 */
package com.google.android.gms.internal.b;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import java.io.IOException;

/**
 * Writes wire values into a fixed buffer, and sizes them with its static methods.
 */
public final class ae {
    private final CodedOutputByteBufferNano c;

    ae(byte[] data) {
        c = CodedOutputByteBufferNano.newInstance(data);
    }

    interface W {
        void run() throws IOException;
    }

    private static void x(W write) throws af {
        try {
            write.run();
        } catch (IOException e) {
            throw new af(e);
        }
    }

    public static int b(int field, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(field, value);
    }

    public static int b(int field, String value) {
        return CodedOutputByteBufferNano.computeStringSize(field, value);
    }

    /**
     * Size of a nested message with its tag and length; caches the message's size.
     */
    public static int b(int field, am msg) {
        int size = msg.c();
        return CodedOutputByteBufferNano.computeTagSize(field)
                + CodedOutputByteBufferNano.computeRawVarint32Size(size) + size;
    }

    public static int c(int field, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(field, value);
    }

    /**
     * Size of a tag alone.
     */
    public static int b(int field) {
        return CodedOutputByteBufferNano.computeTagSize(field);
    }

    /**
     * Size of a string with its length but without a tag.
     */
    public static int a(String value) {
        return CodedOutputByteBufferNano.computeStringSizeNoTag(value);
    }

    public void a(int field, int value) throws af {
        x(() -> c.writeInt32(field, value));
    }

    public void a(int field, String value) throws af {
        x(() -> c.writeString(field, value));
    }

    /**
     * Writes a nested message with wire type 2 and the size cached when am.a(msg) sized the tree.
     */
    public void a(int field, am msg) throws af {
        x(() -> {
            c.writeTag(field, 2);
            c.writeRawVarint32(msg.b);
        });
        msg.a(this);
    }

    public void b(int field, long value) throws af {
        x(() -> c.writeInt64(field, value));
    }

    public void a(int field, boolean value) throws af {
        x(() -> c.writeBool(field, value));
    }

    public void a(int field, float value) throws af {
        x(() -> c.writeFloat(field, value));
    }

    public void a(int field, double value) throws af {
        x(() -> c.writeDouble(field, value));
    }

    void a(byte[] raw) throws af {
        x(() -> c.writeRawBytes(raw));
    }
}
