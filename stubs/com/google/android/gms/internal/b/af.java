/*
 * Stand-in for the gms protobuf runtime's IOException (af). The wire format is handed on to
 * com.google.protobuf.nano:protobuf-javanano:3.1.0, whose IOException becomes the cause.
 */
package com.google.android.gms.internal.b;

import java.io.IOException;

/**
 * Thrown by the writer ae when its buffer is too small, and by am.a(msg, bytes) on malformed
 * bytes.
 */
public final class af extends IOException {
    af(Throwable cause) {
        super(cause);
    }
}
