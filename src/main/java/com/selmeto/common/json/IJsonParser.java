package com.selmeto.common.json;

import com.selmeto.common.json.jackson.factory.AbstractJsonSerializer;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Common contract for the JSON back ends. For toJsonString, serializeNulls chooses whether null
 * values are written, and datePattern formats dates. The serializerMap overload takes per-type
 * serializers keyed by the class they handle.
 */
public interface IJsonParser {

    /**
     * 序列化 将java对象转数据方法
     * @param source
     * @param serializeNulls 是否序列化null对象
     * @param datePattern 日期格式化
     * @param <T>
     * @return String
     */
    <T> String toJsonString(T source, boolean serializeNulls, String datePattern);

    <T> String toJsonString(T source, boolean serializeNulls, String datePattern, Map<Class<?>, AbstractJsonSerializer<?>> serializerMap);

    /**
     * 反序列化 将json字符串转对象
     * @param json
     * @param classOfT :转换对象类
     * @param <T>
     * @return T
     */
    <T> T fromJson(String json, Class<T> classOfT);

    /**
     * 反序列化 将json字符串流转对象
     * @param inputStream
     * @param classOfT   :转换对象类
     * @param <T>
     * @return T
     */
    <T> T fromJson(InputStream inputStream, Class<T> classOfT);

    /**
     * 反序列化 将json字符串转对象
     * @param json
     * @param type :转换对象类型类
     * @param <T>
     * @return T
     */
    <T> T fromJson(String json, Type type);

    /**
     * 反序列化 将json字符串流转对象
     * @param inputStream
     * @param type :转换对象类型类
     * @param <T>
     * @return T
     */
    <T> T fromJson(InputStream inputStream, Type type);


    /**
     * 反序列化 将json数组字符串转对象
     * @param json
     * @param type :转换对象类型类
     * @param <T>
     * @return T
     */
    <T> List<T> fromJsonArray(String json, TypeReference<List<T>> type);
}
