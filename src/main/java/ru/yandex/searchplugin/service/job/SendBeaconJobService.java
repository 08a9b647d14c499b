/*
 * Job-mode entry for beacon sending: the compat base service asks for a servlet, and this class
 * returns a retrying network handler bound to the application's cached send-beacon retry manager.
 */
package ru.yandex.searchplugin.service.job;

import android.content.Intent;

import com.yandex.alice.icon.Logger;
import com.yandex.android.websearch.net.NetworkRetryService$1;
import com.yandex.android.websearch.net.beacon.SendBeaconNetworkRetryServiceManager;
import com.yandex.android.websearch.util.JobServiceCompat$ServiceBase;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.iot.js.AbstractJsHandler;

import kotlin.TuplesAppKt;

import ru.yandex.video.player.utils.TimberPlayerLogger;

public class SendBeaconJobService extends JobServiceCompat$ServiceBase {

    /**
     * Every instance shares the one static TimberPlayerLogger, which is set when the class loads,
     * before any instance exists.
     */
    public final TimberPlayerLogger mStaticInfo = STATIC_INFO;

    public static final TimberPlayerLogger STATIC_INFO = new TimberPlayerLogger();

    @Override
    public final AbstractJsHandler createJobModeServlet(final Logger logger) {
        mStaticInfo.getClass();
        // The manager is taken from the application component on each call, so that component must
        // be built before the job starts.
        YazekaAppMainApplicationComponent applicationComponent = TuplesAppKt.getApplicationComponent();
        SendBeaconNetworkRetryServiceManager sendBeaconNetworkRetryServiceManager = ((Yatagan$YazekaAppMainApplicationComponent) applicationComponent)
                .cacheSendBeaconNetworkRetryServiceManager();
        sendBeaconNetworkRetryServiceManager.mMode.getClass();
        return new NetworkRetryService$1(logger, sendBeaconNetworkRetryServiceManager);
    }

    @Override
    public final void convertIntentModeToJobModeStart(Intent intent) {

    }
}
