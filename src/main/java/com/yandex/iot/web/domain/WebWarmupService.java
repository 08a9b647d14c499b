package com.yandex.iot.web.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.iot.common.service.AsyncService;
import com.yandex.iot.common.service.ServiceParams;
import com.yandex.iot.qr.ui.QrActivityOnCreate5;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.JobKt;

public final class WebWarmupService implements AsyncService {
    public final Context applicationContext;
    public final IotSdkCoroutineDispatchers coroutineDispatchers;
    public final String name;
    public final Lazy prefs$delegate;

    public WebWarmupService(Context context, IotSdkCoroutineDispatchers coroutineDispatchers) {
        this.applicationContext = context;
        this.coroutineDispatchers = coroutineDispatchers;
        // The prefs object is created lazily on first access, not here. Lazy makes
        // concurrent first accesses share one initialisation.
        // The file is the one the default shared preferences use; mode 0 is MODE_PRIVATE.
        this.prefs$delegate = LazyKt.lazy(() -> applicationContext.getSharedPreferences(
                PreferenceManager.getDefaultSharedPreferencesName(applicationContext), 0));
        this.name = "WebWarmupService";
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.prefs$delegate.getValue();
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Object start(ServiceParams serviceParams, Continuation continuation) {
        // Runs the warmup on the io dispatcher.
        Object result = JobKt.withContext(this.coroutineDispatchers.getIo(), new QrActivityOnCreate5(this, null, 18), continuation);
        // A suspended marker must be returned as is, so that the caller is resumed later. Any
        // other result means the body finished, and start reports Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
