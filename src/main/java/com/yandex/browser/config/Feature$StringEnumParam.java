/*
 * String-enum parameter with type code 5. Duplicate allowed values collapse in the set, and the
 * default is not checked against that set.
 */
package com.yandex.browser.config;

import java.util.Arrays;
import java.util.HashSet;

public final class Feature$StringEnumParam extends Feature$Param {
    public Feature$StringEnumParam(String str, String str2, String[] strArr) {
        super(str, 5, new HashSet(Arrays.asList(strArr)), str2);
    }
}
