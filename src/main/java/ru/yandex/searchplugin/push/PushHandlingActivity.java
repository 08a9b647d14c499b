/*
 * Processes an intent whose action is the package name plus ".MESSAGE". It parses the
 * PUSH_RECEIVE_EVENT JSON into PushCustomData, cancels the notification by its tag, records the
 * marketing content id in a capped history in preferences, and dispatches the push action. A click
 * is logged in every case, with the push id only if parsing produced one, and the activity then
 * finishes. Any throwable from these steps is rethrown unchanged.
 */
package ru.yandex.searchplugin.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;

import flex.command.Command;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.TuplesAppKt;

import org.threeten.bp.jdk8.Jdk8MethodsApp;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchplugin.hacks.NoUiActivity;
import ru.yandex.searchplugin.push.data.PushCustomData;
import ru.yandex.searchplugin.service.push.PushNotificationCancelReceiver;
import ru.yandex.searchplugin.service.push.PushPreferencesImpl;

public class PushHandlingActivity extends Activity implements NoUiActivity {
    @Override
    public final void attachBaseContext(final Context newBase) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase));
        SplitCompat.installActivity(this);
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent event) {
        AsmOnClick.onBackClicked(this, event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        try {
            ComponentsUsage.setComponentsUsed();
            super.onCreate(savedInstanceState);
            final PushHandler pushHandler = new PushHandler(28, this, new RedirLogReporterWrapper());
            final Intent intent = getIntent();

            // Stays null unless parsing succeeds, so the finally block logs a click without an id
            // for other actions, empty events and bad JSON.
            String pushId = null;

            try {
                // The labelled block lets a parse failure leave early while the finally block and
                // finish() still run.
                message:
                if ((getPackageName() + ".MESSAGE").equals(intent.getAction())) {
                    final String pushEvent = intent.getStringExtra("PUSH_RECEIVE_EVENT");

                    if (!TextUtils.isEmpty(pushEvent)) {
                        final PushCustomData pushCustomData;
                        try {
                            pushCustomData = PushHandler.parseMessage(this, pushEvent);
                        } catch (final IOException e) {
                            // report malformed push payloads
                            RedirLogReporter.logServiceError("push", "push_json_error", e.getMessage());
                            break message;
                        }

                        pushId = pushCustomData.mPushId;

                        final String tag = pushCustomData.mTag;
                        final PushPreferencesImpl pushPreferences = TuplesAppKt.getApplicationStartComponent().getPushPreferences();
                        final SharedPreferences preferences = pushPreferences.mPreferences;

                        PushNotificationCancelReceiver.cancelNotification(this, pushPreferences, tag);
                        final String id = pushCustomData.mMarketingContentId;

                        if (id != null) {
                            // The history is a single ';'-joined string; after each save it holds
                            // at most 20 ids, with the newest last.
                            String clickedIds = preferences.getString("clicked_push_ids", null);
                            List<String> ids = clickedIds != null ? Arrays.asList(clickedIds.split(";")) : Collections.<String>emptyList();
                            int count = ids.size();
                            // Example: with 25 stored ids, start is 6 and the last 19 are kept, so
                            // appending the new id leaves 20; with 12 stored, all are kept and the
                            // list grows to 13.
                            int start = count < 20 ? 0 : count - 19;
                            ArrayList list = new ArrayList(ids.subList(start, count));
                            list.add(id);
                            String join = String.join(";", list);
                            preferences.edit().putString("clicked_push_ids", join).apply();
                        }

                        pushHandler.dispatchPushAction(pushCustomData);
                    }
                }
            } finally {
                // This runs even if a step above throws, so each handled intent is logged before
                // any exception propagates.
                Command.getLogsProvider().logPushClicked(pushId);
                Jdk8MethodsApp.tryLogPushButtonClick(intent.getExtras());
            }

            finish();
        } catch (final Throwable throwable) {
            // rethrow returns a RuntimeException only as a type, which lets this line compile
            // while the original throwable, checked or not, is thrown unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to the type parameter is erased at runtime, so a checked exception passes through
     * without being wrapped or declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
