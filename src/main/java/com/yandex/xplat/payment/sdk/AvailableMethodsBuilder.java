/*
 * Holds a list of payment methods and availability flags that build turns into AvailableMethods.
 * The static notifier reuses the same fields for another role: paymentMethods as a
 * MenuExpandController and four flags as pending-change markers. It dispatches to that
 * controller's observer lists and then resets the four markers.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.browser.omnibar.bars.address.phone.MenuSwitchController$BoundsHolder;
import com.yandex.omnibarmenu.sliding.MenuExpandController;
import com.yandex.omnibarmenu.sliding.MenuExpandController$MenuExpansionStateListener;
import com.yandex.onboarding.PopupProviderLambda2;

import java.util.Iterator;
import java.util.List;

public final class AvailableMethodsBuilder {
    public boolean isApplePayAvailable;
    public Object paymentMethods;
    public boolean isGooglePayAvailable;
    public boolean isSpbQrAvailable;
    public boolean isNewSbpTokenAvailable;
    public boolean isCashAvailable;

    public AvailableMethodsBuilder() {
    }

    // Notifies the observer list behind each raised flag, then clears all flags.
    public static final void _access$notifyAboutChanges(AvailableMethodsBuilder builder) {
        // paymentMethods must hold a MenuExpandController here or the cast throws; build instead
        // casts it to List, so an instance serves only one of the two uses at a time.
        MenuExpandController controller = (MenuExpandController) builder.paymentMethods;
        PopupProviderLambda2 onStep = controller.onStep;
        // Each flag selects one list: isGooglePayAvailable the state observers,
        // isNewSbpTokenAvailable the uncapped-expansion observers, isSpbQrAvailable the plain
        // observer list, and isCashAvailable the bounds holders. isApplePayAvailable is neither
        // read nor cleared.
        if (builder.isGooglePayAvailable) {
            Iterator iterator = controller.mStateObservers.iterator();
            while (iterator.hasNext()) {
                ((MenuExpandController$MenuExpansionStateListener) iterator.next()).onExpandStateChanged();
            }
        }
        // These two lists are not called directly; each observer is passed to the controller's
        // onStep callback instead.
        if (builder.isNewSbpTokenAvailable) {
            Iterator iterator = controller.mUncappedExpansionObservers.iterator();
            while (iterator.hasNext()) {
                onStep.invoke(iterator.next());
            }
        }
        if (builder.isSpbQrAvailable) {
            Iterator iterator = controller.mObserverList.iterator();
            while (iterator.hasNext()) {
                onStep.invoke(iterator.next());
            }
        }
        if (builder.isCashAvailable) {
            Iterator iterator = controller.mBoundsObservers.iterator();
            while (iterator.hasNext()) {
                ((MenuSwitchController$BoundsHolder) iterator.next()).controller.moveProgressBarAndPip();
            }
        }
        // The flags are reset only after every list has been walked, so a flag raised by a
        // listener during the walk is cleared too.
        builder.isGooglePayAvailable = false;
        builder.isSpbQrAvailable = false;
        builder.isNewSbpTokenAvailable = false;
        builder.isCashAvailable = false;
    }

    public AvailableMethods build() {
        // The flags are copied as they stand at this moment; paymentMethods must be a List or the
        // cast throws.
        return new AvailableMethods((List) this.paymentMethods, this.isApplePayAvailable, this.isGooglePayAvailable, this.isSpbQrAvailable, this.isNewSbpTokenAvailable, this.isCashAvailable);
    }
}
