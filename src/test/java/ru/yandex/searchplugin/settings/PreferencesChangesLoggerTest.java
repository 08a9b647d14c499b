package ru.yandex.searchplugin.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import com.yandex.android.log.LogsProvider;
import com.yandex.yazeka.R;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import flex.command.Command;

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class PreferencesChangesLoggerTest {

    @Test
    public void aWatchedSettingLogsItsTypeAndStoredValueOrDefaultAndOtherKeysLogNothing() {
        final List<String> logged = new ArrayList<>();
        Command.setLogsProvider((LogsProvider) Proxy.newProxyInstance(LogsProvider.class.getClassLoader(),
                new Class<?>[]{LogsProvider.class}, (proxy, method, args) -> {
                    if (method.getName().equals("logAppSettingChangedEvent")) {
                        logged.add(Arrays.toString(args));
                    }
                    return null;
                }));
        final Context context = RuntimeEnvironment.getApplication();
        final SharedPreferences prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE);
        final String notifications = context.getString(R.string.settings_key_notification_enable);
        final String lockscreen = context.getString(R.string.settings_key_lockscreen_notification_enable);
        prefs.edit().putBoolean(notifications, false).apply();
        final PreferencesChangesLogger logger = new PreferencesChangesLogger(context, null, null, null, null, null);

        logger.onSharedPreferenceChanged(prefs, notifications);
        logger.onSharedPreferenceChanged(prefs, lockscreen);
        logger.onSharedPreferenceChanged(prefs, "some_other_key");
        logger.onSharedPreferenceChanged(prefs, null);

        assertEquals(Arrays.asList("[10, false]", "[14, false]"), logged);
    }
}
