/*
 * Keeps a set of mutable properties. Each setter writes only when the new value differs and then
 * sets that property's own bit in k, and a() restores every default and clears k. Density and font
 * scale come from D.
 */
package unnamed;

public final class ek3 implements ah1 {
    public o60 F;
    public vw2 H;
    // Bit mask of the properties changed since the last reset.
    public int k;
    public float o;
    public float p;
    public float q;
    public float t;
    public float u;
    public float v;
    public boolean z;
    public float l = 1.0F;
    public float m = 1.0F;
    public float n = 1.0F;
    public long r;
    /**
     * r and s both start at bh1.a through the chained assignment.
     */
    public long s = r = bh1.a;
    public float w = 8.0F;
    public long x = xg4.b;
    public iv3 y = wu.n;
    public int A = 0;
    public long B = 9205357640488583168L;
    public m32 C = m32.a;
    public np0 D = hz4.e();
    public s32 E = s32.Ltr;
    public int G = 3;

    /**
     * Object-valued setters compare through ts1.l; float setters use == instead.
     */
    public final void B(iv3 y) {
        if (!ts1.l(this.y, y)) {
            k |= 0x2000;
            this.y = y;
        }
    }

    public final void C(long s) {
        long s1 = this.s;
        int h = m60.h;
        if (!fl4.a(s1, s)) {
            k |= 0x80;
            this.s = s;
        }
    }

    public final void D(long x) {
        if (!xg4.a(this.x, x)) {
            k |= 0x1000;
            this.x = x;
        }
    }

    public final void E(float o) {
        // Because float setters compare with ==, -0.0F equals 0.0F and marks nothing, while NaN
        // never equals itself and marks the bit on every call.
        if (this.o == o) {
            return;
        }
        // Starting from k = 0, E(2F) then r(1F) gives k = 0x8 | 0x100 = 0x108; repeating E(2F)
        // leaves k unchanged.
        k |= 8;
        this.o = o;
    }

    public final void G(float p) {
        if (this.p == p) {
            return;
        }
        k |= 0x10;
        this.p = p;
    }

    /**
     * The setters run first and mark bits, G, A and C are restored inline, and B and H are reset
     * without any bit. The final k = 0 then discards every bit set along the way, so a freshly
     * reset object reports no changes.
     */
    public final void a() {
        v(1.0F);
        x(1.0F);
        c(1.0F);
        E(0.0F);
        G(0.0F);
        y(0.0F);
        long a = bh1.a;
        g(a);
        C(a);
        r(0.0F);
        s(0.0F);
        t(0.0F);
        i(8.0F);
        D(xg4.b);
        B(wu.n);
        l(false);
        o(null);
        if (G != 3) {
            k |= 0x80000;
            G = 3;
        }
        if (A != 0) {
            k |= 0x8000;
            A = 0;
        }
        m32 a1 = m32.a;
        if (!ts1.l(C, a1)) {
            k |= 0x100000;
            C = a1;
        }
        B = 9205357640488583168L;
        H = null;
        // Must stay the last step, because any setter called after it would leave its bit set.
        k = 0;
    }

    public final void c(float n) {
        if (this.n == n) {
            return;
        }
        k |= 4;
        this.n = n;
    }

    public final void g(long r) {
        long r1 = this.r;
        int h = m60.h;
        if (!fl4.a(r1, r)) {
            k |= 0x40;
            this.r = r;
        }
    }

    @Override
    public final float getDensity() {
        // Both metrics delegate to D, which starts as hz4.e() and has no setter in this class.
        return D.getDensity();
    }

    @Override
    public final float getFontScale() {
        return D.getFontScale();
    }

    public final void i(float w) {
        if (this.w == w) {
            return;
        }
        k |= 0x800;
        this.w = w;
    }

    public final void l(boolean z) {
        if (this.z != z) {
            k |= 0x4000;
            this.z = z;
        }
    }

    public final void o(o60 o) {
        if (!ts1.l(F, o)) {
            k |= 0x40000;
            F = o;
        }
    }

    public final void r(float t) {
        if (this.t == t) {
            return;
        }
        k |= 0x100;
        this.t = t;
    }

    public final void s(float u) {
        if (this.u == u) {
            return;
        }
        k |= 0x200;
        this.u = u;
    }

    public final void t(float v) {
        if (this.v == v) {
            return;
        }
        k |= 0x400;
        this.v = v;
    }

    public final void v(float l) {
        if (this.l == l) {
            return;
        }
        k |= 1;
        this.l = l;
    }

    public final void x(float m) {
        if (this.m == m) {
            return;
        }
        k |= 2;
        this.m = m;
    }

    public final void y(float q) {
        if (this.q == q) {
            return;
        }
        k |= 0x20;
        this.q = q;
    }
}
