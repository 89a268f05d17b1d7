/*
 * Holds the date settings used by the Jackson date code: the fallback pattern, the
 * writer-attribute key that carries a per-call pattern, and a timezone in whole GMT hours.
 */
package com.selmeto.common.json.config;

/**
 * 序列化配置
 */
public class SerializeConfig {

    /** 默认日期格式 */
    public static final String DEFAULT_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** 日期格式属性名 */
    public static final String DATE_PATTERN_ATTRIBUTE = "datePattern";

    /**
     * 时区，GMT偏移小时数.
     */
    private int timezone;

    public int getTimezone() {
        return timezone;
    }

    /**
     * DateSerializer passes this value to ZoneOffset.ofHours, so values outside -18 to 18 throw
     * there; the default 0 means GMT.
     */
    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }
}
