/*
 * Decodes a four-bit feature mask from common preferences into four static flags when the class is
 * first loaded; assembleSearchLibFeatureFlags builds such a mask and also supplies the default.
 * The flags stay fixed for the life of the process.
 */
package com.yandex.experiments;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

import kotlin.collections.CollectionsKt;

public abstract class SearchLibAutoShowFeatureHelper {

    public static final boolean useImplForSearchlibFeature;

    public static final boolean isUseAutoShowOnResumeEnabled;

    public static final boolean isAutoShowingNotifications;

    public static final boolean isAutoShowNotificationOnDismiss;

    static {
        // With no stored preference the default mask is 2 | 4 = 6, so only auto-show on resume and
        // auto-showing notifications start enabled.
        int flags = CommonPreferences.getInt("use_impl_for_searchlib_feature_flags", assembleSearchLibFeatureFlags(false, true, true, false));

        useImplForSearchlibFeature = (flags & 0x1) != 0;
        isUseAutoShowOnResumeEnabled = (flags & 0x2) != 0;
        isAutoShowingNotifications = (flags & 0x4) != 0;
        isAutoShowNotificationOnDismiss = (flags & 0x8) != 0;
    }

    /**
     * Each true argument contributes its own bit; for example (true, false, true, false) gives 1 |
     * 4 = 5.
     */
    public static int assembleSearchLibFeatureFlags(boolean useImplForSearchlibFeature, boolean isUseAutoShowOnResumeEnabled, boolean isAutoShowingNotifications, boolean isAutoShowNotificationOnDismiss) {
        int result = 0;
        for (Integer flag : CollectionsKt.listOf((Integer[]) (new Integer[]{
                useImplForSearchlibFeature ? 1 : 0,
                isUseAutoShowOnResumeEnabled ? 2 : 0,
                isAutoShowingNotifications ? 4 : 0,
                isAutoShowNotificationOnDismiss ? 8 : 0 }))) {
            result |= flag;
        }
        return result;
    }

    public static final boolean getUseImplForSearchlibFeature() {
        return useImplForSearchlibFeature;
    }

}
