package com.selmeto.common.json;

/**
 * 泛型类型引用，以匿名子类携带泛型类型，如 new TypeReference&lt;List&lt;Bean&gt;&gt;(){}
 * @param <T> 引用类型
 */
public abstract class TypeReference<T> extends com.fasterxml.jackson.core.type.TypeReference<T> {
}
