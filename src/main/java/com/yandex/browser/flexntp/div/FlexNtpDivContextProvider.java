/*
 * Supplies the DivKit configuration for the flex new-tab page and hooks into activity lifecycle
 * callbacks. On activity creation it registers itself with the callback dispatcher; on destroy it
 * clears the back-reference held by the optional singleton provider, if one is bound. Each provide
 * call takes a builder from the injected provider, adds a new player visibility listener to it and
 * wraps the builder in a DivkitConfiguration.
 */
package com.yandex.browser.flexntp.div;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.div.core.DivConfiguration;
import com.yandex.div.core.player.PlayerViewsVisibilityChangeListener;
import com.yandex.feedsdk.DivkitConfiguration;
import com.yandex.feedsdk.DivkitConfigurationProvider;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import java.util.WeakHashMap;

import kotlin.collections.SetsKt;

public final class FlexNtpDivContextProvider implements ActivityCreate, ActivityDestroy, DivkitConfigurationProvider {
    public final DoubleCheckProvider configurationBuilder;
    public final ActivityCallbackDispatcher activityCallbacksDispatcher;
    public final Optional flexNtpSingletonDivContextProvider;

    public FlexNtpDivContextProvider(
            DoubleCheckProvider configurationBuilder,
            ActivityCallbackDispatcher activityCallbacksDispatcher,
            Optional flexNtpSingletonDivContextProvider) {
        this.configurationBuilder = configurationBuilder;
        this.activityCallbacksDispatcher = activityCallbacksDispatcher;
        this.flexNtpSingletonDivContextProvider = flexNtpSingletonDivContextProvider;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Registers this instance with the shared dispatcher when the activity is created, not
        // when the object is constructed.
        activityCallbacksDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        Object value = flexNtpSingletonDivContextProvider.value;
        // The Optional may be empty; only a bound singleton has its field reset to null, so it no
        // longer references this instance.
        if (value != null) {
            ((FlexNtpSingletonDivContextProvider) value).flexNtpDivContextProvider = null;
        }
    }

    @Override
    public final DivkitConfiguration provide(Context context, Lifecycle lifecycle) {
        DivConfiguration.Builder builder = (DivConfiguration.Builder) configurationBuilder.get();
        PlayerViewsVisibilityChangeListener listener = new PlayerViewsVisibilityChangeListener();
        // The listener starts with no remembered videos, and the WeakHashMap holds views as weak
        // keys, so tracked views can still be garbage collected.
        listener.lastVisibleVideoReferences = SetsKt.emptySet();
        listener.lastVisibleViews = new WeakHashMap();
        builder.mDivVisibilityChangeListeners.add(listener);
        return new DivkitConfiguration(builder);
    }
}
