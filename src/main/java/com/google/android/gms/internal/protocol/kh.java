/*
 * Carries a message with a long field 1, a string field 2, a private integer field 3 and three
 * repeated nested-message fields 4, 5 and 6 holding ki, kg and ka elements. Those arrays start at
 * the shared arrays from ki.e(), kg.e() and ka.e(); the ki and kg ones are zero-length, so the
 * first parsed run builds a new array instead of writing into the shared one. Parsing appends each
 * run of a repeated field to what is held. Sizing and writing skip null elements and proceed in
 * field-number order before handing over to super.
 */
package com.google.android.gms.internal.protocol;
import com.google.android.gms.internal.b.*;

public final class kh extends ag<kh> {
    public ki[] e;
    public String d;
    public kg[] f;
    /**
     * The only long field here: it is sized with ae.c and written with output.b, taking
     * longValue() instead of intValue().
     */
    public Long c;
    /**
     * Being private, it is read and set only inside this class's parse, size, write, equals and
     * hashCode.
     */
    private Integer h = null;
    public ka[] g = ka.e();

    public kh() {
        this.c = null;
        this.d = null;
        this.e = ki.e();
        this.f = kg.e();
        this.a = null;
        this.b = -1;
    }

    @Override
    protected final int a() {
        int size = super.a();
        if (this.c != null) {
            size += ae.c(1, this.c.longValue());
        }
        if (this.d != null) {
            size += ae.b(2, this.d);
        }
        if (this.h != null) {
            size += ae.b(3, this.h.intValue());
        }
        // Each non-null element adds ae.b(4, item); null slots add nothing and are also skipped by
        // a(ae), keeping size and output in step.
        if (this.e != null && this.e.length > 0) {
            for (int i = 0; i < this.e.length; i++) {
                ki item = this.e[i];
                if (item != null) {
                    size += ae.b(4, item);
                }
            }
        }
        if (this.f != null && this.f.length > 0) {
            for (int i = 0; i < this.f.length; i++) {
                kg parameter = this.f[i];
                if (parameter != null) {
                    size += ae.b(5, parameter);
                }
            }
        }
        if (this.g != null && this.g.length > 0) {
            for (int i = 0; i < this.g.length; i++) {
                ka element = this.g[i];
                if (element != null) {
                    size += ae.b(6, element);
                }
            }
        }
        return size;
    }

    @Override
    public final am a(ad input) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // 8 is field 1 read through input.g(), the long read; 24 is field 3 read as an int
                // through input.f().
                case 8:
                    this.c = input.g();
                    break;
                case 18:
                    this.d = input.e();
                    break;
                case 24:
                    this.h = input.f();
                    break;
                case 34: {
                    // Append every consecutive entry of this repeated field.
                    int count = ap.a(input, 34);
                    // When e is a default zero-length array, i starts at 0, so nothing is copied
                    // and the new array holds only the parsed run.
                    int i = this.e == null ? 0 : this.e.length;
                    ki[] items = new ki[count + i];
                    if (i != 0) {
                        System.arraycopy(this.e, 0, items, 0, i);
                    }
                    for (; i < items.length - 1; i++) {
                        // Every element is a new ki filled by input.a(items[i]); no existing
                        // element is reused or merged.
                        items[i] = new ki();
                        input.a(items[i]);
                        input.a();
                    }
                    items[i] = new ki();
                    input.a(items[i]);
                    this.e = items;
                    break;
                }
                case 42: {
                    // Same append pattern for kg field 5. For example, holding 1 element with a
                    // count of 2 gives a 3-slot array: slot 0 is copied, slot 1 is filled in the
                    // loop and slot 2 after it.
                    int count = ap.a(input, 42);
                    int i = this.f == null ? 0 : this.f.length;
                    kg[] parameters = new kg[count + i];
                    if (i != 0) {
                        System.arraycopy(this.f, 0, parameters, 0, i);
                    }
                    for (; i < parameters.length - 1; i++) {
                        parameters[i] = new kg();
                        input.a(parameters[i]);
                        input.a();
                    }
                    parameters[i] = new kg();
                    input.a(parameters[i]);
                    this.f = parameters;
                    break;
                }
                case 50: {
                    // Same pattern for ka field 6: input.a() runs after each element but the last,
                    // leaving the tag after the run to the outer loop.
                    int count = ap.a(input, 50);
                    int i = this.g == null ? 0 : this.g.length;
                    ka[] elements = new ka[count + i];
                    if (i != 0) {
                        System.arraycopy(this.g, 0, elements, 0, i);
                    }
                    for (; i < elements.length - 1; i++) {
                        elements[i] = new ka();
                        input.a(elements[i]);
                        input.a();
                    }
                    elements[i] = new ka();
                    input.a(elements[i]);
                    this.g = elements;
                    break;
                }
                default:
                    if (!super.a(input, tag)) {
                        return this;
                    }
            }
        }
    }

    @Override
    public final void a(ae output) throws af {
        // Scalars are written first, in field order 1–3, then each non-null element of fields 4, 5
        // and 6 in array order, then super.
        if (this.c != null) {
            output.b(1, this.c.longValue());
        }
        if (this.d != null) {
            output.a(2, this.d);
        }
        if (this.h != null) {
            output.a(3, this.h.intValue());
        }
        if (this.e != null && this.e.length > 0) {
            for (int i = 0; i < this.e.length; i++) {
                ki item = this.e[i];
                if (item != null) {
                    output.a(4, item);
                }
            }
        }
        if (this.f != null && this.f.length > 0) {
            for (int i = 0; i < this.f.length; i++) {
                kg parameter = this.f[i];
                if (parameter != null) {
                    output.a(5, parameter);
                }
            }
        }
        if (this.g != null && this.g.length > 0) {
            for (int i = 0; i < this.g.length; i++) {
                ka element = this.g[i];
                if (element != null) {
                    output.a(6, element);
                }
            }
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof kh)) {
                return false;
            }
            kh other = (kh) obj;
            if (this.c == null) {
                if (other.c != null) {
                    return false;
                }
            } else if (!this.c.equals(other.c)) {
                return false;
            }
            if (this.d == null) {
                if (other.d != null) {
                    return false;
                }
            } else if (!this.d.equals(other.d)) {
                return false;
            }
            if (this.h == null) {
                if (other.h != null) {
                    return false;
                }
            } else if (!this.h.equals(other.h)) {
                return false;
            }
            // All three arrays must match through ak.a; any mismatch ends the comparison early.
            if (!ak.a(this.e, other.e) || !ak.a(this.f, other.f) || !ak.a(this.g, other.g)) {
                return false;
            }
            if (this.a != null && !this.a.b()) {
                return this.a.equals(other.a);
            }
            return other.a == null || other.a.b();
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The three arrays contribute ak.a of each, placed between h and the inherited a, so equal
        // objects hash alike.
        return (((((((527 + getClass().getName().hashCode()) * 31 + (c == null ? 0 : c.hashCode())) * 31
                + (d == null ? 0 : d.hashCode())) * 31 + (h == null ? 0 : h.hashCode())) * 31 + ak.a(e)) * 31 + ak.a(f))
                * 31 + ak.a(g)) * 31 + (a != null && !a.b() ? a.hashCode() : 0);
    }
}
