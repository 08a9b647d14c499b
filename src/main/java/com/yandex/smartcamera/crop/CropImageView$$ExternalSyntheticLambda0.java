package com.yandex.smartcamera.crop;

import android.content.SharedPreferences;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.yandex.smartcam.menu.TextMenuItem;
import com.yandex.smartcam.screen.history.HistoryIsNewController;
import com.yandex.smartcam.view.balloon.DefaultBalloonViewHolder;
import com.yandex.smartcamera.bottomsheet.sharebutton.MenuShareButtonController;
import com.yandex.yazeka.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 shared by several call sites; kind selects the body that runs on target. Kinds whose
 * body is in no file (11, 12, 24, 27) throw when run.
 */
public final class CropImageView$$ExternalSyntheticLambda0 implements Function0 {
    public final Object target;
    public final int kind;

    public CropImageView$$ExternalSyntheticLambda0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1: {
                // The history promo's click action, as for the promo's other content view.
                View view = (View) target;
                String label = view.getResources().getString(R.string.smartcamera_history_promo_android_a11y_click_action);
                // 16 is the click action id.
                return new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, label);
            }
            case 3:
                // The history menu item's "is new" badge, as for the favorites and features feed
                // items; the history activator clears history_is_new.
                return ((SharedPreferences) ((HistoryIsNewController) target).prefs.get())
                        .getBoolean("history_is_new", true);
            case 14: {
                // The default balloon's tail, as SharedFunction0 finds the other variants' tail.
                DefaultBalloonViewHolder holder = (DefaultBalloonViewHolder) target;
                return holder.root.findViewById(holder.tailViewId);
            }
            case 15: {
                // The share item of the menu; tapping it runs the bottom sheet's share listener.
                MenuShareButtonController controller = (MenuShareButtonController) target;
                return new TextMenuItem(
                        controller.context.getString(R.string.smartcamera_multisearch_context_menu_action_share),
                        "share",
                        item -> {
                            Function0 listener = controller.shareListener;
                            if (listener != null) {
                                listener.invoke();
                            }
                            return Unit.INSTANCE;
                        });
            }
            default:
                throw new IllegalStateException("kind " + kind + ": body in no file");
        }
    }
}
