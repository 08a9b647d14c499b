/*
 * Finds the notifications frame ViewStub inside the phone root layout and looks it up again on
 * every call instead of caching it.
 */
package com.yandex.browser.notifications;

import android.view.ViewStub;

import com.yandex.browser.ui.rootlayout.RootLayoutHolder;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout;
import com.yandex.yazeka.R;

import org.commonmark.node.NodeApp;

public final class NotificationsLayoutViewHolder extends NodeApp {
    public final RootLayoutHolder rootLayoutHolder;

    public NotificationsLayoutViewHolder(PhoneRootLayout rootLayout) {
        super(1);
        rootLayoutHolder = rootLayout;
    }

    /**
     * The lookup reads the root layout's current view group each time, so the result reflects the
     * present hierarchy and is null if no view has that id.
     */
    @Override
    public final ViewStub getViewStub() {
        return (ViewStub) rootLayoutHolder.getViewGroup().findViewById(R.id.bro_notifications_frame_stub);
    }
}
