/*
 * Builds a website-rating query when the menu starts opening and installs it as the model's active
 * query. matchInitialState does the work: it rejects incognito tabs, derives a theme name and a
 * scale bucket from the model, stores a new query in mQuery and reports whether the current URL
 * should be queried. apply then only copies that stored query into the model, so it depends on
 * matchInitialState having run first on this same instance.
 */
package com.yandex.browser.inside.controller.behavior;

import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.UpliftFeature;
import com.yandex.browser.inside.controller.InsideEvent;
import com.yandex.browser.inside.controller.InsideEvent$MenuOpeningStarted;
import com.yandex.browser.inside.controller.InsideOperation;
import com.yandex.browser.inside.model.InsideModel;
import com.yandex.browser.inside.net.InsideQueryWebsiteRating;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;

import java.util.Collections;
import java.util.List;

import kotlin.reflect.TypesJVMNavigationKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class InsideEmbeddedBehavior$FetchWebsiteRatingWhenMenuOpeningStarted implements InsideOperation {

    /**
     * Query built by the latest matchInitialState call and handed to the model by apply; it stays
     * null until a call gets past the incognito and theme checks.
     */
    public InsideQueryWebsiteRating mQuery;

    @Override
    public final void apply(InsideModel model, InsideEvent action, OneShotInvoker virtualStateReset) {
        model.mActiveQuery = mQuery;
    }

    @Override
    public final List getDesiredEvents() {
        return Collections.singletonList(InsideEvent$MenuOpeningStarted.class);
    }

    @Override
    public final boolean matchInitialState(InsideModel model, InsideEvent action) {
        if (model.mTab.mInvariantInfo.isIncognito) {
            return false;
        }
        String url = model.mCurrentUrl;
        ColorTheme theme = ((SwitchThemeController) model.mThemeProvider.captured).mCurrentTheme;
        float scaleFactor = model.mScaleFactor;
        // Buckets the scale factor down to one of 100, 125, 150 or 200: 0.75 gives 100, 1.3 gives
        // 125, 1.99 gives 150 and 3.0 gives 200.
        int scalePercent = scaleFactor < 1.25f ? 100 : scaleFactor < 1.5f ? 125 : scaleFactor < 2.0f ? 150 : 200;
        if (url != null) {
            url.length();
        }
        // Ordinals 1 and 3 map to "dark", ordinals 0, 2 and 4 keep "default", and any other
        // ordinal rejects the event before a query is built.
        int ordinal = theme.ordinal();
        String themeName = "default";
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            // Unexpected theme.
                            bl0$$ExternalSyntheticLambda0.m();
                            return false;
                        }
                    } else {
                        themeName = "dark";
                    }
                }
            } else {
                themeName = "dark";
            }
        }
        // The query's last argument is the feature's "show_in_omni_flag" string parameter, or an
        // empty string when the feature is off.
        UpliftFeature feature = Features.WEBSITE_REVIEWS;
        this.mQuery = new InsideQueryWebsiteRating(url, themeName, scalePercent,
                feature.isEnabled() ? feature.getStringParam("show_in_omni_flag") : "");
        // mQuery has already been replaced here, even when this URL check fails and the operation
        // does not match.
        return TypesJVMNavigationKt.shouldQueryPageUrlOnNavigation(url);
    }
}
