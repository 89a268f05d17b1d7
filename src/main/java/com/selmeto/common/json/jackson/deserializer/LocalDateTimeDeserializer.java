/*
 * Parses a JSON string into a LocalDateTime with the fixed default pattern and no timezone
 * adjustment. A DateTimeParseException becomes a DateFormatException carrying the offending text.
 */
package com.selmeto.common.json.jackson.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.selmeto.common.json.config.SerializeConfig;
import com.selmeto.common.json.jackson.factory.AbstractJsonDeserializer;
import com.selmeto.common.json.util.DateFormatException;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * LocalDateTime 反序列化器
 */
public class LocalDateTimeDeserializer extends AbstractJsonDeserializer<LocalDateTime> {

    @Override
    public LocalDateTime deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        String text = p.getText();
        try {
            // "1970-01-01 00:00:01" becomes 1970-01-01T00:00:01 whatever offset is configured,
            // while "1970/01/01" fails. The formatter is rebuilt on every call.
            return LocalDateTime.parse(text, DateTimeFormatter.ofPattern(SerializeConfig.DEFAULT_DATE_PATTERN));
        } catch (DateTimeParseException e) {
            throw new DateFormatException(text);
        }
    }
}
