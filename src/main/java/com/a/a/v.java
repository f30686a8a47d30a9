/*
 * Holds two optional int fields, start (field 1, in f) and end (field 2, in g), with one presence
 * bit for each in e. The stream constructor fills the fields and their bits, and passes any other
 * tag to a(...) to keep as an unknown field. a(o) writes only the fields whose bits are set, after
 * b() has computed and cached the encoded size. The static block builds one shared default
 * instance, which g() and k() return, while p(), q() and r() hand out builders.
 */
package com.a.a;

import java.io.IOException;

public final class v extends ef implements y {
    public static final int END_FIELD_NUMBER = 2;
    public static final int START_FIELD_NUMBER = 1;
    private static final v c;
    // Cached result of a(): -1 not computed yet, 0 false, 1 true.
    private byte h;
    // Cached result of b(), -1 until computed.
    private int i;
    private final hf d;
    public static fy PARSER = new w();
    // Presence bits: 1 = start (f) set, 2 = end (g) set.
    int e;
    int f;
    int g;

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private v(eh builder) {
        super(builder);
        this.h = (byte) -1;
        this.i = -1;
        this.d = builder.h();
    }

    /**
     * Only the static block calls this constructor; the flag is ignored and the unknown fields
     * come from hf.e().
     */
    private v(boolean noInit) {
        this.h = (byte) -1;
        this.i = -1;
        this.d = hf.e();
    }

    public static v g() {
        return c;
    }

    public v k() {
        return c;
    }

    @Override
    public fm_2 A() {
        return k();
    }

    @Override
    public final hf h() {
        return this.d;
    }

    // Reads the fields from the stream: tag 8 is the start, tag 16 the end, anything else goes to the unknown fields.
    private v(m input, eb extensionRegistry) {
        this.h = (byte) -1;
        this.i = -1;
        try {
            // Zeros start and end first, so a field missing from the stream reads as 0.
            s();
            hh unknownFields = hf.c();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.a();
                        // A tag of 0 stops the loop, and so does a false result from a(...).
                        if (tag != 0) {
                            // 8 and 16 are field numbers 1 and 2 shifted left three bits; a
                            // repeated tag overwrites the earlier value and leaves the bit set.
                            if (tag == 8) {
                                this.e |= 1;
                                this.f = input.g();
                                continue;
                            }
                            if (tag == 16) {
                                this.e |= 2;
                                this.g = input.g();
                                continue;
                            }
                            if (a(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (fb ex) {
                        throw ex.a(this);
                    } catch (IOException ex) {
                        throw new fb(ex.getMessage()).a(this);
                    }
                } catch (Throwable ex) {
                    this.d = unknownFields.b();
                    O();
                    throw ex;
                }
            }
            this.d = unknownFields.b();
            O();
        } catch (Throwable thrown) {
            // Lets checked exceptions pass through unwrapped, even though the constructor declares
            // none.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    protected ep a_() {
        return q_2.h.a(v.class, x.class);
    }

    @Override
    public fy j() {
        return PARSER;
    }

    public boolean l() {
        return (this.e & 1) == 1;
    }

    public int m() {
        return this.f;
    }

    public boolean n() {
        return (this.e & 2) == 2;
    }

    public int o() {
        return this.g;
    }

    private void s() {
        this.f = 0;
        this.g = 0;
    }

    @Override
    public final boolean a() {
        byte memoized = this.h;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        // Only -1 or 1 is ever stored in h, so the first call records true and later calls return
        // it from the cache.
        this.h = (byte) 1;
        return true;
    }

    @Override
    public void a(o output) throws IOException {
        // Fills the size cache before any bytes are written; fields go out in field-number order,
        // then the unknown fields.
        b();
        if ((this.e & 1) == 1) {
            output.a(1, this.f);
        }
        if ((this.e & 2) == 2) {
            output.a(2, this.g);
        }
        h().a(output);
    }

    @Override
    public int b() {
        int cached = this.i;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        if ((this.e & 1) == 1) {
            // Example: with only end set, this branch is skipped, size becomes o.e(2, g) below,
            // and the total then adds h().b().
            size = 0 + o.e(1, this.f);
        }
        if ((this.e & 2) == 2) {
            size += o.e(2, this.g);
        }
        int total = size + h().b();
        this.i = total;
        return total;
    }

    public x q() {
        return p();
    }

    @Override
    public fn y() {
        return q();
    }

    public static x p() {
        return x.m();
    }

    public static x a(v prototype) {
        return p().a(prototype);
    }

    public x r() {
        return a(this);
    }

    @Override
    public fp z() {
        return r();
    }

    protected x a(ej parent) {
        return new x(parent);
    }

    @Override
    protected fn b(ej parent) {
        return a(parent);
    }

    static {
        // The flag constructor leaves e at 0, so l() and n() are false on the default, and s()
        // sets both values to zero.
        v instance = new v(true);
        c = instance;
        instance.s();
    }
}
