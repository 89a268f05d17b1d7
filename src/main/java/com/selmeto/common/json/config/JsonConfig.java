/*
 * Mutable holder passed to parsers and Jackson serializers; its SerializeConfig stays null until
 * setSerializeConfig is called.
 */
package com.selmeto.common.json.config;

/**
 * 配置类
 */
public class JsonConfig {

    /**
     * 序列化配置.
     */
    private SerializeConfig serializeConfig;

    public SerializeConfig getSerializeConfig() {
        return serializeConfig;
    }

    public void setSerializeConfig(SerializeConfig serializeConfig) {
        this.serializeConfig = serializeConfig;
    }
}
