/*
 * Sets up the image-captioning metrics from a preferences manager and an active-tab provider. The
 * constructor stores both and builds a fixed pair of inconsistency handlers. Each handler pairs a
 * consistency key with an inconsistency key and a check object. The second check receives this
 * delegate.
 */
package com.yandex.browser.imagecaptioning;

import com.yandex.browser.gdpr.GdprPopupFactoryLambda1;
import com.yandex.browser.lib.tab.impl.activetab.ActiveTabApplicationScopeProviderImpl;
import com.yandex.browser.preferences.PreferencesManager;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ImageCaptioningMetricsDelegate {

    public final PreferencesManager preferencesManager;
    public final ActiveTabApplicationScopeProviderImpl activeTabProvider;
    public final List<InconsistencyHandler> inconsistencyHandlers;

    public ImageCaptioningMetricsDelegate(PreferencesManager preferencesManager, ActiveTabApplicationScopeProviderImpl activeTabProvider) {
        this.preferencesManager = preferencesManager;
        this.activeTabProvider = activeTabProvider;
        // listOf keeps argument order, so the talk-back handler always comes first and the pref
        // handler second.
        this.inconsistencyHandlers = CollectionsKt.listOf(
                new InconsistencyHandler(
                        "talk_back_consistency",
                        "talk_back_inconsistency",
                        new GdprPopupFactoryLambda1(15)
                ),
                new InconsistencyHandler(
                        "pref_consistency",
                        "pref_inconsistency",
                        new ImageCaptioningMetricsDelegate$TalkbackDisabled(this)
                )
        );
    }

}
