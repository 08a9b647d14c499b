/*
 * Ties the assistant-icon observer to the activity lifecycle. The constructor builds the observer
 * with this requester as its owner and registers for activity callbacks. onActivityCreate adds the
 * observer to the voice-state dispatcher, and onActivityDestroy removes it, so observation runs
 * from activity creation to destruction.
 */
package ru.yandex.searchplugin.alice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.speech.alice.VoiceStateObserverAdapter;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

public final class AliceShortcutRequester implements ActivityCreate, ActivityDestroy {

    public final Activity mActivity;
    public final ExecutorsProvider mExecutorsProvider;
    public final AliceActivityOrVoiceStateDispatcher mAliceActivityOrVoiceStateDispatcher;
    /**
     * Resolved on each prompt run; the controller holds the showing flag that prevents duplicate
     * dialogs.
     */
    public final Lazy mAliceIconDialogControllerProvider;
    public final Yatagan$FeedSdkComponent$DoubleCheck mAppPreferencesManager;
    /**
     * May be empty; the prompt code checks isPresent before sending an accessibility announcement.
     */
    public final Optional mAccessibilityManagerHelper;
    public final VoiceStateObserverAdapter mObserver;
    public boolean mBroAliceOpen = false;

    public AliceShortcutRequester(final YandexBrowserMainActivity activity,
                                  final ExecutorsProvider executorsProvider,
                                  final AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher,
                                  final ActivityCallbackDispatcher activityCallbackDispatcher,
                                  final Optional accessibilityManagerHelper,
                                  final Yatagan$FeedSdkComponent$DoubleCheck appPreferencesManager,
                                  final Lazy aliceIconDialogControllerProvider) {
        mActivity = activity;
        mExecutorsProvider = executorsProvider;
        mAliceActivityOrVoiceStateDispatcher = aliceActivityOrVoiceStateDispatcher;
        mAliceIconDialogControllerProvider = aliceIconDialogControllerProvider;
        mAppPreferencesManager = appPreferencesManager;
        mAccessibilityManagerHelper = accessibilityManagerHelper;
        // The observer keeps this requester as its owner, and the prompt step reads mActivity,
        // mAliceIconDialogControllerProvider and mAccessibilityManagerHelper back through it.
        mObserver = new VoiceStateObserverAdapter(this, 11);

        // Called last, after every field is assigned, so a callback arriving through the
        // dispatcher finds all fields set.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityCreate(Intent intent, final Bundle bundle) {
        // Adding on create rather than in the constructor keeps observation inside the activity's
        // lifetime.
        mAliceActivityOrVoiceStateDispatcher.addObserver(mObserver);
    }

    @Override
    public final void onActivityDestroy() {
        // Passes the same mObserver instance that onActivityCreate added, which pairs the add and
        // remove calls.
        mAliceActivityOrVoiceStateDispatcher.removeObserver(mObserver);
    }
}
