/*
 * Ties the rewriter's isIncognito flag to an activity lifecycle. On create it registers itself
 * with the callback dispatcher and subscribes stateObserver to the incognito state helper. On
 * destroy it unsubscribes and resets the flag to false when a rewriter is bound.
 */
package com.yandex.yazeka;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.flexntp.BaseFlexThemeController$$ExternalSyntheticLambda1;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

public final class YazekaAppSearchUriRewriterStateHelper implements ActivityCreate, ActivityDestroy {
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final IncognitoStateHelperImpl incognitoStateHelper;
    public final Optional rewriter;
    public final BaseFlexThemeController$$ExternalSyntheticLambda1 stateObserver;

    public YazekaAppSearchUriRewriterStateHelper(ActivityCallbackDispatcher activityCallbackDispatcher, IncognitoStateHelperImpl incognitoStateHelper, Optional rewriter) {
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.incognitoStateHelper = incognitoStateHelper;
        this.rewriter = rewriter;
        // One observer instance is kept for the helper's lifetime so removeObserver receives the
        // same object that addObserver was given.
        this.stateObserver = new BaseFlexThemeController$$ExternalSyntheticLambda1(this, 12);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Registering here is what lets the dispatcher call onActivityDestroy on this helper
        // later.
        activityCallbackDispatcher.addListener(this);
        BaseFlexThemeController$$ExternalSyntheticLambda1 observer = stateObserver;
        incognitoStateHelper.addObserver(observer);
    }

    @Override
    public final void onActivityDestroy() {
        BaseFlexThemeController$$ExternalSyntheticLambda1 observer = stateObserver;
        incognitoStateHelper.removeObserver(observer);
        // A null Optional value means no rewriter is bound, and then there is no flag to reset.
        YazekaAppSearchUriRewriterImpl value = (YazekaAppSearchUriRewriterImpl)rewriter.value;
        if (value != null) {
            value.isIncognito = false;
        }
    }
}
