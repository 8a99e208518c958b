package com.google.android.gms.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.b.af;
import com.google.android.gms.internal.b.am;
import com.google.android.gms.internal.b.kj;
import com.google.android.gms.internal.b.kk;
import com.google.android.gms.internal.b.kl;
import com.google.android.gms.internal.protocol.ka;
import com.google.android.gms.internal.protocol.kd;
import com.google.android.gms.internal.protocol.kf;
import com.google.android.gms.internal.protocol.kg;
import com.google.android.gms.internal.protocol.kh;
import com.google.android.gms.internal.protocol.ki;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/**
 * Encode, decode, compare and hash the gms.internal messages.
 */
public class MessagesTest {
    /**
     * ByteArrayOutputStream.write(byte[], int, int) throws no IOException, so no try block is
     * needed.
     */
    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    /**
     * A kl with all five fields. Its float (field 4) is private, so it is set by decoding a
     * fixed32 field placed between fields 3 and 5.
     */
    private static kl param(String name, String value, long number, float ratio, double real) throws af {
        kl head = new kl();
        head.c = name;
        head.d = value;
        head.e = number;
        kl tail = new kl();
        tail.f = real;
        int bits = Float.floatToIntBits(ratio);
        // fixed32 is little-endian, so the low byte goes first. 1.5f has bits 0x3FC00000 and is
        // written as 00 00 C0 3F.
        byte[] wire = cat(am.a(head), new byte[] {37, (byte) bits, (byte) (bits >> 8), (byte) (bits >> 16),
                (byte) (bits >> 24)}, am.a(tail));
        // head's bytes come first and tail's last, so the float lands between them in field order.
        kl param = am.a(new kl(), wire);
        // Had the float been kept as an unknown field, it would be written after field 5.
        assertArrayEquals(wire, am.a(param));
        return param;
    }

    private static kk event() throws af {
        kk event = new kk();
        // Non-ASCII strings and negative and multi-byte numbers exercise the string and number
        // encodings.
        event.c = new kl[] {param("estação", "Rádio Ã", -5L, 1.5f, 2.25), param("volume", "x", 300L, -0.25f, -0.5)};
        event.d = "play";
        // Needs more than 32 bits, so any narrowing to int would show.
        event.e = 1L << 40;
        event.f = -1L;
        event.g = 7;
        return event;
    }

    @Test
    public void eventWithTwoParamsRoundTrips() throws af {
        kk event = event();
        byte[] wire = am.a(event);
        kk copy = am.a(new kk(), wire);
        assertEquals(event, copy);
        assertEquals(2, copy.c.length);
        assertEquals("Rádio Ã", copy.c[0].d);
        // The negative value must come back unchanged.
        assertEquals(-1L, (long) copy.f);
        // Encoding the decoded copy must give exactly the same bytes.
        assertArrayEquals(wire, am.a(copy));
    }

    /** Decoded copies are equal with equal hashes; one differing field, known or unknown, breaks both. */
    @Test
    public void equalsAndHashFollowEveryField() throws af {
        kk copy = am.a(new kk(), am.a(event()));
        kk other = am.a(new kk(), am.a(event()));
        assertEquals(copy, other);
        assertEquals(copy.hashCode(), other.hashCode());
        // A single number deep inside the second param is changed.
        other.c[1].e = 301L;
        assertNotEquals(copy, other);
        assertNotEquals(copy.hashCode(), other.hashCode());
        // These two differ only in the private float.
        assertNotEquals(param("a", "b", 1, 1f, 1), param("a", "b", 1, 2f, 1));

        kf match = am.a(new kf(), new byte[] {8, 2, 18, 1, 'm', 24, 1, 34, 1, 'a'});
        // extra and otherExtra differ from match only in the bytes appended after its encoding.
        kf extra = am.a(new kf(), cat(am.a(match), new byte[] {80, 1}));
        kf otherExtra = am.a(new kf(), cat(am.a(match), new byte[] {80, 2}));
        assertNotEquals(match, extra);
        // Checked in both directions, so equals must be symmetric here.
        assertNotEquals(extra, match);
        assertNotEquals(extra, otherExtra);
        assertNotEquals(extra.hashCode(), otherExtra.hashCode());
        // Changing a repeated field after decoding must also break equality.
        match.f = new String[] {"b"};
        assertNotEquals(match, am.a(new kf(), new byte[] {8, 2, 18, 1, 'm', 24, 1, 34, 1, 'a'}));
    }

