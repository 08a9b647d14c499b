/*
 * Keeps the application, config and coroutine dispatchers, and defers building the widget promoter
 * component until its lazy delegate is first read.
 */
package com.yandex.browser.widget.promo;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import android.app.Application;

import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;
import com.yandex.browser.kotlin.CoroutineDispatchers;
import com.yandex.browser.utils.SystemClock;
import com.yandex.browser.widget.promo.di.Yatagan$WidgetPromoterComponent;


public final class WidgetPromoterFacade {
    public final Application application;
    public final WidgetPromoterConfig config;
    public final CoroutineDispatchers dispatchers;
    public final Object component$delegate;

    public WidgetPromoterFacade(Application application, WidgetPromoterConfig config, ApplicationCoroutineDispatchersImpl dispatchers, SystemClock systemClock) {
        this.application = application;
        this.config = config;
        this.dispatchers = dispatchers;
        // LazyThreadSafetyMode.NONE uses no locking, so concurrent first reads may race; the
        // lambda captures the constructor arguments, including the clock, which no field keeps.
        this.component$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new Yatagan$WidgetPromoterComponent(application, systemClock, dispatchers, config));
    }

}
