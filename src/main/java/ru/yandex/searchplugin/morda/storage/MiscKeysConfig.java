/*
 * Holds a fixed list of five string keys and exposes it under the name KEYS_STORED_IN_PREFERENCES.
 */
package ru.yandex.searchplugin.morda.storage;

import java.util.Arrays;
import java.util.List;

public final class MiscKeysConfig {

    private static final String KEY_MORDA_BANNED_LAYOUT = "morda_banned_layout";
    private static final String KEY_MORDA_PAGES_LAYOUT = "morda_pages";
    private static final String KEY_MORDA_INFORMERS = "morda_informers";
    private static final String KEY_DIV_BENDER = "morda_div_bender";
    private static final String KEY_DIV = "div_ntp_card";

    public static final List<String> KEYS_STORED_IN_PREFERENCES;

    static {
        // Arrays.asList gives a fixed-size list: set replaces elements, but add or remove throws
        // UnsupportedOperationException, and iteration follows the order written here.
        KEYS_STORED_IN_PREFERENCES = Arrays.asList(
                KEY_MORDA_BANNED_LAYOUT,
                KEY_MORDA_PAGES_LAYOUT,
                KEY_MORDA_INFORMERS,
                KEY_DIV_BENDER,
                KEY_DIV);
    }

}
