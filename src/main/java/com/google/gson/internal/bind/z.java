/*
 * Exposes Gson's built-in type adapters and their factories as static fields of one class. Each
 * adapter field holds the reference read from the TypeAdapters field of the same name. Each
 * factory field is built by passing that adapter, with the class or classes it should serve, to
 * one of the static helpers here. Every helper forwards its arguments unchanged to the
 * TypeAdapters method of the same name. The static block sets every field once, when the class is
 * first initialised, so the first read of any field runs the whole block and pulls in
 * TypeAdapters' fields.
 */
package com.google.gson.internal.bind;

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
 * BOOLEAN_AS_STRING, LONG, FLOAT, DOUBLE, BIG_DECIMAL, BIG_INTEGER, TIMESTAMP_FACTORY and
 * ENUM_FACTORY get no such pairing in this block.
 */
public final class z {
    /**
     * Declared with the raw type Class, so CLASS_FACTORY can pair it with Class.class through the
     * exact-match Class overload of newFactory.
     */
    public static final com.google.gson.TypeAdapter<Class> CLASS;
    public static final com.google.gson.TypeAdapterFactory CLASS_FACTORY;
    public static final com.google.gson.TypeAdapter<BitSet> BIT_SET;
    public static final com.google.gson.TypeAdapterFactory BIT_SET_FACTORY;
    public static final com.google.gson.TypeAdapter<Boolean> BOOLEAN;
    public static final com.google.gson.TypeAdapter<Boolean> BOOLEAN_AS_STRING;
    public static final com.google.gson.TypeAdapterFactory BOOLEAN_FACTORY;
    public static final com.google.gson.TypeAdapter<Number> BYTE;
    public static final com.google.gson.TypeAdapterFactory BYTE_FACTORY;
    public static final com.google.gson.TypeAdapter<Number> SHORT;
    public static final com.google.gson.TypeAdapterFactory SHORT_FACTORY;
    public static final com.google.gson.TypeAdapter<Number> INTEGER;
    public static final com.google.gson.TypeAdapterFactory INTEGER_FACTORY;
    public static final com.google.gson.TypeAdapter<AtomicInteger> ATOMIC_INTEGER;
    public static final com.google.gson.TypeAdapterFactory ATOMIC_INTEGER_FACTORY;
    public static final com.google.gson.TypeAdapter<AtomicBoolean> ATOMIC_BOOLEAN;
    public static final com.google.gson.TypeAdapterFactory ATOMIC_BOOLEAN_FACTORY;
    public static final com.google.gson.TypeAdapter<AtomicIntegerArray> ATOMIC_INTEGER_ARRAY;
    public static final com.google.gson.TypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY;
    /**
     * LONG, FLOAT and DOUBLE are declared as TypeAdapter<Number>, like BYTE, SHORT and INTEGER, so
     * the field type alone does not tell them apart. Callers must pick the field by name.
     */
    public static final com.google.gson.TypeAdapter<Number> LONG;
    public static final com.google.gson.TypeAdapter<Number> FLOAT;
    public static final com.google.gson.TypeAdapter<Number> DOUBLE;
    public static final com.google.gson.TypeAdapter<Number> NUMBER;
    public static final com.google.gson.TypeAdapterFactory NUMBER_FACTORY;
    public static final com.google.gson.TypeAdapter<Character> CHARACTER;
    public static final com.google.gson.TypeAdapterFactory CHARACTER_FACTORY;
    public static final com.google.gson.TypeAdapter<String> STRING;
    public static final com.google.gson.TypeAdapter<BigDecimal> BIG_DECIMAL;
    public static final com.google.gson.TypeAdapter<BigInteger> BIG_INTEGER;
    public static final com.google.gson.TypeAdapterFactory STRING_FACTORY;
    public static final com.google.gson.TypeAdapter<StringBuilder> STRING_BUILDER;
    public static final com.google.gson.TypeAdapterFactory STRING_BUILDER_FACTORY;
    public static final com.google.gson.TypeAdapter<StringBuffer> STRING_BUFFER;
    public static final com.google.gson.TypeAdapterFactory STRING_BUFFER_FACTORY;
    public static final com.google.gson.TypeAdapter<URL> URL;
    public static final com.google.gson.TypeAdapterFactory URL_FACTORY;
    public static final com.google.gson.TypeAdapter<URI> URI;
    public static final com.google.gson.TypeAdapterFactory URI_FACTORY;
    public static final com.google.gson.TypeAdapter<InetAddress> INET_ADDRESS;
    public static final com.google.gson.TypeAdapterFactory INET_ADDRESS_FACTORY;
    public static final com.google.gson.TypeAdapter<UUID> UUID;
    public static final com.google.gson.TypeAdapterFactory UUID_FACTORY;
    public static final com.google.gson.TypeAdapter<Currency> CURRENCY;
    public static final com.google.gson.TypeAdapterFactory CURRENCY_FACTORY;
    public static final com.google.gson.TypeAdapterFactory TIMESTAMP_FACTORY;
    public static final com.google.gson.TypeAdapter<Calendar> CALENDAR;
    public static final com.google.gson.TypeAdapterFactory CALENDAR_FACTORY;
    public static final com.google.gson.TypeAdapter<Locale> LOCALE;
    public static final com.google.gson.TypeAdapterFactory LOCALE_FACTORY;
    public static final com.google.gson.TypeAdapter<com.google.gson.JsonElement> JSON_ELEMENT;
    public static final com.google.gson.TypeAdapterFactory JSON_ELEMENT_FACTORY;
    public static final com.google.gson.TypeAdapterFactory ENUM_FACTORY;

