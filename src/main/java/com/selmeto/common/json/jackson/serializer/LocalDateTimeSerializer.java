/*
 * Formats LocalDateTime values with the pattern carried in the writer attribute, applying no
 * timezone because the value has none.
 */
package com.selmeto.common.json.jackson.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.selmeto.common.json.config.SerializeConfig;
import com.selmeto.common.json.jackson.factory.AbstractJsonSerializer;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * LocalDateTime 序列化器
 */
public class LocalDateTimeSerializer extends AbstractJsonSerializer<LocalDateTime> {

    @Override
    public void serialize(LocalDateTime value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        String pattern = (String) serializers.getAttribute(SerializeConfig.DATE_PATTERN_ATTRIBUTE);
        // With pattern "yyyy/MM/dd", 1970-01-01T00:00 is written as "1970/01/01". A missing
        // attribute gives a null pattern, which DateTimeFormatter.ofPattern rejects.
        gen.writeString(value.format(DateTimeFormatter.ofPattern(pattern)));
    }
}
