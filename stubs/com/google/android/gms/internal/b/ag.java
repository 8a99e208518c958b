/*
 * Stand-in for the gms protobuf runtime's message-with-unknown-fields class (ag). The wire format
 * is handed on to com.google.protobuf.nano:protobuf-javanano:3.1.0 through ad and ae.
 */
package com.google.android.gms.internal.b;

/**
 * Message that keeps the fields it does not know, byte for byte and in arrival order.
 */
public abstract class ag<T extends ag<T>> extends am {
    /**
     * Unknown fields; null until the first one is read.
     */
    protected ai a;

    @Override
    protected int a() {
        return a == null ? 0 : a.a().length;
    }

    @Override
    public void a(ae output) throws af {
        if (a != null) {
            output.a(a.a());
        }
    }

    /**
     * Stores the field whose tag was just read as an unknown field. Returns false for an end-group
     * tag, which ends the message.
     */
    protected boolean a(ad input, int tag) {
        int start = input.b;
        if (!input.b(tag)) {
            return false;
        }
        if (a == null) {
            a = new ai();
        }
        a.a(input.c.getData(start, input.k() - start));
        return true;
    }
}
