/*
 * Tests JacksonParser reads under a config with a GMT+9 offset: beans from strings and streams,
 * generic types through TypeReference, arrays, and failures on bad dates and truncated JSON. Also
 * checks that Gson leaves the transient field out under the project's exclusion strategy.
 */
package com.selmeto.common.json;

import com.google.gson.GsonBuilder;
import com.selmeto.common.json.JsonUtilsTest.Bean;
import com.selmeto.common.json.gson.GsonExclusionStrategy;
import com.selmeto.common.json.jackson.JacksonParser;
import com.selmeto.common.json.util.DateFormatException;
import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class JacksonParserTest {

    /**
     * Timezone 9 means date strings are read as nine hours ahead of UTC, which the expected Date
     * values below reflect.
     */
    private final IJsonParser parser = new JacksonParser(JsonUtilsTest.config(9));

    private static InputStream stream(String json) {
        return new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void readsBeanFromStringAndStream() {
        // price is sent as a string to exercise DoubleDeserializer. date 09:00:01 at GMT+9 is
        // 00:00:01 UTC, hence new Date(1000), while time is read with no offset.
        Bean bean = parser.fromJson("{\"name\":\"n\",\"price\":\"2.5\",\"date\":\"1970-01-01 09:00:01\",\"time\":\"1970-01-01 00:00:01\"}", Bean.class);
        assertEquals("n", bean.name);
        assertEquals(Double.valueOf(2.5), bean.price);
        assertEquals(new Date(1000), bean.date);
        assertEquals(LocalDateTime.of(1970, 1, 1, 0, 0, 1), bean.time);
        assertEquals(Double.valueOf(3.5), parser.fromJson(stream("{\"price\":3.5}"), Bean.class).price);
    }

    @Test
    public void readsGenericTypes() {
        // The anonymous subclasses capture the full generic type, so values are built as Integer
        // and Bean, not left as plain maps.
        Map<String, Integer> map = parser.fromJson("{\"a\":1}", new TypeReference<Map<String, Integer>>() { }.getType());
        assertEquals(Collections.singletonMap("a", 1), map);
        List<Bean> list = parser.fromJson(stream("[{\"name\":\"n\"}]"), new TypeReference<List<Bean>>() { }.getType());
        assertEquals("n", list.get(0).name);
    }

    @Test
    public void readsArrayOfBeans() {
        List<Bean> list = parser.fromJsonArray("[{\"name\":\"a\"},{\"name\":\"b\"}]", new TypeReference<List<Bean>>() { });
        assertEquals("b", list.get(1).name);
    }

    @Test
    public void badDatesAndMalformedJsonThrow() {
        for (String json : new String[]{"{\"date\":\"1970/01/01\"}", "{\"time\":\"1970/01/01\"}"}) {
            Throwable e = assertThrows(RuntimeException.class, () -> parser.fromJson(json, Bean.class));
            // The DateFormatException may arrive wrapped, so the cause chain is walked. If it
            // never appears, e becomes null and the loop throws, failing the test.
            while (!(e instanceof DateFormatException)) {
                e = e.getCause();
            }
            assertTrue(e.getMessage().endsWith("1970/01/01"));
        }
        // A truncated document fails inside Jackson with an IOException, which the parser rethrows
        // as UncheckedIOException.
        assertThrows(RuntimeException.class, () -> parser.fromJson("{\"name\":", Bean.class));
    }

    @Test
    public void gsonLeavesTransientOut() {
        Bean bean = new Bean();
        bean.name = "n";
        // excludeFieldsWithModifiers(STATIC) replaces the Gson default that also skips transient
        // fields, so secret is left out only by GsonExclusionStrategy. Gson omits the null fields
        // by default.
        assertEquals("{\"name\":\"n\"}", new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC)
                .setExclusionStrategies(new GsonExclusionStrategy()).create().toJson(bean));
    }
}
