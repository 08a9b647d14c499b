package com.yandex.quark.oknyx;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Each instance binds one target to one handler chosen by classId. The target's runtime type must
 * match that case, or the cast throws ClassCastException.
 */
public final class OknyxClickDispatcher implements View.OnClickListener {
    public final int classId;
    public final Object target;

    public OknyxClickDispatcher(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    // classId selects which of the shared click handlers runs for the captured target.
    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            // Kinds 0-3, 5-8, 10, 12, 14-28 and the default one (the Oknyx controller's listener
            // fan-out, the passport phone, SMS and username screens, and the pay and payment-SDK
            // screens' buttons) are created by no file and carry missing references: cut.
            // Kind 4 (the SMS resend button) moved to
            // com.yandex.passport.internal.ui.util.CountDownTimerDelegate$ResendClickListener.
            // Kind 9 (the island bottom bar's add-card click) moved to
            // com.yandex.lib.islandbottombar.IslandBottomBarLambda$AddCardClickListener.
            case 11:
                ((Function0) this.target).invoke();
                return;
            case 13:
                ((Function0) this.target).invoke();
                return;
            default:
                throw new IllegalStateException("kind " + this.classId + ": cut, no file creates it");
        }
    }
}
