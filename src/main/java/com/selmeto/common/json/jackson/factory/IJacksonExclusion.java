/*
 * Contract for attaching a per-class property exclusion to a given ObjectMapper.
 */
package com.selmeto.common.json.jackson.factory;

import com.fasterxml.jackson.databind.ObjectMapper;

public interface IJacksonExclusion {

    void addExclusionStrategy(Class<?> cla, ObjectMapper objectMapperSub);
}
