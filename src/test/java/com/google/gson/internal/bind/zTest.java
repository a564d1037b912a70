/*
 * Checks that the adapters and factories reached through z write and read their types. It covers
 * booleans, bit sets and URIs directly, then currencies, locales, atomic integers and calendars
 * through a built Gson.
 */
package com.google.gson.internal.bind;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URI;
import java.util.BitSet;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class zTest {
  @Test public void adaptersAndFactoriesReadAndWriteTheirTypes() throws Exception {
    assertEquals("\"true\"", z.BOOLEAN_AS_STRING.toJson(true));
    // The BitSet of the long 5, binary 101, has bits 0 and 2 set. It is written as one 0 or 1 per
    // bit, up to the highest set bit.
    assertEquals("[1,0,1]", z.BIT_SET.toJson(BitSet.valueOf(new long[] {5})));
    assertEquals(BitSet.valueOf(new long[] {5}), z.BIT_SET.fromJson("[1,0,1]"));
    assertEquals(URI.create("http://a/b"), z.URI.fromJson("\"http://a/b\""));

    Gson gson = new GsonBuilder().registerTypeAdapterFactory(z.CURRENCY_FACTORY)
        .registerTypeAdapterFactory(z.LOCALE_FACTORY).registerTypeAdapterFactory(z.ATOMIC_INTEGER_FACTORY)
        .registerTypeAdapterFactory(z.CALENDAR_FACTORY).create();
    assertEquals("\"EUR\"", gson.toJson(Currency.getInstance("EUR")));
    assertEquals(Locale.CANADA_FRENCH, gson.fromJson("\"fr_CA\"", Locale.class));
    assertEquals(7, gson.fromJson("7", AtomicInteger.class).get());
    GregorianCalendar day = new GregorianCalendar(2016, 0, 2);
    // A calendar must survive a write followed by a read and still compare equal.
    assertEquals(day, gson.fromJson(gson.toJson(day), GregorianCalendar.class));
  }
}
