/*
 * Tests serialization through the static JsonUtils facade and through direct JacksonParser
 * instances. Covered: dates under default and GMT+9 configs, null omission and inclusion, per-call
 * serializers, and exclusion of transient fields. JsonUtils keeps one shared parser, so each test
 * that uses it calls resetSerializeConfig first rather than relying on what an earlier test left.
 * One test captures standard output to check printed lines.
 */
package com.selmeto.common.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.selmeto.common.json.config.JsonConfig;
import com.selmeto.common.json.config.SerializeConfig;
import com.selmeto.common.json.jackson.JacksonParser;
import com.selmeto.common.json.jackson.factory.AbstractJsonSerializer;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;

public class JsonUtilsTest {

    /**
     * secret is transient but has a public getter, which Jackson would otherwise use as a property
     * accessor. Its absence from the expected output shows the whole property is dropped.
     */
    public static class Bean {
        public String name;
        public Double price;
        public Date date;
        public LocalDateTime time;
        public transient String secret = "s";

        public String getSecret() {
            return secret;
        }
    }

    /**
     * A second class of the same shape checks that the exclusion works for each source class, not
     * only the first one serialized.
     */
    public static class Other {
        public transient String hidden = "h";

        public String getHidden() {
            return hidden;
        }
    }

    /**
     * price is never set, so it never appears in output that omits nulls.
     */
    static Bean bean(String name, Date date, LocalDateTime time) {
        Bean bean = new Bean();
        bean.name = name;
        bean.date = date;
        bean.time = time;
        return bean;
    }

    /**
     * Builds a config whose SerializeConfig holds the given GMT offset in hours, as read by the
     * date serializer and deserializer.
     */
    static JsonConfig config(int timezone) {
        SerializeConfig serializeConfig = new SerializeConfig();
        serializeConfig.setTimezone(timezone);
        JsonConfig config = new JsonConfig();
        config.setSerializeConfig(serializeConfig);
        return config;
    }

    @Test
    public void demoPrintsDemoBeanFiveTimes() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Output is captured through a UTF-8 PrintStream. Standard output is restored in finally,
        // so later tests print normally even if main throws.
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try {
            com.selmeto.common.json.Test.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Expects exactly five lines of {"a":"1"}, each ending with the platform line separator.
        String line = "{\"a\":\"1\"}" + System.lineSeparator();
        assertEquals(String.join("", Collections.nCopies(5, line)), buffer.toString("UTF-8"));
    }

    @Test
    public void writesDatesInDefaultPatternWithoutNullsOrTransients() {
        JsonUtils.resetSerializeConfig(new JsonConfig());
        // The expected text is formatted in the JVM default zone, which matches DateSerializer
        // when the config carries no SerializeConfig. price is null and therefore omitted.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(0));
        assertEquals("{\"name\":\"n\",\"date\":\"" + date + "\",\"time\":\"1970-01-01 00:00:01\"}",
                JsonUtils.toJsonString(bean("n", new Date(0), LocalDateTime.of(1970, 1, 1, 0, 0, 1))));
    }

    @Test
    public void resetConfigSetsTimezone() {
        JsonUtils.resetSerializeConfig(config(9));
        // At GMT+9, new Date(0) formats as nine hours past midnight; the null name and time are
        // omitted.
        assertEquals("{\"date\":\"1970-01-01 09:00:00\"}", JsonUtils.toJsonString(bean(null, new Date(0), null)));
    }

    @Test
    public void serializerMapAppliesToOneCallWithParserConfig() {
        AbstractJsonSerializer<String> suffix = new AbstractJsonSerializer<String>() {
            @Override
            public void serialize(String value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
                // getConfig returns the config JacksonParser assigns through setConfig, so
                // timezone 9 turns "n" into "n9".
                gen.writeString(value + getConfig().getSerializeConfig().getTimezone());
            }
        };
        JsonUtils.resetSerializeConfig(config(9));
        assertEquals("{\"name\":\"n9\"}", JsonUtils.toJsonString(bean("n", null, null), Collections.singletonMap(String.class, suffix)));
        // The same call without the map writes the plain value, showing the extra serializer lived
        // only on that call's copied mapper.
        assertEquals("{\"name\":\"n\"}", JsonUtils.toJsonString(bean("n", null, null)));
    }

    @Test
    public void parserWritesNullsAndDatePattern() {
        IJsonParser parser = new JacksonParser(new JsonConfig());
        // serializeNulls true writes each null field, and the per-call pattern reaches
        // LocalDateTimeSerializer, giving "1970/01/01". secret still stays out.
        assertEquals("{\"name\":null,\"price\":null,\"date\":null,\"time\":\"1970/01/01\"}",
                parser.toJsonString(bean(null, null, LocalDateTime.of(1970, 1, 1, 0, 0)), true, "yyyy/MM/dd"));
    }

    @Test
    public void transientStaysOutAfterResetWithMapAndOnSecondParser() {
        // Each new parser has its own base mapper for the exclusion to register on. So the same
        // bean is checked after a reset, after a second reset, through the emptyMap overload, and
        // on a fresh parser.
        JsonUtils.resetSerializeConfig(new JsonConfig());
        assertEquals("{\"name\":\"n\"}", JsonUtils.toJsonString(bean("n", null, null)));
        JsonUtils.resetSerializeConfig(config(0));
        assertEquals("{\"name\":\"n\"}", JsonUtils.toJsonString(bean("n", null, null)));
        assertEquals("{\"name\":\"n\"}", JsonUtils.toJsonString(bean("n", null, null), Collections.emptyMap()));
        assertEquals("{\"name\":\"n\"}", new JacksonParser(new JsonConfig()).toJsonString(bean("n", null, null), false, "yyyy"));
    }

    @Test
    public void transientStaysOutOfEachRegisteredClass() {
        IJsonParser parser = new JacksonParser(new JsonConfig());
        assertEquals("{\"name\":\"n\"}", parser.toJsonString(bean("n", null, null), false, "yyyy"));
        // Other's transient hidden field is also dropped despite its getter, leaving an empty
        // object.
        assertEquals("{}", parser.toJsonString(new Other(), false, "yyyy"));
        // Here getClass reports the list class, not Bean, yet secret is still omitted for the bean
        // inside the list.
        assertEquals("[{\"name\":\"n\"}]", parser.toJsonString(Collections.singletonList(bean("n", null, null)), false, "yyyy"));
    }
}
