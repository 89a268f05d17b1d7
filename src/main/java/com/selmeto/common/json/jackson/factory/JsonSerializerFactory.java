/*
 * Keeps two static registries mapping a Java type to its custom Jackson serializer and
 * deserializer, filled in the static block for Double, LocalDateTime, Date and String. The add
 * methods copy every registry entry into a caller's SimpleModule, first giving each instance the
 * supplied JsonConfig. Entries put into the public maps before an add call are included by that
 * call.
 */
package com.selmeto.common.json.jackson.factory;

import com.fasterxml.jackson.databind.module.SimpleModule;
import com.selmeto.common.json.config.JsonConfig;
import com.selmeto.common.json.jackson.deserializer.DateDeserializer;
import com.selmeto.common.json.jackson.deserializer.DoubleDeserializer;
import com.selmeto.common.json.jackson.deserializer.LocalDateTimeDeserializer;
import com.selmeto.common.json.jackson.deserializer.StringDeserializer;
import com.selmeto.common.json.jackson.serializer.DateSerializer;
import com.selmeto.common.json.jackson.serializer.DoubleSerializer;
import com.selmeto.common.json.jackson.serializer.LocalDateTimeSerializer;
import com.selmeto.common.json.jackson.serializer.StringSerializer;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class JsonSerializerFactory {


    /**
     * 支持的序列化类型，可自定义扩充
     */
    public static final Map<Class<?>, AbstractJsonSerializer<?>> ABSTRACT_JSON_SERIALIZERS = new HashMap<>();
    /**
     * Keyed by the exact class handed to SimpleModule.addDeserializer; a put for an existing key
     * replaces the earlier instance.
     */
    public static final Map<Class<?>, AbstractJsonDeserializer<?>> ABSTRACT_JSON_DESERIALIZERS = new HashMap<>();


    /**
     * 初始化支持的序列化类型
     */
    static {
        ABSTRACT_JSON_SERIALIZERS.put(Double.class, new DoubleSerializer());
        ABSTRACT_JSON_SERIALIZERS.put(LocalDateTime.class, new LocalDateTimeSerializer());
        ABSTRACT_JSON_SERIALIZERS.put(Date.class, new DateSerializer());
        ABSTRACT_JSON_SERIALIZERS.put(String.class, new StringSerializer());
        ABSTRACT_JSON_DESERIALIZERS.put(Date.class, new DateDeserializer());
        ABSTRACT_JSON_DESERIALIZERS.put(Double.class, new DoubleDeserializer());
        ABSTRACT_JSON_DESERIALIZERS.put(LocalDateTime.class, new LocalDateTimeDeserializer());
        ABSTRACT_JSON_DESERIALIZERS.put(String.class, new StringDeserializer());
    }


    /**
     * 添加反序列化规则
     * @param customModule 自定义模型
     * @param config 配置信息
     */
    public static void addDeserializers(SimpleModule customModule, JsonConfig config) {
        ABSTRACT_JSON_DESERIALIZERS.forEach((key, value) -> {
            // Each value is one shared instance, so this overwrites the config set by earlier
            // calls for every module that already holds it.
            value.setConfig(config);
            // The raw Class cast lets the wildcard-typed key and value pass the generic
            // addDeserializer signature.
            customModule.addDeserializer((Class) key, value);
        });
    }

    /**
     * 添加序列化规则
     * @param customModule 自定义模型
     * @param config 配置信息
     */
    public static void addSerializers(SimpleModule customModule, JsonConfig config) {
        ABSTRACT_JSON_SERIALIZERS.forEach((key, value) -> {
            // Same shared-instance rule as for deserializers: the config passed last is the one
            // every module using this serializer sees.
            value.setConfig(config);
            // Raw cast for the same generic-signature reason as in addDeserializers.
            customModule.addSerializer((Class) key, value);
        });
    }
}
