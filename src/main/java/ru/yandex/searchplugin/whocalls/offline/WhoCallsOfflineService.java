/*
 * Job service whose intent-to-job conversion does nothing and whose servlet factory returns null,
 * so this subclass adds no job work of its own.
 */
package ru.yandex.searchplugin.whocalls.offline;

import android.content.Intent;

import com.yandex.alice.icon.Logger;
import com.yandex.android.websearch.util.JobServiceCompat$ServiceBase;
import com.yandex.iot.js.AbstractJsHandler;

public class WhoCallsOfflineService extends JobServiceCompat$ServiceBase {
    public static final int $r8$clinit;

    static {
        $r8$clinit = 0;
    }

    @Override
    public final void convertIntentModeToJobModeStart(Intent intent) {
    }

    @Override
    public final AbstractJsHandler createJobModeServlet(Logger logger) {
        return null;
    }
}