    /**
     * Overload that takes a type token instead of a Class. Every call wraps both arguments in a
     * new object.
     */
    public static <TT> com.google.gson.TypeAdapterFactory newFactory(com.google.gson.reflect.TypeToken<TT> type, com.google.gson.TypeAdapter<TT> adapter) {
        return TypeAdapters.newFactory(type, adapter);
    }

    /**
     * Used below for each single-class pairing, such as BitSet.class with BIT_SET. The adapter's
     * type argument must equal TT exactly: a TypeAdapter<Number> can pair with Number.class but
     * not with Integer.class, which is why the integral adapters go through the
     * primitive-and-wrapper overload instead.
     */
    public static <TT> com.google.gson.TypeAdapterFactory newFactory(Class<TT> type, com.google.gson.TypeAdapter<TT> adapter) {
        return TypeAdapters.newFactory(type, adapter);
    }

    /**
     * Takes the primitive class and its wrapper together, as with Integer.TYPE and Integer.class
     * below. The adapter is typed ? super TT, so it can serve both classes.
     */
    public static <TT> com.google.gson.TypeAdapterFactory newFactory(Class<TT> primitiveType, Class<TT> boxedType, com.google.gson.TypeAdapter<? super TT> adapter) {
        return TypeAdapters.newFactory(primitiveType, boxedType, adapter);
    }

    /**
     * subType must extend baseType. Calendar is paired with GregorianCalendar below.
     */
    public static <TT> com.google.gson.TypeAdapterFactory newFactoryForMultipleTypes(Class<TT> baseType, Class<? extends TT> subType, com.google.gson.TypeAdapter<? super TT> adapter) {
        return TypeAdapters.newFactoryForMultipleTypes(baseType, subType, adapter);
    }

    /**
     * The adapter's type argument must match T1 exactly, as in the Class overload of newFactory.
     * Used below for InetAddress and JsonElement, whose run-time instances belong to subclasses,
     * such as Inet4Address or JsonObject, rather than to the declared class itself.
     */
    public static <T1> com.google.gson.TypeAdapterFactory newTypeHierarchyFactory(Class<T1> type, com.google.gson.TypeAdapter<T1> adapter) {
        return TypeAdapters.newTypeHierarchyFactory(type, adapter);
    }

