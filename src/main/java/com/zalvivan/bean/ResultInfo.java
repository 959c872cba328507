/*
 * Holds the outcome of one operation as a mutable bean: a numeric code, an untyped payload, a
 * string value and an error text, each exposed through plain getters and setters without
 * validation.
 */
package com.zalvivan.bean;

/**
 * UHF操作结果
 */
public class ResultInfo {
    /**
     * Starts at -1, so an instance whose result was never set reports -1.
     */
    private int result = -1;
    /**
     * Typed as Object, so callers must cast it to the runtime type they stored.
     */
    private Object values;
    private String resultValue;
    /**
     * Starts non-null, so reading it before any setter call returns a string rather than null.
     */
    private String errInfo = "";

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public Object getValues() {
        return values;
    }

    public void setValues(Object values) {
        this.values = values;
    }

    public String getResultValue() {
        return resultValue;
    }

    public void setResultValue(String resultValue) {
        this.resultValue = resultValue;
    }

    public String getErrInfo() {
        return errInfo;
    }

    public void setErrInfo(String errInfo) {
        this.errInfo = errInfo;
    }
}
