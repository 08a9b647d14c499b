/*
 * Activator listener whose reactions are chosen by classId; the owner argument is accepted but not
 * stored. Both callbacks return without changing any state for every classId. This includes the
 * ALL_TABS_CLOSED entry check under classId 1, and onDeactivationStart has no cases at all.
 */
package com.yandex.browser.jetweb;

import com.yandex.browser.activator.DeactivationResult;
import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.SimpleActivationListener;

public final class PagePreloaderBase$ActivationListenerImpl extends SimpleActivationListener {
    public final int classId;

    public PagePreloaderBase$ActivationListenerImpl(Object ownerObj, int classId) {
        super();
        this.classId = classId;
    }

    private void onDeactivationStartInternal(DeactivationResult deactivationInfo) {
    }

    @Override
    public void onActivationStart(ActivationInfo activationInfo) {
        switch(classId) {
            case 1:
                if (activationInfo.mEntry == ActivationEntry.ALL_TABS_CLOSED) {
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDeactivationStart(DeactivationResult deactivationInfo) {
        switch (classId) {
        }
    }
}
