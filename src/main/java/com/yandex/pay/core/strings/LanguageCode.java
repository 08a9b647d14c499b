/*
 * Lists two languages, each holding its code string in a public final field.
 */
package com.yandex.pay.core.strings;

public enum LanguageCode {
    RU("ru"),
    EN("en"),


    ;
    public final String code;
    LanguageCode(String code) {
        this.code = code;
    }
}
