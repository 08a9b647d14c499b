/*
 * Starts observing the active tab group only once the dependency-creation callback fires. The
 * constructor stores the activity and the active-group source and builds one listener around this
 * updater; onSentryDependenciesCreate then attaches that listener to the group's live value.
 */
package com.yandex.browser.divntp;

import android.app.Activity;

import androidx.camera.view.ForwardingLiveData$$ExternalSyntheticLambda0;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.bootstrap.SentryDependenciesCreate;
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.yatagan.Lazy;

public final class TabGroupActivationUpdater implements SentryDependenciesCreate {
    public final Activity activity;
    public final Lazy activatorLazy;
    public final ActiveTabGroupId activeTabGroupId;
    public final ForwardingLiveData$$ExternalSyntheticLambda0 listener;

    public TabGroupActivationUpdater(YandexBrowserMainActivity yandexBrowserMainActivity, Lazy activatorLazy, ActiveTabGroupController activeTabGroupId) {
        this.activity = yandexBrowserMainActivity;
        this.activatorLazy = activatorLazy;
        this.activeTabGroupId = activeTabGroupId;
        this.listener = new ForwardingLiveData$$ExternalSyntheticLambda0(this, 14);
    }

    @Override // com.yandex.browser.bootstrap.SentryDependenciesCreate
    public final void onSentryDependenciesCreate() {
        // The cast requires the activity to be a LifecycleOwner; LiveData then delivers values
        // only while it is started and drops the observer when it is destroyed.
        this.activeTabGroupId.getLiveValue().observe((LifecycleOwner) this.activity, this.listener);
    }
}
