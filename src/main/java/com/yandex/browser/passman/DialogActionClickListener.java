/*
 * Handles a click on a dialog action, choosing the action by the classId given at construction. Id
 * 0 notifies dismissal and closes the dialog. Any other id tells each registered listener that
 * settings were opened, closes the dialog and starts the system security settings screen from the
 * tab's activity.
 */
package com.yandex.browser.passman;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.yandex.browser.lib.tab.impl.YandexTabImpl;

import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents;

public final class DialogActionClickListener implements View.OnClickListener {

    /**
     * Selects the action: 0 means dismiss, and every other value means open security settings.
     */
    public final int classId;
    public final DefaultHorizontalTabsTouchEvents events;

    public DialogActionClickListener(DefaultHorizontalTabsTouchEvents events, int classId) {
        this.classId = classId;
        this.events = events;
    }

    @Override
    public final void onClick(View view) {
        Iterator observerListIterator;
        Object invariantInfo;

        switch(this.classId)
        {
            case 0:
                YandexTabImpl tabs = (YandexTabImpl) events.tabs;
                tabs.notifyDismiss();
                tabs.closeDialog$1();
                break;

            default:
                tabs = (YandexTabImpl) events.tabs;

                // Notify listeners, close the dialog and open the system security settings
                invariantInfo = tabs.invariantInfo;
                // Each element of the tab's observer list is cast to
                // EnableDeviceProtectionDialog$Listener, so an observer of another type throws
                // ClassCastException.
                observerListIterator = ((ObserverList) invariantInfo).iterator();
                while (true) {
                    if (((ObserverList$ObserverListIterator) observerListIterator).hasNext()) {
                        ((EnableDeviceProtectionDialog$Listener) ((ObserverList$ObserverListIterator) observerListIterator).next()).onSettingsOpened();
                    } else {
                        tabs.closeDialog$1();

                        Intent intent = new Intent("android.settings.SECURITY_SETTINGS");
                        // The intent is started from this object, so webContentsBuilder must hold
                        // an Activity or the cast throws.
                        Activity mWebContentsBuilder = (Activity) tabs.webContentsBuilder;
                        mWebContentsBuilder.startActivity(intent);
                        break;
                    }
                }
                break;
        }
    }
}
