/*
 * Boolean parameter with type code 1. It reads its raw string from the provider and falls back to
 * its default when no string is set.
 */
package com.yandex.browser.config;


import java.util.HashSet;
import java.util.Locale;

public class Feature$BooleanParam extends Feature$Param {
    public Feature$BooleanParam(String str, int i, HashSet hashSet, Object obj) {
        super(str, i, hashSet, obj);
    }

    public Feature$BooleanParam(String str, boolean z) {
        super(str, 1, null, Boolean.valueOf(z));
    }

    /**
     * The match ignores case through Locale.US. Only true, yes, on, enable and enabled count as
     * true, so any other string that is set, such as 1, yields false rather than the default.
     */
    public boolean getValue(FeatureParamsProvider div2Content) {
        String paramValue = div2Content.getParamValue(this.name);
        if (paramValue != null) {
            String lowerCase = paramValue.toLowerCase(Locale.US);
            if ("true".equals(lowerCase) || "yes".equals(lowerCase) || "on".equals(lowerCase) || "enable".equals(lowerCase) || "enabled".equals(lowerCase)) {
                return true;
            }
            return false;
        }
        return ((Boolean) ((Feature$Param) this).defaultValue).booleanValue();
    }
}
