/*
 * Converts the current token's text to a Double, so both 2.5 and "2.5" yield 2.5. Text that is not
 * a number, including an empty string, makes Double.valueOf throw NumberFormatException.
 */
package com.selmeto.common.json.jackson.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.selmeto.common.json.jackson.factory.AbstractJsonDeserializer;

import java.io.IOException;

/**
 * Double 反序列化器，支持数字与数字字符串
 */
public class DoubleDeserializer extends AbstractJsonDeserializer<Double> {

    @Override
    public Double deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        return Double.valueOf(p.getText());
    }
}
