/*
 * Adds system-style action buttons to a push notification after the base factory has filled the
 * layout. The buttons are accepted only when there are one to three of them and every one has a
 * non-empty title; otherwise nothing is added and false is returned. Each accepted button becomes
 * a NotificationCompat action whose pending intent carries the push data, the button and its own
 * request code, and an optional color from the push data is applied first.
 */
package ru.yandex.searchplugin.push;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.yandex.android.common.logger.Log;
import com.yandex.android.websearch.util.SmallTimeExecutorModule$2;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;

import java.util.List;
import java.util.Objects;

import org.threeten.bp.jdk8.Jdk8MethodsApp;

import ru.yandex.searchplugin.push.data.PushCustomData;
import ru.yandex.searchplugin.push.data.PushCustomData$Button;

public final class SystemPushButtonsNotificationFactory extends CustomPushNotificationFactory {
    public SystemPushButtonsNotificationFactory(Lazy yatagan$YazekaAppMainApplicationComponent$ProviderImpl, Lazy yatagan$YazekaAppMainApplicationComponent$ProviderImpl2, Lazy yatagan$YazekaAppMainApplicationComponent$ProviderImpl3, Lazy yatagan$YazekaAppMainApplicationComponent$ProviderImpl4, SmallTimeExecutorModule$2 executorModule, RedirLogReporterWrapper redirLogReporterWrapper, int i) {
        super(yatagan$YazekaAppMainApplicationComponent$ProviderImpl, yatagan$YazekaAppMainApplicationComponent$ProviderImpl2, yatagan$YazekaAppMainApplicationComponent$ProviderImpl3, yatagan$YazekaAppMainApplicationComponent$ProviderImpl4, executorModule, redirLogReporterWrapper, i);
    }

    @Override
    public final boolean fillLayout(Context context, PushData pushData, NotificationCompat.Builder builder) {
        // The base result is ignored; only the button checks below decide what this returns.
        super.fillLayout(context, pushData, builder);
        PushCustomData pushCustomData = pushData.mPushCustomData;
        List<PushCustomData$Button> list = pushCustomData.mButtons;
        if (list != null && !list.isEmpty() && list.size() <= 3) {
            for (PushCustomData$Button button : list) {
                // All titles are checked before any action is added, so one blank title leaves the
                // builder with no buttons and no color.
                if (TextUtils.isEmpty(button.mTitle)) {
                    return false;
                }
            }
            Integer num = pushCustomData.mSystemButtonsColor;
            if (num != null) {
                builder.setColor(num);
            }
            getMessageId();
            // Starting at 1 gives request codes 1002, 1003 and 1004 for three buttons, keeping
            // each button's pending intent distinct.
            int i = 1;
            for (PushCustomData$Button button2 : list) {
                // Icon 0 adds the action with no icon, only the button title.
                builder.mActions.add(new NotificationCompat.Action(0, button2.mTitle, Jdk8MethodsApp.createButtonPendingIntent(context, pushData.mPushCustomData, button2, 1001 + i, "system_buttons", false)));
                i++;
            }
            return true;
        } else if (Log.isEnabled()) {
            Objects.toString(list);
        }
        return false;
    }
}
