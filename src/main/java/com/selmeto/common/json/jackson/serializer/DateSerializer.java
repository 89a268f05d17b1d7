/*
 * Formats Date values as strings in the GMT offset from the parser's config, using the pattern
 * passed per call as a writer attribute. DateDeserializer also calls the static newDateFormat, so
 * reads and writes apply the same offset.
 */
package com.selmeto.common.json.jackson.serializer;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.selmeto.common.json.config.JsonConfig;
import com.selmeto.common.json.config.SerializeConfig;
import com.selmeto.common.json.jackson.factory.AbstractJsonSerializer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date 序列化器，按配置时区格式化
 */
public class DateSerializer extends AbstractJsonSerializer<Date> {

    /**
     * 创建日期格式，配置有序列化配置时用其时区，否则用默认时区
     * @param config 配置信息
     * @param pattern 日期格式
     * @return SimpleDateFormat
     */
    public static SimpleDateFormat newDateFormat(JsonConfig config, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        SerializeConfig serializeConfig = config.getSerializeConfig();
        // Without a SerializeConfig the format keeps the JVM default zone. With timezone 9 it uses
        // GMT+9, so new Date(0) formats as "1970-01-01 09:00:00".
        if (serializeConfig != null) {
            format.setTimeZone(TimeZone.getTimeZone(ZoneOffset.ofHours(serializeConfig.getTimezone())));
        }
        return format;
    }

    @Override
    public void serialize(Date value, JsonGenerator gen, SerializerProvider serializers) throws IOException {
        // The pattern comes from the attribute that JacksonParser.toJsonString puts on the writer.
        // A writer without that attribute yields null here, which the SimpleDateFormat constructor
        // rejects with NullPointerException.
        String pattern = (String) serializers.getAttribute(SerializeConfig.DATE_PATTERN_ATTRIBUTE);
        gen.writeString(newDateFormat(getConfig(), pattern).format(value));
    }
}
