/*
 * Writes a Double as a bare JSON number, never as a quoted string, so 2.5 serializes as 2.5 and
 * reads back through DoubleDeserializer.
 */
package com.selmeto.common.json.jackson.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.selmeto.common.json.jackson.factory.AbstractJsonSerializer;

import java.io.IOException;

/**
 * Double 序列化器
 */
public class DoubleSerializer extends AbstractJsonSerializer<Double> {

    @Override
    public void serialize(Double value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeNumber(value);
    }
}
