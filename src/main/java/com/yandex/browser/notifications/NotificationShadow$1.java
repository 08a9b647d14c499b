package com.yandex.browser.notifications;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Sets the shadow's priority when its animation stops. Cancel and end do the same thing, so the
 * state settles whether the animation finishes or is cut short.
 */
public final class NotificationShadow$1 extends AnimatorListenerAdapter {
    public final int classId;
    public final NotificationShadow this$0;

    public NotificationShadow$1(NotificationShadow request, int i) {
        super();
        this.classId = i;
        this.this$0 = request;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        int i = this.classId;
        NotificationShadow request = this.this$0;
        // classId 0 sets priority 2. Any other value sets priority 0 and hides the view held in
        // uri (8 is View.GONE).
        switch (i) {
            case 0:
                request.priority = 2;
                return;
            default:
                request.priority = 0;
                ((View) request.uri).setVisibility(8);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        int i = this.classId;
        NotificationShadow request = this.this$0;
        switch (i) {
            case 0:
                request.priority = 2;
                return;
            default:
                request.priority = 0;
                ((View) request.uri).setVisibility(8);
                return;
        }
    }
}
