/*
 * Static power-saving settings answered by a replaceable Delegate, plus native calls that announce
 * a settings change and pass a background budget config. Each static query forwards to whatever
 * sDelegate holds at the moment of the call, so swapping sDelegate changes all later answers. The
 * default Delegate reports every feature as off.
 */
package org.chromium.components.yandex.powersavingmode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NativeSettings {
    /** Answers the native queries; this base answers as with power saving off. */
    public static class Delegate {
        public boolean isPowerSavingModeEnabled() {
            return false;
        }

        /**
         * The default readability state is 0.
         */
        public int readabilityState() {
            return 0;
        }

        public boolean simplifyCssAnimations() {
            return false;
        }

        public boolean throttleBackroundTabs() {
            return false;
        }
    }

    /**
     * Public and mutable so a subclass instance can be installed. It must not be null, because
     * every query dereferences it.
     */
    public static Delegate sDelegate = new Delegate();

    public static boolean isPowerSavingModeEnabled() {
        return sDelegate.isPowerSavingModeEnabled();
    }

    private static native void nativeOnNativeSettingsChanged();

    private static native void nativeUpdateBackgroundBudgetConfig(String[] config);

    public static void onNativeSettingsChanged() {
        nativeOnNativeSettingsChanged();
    }

    public static int readabilityState() {
        return sDelegate.readabilityState();
    }

    public static boolean simplifyCssAnimations() {
        return sDelegate.simplifyCssAnimations();
    }

    /**
     * Returns false whatever delegate is installed; the delegate is touched but not consulted.
     */
    public static boolean suspendYandexHomePagePreloading() {
        sDelegate.getClass();
        return false;
    }

    public static boolean throttleBackroundTabs() {
        return sDelegate.throttleBackroundTabs();
    }

    /**
     * Flattens the map into alternating key and value strings and drops any entry whose key or
     * value is null, so {"a"→"1", "b"→null} becomes ["a","1"]. The list capacity is only a size
     * hint, so dropped pairs leave no gaps.
     */
    public static void updateBackgroundBudgetConfig(HashMap map) {
        ArrayList arrayList = new ArrayList(map.size() * 2);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                arrayList.add((String) entry.getKey());
                arrayList.add((String) entry.getValue());
            }
        }
        nativeUpdateBackgroundBudgetConfig((String[]) arrayList.toArray(new String[0]));
    }
}
