/*
 * Writes each String as a quoted JSON string. JsonGenerator escapes quotes and control characters,
 * so the value reads back unchanged through StringDeserializer.
 */
package com.selmeto.common.json.jackson.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.selmeto.common.json.jackson.factory.AbstractJsonSerializer;

import java.io.IOException;

/**
 * String 序列化器
 */
public class StringSerializer extends AbstractJsonSerializer<String> {

    @Override
    public void serialize(String value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeString(value);
    }
}
