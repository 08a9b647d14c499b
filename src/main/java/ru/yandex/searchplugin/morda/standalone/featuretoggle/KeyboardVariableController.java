/*
 * Once the new-tab-page dependencies exist, registers a lifecycle observer on the activity, so it
 * starts getting lifecycle events from that point on.
 */
package ru.yandex.searchplugin.morda.standalone.featuretoggle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.emoji2.text.EmojiCompatInitializer$1;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.morda.standalone.OnNtpDependenciesCreate;

public final class KeyboardVariableController implements OnNtpDependenciesCreate {
    public final AppCompatActivity activity;
    public final Lazy divContext;

    public KeyboardVariableController(final YandexBrowserMainActivity activity,
                                      final Lazy divContext) {
        this.activity = activity;
        this.divContext = divContext;
    }

    @Override
    public void onNtpDependenciesCreated() {
        // androidx Lifecycle replays events up to the current state to a newly added observer, so
        // registering late still delivers the earlier creation events.
        activity.getLifecycle().addObserver(new EmojiCompatInitializer$1(this, 9));
    }
}
