/*
 * Double parameter with type code 2; Feature.getDoubleParamUnchecked parses its value.
 */
package com.yandex.browser.config;

public final class Feature$DoubleParam extends Feature$Param {
    public Feature$DoubleParam(String str, double d) {
        super(str, 2, null, Double.valueOf(d));
    }
}
