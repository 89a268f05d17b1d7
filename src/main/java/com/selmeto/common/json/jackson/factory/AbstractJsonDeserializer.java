/*
 * Jackson deserializer base that carries a JsonConfig; JsonSerializerFactory.addDeserializers sets
 * it on each registered instance before adding it to a module.
 */
package com.selmeto.common.json.jackson.factory;

import com.fasterxml.jackson.databind.JsonDeserializer;
import com.selmeto.common.json.config.JsonConfig;

/**
 * jackson 反序列化器抽象类
 */
public abstract class AbstractJsonDeserializer<T> extends JsonDeserializer<T> {

    private JsonConfig config;

    public JsonConfig getConfig() {
        return config;
    }

    public void setConfig(JsonConfig config) {
        this.config = config;
    }
}
