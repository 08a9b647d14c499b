/*
 * Passes a menu expansion-state change to one of three handlers, chosen by the classId fixed at
 * construction, with target cast to that handler's type. In case 0 the target bundles a
 * MenuExpandController, an armed flag (closed), the listener to unregister (this$0) and a request
 * object holding a start time, a histogram name and a lazily obtained recorder. On the first
 * non-zero state it disarms, unregisters, and for state 1 records the elapsed uptime once. Cases 1
 * and 2 forward to DatasetBuilder or WebSearcher.
 */
package com.yandex.browser.menu.histograms;

import android.os.SystemClock;

import coil.disk.DiskLruCache$Editor;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.autofill.service.data.DatasetBuilder;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.omnibarmenu.sliding.MenuExpandController;
import com.yandex.omnibarmenu.sliding.MenuExpandController$MenuExpansionStateListener;

import java.util.concurrent.TimeUnit;

public final class MenuOpenHistogramRecordManager$ExpansionStateListener implements MenuExpandController$MenuExpansionStateListener {
    public final int classId;
    public final Object target;

    public MenuOpenHistogramRecordManager$ExpansionStateListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final void onExpandStateChanged() {
        Object obj = this.target;
        // classId selects which listener implementation handles the state change
        switch (this.classId) {
            case 0:
                DiskLruCache$Editor editor = (DiskLruCache$Editor) obj;
                MenuExpandController menuExpandController = (MenuExpandController) editor.written;
                int state = MenuExpandController.toState(menuExpandController.expandStep);
                // This runs once per arming. Clearing closed and removing the listener stop later
                // changes from recording again, while state 0 leaves everything armed.
                if (state != 0 && editor.closed) {
                    editor.closed = false;
                    menuExpandController.mStateObservers.removeObserver((MenuOpenHistogramRecordManager$ExpansionStateListener) editor.this$0);
                    // Non-zero states other than 1 still disarm and unregister, but record
                    // nothing.
                    if (state == 1) {
                        NetworkRequest networkRequest = (NetworkRequest) editor.entry;
                        // This is elapsed time on the uptime clock since requestTime. For example,
                        // requestTime 1000 and now 1350 give 350 ms.
                        long uptimeMillis = SystemClock.uptimeMillis() - networkRequest.requestTime;
                        String str = (String) networkRequest.url;
                        if (str != null) {
                            ((RecordHistogramProxyImpl) ((Lazy) networkRequest.type).get()).recordTimesHistogram((String) networkRequest.url, uptimeMillis, TimeUnit.MILLISECONDS);
                            // Clearing url makes a repeated call find null and skip recording.
                            networkRequest.url = null;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((DatasetBuilder) obj).onSlidingStateChanged();
                return;
            // Any classId other than 0 or 1 ends up here.
            default:
                ((WebSearcher) obj).onMenuStateChanged();
                return;
        }
    }
}
