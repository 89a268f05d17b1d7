/*
 * Plain bean with one String property, a, read and written through its accessors.
 */
package com.selmeto.common.json.jackson;

/**
 * 示例对象
 */
public class DemoBean {

    private String a;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }
}
