/*
 * Maps Alice response language codes to the string resources that name them in settings. Only
 * "ru-RU" and "kk-KZ" are listed, so get returns null for any other code.
 */
package com.yandex.browser.speech.alice.responselanguage;

import com.yandex.yazeka.R;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class AliceResponseLanguageConverter {
    public static final HashMap codeToStringConverterMap;

    static {
        codeToStringConverterMap =
                MapsKt.hashMapOf(new Pair("ru-RU", Integer.valueOf(R.string.settings_alice_response_language_ru)), new Pair("kk-KZ", Integer.valueOf(R.string.settings_alice_response_language_kz)));
    }
}
