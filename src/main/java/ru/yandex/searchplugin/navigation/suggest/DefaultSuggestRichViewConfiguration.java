/*
 * Supplies the suggest rich view with its container appearance and item decorations. The container
 * values come from dimension resources and the current suggest appearance. The decorations are
 * built as lists of integers from feature flags and then handed to the decoration factory. Both
 * methods read the feature flags on each call, so their results follow flag changes between calls.
 */
package ru.yandex.searchplugin.navigation.suggest;

import android.content.res.Resources;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.suggest.richview.view.SuggestViewContainerConfiguration;
import com.yandex.yazeka.R;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import ru.yandex.searchplugin.navigation.suggest.appearance.SuggestAppearanceController;

public final class DefaultSuggestRichViewConfiguration implements SuggestRichViewConfiguration {
    public final SuggestAppearanceController suggestAppearanceController;
    public final OkHttpCallbackApp suggestItemDecorationFactory;
    public final Resources resources;

    public DefaultSuggestRichViewConfiguration(YandexBrowserMainActivity activity, SuggestAppearanceController suggestAppearanceController, OkHttpCallbackApp suggestItemDecorationFactory) {
        this.suggestAppearanceController = suggestAppearanceController;
        this.suggestItemDecorationFactory = suggestItemDecorationFactory;
        this.resources = activity.getResources();
    }

    @Override
    public final SuggestViewContainerConfiguration getContainerConfiguration() {
        Resources resources = this.resources;
        // Kept as a float, so the corner radius is not rounded to whole pixels.
        float dimension = resources.getDimension(R.dimen.suggest_richview_item_corner_radius_big);
        boolean isEnabled = Features.SSDK_SOLID_BACKGROUND.isEnabled();
        SuggestAppearanceController suggestAppearanceController = this.suggestAppearanceController;
        // With SSDK_SOLID_BACKGROUND enabled the minimum fill difference is 0. Otherwise it is the
        // resource value in whole pixels.
        int dimensionPixelSize = isEnabled ? 0 : resources.getDimensionPixelSize(R.dimen.suggest_color_fill_min_diff);
        SuggestViewContainerConfiguration.Builder builder = new SuggestViewContainerConfiguration.Builder();
        builder.corners = dimension;
        builder.fillMinDiff = dimensionPixelSize;
        // getCurrent() is called twice, so the map and the default colour are read from the
        // appearance current at each call.
        Object map = suggestAppearanceController.getCurrent().viewContainerFillMap;
        int defaultFillColor = suggestAppearanceController.getCurrent().viewContainerDefaultFillColor;
        builder.fillColorMap = (Map) map;
        // The builder only holds the values here. They are passed straight to the constructor,
        // with the map cast to Map.
        return new SuggestViewContainerConfiguration(builder.corners, builder.fillMinDiff, (Map) map, defaultFillColor);
    }

    @Override
    public final List getCustomItemDecorations() {
        // These ids are passed on as given. Only the flags below decide which lists are included.
        Integer[] numArr = {1015, 1016, 1017};
        Integer num = 1012;
        Integer num2 = 1007;
        Integer num3 = 1003;
        Integer num4 = 3;
        ArrayList arrayList = new ArrayList();
        // Added only when DIV_IN_SUGGEST is on and its bottom_item_offset_enabled parameter is
        // false, which is also the default.
        if (Features.DIV_IN_SUGGEST.isEnabled() && !ConfigCore.getParam_gJ3kvFI(Features.DIV_IN_SUGGEST, "bottom_item_offset_enabled", false)) {
            arrayList.add(CollectionsKt.listOf(num3, num4));
        }
        if (Features.SSDK_CUT_FEATURE.isEnabled()) {
            arrayList.add(CollectionsKt.listOf(num3, num4, -2, 23, 24));
        }
        if (Features.HISTORY_OF_SEARCHES.isEnabled()) {
            arrayList.add(CollectionsKt.listOf(num4, num2));
        }
        // These two lists are always present. With every flag off and no SERP theme, both
        // arguments to create are [[3,1012],[1007,1012]].
        arrayList.add(CollectionsKt.listOf(num4, num));
        arrayList.add(CollectionsKt.listOf(num2, num));
        if (Features.OMNIBOX_ATTACHMENTS_PANEL.isEnabled()) {
            arrayList.add(CollectionsKt.listOf(numArr));
        }
        // Snapshot taken before the SERP-theme decoration is added
        ArrayList arrayList2 = new ArrayList(arrayList);
        // Only the first list gains [0,-1], so the two arguments differ by at most this one entry.
        if (Features.SSDK_WORD_THEME.isSerpTheme()) {
            arrayList.add(CollectionsKt.listOf(0, -1));
        }
        // The list with the SERP entry is passed first, and the snapshot without it is passed
        // second.
        return this.suggestItemDecorationFactory.create(arrayList, arrayList2);
    }
}
