/*
 * Static lookup table from weather and traffic condition keys to drawable resource ids, filled
 * once when the class is initialized. The class is abstract and has no instance members, so this
 * table is all it provides.
 */
package com.yandex.browser.autocomplete;

import androidx.collection.ArrayMap;

import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.yazeka.R;

public abstract class WeatherAndTrafficIconProvider {
    /**
     * A raw ArrayMap, so a lookup returns Object and callers must cast it. Keys must match
     * exactly, so bkn_-ra_d, bkn_+ra_d and bkn_ra_d are three separate keys.
     */
    public static final ArrayMap sImagesMap;

    static {
        // Initial capacity is 0, and the map grows as entries are added.
        ArrayMap arrayMap = new ArrayMap(0);
        sImagesMap = arrayMap;
        // Each of the sixteen calls passes two key and drawable pairs, with each drawable id
        // placed before its key: (id, map, key, id, key).
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.traffic_green_theme2021, arrayMap, "green", R.drawable.traffic_yellow_theme2021, "yellow");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.traffic_red_theme2021, arrayMap, "red", R.drawable.bkn_d_theme2021, "bkn_d");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.bkn_ra_d_theme2021, arrayMap, "bkn_ra_d", R.drawable.bkn_ra_n_theme2021, "bkn_ra_n");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.bkn_minus_ra_d_theme2021, arrayMap, "bkn_-ra_d", R.drawable.bkn_minus_ra_n_theme2021, "bkn_-ra_n");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.bkn_minus_sn_d_theme2021, arrayMap, "bkn_-sn_d", R.drawable.bkn_minus_sn_n_theme2021, "bkn_-sn_n");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.bkn_n_theme2021, arrayMap, "bkn_n", R.drawable.bkn_plus_ra_d_theme2021, "bkn_+ra_d");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.bkn_plus_ra_n_theme2021, arrayMap, "bkn_+ra_n", R.drawable.bkn_sn_d_theme2021, "bkn_sn_d");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.bkn_sn_n_theme2021, arrayMap, "bkn_sn_n", R.drawable.bkn_plus_sn_d_theme2021, "bkn_+sn_d");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.bkn_plus_sn_n_theme2021, arrayMap, "bkn_+sn_n", R.drawable.bl_theme2021, "bl");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.fg_d_theme2021, arrayMap, "fg_d", R.drawable.fg_n_theme2021, "fg_n");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.ovc_ha_theme2021, arrayMap, "ovc_gr", R.drawable.ovc_ra_theme2021, "ovc_ra");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.ovc_ra_sn_theme2021, arrayMap, "ovc_ra_sn", R.drawable.ovc_sn_theme2021, "ovc_sn");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.ovc_minus_ra_theme2021, arrayMap, "ovc_-ra", R.drawable.ovc_minus_sn_theme2021, "ovc_-sn");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.ovc_plus_ra_theme2021, arrayMap, "ovc_+ra", R.drawable.ovc_plus_sn_theme2021, "ovc_+sn");
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.ovc_ts_ra_theme2021, arrayMap, "ovc_ts_ra", R.drawable.ovc_theme2021, "ovc");
        // Every key string passed in these calls differs from all the others.
        PlayerSpeed$EnumUnboxingLocalUtility.putIntPair(R.drawable.skc_d_theme2021, arrayMap, "skc_d", R.drawable.skc_n_theme2021, "skc_n");
    }
}
