/*
 * Click handler that dismisses the popup owned by the PopupViewController held in the
 * ActivitiesInit's mMetricaInitializer field. It maps classId to a dismiss reason: 0 gives reason
 * 0, 1 gives reason 2, and any other value gives reason 3.
 */
package com.yandex.browser.popup;

import android.view.View;

import com.yandex.browser.root.ActivitiesInit;

public final class DismissClickListener implements View.OnClickListener
{
    public final int classId;
    public final ActivitiesInit activitiesInit;
    public DismissClickListener(ActivitiesInit activitiesInit, int dismissClassId) {
        this.classId = dismissClassId;
        this.activitiesInit = activitiesInit;
    }

    @Override
    public final void onClick(View ignored) {
        switch (classId) {
            case 0:
                ((PopupViewController) activitiesInit.mMetricaInitializer).dismissAndNotify(0);
                return;
            case 1:
                ((PopupViewController) activitiesInit.mMetricaInitializer).dismissAndNotify(2);
                return;
            default:
                ((PopupViewController) activitiesInit.mMetricaInitializer).dismissAndNotify(3);
        }
    }
}
