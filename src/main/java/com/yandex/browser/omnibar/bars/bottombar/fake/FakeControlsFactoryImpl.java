/*
 * Keeps the activity and a lazily built fakeLayersContainer, created by a lambda that is given
 * this factory.
 */
package com.yandex.browser.omnibar.bars.bottombar.fake;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.morda.MordaAlicePromoLauncher$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class FakeControlsFactoryImpl {

    public final Activity activity;

    public final Object fakeLayersContainer$delegate;

    public FakeControlsFactoryImpl(YandexBrowserMainActivity activity) {
        this.activity = activity;
        // Mode NONE: the lambda runs on first access without synchronization, so access must stay
        // on one thread.
        this.fakeLayersContainer$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MordaAlicePromoLauncher$$ExternalSyntheticLambda0(this, 29));
    }
}
