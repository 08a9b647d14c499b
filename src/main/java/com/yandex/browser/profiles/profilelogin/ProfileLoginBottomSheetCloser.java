/*
 * Watches the menu state exposed by ShowMenuAccess and can close that menu. On activity creation
 * it observes the state LiveData, tied to the activity's lifecycle, and sends each change through
 * a DispatchingFunction bound to this object. onAccountChanged closes the menu by calling
 * hideMenu.
 */
package com.yandex.browser.profiles.profilelogin;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.kotlin.SingletonCoroutineScope;
import androidx.lifecycle.SafeLiveDataKt$sam$androidx_lifecycle_Observer$0;
import com.yandex.browser.singletab.DispatchingFunction;

import kotlinx.coroutines.Job;

import ru.yandex.searchplugin.menu.ShowMenuAccess;

public final class ProfileLoginBottomSheetCloser implements ActivityCreate {
    public Job accountUpdateJob;
    public final LifecycleOwner lifecycleOwner;
    public final ShowMenuAccess showMenuAccess;
    public final Lazy accountProvider;
    public final Lazy uriHandlerManager;
    public final SingletonCoroutineScope singletonCoroutineScope;

    /**
     * The main activity serves as the lifecycle owner, so the menu observation set up below lasts
     * only as long as that activity.
     */
    public ProfileLoginBottomSheetCloser(
            YandexBrowserMainActivity lifecycleOwner,
            ShowMenuAccess showMenuAccess,
            Lazy accountProvider,
            Lazy uriHandlerManager,
            SingletonCoroutineScope singletonCoroutineScope) {
        this.lifecycleOwner = lifecycleOwner;
        this.showMenuAccess = showMenuAccess;
        this.accountProvider = accountProvider;
        this.uriHandlerManager = uriHandlerManager;
        this.singletonCoroutineScope = singletonCoroutineScope;
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle bundle) {
        LiveData stateLiveData = this.showMenuAccess.stateLiveData;
        // Reacts to menu state changes for this closer
        DispatchingFunction onStateChanged = new DispatchingFunction(this, 5);
        // LiveData delivers to this observer only while the owner is at least started, and drops
        // it when the owner is destroyed, so it never has to be removed by hand.
        stateLiveData.observe(this.lifecycleOwner, new SafeLiveDataKt$sam$androidx_lifecycle_Observer$0(onStateChanged, 14));
    }

    /** The profile sheet belongs to the account it was opened for: another account closes it. */
    public void onAccountChanged(Object account) {
        // The account argument is never inspected, so any change, including one to null, hides the
        // menu.
        this.showMenuAccess.hideMenu();
    }
}
