/*
 * Base parser that stores the JsonConfig given at construction and hands it to the subclass's
 * setup hook.
 */
package com.selmeto.common.json;

import com.selmeto.common.json.config.JsonConfig;

public abstract class AbstractJsonParser implements IJsonParser{

    private final JsonConfig config;

    protected abstract void newJsonParser(JsonConfig config);

    protected AbstractJsonParser(JsonConfig config) {
        this.config = config;
        // The hook runs inside the superclass constructor, so subclass fields are not yet
        // initialized when it executes.
        newJsonParser(config);
    }

    public JsonConfig getConfig() {
        return config;
    }

}
