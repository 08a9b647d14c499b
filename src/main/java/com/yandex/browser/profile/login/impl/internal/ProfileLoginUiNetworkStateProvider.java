/*
 * Publishes network usability as a StateFlow that starts as true. The constructor wraps
 * updateNetworkStatus in a JvmNetwork callback and queues a task built from the popup state and
 * that callback on the idle scheduler. updateNetworkStatus derives availability from
 * connectivityDetector and treats a null detector as available.
 */
package com.yandex.browser.profile.login.impl.internal;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.base.PopupState;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.base.utils.Functions$wrap$3;
import com.yandex.browser.offline.RunnableIdleTask;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.tabs.ChromiumTabActionRunnable;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.chromium.chrome.browser.net.connectivitydetector.ConnectivityDetector;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProfileLoginUiNetworkStateProvider {
    public final MutableStateFlow _isNetworkAvailable;
    public ConnectivityDetector connectivityDetector;
    public final StateFlow isNetworkAvailable;

    public ProfileLoginUiNetworkStateProvider(PopupState popupState, IdleTaskScheduler idleTaskScheduler) {
        // Starting at true means consumers see the network as available until the first update
        // changes it.
        MutableStateFlow mutableStateFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this._isNetworkAvailable = mutableStateFlow;
        this.isNetworkAvailable = FlowKt.asStateFlow(mutableStateFlow);
        JvmNetwork network = new JvmNetwork(new Functions$wrap$3(0, this, ProfileLoginUiNetworkStateProvider.class, "updateNetworkStatus", "updateNetworkStatus()V", 0, 26));
        // This setup runs later from the idle scheduler, not during construction.
        ChromiumTabActionRunnable task = new ChromiumTabActionRunnable(this, popupState, network);
        idleTaskScheduler.addTask(new RunnableIdleTask(task));
    }

    public final void updateNetworkStatus() {
        MutableStateFlow stateFlowImpl;
        Object value;
        boolean available;
        // The loop retries when another thread changed the value between getValue and
        // compareAndSet. Because each pass re-reads the detector, concurrent callbacks do not lose
        // an update.
        do {
            stateFlowImpl = this._isNetworkAvailable;
            value = stateFlowImpl.getValue();
            ConnectivityDetector detector = this.connectivityDetector;
            Integer num = null;
            if (detector != null) {
                num = detector.mConnectionState;
            }
            // Connection states 1, 2 and 3 mark the network as unavailable
            available = true;
            // A null state, 0 or 4 keeps the network available. A state outside 0–4 also stays
            // available after the assertsAreIgnored call: for example, state 2 gives false and
            // state 5 gives true.
            if (num != null && num.intValue() != 0 && num.intValue() != 4) {
                if (num.intValue() == 2 || num.intValue() == 1 || num.intValue() == 3) {
                    available = false;
                } else {
                    DBUtilApp.assertsAreIgnored();
                }
            }
        } while (!stateFlowImpl.compareAndSet(value, Boolean.valueOf(available)));
    }
}
