package com.google.gson.b.a;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Each shared adapter instance is paired with a value built from it by one of the overloads below.
 * f, t, u, v, B, C, S and Z get no such pairing in this block.
 */
public final class z {
    public static final com.google.gson.an<Class> a;
    public static final com.google.gson.ap b;
    public static final com.google.gson.an<BitSet> c;
    public static final com.google.gson.ap d;
    public static final com.google.gson.an<Boolean> e;
    public static final com.google.gson.an<Boolean> f;
    public static final com.google.gson.ap g;
    public static final com.google.gson.an<Number> h;
    public static final com.google.gson.ap i;
    public static final com.google.gson.an<Number> j;
    public static final com.google.gson.ap k;
    public static final com.google.gson.an<Number> l;
    public static final com.google.gson.ap m;
    public static final com.google.gson.an<AtomicInteger> n;
    public static final com.google.gson.ap o;
    public static final com.google.gson.an<AtomicBoolean> p;
    public static final com.google.gson.ap q;
    public static final com.google.gson.an<AtomicIntegerArray> r;
    public static final com.google.gson.ap s;
    public static final com.google.gson.an<Number> t;
    public static final com.google.gson.an<Number> u;
    public static final com.google.gson.an<Number> v;
    public static final com.google.gson.an<Number> w;
    public static final com.google.gson.ap x;
    public static final com.google.gson.an<Character> y;
    public static final com.google.gson.ap z;
    public static final com.google.gson.an<String> A;
    public static final com.google.gson.an<BigDecimal> B;
    public static final com.google.gson.an<BigInteger> C;
    public static final com.google.gson.ap D;
    public static final com.google.gson.an<StringBuilder> E;
    public static final com.google.gson.ap F;
    public static final com.google.gson.an<StringBuffer> G;
    public static final com.google.gson.ap H;
    public static final com.google.gson.an<URL> I;
    public static final com.google.gson.ap J;
    public static final com.google.gson.an<URI> K;
    public static final com.google.gson.ap L;
    public static final com.google.gson.an<InetAddress> M;
    public static final com.google.gson.ap N;
    public static final com.google.gson.an<UUID> O;
    public static final com.google.gson.ap P;
    public static final com.google.gson.an<Currency> Q;
    public static final com.google.gson.ap R;
    public static final com.google.gson.ap S;
    public static final com.google.gson.an<Calendar> T;
    public static final com.google.gson.ap U;
    public static final com.google.gson.an<Locale> V;
    public static final com.google.gson.ap W;
    public static final com.google.gson.an<com.google.gson.y> X;
    public static final com.google.gson.ap Y;
    public static final com.google.gson.ap Z;

    /**
     * Overload that takes a type token instead of a Class. Every call wraps both arguments in a
     * new object.
     */
    public static <TT> com.google.gson.ap a(com.google.gson.c.a_2<TT> type, com.google.gson.an<TT> adapter) {
        return new az(type, adapter);
    }

    public static <TT> com.google.gson.ap a(Class<TT> type, com.google.gson.an<TT> adapter) {
        return new ba(type, adapter);
    }

    /**
     * Takes the primitive class and its wrapper together, as with Integer.TYPE and Integer.class
     * below. The adapter is typed ? super TT, so it can serve both classes.
     */
    public static <TT> com.google.gson.ap a(Class<TT> primitiveType, Class<TT> boxedType, com.google.gson.an<? super TT> adapter) {
        return new bb(primitiveType, boxedType, adapter);
    }

    /**
     * subType must extend baseType. Calendar is paired with GregorianCalendar below.
     */
    public static <TT> com.google.gson.ap b(Class<TT> baseType, Class<? extends TT> subType, com.google.gson.an<? super TT> adapter) {
        return new bc(baseType, subType, adapter);
    }

    public static <T1> com.google.gson.ap b(Class<T1> type, com.google.gson.an<T1> adapter) {
        return new bd(type, adapter);
    }

    static {
        // Order matters. Each factory line reads the field assigned on the line before it, and a
        // static final read before assignment is still null.
        a = new aa();
        b = a(Class.class, a);
        c = new al();
        d = a(BitSet.class, c);
        e = new ax();
        f = new bg();
        g = a(Boolean.TYPE, Boolean.class, e);
        h = new bh();
        i = a(Byte.TYPE, Byte.class, h);
        j = new bi();
        k = a(Short.TYPE, Short.class, j);
        l = new bj();
        m = a(Integer.TYPE, Integer.class, l);
        // Here the field keeps the result of calling a() on the new object, not the object itself.
        n = new bk().a();
        o = a(AtomicInteger.class, n);
        p = new bl().a();
        q = a(AtomicBoolean.class, p);
        r = new ab().a();
        s = a(AtomicIntegerArray.class, r);
        t = new ac();
        u = new ad();
        v = new ae();
        w = new af();
        x = a(Number.class, w);
        y = new ag();
        z = a(Character.TYPE, Character.class, y);
        A = new ah();
        B = new ai();
        C = new aj();
        D = a(String.class, A);
        E = new ak();
        F = a(StringBuilder.class, E);
        G = new am();
        H = a(StringBuffer.class, G);
        I = new an();
        J = a(URL.class, I);
        K = new ao();
        L = a(URI.class, K);
        M = new ap();
        N = b(InetAddress.class, M);
        O = new aq();
        P = a(UUID.class, O);
        Q = new ar().a();
        R = a(Currency.class, Q);
        S = new as();
        T = new au();
        U = b(Calendar.class, GregorianCalendar.class, T);
        V = new av();
        W = a(Locale.class, V);
        X = new aw();
        Y = b(com.google.gson.y.class, X);
        Z = new ay();
    }
}
