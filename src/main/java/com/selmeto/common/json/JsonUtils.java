/*
 * Static facade over one shared JSON parser. Both toJsonString overloads omit null fields and use
 * the default date pattern, and the second also adds per-call serializers. resetSerializeConfig
 * swaps the shared parser for one built from a new config.
 */
package com.selmeto.common.json;

import com.selmeto.common.json.config.JsonConfig;
import com.selmeto.common.json.config.SerializeConfig;
import com.selmeto.common.json.jackson.JacksonParser;
import com.selmeto.common.json.jackson.factory.AbstractJsonSerializer;

import java.util.Map;

/**
 * json 工具类
 */
public class JsonUtils {

    /** json 解析器 */
    private static IJsonParser jsonParser = new JacksonParser(new JsonConfig());

    public static <T> String toJsonString(T source) {
        return jsonParser.toJsonString(source, false, SerializeConfig.DEFAULT_DATE_PATTERN);
    }

    public static <T> String toJsonString(T source, Map<Class<?>, AbstractJsonSerializer<?>> serializerMap) {
        return jsonParser.toJsonString(source, false, SerializeConfig.DEFAULT_DATE_PATTERN, serializerMap);
    }

    /**
     * 重置配置，之后的序列化使用新配置
     * @param config 配置信息
     */
    public static void resetSerializeConfig(JsonConfig config) {
        // Each call reads this field when it starts, so only calls that begin after the swap use
        // the new parser, and per-call serializers then receive this config.
        jsonParser = new JacksonParser(config);
    }
}
