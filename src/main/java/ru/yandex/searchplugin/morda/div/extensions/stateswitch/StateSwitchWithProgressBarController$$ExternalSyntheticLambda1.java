/*
 * A Runnable posted on the controller's Handler that runs one of two timer steps, chosen by the
 * integer given at construction. The value 0 starts a progress-bar tick, and any other value
 * starts the end of a full rotation period. In both cases the step is handed to doWhenVisible, so
 * it runs only once the panel is visible and the bound view is attached.
 */
package ru.yandex.searchplugin.morda.div.extensions.stateswitch;

import android.view.View;

public final class StateSwitchWithProgressBarController$$ExternalSyntheticLambda1 implements Runnable {
    public final int $r8$classId;

    public final StateSwitchWithProgressBarController f$0;

    public StateSwitchWithProgressBarController$$ExternalSyntheticLambda1(StateSwitchWithProgressBarController stateSwitchWithProgressBarController, int i) {
        this.$r8$classId = i;
        this.f$0 = stateSwitchWithProgressBarController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final StateSwitchWithProgressBarController controller = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                View view = controller.boundView;
                // If the panel is hidden or the view is detached, progress is forced to full. The
                // next tick then clamps at 1 and fires the pending action at once, instead of
                // continuing the bar.
                if (!controller.visibilityObservable.isVisible() || view == null || !view.isAttachedToWindow()) {
                    controller.progress = 1.0f;
                }
                controller.doWhenVisible(new StateSwitchWithProgressBarController$$ExternalSyntheticLambda3(controller, 0));
                return;
            // For a rotation step the progress bar is not touched, and the whole action step is
            // deferred until the panel is visible.
            default:
                controller.doWhenVisible(new StateSwitchWithProgressBarController$$ExternalSyntheticLambda3(controller, 1));
                return;
        }
    }
}
