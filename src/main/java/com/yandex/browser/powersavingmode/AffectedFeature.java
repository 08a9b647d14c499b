/*
 * Lists the features that power saving mode can affect, each with a stable string name. Two
 * lookups are built once, at class load: NAMES_MAP maps a name to its constant, and REMOVED_NAMES
 * holds the names to purge from stored settings.
 */
package com.yandex.browser.powersavingmode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public enum AffectedFeature {
    READABILITY("readability"),
    CSS_ANIMATIONS("css_animations"),
    YANDEX_HOME_PAGE_PRELOADING("yandex_home_page_preloading"),
    BACKGROUND_TABS("background_tabs"),
    ANIMATIONS("animations");

    public static final Map NAMES_MAP;
    public static final List REMOVED_NAMES;

    public final String mName;

    static {
        AffectedFeature[] aValues = values();
        HashMap hashMap = new HashMap(aValues.length);
        for (AffectedFeature affectedFeature : aValues) {
            hashMap.put(affectedFeature.mName, affectedFeature);
        }
        // Wrapped as unmodifiable so callers cannot change the shared lookup; if two constants
        // shared a name, only the later one would be kept.
        NAMES_MAP = Collections.unmodifiableMap(hashMap);
        // The eleven names are copied in three chunks at offsets 0, 4 and 9, filling indexes 0-3,
        // 4-8 and 9-10 exactly.
        String[] removedNames = new String[11];
        System.arraycopy(new String[]{"public_wifi", "alice_spotter", "no_brightness_control", "zen_video_autoplay"}, 0, removedNames, 0, 4);
        System.arraycopy(new String[]{"java_fps", "native_fps", "vpx_codecs", "sync", "web_page_inside"}, 0, removedNames, 4, 5);
        System.arraycopy(new String[]{"yandex_home_page_preloading", "ajax_logging"}, 0, removedNames, 9, 2);
        ArrayList arrayList = new ArrayList(11);
        for (int i = 0; i < 11; i++) {
            String str = removedNames[i];
            // This would throw if any slot were left unfilled, for example if the chunk lengths
            // did not add up to eleven.
            Objects.requireNonNull(str);
            arrayList.add(str);
        }
        REMOVED_NAMES = Collections.unmodifiableList(arrayList);
    }

    AffectedFeature(String str) {
        this.mName = str;
    }
}
