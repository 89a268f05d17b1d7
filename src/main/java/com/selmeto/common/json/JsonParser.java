package com.selmeto.common.json;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Converts between Java objects and JSON text or streams. Class overloads suit plain targets. When
 * the target has type arguments, use the Type overloads or fromJsonArray, since erasure strips
 * type arguments from a Class object and a List target would lose its element type.
 */
public interface JsonParser {

    /**
     * 将类型T转换为Json字符串
     *
     * @param object     Java对象
     * @param prettyFlag 是否格式化输出
     * @param format     输入Date类型时的日期转换格式,见SimpleDateFormat
     * @return Json字符串
     */
    <T> String toJsonString(T object, boolean prettyFlag, String format);

    /**
     * 将Json串反序列化为Java类型
     *
     * @param jsonString Json字符串
     * @param type       返回的类型
     * @return 输入的json字符串转换的T类型对象
     */
    <T> T fromJson(String jsonString, Class<T> type);

    /**
     * 从输入流中反序列化Java类型
     *
     * @param is   输入流
     * @param type 返回的类型
     * @return 输入的json字符串转换的T类型对象
     */
    <T> T fromJson(InputStream is, Class<T> type);

    /**
     * 将Json字符串反序列化为Java类型,适用于Java的泛型类型
     *
     * @param jsonString Json字符串
     * @param type       包含类型信息的Type
     * @return 输入的json字符串转换的T类型对象
     */
    <T> T fromJson(String jsonString, Type type);

    /**
     * 从输入流中反序列化Java类型
     *
     * @param jsonStream 输入流
     * @param type       包含类型信息的Type
     * @return T类型对象
     */
    <T> T fromJson(InputStream jsonStream, Type type);


    /**
     * 将包含泛型List的Json字符串反序列化为Java List,需要传入包含List<T>类型信息的typeRef
     *
     * @param jsonArrayString 包含泛型List的Json字符串
     * @param typeRef         包含类型信息的TypeReference
     * @return T类型对象的List
     */
    <T> List<T> fromJsonArray(String jsonArrayString, TypeReference<List<T>> typeRef);
}
