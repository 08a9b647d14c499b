/*
 * Ties an activity's lifecycle to ExecuteJsController. The constructor registers this object with
 * the activity callback dispatcher. From then on, resume installs it in the controller's
 * activityDelegate slot and pause sets that slot back to null. The controller therefore sees a
 * delegate, and through it the active tab holder, only between a resume and the next pause.
 */
package com.yandex.browser.speech.alice.directive;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;

public final class ExecuteJsControllerDelegateImpl implements ActivityCreate, ActivityPauseResume {

    @NonNull public final ActiveTabHolder activeTab;
    @NonNull public final ExecuteJsController controller;

    public ExecuteJsControllerDelegateImpl(
            @NonNull final ActivityCallbackDispatcher activityCallbackDispatcher,
            @NonNull final ActiveTabHolder activeTab,
            @NonNull final ExecuteJsController controller) {

        this.activeTab = activeTab;
        this.controller = controller;

        // Registration happens last in the constructor, after both fields are assigned, so any
        // callback that arrives finds them set.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreate(@NonNull final Intent intent, @Nullable final Bundle bundle) {
    }

    @Override
    public final void onActivityPause() {
        // Clearing the slot keeps the controller from holding on to a paused activity's delegate.
        controller.activityDelegate = null;
    }

    @Override
    public final void onActivityResume() {
        controller.activityDelegate = this;
    }

}
