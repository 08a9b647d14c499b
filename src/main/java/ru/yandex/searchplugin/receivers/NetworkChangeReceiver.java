/*
 * Turns connectivity changes from two sources into updates for the image manager and the network
 * forecaster. Connection-type callbacks map the type to a strength code, post a NetworkInfo to the
 * image dispatcher from an executor task, and give the same strength to the forecaster on the
 * calling thread. Broadcasts read the active network info, queue a logging task and pass a
 * strength derived from that info to the forecaster. Both paths fetch their collaborators from the
 * application component.
 */
package ru.yandex.searchplugin.receivers;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.android.log.NetworkInfoLogTask;
import com.yandex.android.utils.NamedRunnable;
import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.images.ImageManagerImpl;
import com.yandex.images.NetworkInfo;

import kotlin.TuplesAppKt;

import org.chromium.net.NetworkChangeNotifier$ConnectionTypeObserver;

import yads.SyntheticFallbacks;

public final class NetworkChangeReceiver extends BroadcastReceiver implements NetworkChangeNotifier$ConnectionTypeObserver {

    /**
     * The application argument is not stored; collaborators come from the application component on
     * each call.
     */
    public NetworkChangeReceiver(Application application) {}

    @Override // org.chromium.net.NetworkChangeNotifier.ConnectionTypeObserver
    public final void onConnectionTypeChanged(final int connectionType) {
        final Yatagan$YazekaAppMainApplicationComponent applicationComponent =
                (Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent();
        // The image-manager update runs on the shared executor, so it may finish after this method
        // returns and after the forecaster update below.
        applicationComponent.getExecutorService().execute(new NamedRunnable("ImageManagerNetworkChange", 0) {
            @Override
            public final void execute() {
                int connectionStrength;
                int networkType = 3;
                ImageManagerImpl cacheImageManager = applicationComponent.cacheImageManager();
                int type = connectionType;
                // Maps the connection type to a strength code; for example type 5 or 8 gives 5,
                // and any unlisted type gives 2.
                switch (type) {
                    case 1:
                        connectionStrength = 7;
                        break;
                    case 2:
                        connectionStrength = 6;
                        break;
                    case 3:
                        connectionStrength = 3;
                        break;
                    case 4:
                        connectionStrength = 4;
                        break;
                    case 5:
                    case 8:
                        connectionStrength = 5;
                        break;
                    case 6:
                        connectionStrength = 1;
                        break;
                    default:
                        connectionStrength = 2;
                        break;
                }
                // The ordinal of the strength code picks the network type, which starts at 3 so
                // that ordinal 3 keeps it; ordinals 0 and 1 both give 1.
                switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(connectionStrength)) {
                    case 0:
                    case 1:
                        networkType = 1;
                        break;
                    case 2:
                        networkType = 2;
                        break;
                    case 3:
                        break;
                    case 4:
                        networkType = 4;
                        break;
                    case 5:
                        networkType = 5;
                        break;
                    case 6:
                        networkType = 6;
                        break;
                    default:
                        // An ordinal outside 0 to 6 ends the task without sending any message.
                        SyntheticFallbacks.failUnexpected();
                        return;
                }
                // The first flag is false only for connection type 6, whatever strength it maps
                // to.
                NetworkInfo info = new NetworkInfo(type != 6, networkType);
                Handler handler = cacheImageManager.mImageDispatcher.handler;
                // The info is posted as message 11 to the dispatcher's handler, so the image
                // manager handles it on that handler's thread.
                handler.sendMessage(handler.obtainMessage(11, info));
            }
        });
        // Repeats the type-to-strength mapping on the calling thread, with 2 as the default, so
        // the forecaster gets the same code as the image task; type 1 gives 7.
        int connectionStrength = 2;
        switch (connectionType) {
            case 1:
                connectionStrength = 7;
                break;
            case 2:
                connectionStrength = 6;
                break;
            case 3:
                connectionStrength = 3;
                break;
            case 4:
                connectionStrength = 4;
                break;
            case 5:
            case 8:
                connectionStrength = 5;
                break;
            case 6:
                connectionStrength = 1;
                break;
        }
        applicationComponent.cacheNetworkForecaster().mAlternativeMeteoStation.onNetworkInfoChanged(connectionStrength);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        android.net.NetworkInfo networkInfo = null;
        // A missing service leaves the network info null, and that null is still passed on below.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        ConnectivityManager from;
        if (connectivityManager == null) {
            from = null;
        } else {
            from = connectivityManager;
        }
        if (from != null) {
            // Any throwable from the query is swallowed so the broadcast still reaches the logging
            // task and the forecaster.
            try {
                networkInfo = from.getActiveNetworkInfo();
            } catch (Throwable ignored) {
                // The network info stays unset.
            }
        }
        Yatagan$YazekaAppMainApplicationComponent applicationComponent =
                (Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent();
        applicationComponent.getExecutorService().execute(new NetworkInfoLogTask(applicationComponent, networkInfo));
        applicationComponent.cacheNetworkForecaster().mAlternativeMeteoStation.onNetworkInfoChanged(Safe.getConnectionStrength(networkInfo));
    }
}
