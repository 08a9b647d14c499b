package com.yandex.browser.turboapps.wow;

import android.content.Context;

import com.yandex.browser.root.ActivitiesInit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * The splash tuner of one turbo app tab, with the default splash data used when the app gives none.
 * The default data is built on first use, against context.
 */
public final class SplashTunerWrapper {
    public final Context context;
    public final ActivitiesInit splashTuner;
    public final Lazy<SplashTunerWrapper$DefaultData> defaultData =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new SplashTunerWrapper$DefaultData(this));

    public SplashTunerWrapper(Context context, ActivitiesInit splashTuner) {
        this.context = context;
        this.splashTuner = splashTuner;
    }
}
