package i0;

/**
 * Every method here forwards its arguments, unchanged and in the same order, to one static method
 * and returns that result as is. No checks or defaults are added at this level.
 */
public final class e2_2 {
    public static final <T extends R, R> m2_2<R> a(kotlinx.coroutines.flow.f_2<? extends T> flow, R initial, ph.g_2 context, l_2 composer, int changed, int defaults) {
        return h2_2.b(flow, initial, context, composer, changed, defaults);
    }

    public static final <T> m2_2<T> b(kotlinx.coroutines.flow.k0_2<? extends T> stateFlow, ph.g_2 context, l_2 composer, int changed, int defaults) {
        return h2_2.c(stateFlow, context, composer, changed, defaults);
    }

    public static final j0.f_2<b0_2> c() {
        return f2_2.b();
    }

    public static final <T> m2_2<T> d(xh.a_2<? extends T> calculation) {
        return f2_2.c(calculation);
    }

    public static final <T> r0.s_2<T> e() {
        return j2_2.a();
    }

    /**
     * elements is a varargs array, so a call with no arguments passes an empty array, not null.
     */
    public static final <T> r0.s_2<T> f(T... elements) {
        return j2_2.b(elements);
    }

    public static final <K, V> r0.u_2<K, V> g() {
        return j2_2.c();
    }

    public static final <T> y0_2<T> h(T value, d2_2<T> policy) {
        return j2_2.d(value, policy);
    }

    /**
     * This non-generic form takes an extra int and Object after policy. Both pass straight
     * through, so their meaning is set by the target.
     */
    public static y0_2 i(java.lang.Object value, d2_2 policy, int mask, java.lang.Object marker) {
        return j2_2.e(value, policy, mask, marker);
    }

    public static final <T> d2_2<T> j() {
        return i2_2.a();
    }

    public static final <T> m2_2<T> k(T initialValue, java.lang.Object key1, java.lang.Object key2, xh.p_2<? super h1_2<T>, ? super ph.d_2<? super kh.l0_2>, ? extends java.lang.Object> producer, l_2 composer, int changed) {
        return g2_2.a(initialValue, key1, key2, producer, composer, changed);
    }

    public static final <T> m2_2<T> l(T initialValue, xh.p_2<? super h1_2<T>, ? super ph.d_2<? super kh.l0_2>, ? extends java.lang.Object> producer, l_2 composer, int changed) {
        return g2_2.b(initialValue, producer, composer, changed);
    }

    public static final <T> d2_2<T> m() {
        return i2_2.b();
    }

    public static final <T> m2_2<T> n(T newValue, l_2 composer, int changed) {
        return j2_2.f(newValue, composer, changed);
    }

    public static final <T> kotlinx.coroutines.flow.f_2<T> o(xh.a_2<? extends T> block) {
        return h2_2.e(block);
    }

    public static final <T> d2_2<T> p() {
        return i2_2.c();
    }
}
