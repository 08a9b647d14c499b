/*
 * Binds a sign-in helper to one activity's lifetime. The constructor builds the helper from the
 * passport registries and registers this object for activity callbacks. On destroy, the helper's
 * workerHandler set is emptied. As a launcher delegate, the object hands out the helper's
 * uiHandler as its single registrar.
 */
package com.yandex.browser.sync.signin.promotion;

import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry;
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrar;
import com.yandex.auth.browser.impl.result.LazyPassportResultRegistrarFactoryImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Wraps a SigninHelperForActivity$SigninHelper built from the passport registries. It listens
 * for activity destroy and exposes that helper's uiHandler as the only registrar.
 */
public final class SigninHelperForActivity implements ActivityDestroy, LazyPassportResultLauncherDelegate {

    public final SigninHelperForActivity$SigninHelper mSigninHelper;

    public SigninHelperForActivity(
            LazyPassportResultRegistrarFactoryImpl lazyPassportResultRegistrarFactory,
            Lazy application,
            LazyPassportResultLauncherRegistry lazyPassportResultLauncherRegistry,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            Yatagan$FeedSdkComponent$DoubleCheck optionalEngEngineFactory) {
        // The engine factory is wrapped in a new Optional before it reaches the helper.
        // mSigninHelper is assigned before this object is handed to the dispatcher, so a destroy
        // callback never sees the field unset.
        mSigninHelper = new SigninHelperForActivity$SigninHelper(lazyPassportResultRegistrarFactory, application,
                lazyPassportResultLauncherRegistry, new Optional(optionalEngEngineFactory));
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        // The cast requires workerHandler to hold a HashSet; any other type throws
        // ClassCastException here.
        HashSet pendingLaunches = (HashSet) mSigninHelper.workerHandler;
        // Looping over a copy lets the original set change during the loop without a
        // ConcurrentModificationException. A null element would throw NullPointerException at the
        // getClass call.
        HashSet pendingLaunchesCopy = new HashSet<>(pendingLaunches);
        for (Object pendingLaunch : pendingLaunchesCopy) {
            pendingLaunch.getClass();
        }
        pendingLaunchesCopy.clear();
        // After destroy the helper's set is empty, so nothing from this activity stays in it.
        pendingLaunches.clear();
    }

    @Override
    public final List<LazyPassportResultRegistrar> provideLazyPassportResultRegistrars() {
        // The list is immutable and has exactly one element, the helper's uiHandler cast to a
        // registrar.
        return Collections.singletonList((LazyPassportResultRegistrar) mSigninHelper.uiHandler);
    }
}
