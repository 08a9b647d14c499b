/*
 * Turns two widget intents into data collection calls on the shared d instance for the application
 * context, and supplies a NetworkRetryService$1 built from a logger and that same d instance as
 * the servlet for job mode.
 */
package ru.yandex.searchplugin.assistant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.yandex.alice.icon.Logger;
import com.yandex.android.websearch.net.NetworkRetryService$1;
import com.yandex.android.websearch.util.JobServiceCompat$ServiceBase;
import com.yandex.iot.js.AbstractJsHandler;

import ru.rustore.sdk.pushclient.credentials.d;

@SuppressLint("WrongConstant")
public class AssistantService extends JobServiceCompat$ServiceBase {

    @Override
    public final void convertIntentModeToJobModeStart(Intent intent) {
        if (intent != null) {
            String intentAction = intent.getAction();
            if (intentAction != null) {
                Context context = this.getApplicationContext();
                // Actions are matched against names built from the package name, so the same code
                // works under any package id.
                if ((this.getPackageName() + ".action.COLLECT_NEW_DATA").equals(intentAction)) {
                    // A missing by_user extra counts as a collection the user did not request.
                    boolean collectedByUser = intent.getBooleanExtra("by_user", false);
                    d.getInstance(context).startWidgetDataCollection(collectedByUser);
                    return;
                }
                if ((this.getPackageName() + ".action.COLLECT_NEW_DATA_BAR").equals(intentAction)) {
                    // A missing widget_id extra gives 0, and this path always passes false as the
                    // force flag; any other action is ignored.
                    int widgetId = intent.getIntExtra("widget_id", 0);
                    d.getInstance(context).startYandexBarDataCollection(widgetId, false);
                }
            }
        }
    }

    @Override
    public final AbstractJsHandler createJobModeServlet(Logger logger) {
        return new NetworkRetryService$1(logger, d.getInstance(this.getApplicationContext()));
    }
}
