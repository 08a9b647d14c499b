/*
 * Compiles a leading-or-trailing-whitespace regex once, when the class loads.
 */
package com.yandex.passport.legacy;

import java.util.regex.Pattern;

public abstract class StringUtil {

    static {
        Pattern.compile("^\\s+|\\s+$");
    }
}
