package com.yandex.omnibarmenu.sliding;

import com.yandex.browser.omnibar.bars.address.phone.MenuSwitchController$BoundsHolder;
import com.yandex.onboarding.PopupProviderLambda2;

import java.util.Iterator;

/**
 * The expand controller's batch of change flags; moved, fields and bodies unchanged, from the
 * change-tracker role merged into com.yandex.xplat.payment.sdk.AvailableMethodsBuilder.
 * isApplePayAvailable marks an open batch; the other four flags name the observer lists to tell.
 */
public final class MenuExpandController$ChangeTracker {
    public boolean isApplePayAvailable;
    // The controller this tracker belongs to.
    public Object paymentMethods;
    public boolean isGooglePayAvailable;
    public boolean isSpbQrAvailable;
    public boolean isNewSbpTokenAvailable;
    public boolean isCashAvailable;

    // Notifies the observer list behind each raised flag, then clears all flags.
    public static final void _access$notifyAboutChanges(MenuExpandController$ChangeTracker builder) {
        MenuExpandController controller = (MenuExpandController) builder.paymentMethods;
        PopupProviderLambda2 onStep = controller.onStep;
        // Google Pay maps to state observers, new SBP token to uncapped expansion observers, SPB
        // QR to the observer list, and cash to bounds observers.
        if (builder.isGooglePayAvailable) {
            Iterator iterator = controller.mStateObservers.iterator();
            while (iterator.hasNext()) {
                ((MenuExpandController$MenuExpansionStateListener) iterator.next()).onExpandStateChanged();
            }
        }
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
        // Flags are cleared only after all notifications. The next call notifies only flags raised
        // again since.
        builder.isGooglePayAvailable = false;
        builder.isSpbQrAvailable = false;
        builder.isNewSbpTokenAvailable = false;
        builder.isCashAvailable = false;
    }
}
