/*
 * Attaches a keyboard accessory view to a window once, wires up the objects that size and position
 * it, and undoes the size tracking when the activity is destroyed. ensureInitialized creates the
 * view from the provider and a size tracker that reports its height to the keyboard controller. It
 * also builds a DiskLruCache$Editor object that holds the animation feature flag, the keyboard
 * controller, the window and the optional sheet controller. Keyboard events, keyboard animation
 * frames and sheet changes each make that object reposition the container. Trackers collect in an
 * insertion-ordered set, so that onActivityDestroy can reach every tracker created for this
 * activity.
 */
package com.yandex.browser.autofill;

import android.view.View;
import android.view.ViewGroup;

import coil.disk.DiskLruCache$Editor;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.BrowserKeyboardController$2;
import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetController;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.LinkedHashSet;

import org.chromium.ui.base.WindowAndroid;

public final class AutofillKeyboardAccessoryInitializer implements ActivityDestroy {

    public final AutofillKeyboardAccessoryViewProvider autofillKeyboardAccessoryViewProvider;
    public final LinkedHashSet<AutofillKeyboardAccessoryContainerSizeTracker> sizeTrackers;
    public final Lazy renderView;
    public final KeyboardController keyboardController;
    /**
     * Empty when no sheet controller is available; ensureInitialized then skips sheet observation.
     */
    public final Optional<AutofillAccessorySheetController> autofillAccessorySheetController;

    public AutofillKeyboardAccessoryInitializer(
            ActivityCallbackDispatcher activityCallbackDispatcher,
            AutofillKeyboardAccessoryViewProvider autofillKeyboardAccessoryViewProvider,
            BrowserKeyboardController keyboardController,
            Lazy renderView,
            Optional<AutofillAccessorySheetController> autofillAccessorySheetController
    ) {
        this.autofillKeyboardAccessoryViewProvider = autofillKeyboardAccessoryViewProvider;
        this.keyboardController = keyboardController;
        this.renderView = renderView;
        this.autofillAccessorySheetController = autofillAccessorySheetController;
        this.sizeTrackers = new LinkedHashSet<>();
        // Registering here makes onActivityDestroy run for this instance when the activity is
        // destroyed.
        activityCallbackDispatcher.addListener(this);
    }

    public final void ensureInitialized(WindowAndroid windowAndroid) {
        // A non-null view means this window is already set up, so repeated calls add no second
        // view, tracker or listener set.
        if (windowAndroid.mKeyboardAccessoryView == null) {
            windowAndroid.mKeyboardAccessoryView = (ViewGroup) autofillKeyboardAccessoryViewProvider.getView();
            AutofillKeyboardAccessoryContainerSizeTracker tracker = new AutofillKeyboardAccessoryContainerSizeTracker(
                    keyboardController,
                    windowAndroid,
                    renderView
            );
            // A global layout listener fires only on later layout passes, so the next line reads
            // the starting height right away.
            windowAndroid.mKeyboardAccessoryView.getViewTreeObserver().addOnGlobalLayoutListener(tracker.mListener);
            tracker.updateLastKnownHeight();
            sizeTrackers.add(tracker);
            DiskLruCache$Editor controller = new DiskLruCache$Editor();
            // This flag decides whether keyboard animation frames reposition the container.
            controller.closed = Features.KEYBOARD_ACCESSORY_ANIMATION.isEnabled();
            controller.entry = keyboardController;
            controller.written = windowAndroid;
            controller.this$0 = autofillAccessorySheetController;
            Config.isBrowser();
            BrowserKeyboardController browserKeyboardController = (BrowserKeyboardController) (KeyboardController) controller.entry;
            browserKeyboardController.addListener(new BrowserKeyboardController$2(controller, 2));
            browserKeyboardController.mKeyboardAnimationListeners.addObserver(new AutofillKeyboardAccessoryContainerController$2(controller));
            // An empty Optional holds a null value here, so without a sheet controller no sheet
            // observer is added.
            Object accessorySheetController = ((Optional) controller.this$0).value;
            if (accessorySheetController != null) {
                ((AutofillAccessorySheetController) accessorySheetController)
                        .addObserver(new AutofillKeyboardAccessoryContainerController$3(controller));
            }
            // Positions the container once now instead of waiting for the first keyboard or sheet
            // event.
            controller.updateContainerPosition();
        }
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        // Trackers stay in the set after this loop; only their listeners are removed and their
        // heights reset.
        for (AutofillKeyboardAccessoryContainerSizeTracker tracker : sizeTrackers) {
            View keyboardAccessoryView = tracker.mWindowAndroid.mKeyboardAccessoryView;
            // Windows whose accessory view was cleared are skipped. For the rest the listener is
            // detached and the reserved accessory height returns to 0.
            if (keyboardAccessoryView != null) {
                keyboardAccessoryView.getViewTreeObserver().removeOnGlobalLayoutListener(tracker.mListener);
                ((BrowserKeyboardController) tracker.mKeyboardController).setKeyboardAccessoryHeight(0);
            }
        }
    }
}
