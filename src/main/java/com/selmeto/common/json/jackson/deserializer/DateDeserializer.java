/*
 * Parses a JSON date string with the fixed default pattern in the configured GMT offset, building
 * a new SimpleDateFormat on every call so no instance is shared. Text that does not match the
 * pattern raises DateFormatException carrying that text.
 */
package com.selmeto.common.json.jackson.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.selmeto.common.json.config.SerializeConfig;
import com.selmeto.common.json.jackson.factory.AbstractJsonDeserializer;
import com.selmeto.common.json.jackson.serializer.DateSerializer;
import com.selmeto.common.json.util.DateFormatException;

import java.io.IOException;
import java.text.ParseException;
import java.util.Date;

/**
 * Date 反序列化器，按配置时区解析
 */
public class DateDeserializer extends AbstractJsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
        String text = p.getText();
        try {
            // A per-call writer pattern is not used here. With timezone 9, "1970-01-01 09:00:01"
            // is 00:00:01 UTC and becomes new Date(1000). "1970/01/01" fails at the slash and
            // raises ParseException.
            return DateSerializer.newDateFormat(getConfig(), SerializeConfig.DEFAULT_DATE_PATTERN).parse(text);
        } catch (ParseException e) {
            throw new DateFormatException(text);
        }
    }
}
