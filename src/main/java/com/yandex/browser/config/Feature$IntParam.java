/*
 * Integer parameter with type code 3, read from the provider's raw string.
 */
package com.yandex.browser.config;


public class Feature$IntParam extends Feature$Param {
    public Feature$IntParam(String str, int i) {
        super(str, 3, null, Integer.valueOf(i));
    }

    /**
     * Null text, or text that does not parse such as 12abc or 3.5, falls back to the default
     * instead of throwing.
     */
    public int getValue(FeatureParamsProvider div2Content) {
        String paramValue = div2Content.getParamValue(this.name);
        if (paramValue != null) {
            try {
                return Integer.parseInt(paramValue);
            } catch (NumberFormatException unused) {
            }
        }
        return ((Integer) ((Feature$Param) this).defaultValue).intValue();
    }
}
