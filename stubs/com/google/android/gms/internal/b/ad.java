/*
 * Stand-in for the gms protobuf runtime's reader (ad). The wire format is handed on to
 * com.google.protobuf.nano:protobuf-javanano:3.1.0's CodedInputByteBufferNano.
 */
package com.google.android.gms.internal.b;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Reads wire values. The messages' merge methods declare no IOException, so a malformed input is
 * thrown as an UncheckedIOException, which am.a(msg, bytes) turns into af.
 */
public final class ad {
    final CodedInputByteBufferNano c;
    /**
     * Position where the tag last read by a() starts, so that an unknown field keeps its tag bytes.
     */
    int b;

    ad(byte[] data) {
        c = CodedInputByteBufferNano.newInstance(data);
    }

    interface R<T> {
        T get() throws IOException;
    }

    static <T> T x(R<T> read) {
        try {
            return read.get();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads a tag; 0 at the end of the input or of the current message.
     */
    public int a() {
        b = c.getPosition();
        return x(c::readTag);
    }

    public boolean d() {
        return x(c::readBool);
    }

    public String e() {
        return x(c::readString);
    }

    public int f() {
        return x(c::readInt32);
    }

    public long g() {
        return x(c::readInt64);
    }

    public int h() {
        return x(c::readRawLittleEndian32);
    }

    public long i() {
        return x(c::readRawLittleEndian64);
    }

    public int k() {
        return c.getPosition();
    }

    public void e(int position) {
        c.rewindToPosition(position);
    }

    /**
     * Reads a length-delimited nested message into msg.
     */
    public void a(am msg) {
        int limit = x(() -> c.pushLimit(c.readRawVarint32()));
        msg.a(this);
        c();
        c.popLimit(limit);
    }

    /**
     * Skips the field of the tag just read; false for an end-group tag.
     */
    boolean b(int tag) {
        return x(() -> c.skipField(tag));
    }

    /**
     * Fails unless the last merge stopped at the end of its input rather than at an end-group tag.
     */
    void c() {
        x(() -> {
            c.checkLastTagWas(0);
            return null;
        });
    }
}