    static {
        // Order matters. Each factory line reads the field assigned on the line before it, and a
        // static final read before assignment is still null.
        CLASS = TypeAdapters.CLASS;
        // Every field above is a blank static final, so each must be assigned exactly once in this
        // block. A new field without an assignment here will not compile. Moving this line above
        // the CLASS assignment would also break the build, because a simple-name read of a blank
        // final needs definite assignment first.
        CLASS_FACTORY = newFactory(Class.class, CLASS);
        BIT_SET = TypeAdapters.BIT_SET;
        BIT_SET_FACTORY = newFactory(BitSet.class, BIT_SET);
        BOOLEAN = TypeAdapters.BOOLEAN;
        BOOLEAN_AS_STRING = TypeAdapters.BOOLEAN_AS_STRING;
        // Boolean.TYPE is boolean.class, but its declared type is Class<Boolean>. That lets it
        // fill primitiveType beside Boolean.class with TT = Boolean, so the factory receives both
        // the primitive and the wrapper class.
        BOOLEAN_FACTORY = newFactory(Boolean.TYPE, Boolean.class, BOOLEAN);
        BYTE = TypeAdapters.BYTE;
        BYTE_FACTORY = newFactory(Byte.TYPE, Byte.class, BYTE);
        SHORT = TypeAdapters.SHORT;
        SHORT_FACTORY = newFactory(Short.TYPE, Short.class, SHORT);
        INTEGER = TypeAdapters.INTEGER;
        // INTEGER is a TypeAdapter<Number>, and the adapter parameter here is TypeAdapter<? super
        // TT>. With TT = Integer, Number is a supertype, so the call compiles. The same reasoning
        // applies to BYTE and SHORT above.
        INTEGER_FACTORY = newFactory(Integer.TYPE, Integer.class, INTEGER);
        ATOMIC_INTEGER = TypeAdapters.ATOMIC_INTEGER;
        ATOMIC_INTEGER_FACTORY = newFactory(AtomicInteger.class, ATOMIC_INTEGER);
        ATOMIC_BOOLEAN = TypeAdapters.ATOMIC_BOOLEAN;
        ATOMIC_BOOLEAN_FACTORY = newFactory(AtomicBoolean.class, ATOMIC_BOOLEAN);
        ATOMIC_INTEGER_ARRAY = TypeAdapters.ATOMIC_INTEGER_ARRAY;
        ATOMIC_INTEGER_ARRAY_FACTORY = newFactory(AtomicIntegerArray.class, ATOMIC_INTEGER_ARRAY);
        LONG = TypeAdapters.LONG;
        FLOAT = TypeAdapters.FLOAT;
        DOUBLE = TypeAdapters.DOUBLE;
        NUMBER = TypeAdapters.NUMBER;
        // Number.class is Class<Number> and NUMBER is TypeAdapter<Number>, so the exact-match
        // two-argument overload fits with TT = Number.
        NUMBER_FACTORY = newFactory(Number.class, NUMBER);
        CHARACTER = TypeAdapters.CHARACTER;
        CHARACTER_FACTORY = newFactory(Character.TYPE, Character.class, CHARACTER);
        STRING = TypeAdapters.STRING;
        BIG_DECIMAL = TypeAdapters.BIG_DECIMAL;
        BIG_INTEGER = TypeAdapters.BIG_INTEGER;
        // STRING was assigned before BIG_DECIMAL and BIG_INTEGER, not on the line just before this
        // one. The only requirement is that it is set before this read.
        STRING_FACTORY = newFactory(String.class, STRING);
        STRING_BUILDER = TypeAdapters.STRING_BUILDER;
        STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, STRING_BUILDER);
        STRING_BUFFER = TypeAdapters.STRING_BUFFER;
        STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, STRING_BUFFER);
        URL = TypeAdapters.URL;
        URL_FACTORY = newFactory(URL.class, URL);
        URI = TypeAdapters.URI;
        URI_FACTORY = newFactory(URI.class, URI);
        INET_ADDRESS = TypeAdapters.INET_ADDRESS;
        // Built with newTypeHierarchyFactory rather than newFactory, because InetAddress values at
        // run time are always instances of its subclasses.
        INET_ADDRESS_FACTORY = newTypeHierarchyFactory(InetAddress.class, INET_ADDRESS);
        UUID = TypeAdapters.UUID;
        UUID_FACTORY = newFactory(UUID.class, UUID);
        CURRENCY = TypeAdapters.CURRENCY;
        CURRENCY_FACTORY = newFactory(Currency.class, CURRENCY);
        // Already a TypeAdapterFactory in TypeAdapters, so the reference is copied directly with
        // no helper call. ENUM_FACTORY at the end of this block is handled the same way.
        TIMESTAMP_FACTORY = TypeAdapters.TIMESTAMP_FACTORY;
        CALENDAR = TypeAdapters.CALENDAR;
        // CALENDAR is a TypeAdapter<Calendar>, which satisfies ? super Calendar.
        // GregorianCalendar.class satisfies Class<? extends Calendar>, so one adapter serves both
        // classes.
        CALENDAR_FACTORY = newFactoryForMultipleTypes(Calendar.class, GregorianCalendar.class, CALENDAR);
        LOCALE = TypeAdapters.LOCALE;
        LOCALE_FACTORY = newFactory(Locale.class, LOCALE);
        JSON_ELEMENT = TypeAdapters.JSON_ELEMENT;
        // JsonElement is abstract in Gson, so values at run time are its subclasses, such as
        // JsonObject or JsonArray. This is why the hierarchy helper is used here rather than
        // newFactory.
        JSON_ELEMENT_FACTORY = newTypeHierarchyFactory(com.google.gson.JsonElement.class, JSON_ELEMENT);
        ENUM_FACTORY = TypeAdapters.ENUM_FACTORY;
    }
}
