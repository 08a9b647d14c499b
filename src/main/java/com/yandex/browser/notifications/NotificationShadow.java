package com.yandex.browser.notifications;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The round shadow under the notification frame, shown or hidden with a fade or at once.
 * priority is its state: 0 hidden, 1 fading, 2 shown; uri is the shadow view.
 * NotificationShadow$1 settles the state when a fade ends or is cancelled.
 */
public final class NotificationShadow {
    public final View uri;
    public int priority;
    private ObjectAnimator mAnimator;

    public NotificationShadow(View view) {
        this.uri = view;
        this.priority = view.getVisibility() == View.VISIBLE ? 2 : 0;
    }

    public void show(boolean animate) {
        if (priority == 2) {
            return;
        }
        cancelFade();
        uri.setVisibility(View.VISIBLE);
        if (!animate) {
            uri.setAlpha(1f);
            priority = 2;
            return;
        }
        startFade(1f, 0);
    }

    public void hide(boolean animate) {
        if (priority == 0) {
            return;
        }
        cancelFade();
        if (!animate) {
            priority = 0;
            uri.setVisibility(View.GONE);
            return;
        }
        startFade(0f, 1);
    }

    private void startFade(float alpha, int classId) {
        priority = 1;
        ObjectAnimator animator = ObjectAnimator.ofFloat(uri, View.ALPHA, alpha);
        animator.addListener(new NotificationShadow$1(this, classId));
        mAnimator = animator;
        animator.start();
    }

    // A fade still running is cut short first, so its listener settles the state it was heading to.
    private void cancelFade() {
        ObjectAnimator animator = mAnimator;
        mAnimator = null;
        if (animator != null) {
            animator.cancel();
        }
    }
}
