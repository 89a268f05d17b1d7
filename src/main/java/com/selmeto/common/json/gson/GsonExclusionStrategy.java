/*
 * Gson exclusion strategy that skips fields by their transient modifier and never excludes a whole
 * class.
 */
package com.selmeto.common.json.gson;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import java.lang.reflect.Modifier;

public class GsonExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
        return fieldAttributes.hasModifier(Modifier.TRANSIENT);
    }

    @Override
    public boolean shouldSkipClass(Class<?> aClass) {
        // Returning false means exclusion happens only field by field.
        return false;
    }
}