    /** Repeated fields: consecutive runs are counted, and a later run appends to the earlier one. */
    @Test
    public void repeatedFieldsOfKhRoundTripAndAppend() throws af {
        ki item = new ki();
        item.c = "k";
        item.d = "v";
        ki second = new ki();
        second.c = "k2";
        kg flag = new kg();
        flag.c = "x";
        flag.d = true;
        flag.e = false;
        flag.f = -3;
        kh first = new kh();
        first.c = 9L;
        first.d = "n";
        first.e = new ki[] {item, second};
        first.f = new kg[] {flag, flag};
        // One decoded entry and one empty entry, so equality has to tell them apart.
        first.g = new ka[] {am.a(new ka(), new byte[] {8, 1}), new ka()};
        assertEquals(first, am.a(new kh(), am.a(first)));

        kh later = new kh();
        later.e = new ki[] {second};
        // Two encodings joined: e grows from 2 to 3, and f stays at 2 because later has none.
        kh merged = am.a(new kh(), cat(am.a(first), am.a(later)));
        assertEquals(3, merged.e.length);
        assertEquals(second, merged.e[2]);
        assertEquals(2, merged.f.length);
        assertEquals(flag, merged.f[1]);
        assertEquals(first.g[0], merged.g[0]);
        assertNotEquals(merged.g[0], merged.g[1]);
    }

    /** Enum values out of range (kd 0..4, kf 0..6) are kept as unknown fields and written back as read. */
    @Test
    public void enumOutOfRangeIsKeptAsUnknown() throws af {
        byte[] kdWire = {26, 1, 'x', 8, 5};
        kd d = am.a(new kd(), kdWire);
        assertNull(d.c);
        assertEquals("x", d.e);
        assertArrayEquals(kdWire, am.a(d));
        // 4 is the top of kd's range, so it is still kept in c.
        assertEquals(Integer.valueOf(4), am.a(new kd(), new byte[] {8, 4}).c);

        byte[] kfWire = {18, 1, 'y', 34, 1, 'a', 34, 0, 8, -1, -1, -1, -1, -1, -1, -1, -1, -1, 1, 8, 7};
        kf f = am.a(new kf(), kfWire);
        assertNull(f.c);
        // An empty string in a repeated field is kept as an element.
        assertArrayEquals(new String[] {"a", ""}, f.f);
        assertArrayEquals(kfWire, am.a(f));
        // 6 is the top of kf's range, so it is still kept in c.
        assertEquals(Integer.valueOf(6), am.a(new kf(), new byte[] {8, 6}).c);
    }

    /** Unknown fields of every wire type, nested or not, survive in arrival order; bad input throws af. */
    @Test
    public void unknownFieldsAreKeptAndBadInputFails() throws af {
        // kj field 1 = 3, field 2 = a ko holding varint 150, then unknown fields 9 (fixed32),
        // 7 (length-delimited), 6 (fixed64) and 10 (a group).
        byte[] wire = {8, 3, 18, 3, 8, -106, 1, 77, 1, 2, 3, 4, 58, 2, 'h', 'i', 49, 1, 2, 3, 4, 5, 6, 7, 8,
            83, 8, 1, 84};
        kj copy = am.a(new kj(), wire);
        assertEquals(Integer.valueOf(3), copy.c);
        assertNull(copy.e);
        assertArrayEquals(wire, am.a(copy));
        // Two decodes of the same bytes, unknown fields included, compare equal.
        assertEquals(copy, am.a(new kj(), wire));

        assertThrows(af.class, () -> am.a(new kj(), new byte[] {18, 5, 8}));
        assertThrows(af.class, () -> am.a(new kj(), new byte[] {8, 3, 84}));
    }
}
