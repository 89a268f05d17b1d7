/*
 * Unchecked exception for an unparseable date string; both its message and localized message
 * include the offending string.
 */
package com.selmeto.common.json.util;

/**
 * 日期格式化异常
 */
public class DateFormatException extends RuntimeException {

    private String dateStr;

    public DateFormatException(String dateStr){
        super("日期格式化异常！");
        this.dateStr = dateStr;
    }

    @Override
    public String getLocalizedMessage() {
        return getMessage();
    }

    @Override
    public String getMessage() {
        return "日期格式化异常，日期字符串：" + dateStr;
    }
}
