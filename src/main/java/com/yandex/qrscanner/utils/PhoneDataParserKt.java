/*
 * Holds a regex for a run of phone numbers, each optionally followed by a comma or newline.
 */
package com.yandex.qrscanner.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

public abstract class PhoneDataParserKt {
    public static final Pattern PHONE_PATTERN = Pattern.compile("(" + Patterns.PHONE + "[,\n]?)+");
}
