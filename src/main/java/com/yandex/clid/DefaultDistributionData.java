/*
 * Builds CLIDS once in a static initializer, from six helper calls that each pass two string
 * resource ids with their clid key names into one ArrayMap. The twelve key names fit under the
 * initial capacity of 16. The result is wrapped by Collections.unmodifiableMap, so writes through
 * CLIDS throw UnsupportedOperationException.
 */
package com.yandex.clid;

import androidx.collection.ArrayMap;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.Map;

public abstract class DefaultDistributionData {
    public static final Map CLIDS;
    static {
        ArrayMap clids = new ArrayMap(16);
        PlayerSpeed$EnumUnboxingLocalUtility.m(R.string.bro_clid1, clids, "clid1", R.string.bro_clid6, "clid6");
        PlayerSpeed$EnumUnboxingLocalUtility.m(R.string.bro_clid4, clids, "clid4", R.string.bro_clid7, "clid7");
        PlayerSpeed$EnumUnboxingLocalUtility.m(R.string.bro_clid10, clids, "clid10", R.string.bro_clid21, "clid21");
        PlayerSpeed$EnumUnboxingLocalUtility.m(R.string.bro_clid1010, clids, "clid1010", R.string.bro_clid1002,
                "clid1002");
        PlayerSpeed$EnumUnboxingLocalUtility.m(R.string.bro_clid1003, clids, "clid1003", R.string.bro_clid25, "clid25");
        PlayerSpeed$EnumUnboxingLocalUtility.m(R.string.bro_clid20, clids, "clid20", R.string.bro_clid29, "clid29");
        CLIDS = Collections.unmodifiableMap(clids);
    }
}
