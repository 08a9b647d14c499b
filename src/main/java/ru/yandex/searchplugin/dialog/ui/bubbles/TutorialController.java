package ru.yandex.searchplugin.dialog.ui.bubbles;

import android.os.Handler;
import android.os.Looper;

import com.yandex.alice.AliceAccessibilityController;
import com.yandex.browser.speech.alice.BroAliceActivity;

public final class TutorialController {
    public final BroAliceActivity activity;
    public final AliceAccessibilityController accessibilityController;
    public final Handler handler;
    public TutorialBubble bubble;
    public final Runnable dismissRunnable;

    public TutorialController(BroAliceActivity activity,
                              AliceAccessibilityController accessibilityController) {
        this.activity = activity;
        this.accessibilityController = accessibilityController;
        // Bound to the main looper, so posted runnables run on the UI thread whichever thread
        // builds the controller.
        this.handler = new Handler(Looper.getMainLooper());
        // Built once. Handler.removeCallbacks matches by instance, so a pending post can only be
        // cancelled with this same object. It hides the shown bubble, whose dismissal clears it.
        this.dismissRunnable = () -> {
            if (bubble != null) {
                bubble.dismiss();
            }
        };
    }
}
