/*
 * Registers a lifecycle observer on the main activity once the new-tab-page dependencies exist,
 * and hands that observer this controller so it can reach the activity and the three providers
 * held here. The constructor only stores the Lazy fields and resolves none of them.
 */
package com.yandex.browser.featuretoggle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.EmojiCompatInitializer$1;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.morda.standalone.OnNtpDependenciesCreate;

public final class DefaultBrowserVariableController implements OnNtpDependenciesCreate {

    public final AppCompatActivity activity;

    public final Lazy defaultStateController;

    public final Lazy defaultStateChecker;

    public final Lazy divContext;

    public DefaultBrowserVariableController(YandexBrowserMainActivity yandexBrowserMainActivity, Lazy divContextProvider, Lazy defaultStateControllerProvider, Lazy defaultStateCheckerProvider) {
        this.activity = yandexBrowserMainActivity;
        this.divContext = divContextProvider;
        this.defaultStateController = defaultStateControllerProvider;
        this.defaultStateChecker = defaultStateCheckerProvider;
    }

    @Override
    public final void onNtpDependenciesCreated() {
        // The observer is created here rather than in the constructor, so it is added to the
        // activity lifecycle only once the new-tab-page dependencies are ready; it receives this
        // instance and the value 2.
        EmojiCompatInitializer$1 observer = new EmojiCompatInitializer$1(this, 2);
        this.activity.getLifecycle().addObserver(observer);
    }
}
