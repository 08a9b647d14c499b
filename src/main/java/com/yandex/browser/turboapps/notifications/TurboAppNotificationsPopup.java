/*
 * Shows a notifications prompt built from the bro_turboapp_notifications_popup layout, locking
 * screen orientation and dimming the root layout to 0.5 while it is up. show sets an inflate
 * listener, shows the popup and locks orientation if it is showing or pending. onDismissed
 * unlocks, notifies mDismissListener and undims. The delegate sets both listeners before show and
 * feeds mSetDescription and mSetIcon after it.
 */
package com.yandex.browser.turboapps.notifications;

import android.graphics.drawable.Drawable;

import androidx.camera.video.Recorder$$ExternalSyntheticLambda2;
import androidx.core.util.Consumer;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.browser.popup.InstantPopup;
import com.yandex.browser.popup.PopupViewController;
import com.yandex.browser.popup.PopupViewControllerFactory;
import com.yandex.browser.popup.PopupViewParams;
import com.yandex.browser.tabs.books.BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1;
import com.yandex.browser.tabs.search2bro.Search2BroOmnibar;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.rootlayout.RootLayoutDimController;
import com.yandex.div.data.DivParsingEnvironment$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

/** A popup that asks the user to allow the turbo app notifications. */
public final class TurboAppNotificationsPopup extends InstantPopup {
    /**
     * These defaults hold until TurboAppNotificationsDelegate.request assigns
     * TurboAppNotificationsListener instances. stopRequesting puts a
     * DivParsingEnvironment$$ExternalSyntheticLambda0(4) back in mDismissListener, as here.
     */
    public TurboAppNotificationsPopup$AllowClickListener mAllowClickListener = new DivParsingEnvironment$$ExternalSyntheticLambda0(3);
    public TurboAppNotificationsPopup$DismissListener mDismissListener = new DivParsingEnvironment$$ExternalSyntheticLambda0(4);
    public final OmnibarLayout mOmnibarLayout;
    public final OrientationController mOrientationController;
    public final RootLayoutDimController mRootLayoutDimController;
    /**
     * Consumers for the description text and app icon, which the delegate calls right after show.
     */
    public Consumer<String> mSetDescription = new Recorder$$ExternalSyntheticLambda2(25);
    public Consumer<Drawable> mSetIcon = new Recorder$$ExternalSyntheticLambda2(26);

    public TurboAppNotificationsPopup(
        PopupViewControllerFactory popupViewControllerFactory,
        Activator activator,
        OrientationController orientationController,
        Search2BroOmnibar search2BroOmnibar,
        RootLayoutDimController rootLayoutDimController) {
        super(popupViewControllerFactory, activator, new PopupViewParams(R.layout.bro_turboapp_notifications_popup, -1, -1, -1, -1, R.style.SentryPopupAnimation, 1, true, true, null, null));
        this.mOrientationController = orientationController;
        this.mOmnibarLayout = search2BroOmnibar;
        this.mRootLayoutDimController = rootLayoutDimController;
    }

    @Override
    public final void onDismissed(int i, String str) {
        // The key 19 must match the one passed to lock in show.
        this.mOrientationController.unlock(19);
        this.mDismissListener.onDismissed();
        this.mRootLayoutDimController.setDim(0.0f);
    }

    @Override
    public final boolean show(boolean z) {
        PopupViewController viewControllerLazy = getViewControllerLazy();
        // The inflate listener is set before showPopup, so it is already in place when the view
        // inflates.
        viewControllerLazy.mOnInflateListener = new BooksLibBridge$SpecifiedBooksDelegates$$ExternalSyntheticLambda1(this, 23);
        viewControllerLazy.showPopup();
        boolean isShowingOrPending = viewControllerLazy.isShowingOrPending();
        if (isShowingOrPending) {
            // Orientation is locked to the current orientation only when the popup is showing or
            // queued. The dim below is applied either way and undone in onDismissed.
            this.mOrientationController.lock(19, this.mOrientationController.mOrientation);
        }
        this.mRootLayoutDimController.setDim(0.5f);
        return isShowingOrPending;
    }
}
