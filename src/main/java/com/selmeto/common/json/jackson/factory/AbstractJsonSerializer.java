/*
 * Jackson serializer base holding a JsonConfig; because the factory registers one static instance
 * per type, the latest setConfig call decides what it reads.
 */
package com.selmeto.common.json.jackson.factory;

import com.fasterxml.jackson.databind.JsonSerializer;
import com.selmeto.common.json.config.JsonConfig;

/**
 * jackson 序列化器抽象类
 * @param <T> 序列化类型
 */
public abstract class AbstractJsonSerializer<T> extends JsonSerializer<T> {

    private JsonConfig config;

    public JsonConfig getConfig() {
        return config;
    }

    public void setConfig(JsonConfig config) {
        this.config = config;
    }
}
