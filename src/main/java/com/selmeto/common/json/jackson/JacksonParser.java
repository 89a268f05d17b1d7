/*
 * Parser backed by Jackson. newJsonParser builds a base ObjectMapper carrying the factory's
 * serializers and deserializers for the config, and all reads go straight through that mapper.
 * Writes work on a copy of the base mapper that adds the caller's serializers and the
 * null-inclusion choice. The date pattern is passed as a writer attribute, which the date
 * serializers read. Read and write failures surface as UncheckedIOException.
 */
package com.selmeto.common.json.jackson;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.selmeto.common.json.AbstractJsonParser;
import com.selmeto.common.json.TypeReference;
import com.selmeto.common.json.config.JsonConfig;
import com.selmeto.common.json.config.SerializeConfig;
import com.selmeto.common.json.jackson.factory.AbstractJsonSerializer;
import com.selmeto.common.json.jackson.factory.IJacksonExclusion;
import com.selmeto.common.json.jackson.factory.JsonSerializerFactory;
import com.selmeto.common.json.jackson.factory.impl.JacksonExclusionTransientImpl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * jackson 解析器
 */
public class JacksonParser extends AbstractJsonParser {

    /** jackson 对象映射 */
    private ObjectMapper objectMapper;

    /** transient 字段排除策略 */
    private final IJacksonExclusion exclusion = new JacksonExclusionTransientImpl();

    public JacksonParser(JsonConfig config) {
        super(config);
    }

    @Override
    protected void newJsonParser(JsonConfig config) {
        // One module holds the factory's serializers and deserializers for this config.
        // Registering it on the base mapper makes them apply to every read and to every copied
        // writer.
        SimpleModule customModule = new SimpleModule();
        JsonSerializerFactory.addSerializers(customModule, config);
        JsonSerializerFactory.addDeserializers(customModule, config);
        objectMapper = new ObjectMapper().registerModule(customModule);
    }

    @Override
    public <T> String toJsonString(T source, boolean serializeNulls, String datePattern) {
        return toJsonString(source, serializeNulls, datePattern, Collections.emptyMap());
    }

    @Override
    public <T> String toJsonString(T source, boolean serializeNulls, String datePattern, Map<Class<?>, AbstractJsonSerializer<?>> serializerMap) {
        // This runs on the shared base mapper before copy(), so whatever it registers there is
        // carried into this call's copy. source must be non-null because getClass is called on it.
        exclusion.addExclusionStrategy(source.getClass(), objectMapper);
        SimpleModule customModule = new SimpleModule();
        // Each per-call serializer is handed this parser's config, replacing any config it held,
        // so getConfig inside it sees this parser's settings. The raw Class cast only satisfies
        // the generics of addSerializer.
        serializerMap.forEach((key, value) -> {
            value.setConfig(getConfig());
            customModule.addSerializer((Class) key, value);
        });
        // A copy keeps the per-call serializers and the inclusion setting out of the base mapper,
        // so the next call starts without them. serializeNulls true writes null fields; false
        // omits them.
        ObjectMapper objectMapperSub = objectMapper.copy().registerModule(customModule)
                .setDefaultPropertyInclusion(serializeNulls ? JsonInclude.Include.ALWAYS : JsonInclude.Include.NON_NULL);
        try {
            // The pattern travels as a writer attribute because DateSerializer and
            // LocalDateTimeSerializer read it from the provider. Without this attribute they would
            // get a null pattern.
            return objectMapperSub.writer().withAttribute(SerializeConfig.DATE_PATTERN_ATTRIBUTE, datePattern).writeValueAsString(source);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public <T> T fromJson(String json, Class<T> classOfT) {
        return fromJson(json, (Type) classOfT);
    }

    @Override
    public <T> T fromJson(InputStream inputStream, Class<T> classOfT) {
        return fromJson(inputStream, (Type) classOfT);
    }

    @Override
    public <T> T fromJson(String json, Type type) {
        // The string is encoded as UTF-8 bytes and read through the stream overload, so both entry
        // points share one decode path.
        return fromJson(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)), type);
    }

    @Override
    public <T> T fromJson(InputStream inputStream, Type type) {
        try {
            // Reads use the base mapper, so per-call serializers from toJsonString never affect
            // parsing. Malformed or truncated JSON raises an IOException, which is wrapped here.
            return objectMapper.readValue(inputStream, objectMapper.constructType(type));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public <T> List<T> fromJsonArray(String json, TypeReference<List<T>> type) {
        // getType returns the generic type captured by the anonymous TypeReference subclass, so an
        // element type such as Bean in List<Bean> survives erasure.
        return fromJson(json, type.getType());
    }
}
