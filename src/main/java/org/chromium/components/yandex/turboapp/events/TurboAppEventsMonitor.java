/*
 * Base for per-WebContents listeners of turbo app events. A subclass instance binds itself as user
 * data on a WebContentsImpl, and the static onNewEvent finds that instance and calls its
 * onNewEvent. Only WebContentsImpl instances take part; both paths ignore other WebContents.
 */
package org.chromium.components.yandex.turboapp.events;

import org.chromium.base.Log;
import org.chromium.base.UserData;
import org.chromium.base.UserDataHost;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

public abstract class TurboAppEventsMonitor implements UserData {
    /**
     * The monitor is looked up under the TurboAppEventsMonitor class key, so one monitor per
     * WebContents receives events, whichever subclass it is.
     */
    public static void onNewEvent(WebContents webContents, int i, int j) {
        if (webContents instanceof WebContentsImpl) {
            TurboAppEventsMonitor turboAppEventsMonitor =
                    (TurboAppEventsMonitor)
                            ((WebContentsImpl) webContents).getOrSetUserData(TurboAppEventsMonitor.class, null);
            if (turboAppEventsMonitor != null) {
                turboAppEventsMonitor.onNewEvent();
            }
        }
    }

    public final void bindWith(WebContents webContents) {
        if (webContents instanceof WebContentsImpl) {
            WebContentsImpl webContentsImpl = (WebContentsImpl) webContents;
            // Binding is skipped for a WebContentsImpl that is not yet initialized. Call bindWith
            // after initialization, or the monitor gets no events.
            if (webContentsImpl.mInitialized) {
                UserDataHost userDataHost = webContentsImpl.getUserDataHost();
                if (userDataHost == null) {
                    Log.d("WebContentsImpl", "UserDataHost can't be found");
                } else {
                    // A monitor that is already bound stays in place and this one is not stored,
                    // so the first bind wins.
                    UserData userData = userDataHost.getUserData(TurboAppEventsMonitor.class);
                    TurboAppEventsMonitor.class.cast(
                            userData == null
                                    ? userDataHost.setUserData(TurboAppEventsMonitor.class, this)
                                    : userData);
                }
            }
        }
    }

    public abstract void onNewEvent();
}
