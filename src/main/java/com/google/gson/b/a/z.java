package com.google.gson.b.a;

import com.google.gson.internal.bind.TypeAdapters;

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
    public static final com.google.gson.TypeAdapter<Class> a;
    public static final com.google.gson.TypeAdapterFactory b;
    public static final com.google.gson.TypeAdapter<BitSet> c;
    public static final com.google.gson.TypeAdapterFactory d;
    public static final com.google.gson.TypeAdapter<Boolean> e;
    public static final com.google.gson.TypeAdapter<Boolean> f;
    public static final com.google.gson.TypeAdapterFactory g;
    public static final com.google.gson.TypeAdapter<Number> h;
    public static final com.google.gson.TypeAdapterFactory i;
    public static final com.google.gson.TypeAdapter<Number> j;
    public static final com.google.gson.TypeAdapterFactory k;
    public static final com.google.gson.TypeAdapter<Number> l;
    public static final com.google.gson.TypeAdapterFactory m;
    public static final com.google.gson.TypeAdapter<AtomicInteger> n;
    public static final com.google.gson.TypeAdapterFactory o;
    public static final com.google.gson.TypeAdapter<AtomicBoolean> p;
    public static final com.google.gson.TypeAdapterFactory q;
    public static final com.google.gson.TypeAdapter<AtomicIntegerArray> r;
    public static final com.google.gson.TypeAdapterFactory s;
    public static final com.google.gson.TypeAdapter<Number> t;
    public static final com.google.gson.TypeAdapter<Number> u;
    public static final com.google.gson.TypeAdapter<Number> v;
    public static final com.google.gson.TypeAdapter<Number> w;
    public static final com.google.gson.TypeAdapterFactory x;
    public static final com.google.gson.TypeAdapter<Character> y;
    public static final com.google.gson.TypeAdapterFactory z;
    public static final com.google.gson.TypeAdapter<String> A;
    public static final com.google.gson.TypeAdapter<BigDecimal> B;
    public static final com.google.gson.TypeAdapter<BigInteger> C;
    public static final com.google.gson.TypeAdapterFactory D;
    public static final com.google.gson.TypeAdapter<StringBuilder> E;
    public static final com.google.gson.TypeAdapterFactory F;
    public static final com.google.gson.TypeAdapter<StringBuffer> G;
    public static final com.google.gson.TypeAdapterFactory H;
    public static final com.google.gson.TypeAdapter<URL> I;
    public static final com.google.gson.TypeAdapterFactory J;
    public static final com.google.gson.TypeAdapter<URI> K;
    public static final com.google.gson.TypeAdapterFactory L;
    public static final com.google.gson.TypeAdapter<InetAddress> M;
    public static final com.google.gson.TypeAdapterFactory N;
    public static final com.google.gson.TypeAdapter<UUID> O;
    public static final com.google.gson.TypeAdapterFactory P;
    public static final com.google.gson.TypeAdapter<Currency> Q;
    public static final com.google.gson.TypeAdapterFactory R;
    public static final com.google.gson.TypeAdapterFactory S;
    public static final com.google.gson.TypeAdapter<Calendar> T;
    public static final com.google.gson.TypeAdapterFactory U;
    public static final com.google.gson.TypeAdapter<Locale> V;
    public static final com.google.gson.TypeAdapterFactory W;
    public static final com.google.gson.TypeAdapter<com.google.gson.JsonElement> X;
    public static final com.google.gson.TypeAdapterFactory Y;
    public static final com.google.gson.TypeAdapterFactory Z;

    /**
     * Overload that takes a type token instead of a Class. Every call wraps both arguments in a
     * new object.
     */
    public static <TT> com.google.gson.TypeAdapterFactory a(com.google.gson.reflect.TypeToken<TT> type, com.google.gson.TypeAdapter<TT> adapter) {
        return TypeAdapters.newFactory(type, adapter);
    }

    public static <TT> com.google.gson.TypeAdapterFactory a(Class<TT> type, com.google.gson.TypeAdapter<TT> adapter) {
        return TypeAdapters.newFactory(type, adapter);
    }

    /**
     * Takes the primitive class and its wrapper together, as with Integer.TYPE and Integer.class
     * below. The adapter is typed ? super TT, so it can serve both classes.
     */
    public static <TT> com.google.gson.TypeAdapterFactory a(Class<TT> primitiveType, Class<TT> boxedType, com.google.gson.TypeAdapter<? super TT> adapter) {
        return TypeAdapters.newFactory(primitiveType, boxedType, adapter);
    }

    /**
     * subType must extend baseType. Calendar is paired with GregorianCalendar below.
     */
    public static <TT> com.google.gson.TypeAdapterFactory b(Class<TT> baseType, Class<? extends TT> subType, com.google.gson.TypeAdapter<? super TT> adapter) {
        return TypeAdapters.newFactoryForMultipleTypes(baseType, subType, adapter);
    }

    public static <T1> com.google.gson.TypeAdapterFactory b(Class<T1> type, com.google.gson.TypeAdapter<T1> adapter) {
        return TypeAdapters.newTypeHierarchyFactory(type, adapter);
    }

    static {
        // Order matters. Each factory line reads the field assigned on the line before it, and a
        // static final read before assignment is still null.
        a = TypeAdapters.CLASS;
        b = a(Class.class, a);
        c = TypeAdapters.BIT_SET;
        d = a(BitSet.class, c);
        e = TypeAdapters.BOOLEAN;
        f = TypeAdapters.BOOLEAN_AS_STRING;
        g = a(Boolean.TYPE, Boolean.class, e);
        h = TypeAdapters.BYTE;
        i = a(Byte.TYPE, Byte.class, h);
        j = TypeAdapters.SHORT;
        k = a(Short.TYPE, Short.class, j);
        l = TypeAdapters.INTEGER;
        m = a(Integer.TYPE, Integer.class, l);
        n = TypeAdapters.ATOMIC_INTEGER;
        o = a(AtomicInteger.class, n);
        p = TypeAdapters.ATOMIC_BOOLEAN;
        q = a(AtomicBoolean.class, p);
        r = TypeAdapters.ATOMIC_INTEGER_ARRAY;
        s = a(AtomicIntegerArray.class, r);
        t = TypeAdapters.LONG;
        u = TypeAdapters.FLOAT;
        v = TypeAdapters.DOUBLE;
        w = TypeAdapters.NUMBER;
        x = a(Number.class, w);
        y = TypeAdapters.CHARACTER;
        z = a(Character.TYPE, Character.class, y);
        A = TypeAdapters.STRING;
        B = TypeAdapters.BIG_DECIMAL;
        C = TypeAdapters.BIG_INTEGER;
        D = a(String.class, A);
        E = TypeAdapters.STRING_BUILDER;
        F = a(StringBuilder.class, E);
        G = TypeAdapters.STRING_BUFFER;
        H = a(StringBuffer.class, G);
        I = TypeAdapters.URL;
        J = a(URL.class, I);
        K = TypeAdapters.URI;
        L = a(URI.class, K);
        M = TypeAdapters.INET_ADDRESS;
        N = b(InetAddress.class, M);
        O = TypeAdapters.UUID;
        P = a(UUID.class, O);
        Q = TypeAdapters.CURRENCY;
        R = a(Currency.class, Q);
        S = TypeAdapters.TIMESTAMP_FACTORY;
        T = TypeAdapters.CALENDAR;
        U = b(Calendar.class, GregorianCalendar.class, T);
        V = TypeAdapters.LOCALE;
        W = a(Locale.class, V);
        X = TypeAdapters.JSON_ELEMENT;
        Y = b(com.google.gson.JsonElement.class, X);
        Z = TypeAdapters.ENUM_FACTORY;
    }
}
