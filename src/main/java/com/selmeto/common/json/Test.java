/*
 * Runnable demo that serializes a DemoBean through JsonUtils, alternating between the plain call
 * and the overload that takes a type-to-serializer map, with resetSerializeConfig called in
 * between.
 */
package com.selmeto.common.json;

import com.selmeto.common.json.config.JsonConfig;
import com.selmeto.common.json.config.SerializeConfig;
import com.selmeto.common.json.jackson.DemoBean;
import com.selmeto.common.json.jackson.factory.AbstractJsonSerializer;
import com.selmeto.common.json.jackson.serializer.StringSerializer;

import java.util.HashMap;
import java.util.Map;

public class Test {

    public static void main(String[] args) {
        DemoBean demoBean = new DemoBean();
        demoBean.setA("1");
        JsonConfig jsonConfig = new JsonConfig();
        SerializeConfig serializeConfig = new SerializeConfig();
        serializeConfig.setTimezone(9);
        // The map is passed as the extra argument to the map-taking toJsonString calls below, here
        // binding String to a StringSerializer.
        Map<Class<?>, AbstractJsonSerializer<?>> jsonSerializerMap = new HashMap<>();
        jsonSerializerMap.put(String.class, new StringSerializer());
        System.out.println(JsonUtils.toJsonString(demoBean, jsonSerializerMap));
        serializeConfig.setTimezone(10);
        // After this reset the remaining calls repeat both overloads so their output can be
        // compared.
        JsonUtils.resetSerializeConfig(jsonConfig);
        System.out.println(JsonUtils.toJsonString(demoBean));
        System.out.println(JsonUtils.toJsonString(demoBean));
        System.out.println(JsonUtils.toJsonString(demoBean, jsonSerializerMap));
        System.out.println(JsonUtils.toJsonString(demoBean));
    }

}
