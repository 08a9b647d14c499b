/*
 * Observer whose integer classId selects only its thread mode: kind 0 gets traits 2 and every
 * other kind gets traits 7. onEvent acts for a CardCloseLoginSnackbarController owner. A null
 * event shows a snackbar through the controller's snackbar nanny, and a non-null event calls a
 * static helper instead.
 */
package ru.yandex.searchplugin.whocalls;

import com.yandex.browser.base.observer.Event;
import com.yandex.browser.base.observer.Observer;
import com.yandex.browser.base.observer.ThreadMode;
import com.yandex.browser.base.observer.ThreadMode$Traits;
import com.yandex.promopopup.PromoPopupView$$ExternalSyntheticLambda2;
import com.yandex.searchapp.flexntp.snackbar.CardCloseLoginSnackbarController;
import com.yandex.searchapp.flexntp.snackbar.MordaSnackbarNanny;

import yads.mx$$ExternalSyntheticLambda0;

public final class WhoCallsEventDispatcher$mordaReceivedCityObserver$1 implements Observer {
    public final int $r8$classId;
    public final Object this$0;

    /**
     * owner must be a CardCloseLoginSnackbarController, or the cast in onEvent throws.
     */
    public WhoCallsEventDispatcher$mordaReceivedCityObserver$1(Object owner, int classId) {
        this.$r8$classId = classId;
        this.this$0 = owner;
    }

    @Override
    public final void onEvent(Event event) {
        // The switch has only a default branch, so classId does not change how events are handled.
        switch (this.$r8$classId) {
            // Kind 0, the who-calls dispatcher's city observer, was cut: no file creates it, and its merged MarkwonVisitorImpl dispatcher is in no file.
            default:
                // Only a null event shows the snackbar; the action passed is built from the
                // controller with id 22, and the second argument is 0.
                if (event == null) {
                    CardCloseLoginSnackbarController controller = (CardCloseLoginSnackbarController) this.this$0;
                    ((MordaSnackbarNanny) controller.mordaSnackbarNanny)
                            .showSnackbar(new PromoPopupView$$ExternalSyntheticLambda2(controller, 22), 0);
                } else {
                    mx$$ExternalSyntheticLambda0.m$1();
                }
                return;
        }
    }

    @Override
    public final ThreadMode threadMode() {
        // Each call builds a new traits object rather than reusing one.
        switch (this.$r8$classId) {
            case 0:
                return new ThreadMode$Traits(2);
            default:
                return new ThreadMode$Traits(7);
        }
    }
}
