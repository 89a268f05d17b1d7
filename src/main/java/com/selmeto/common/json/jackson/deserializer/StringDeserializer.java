/*
 * Returns the current token's text as the String value, so a number token such as 12 is read as
 * "12" instead of being rejected.
 */
package com.selmeto.common.json.jackson.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.selmeto.common.json.jackson.factory.AbstractJsonDeserializer;

import java.io.IOException;

/**
 * String 反序列化器
 */
public class StringDeserializer extends AbstractJsonDeserializer<String> {

    @Override
    public String deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        return p.getText();
    }
}
