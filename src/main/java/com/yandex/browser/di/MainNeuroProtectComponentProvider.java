/*
 * Holds the slide panel provider and a component built on demand. The constructor only wraps a
 * lambda in a kotlin Lazy, so none of the other dependencies are used until the lazy's value is
 * first read.
 */
package com.yandex.browser.di;

import com.yandex.alice.storage.DialogCache;
import com.yandex.browser.helpers.FeedbackHelperImpl;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.music.view.RealStrategy$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Optional;

import kotlin.LazyKt;

public final class MainNeuroProtectComponentProvider {
    public final MainSlidePanelComponentProvider slidePanelComponentProvider;
    public final Object component$delegate;

    public MainNeuroProtectComponentProvider(DialogCache dialogCache, MainSlidePanelComponentProvider mainSlidePanelComponentProvider, Optional optional, CommonPopupFactoryImpl commonPopupFactoryImpl, Optional optional2, Optional optional3, Optional optional4, FeedbackHelperImpl feedbackHelperImpl) {
        this.slidePanelComponentProvider = mainSlidePanelComponentProvider;
        // LazyThreadSafetyMode.NONE does no locking, so the first read must not race across
        // threads. Passing this is fine because the lambda runs only on that read, after both
        // fields are set.
        this.component$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new RealStrategy$$ExternalSyntheticLambda0(dialogCache, this, optional, commonPopupFactoryImpl, optional2, optional3, optional4, feedbackHelperImpl));
    }
}
