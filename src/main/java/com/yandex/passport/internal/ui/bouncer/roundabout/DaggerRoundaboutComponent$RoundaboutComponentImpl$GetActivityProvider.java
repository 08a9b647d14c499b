/*
 * Supplies renderer-level dependencies to an injection graph through a single Provider class. The
 * classId fixed at construction picks which RendererComponent getter get() calls. Every branch
 * fetches from the component, passes the value to UtilsKt.checkNotNullFromComponent, and returns
 * that same reference. Nothing is cached here, so each get() asks the component again.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;

import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.report.reporters.BadgesReporter;
import com.yandex.passport.internal.report.reporters.BouncerReporter;
import com.yandex.passport.internal.report.reporters.CreateProfileReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.RendererComponent;

import javax.inject.Provider;

public final class DaggerRoundaboutComponent$RoundaboutComponentImpl$GetActivityProvider implements Provider {

    /**
     * Selects one of the component getters: 0 to 8 pick specific ones, and every other value,
     * including negatives, falls to the wish-source branch.
     */
    public final int classId;

    public final RendererComponent roundaboutDependencies;

    /**
     * Takes the component first and the selector second, the reverse of the field order.
     */
    public DaggerRoundaboutComponent$RoundaboutComponentImpl$GetActivityProvider(RendererComponent rendererComponent, int i) {
        this.classId = i;
        this.roundaboutDependencies = rendererComponent;
    }

    /**
     * Returns Object, so each caller must cast to the type that matches the classId it was built
     * with, e.g. a BouncerReporter for 7.
     */
    @Override // javax.inject.Provider
    public Object get() {
        switch (classId) {
            case 0:
                Activity activity = this.roundaboutDependencies.getActivity();
                // The check is applied before returning, and the same fetch-check-return pattern
                // repeats in every branch below.
                UtilsKt.checkNotNullFromComponent(activity);
                return activity;
            case 1:
                BadgesReporter badgesReporter = roundaboutDependencies.getBadgesReporter();
                UtilsKt.checkNotNullFromComponent(badgesReporter);
                return badgesReporter;
            case 2:
                BouncerActivity bouncerActivity = roundaboutDependencies.getBouncerActivity();
                UtilsKt.checkNotNullFromComponent(bouncerActivity);
                return bouncerActivity;
            case 3:
                CoroutineDispatchers coroutineDispatchers = roundaboutDependencies.getCoroutineDispatchers();
                UtilsKt.checkNotNullFromComponent(coroutineDispatchers);
                return coroutineDispatchers;
            case 4:
                CreateProfileReporter createProfileReporter = roundaboutDependencies.getCreateProfileReporter();
                UtilsKt.checkNotNullFromComponent(createProfileReporter);
                return createProfileReporter;
            case 5:
                FlagRepository flagRepository = roundaboutDependencies.getFlagRepository();
                UtilsKt.checkNotNullFromComponent(flagRepository);
                return flagRepository;
            case 6:
                Properties passportProperties = roundaboutDependencies.getPassportProperties();
                UtilsKt.checkNotNullFromComponent(passportProperties);
                return passportProperties;
            case 7:
                BouncerReporter reporter = roundaboutDependencies.getReporter();
                UtilsKt.checkNotNullFromComponent(reporter);
                return reporter;
            case 8:
                UiLanguageProvider uiLanguageProvider = roundaboutDependencies.getUiLanguageProvider();
                UtilsKt.checkNotNullFromComponent(uiLanguageProvider);
                return uiLanguageProvider;
            // Every classId not matched above, 9 or any other, returns the wish source, so a
            // provider built with 12 behaves like one built with 9.
            default:
                BouncerWishSource wishSource = roundaboutDependencies.getWishSource();
                UtilsKt.checkNotNullFromComponent(wishSource);
                return wishSource;
        }
    }
}
