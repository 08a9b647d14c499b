/*
 * String parameter with type code 4.
 */
package com.yandex.browser.config;


public class Feature$StringParam extends Feature$Param {
    public Feature$StringParam(String str, String str2) {
        super(str, 4, null, str2);
    }

    /**
     * Only null falls back to the default; an empty string from the provider is returned as it is.
     */
    public String getValue(FeatureParamsProvider div2Content) {
        String paramValue = div2Content.getParamValue(this.name);
        if (paramValue != null) {
            return paramValue;
        }
        return (String) ((Feature$Param) this).defaultValue;
    }
}
