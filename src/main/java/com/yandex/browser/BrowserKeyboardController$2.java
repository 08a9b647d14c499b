/*
 * Dispatches keyboard open, close and height changes to one of several owners, chosen by classId;
 * the owner is held as an untyped target and cast in each branch. Most branches react only to the
 * opened flag. The analytics branch also compares heights, and the autofill branch also checks a
 * configuration flag and the last argument. The constructor taking a TabGroupsIntentHandler fixes
 * classId to 9, which falls to the default branch, and that branch removes the listener from its
 * keyboard controller after its first close event.
 */
package com.yandex.browser;

import coil.disk.DiskLruCache$Editor;

import com.yandex.browser.autofill.AutofillKeyboardAccessory;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryPresenter;
import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetController;
import com.yandex.browser.base.KeyboardController$IKeyboardListener;
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBar;
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.notifications.phone.PhoneNotificationsController;
import com.yandex.browser.omnibar.PhoneOmnibarKeyboardLayoutController;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageViewController;
import com.yandex.browser.popup.balloon.DefaultBalloonVisibilityController;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.speech.alice.urihandlers.TabGroupsIntentHandler;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;

import flex.engine.section.SectionContentSettings;

// Shared keyboard listener; classId selects which owner type the target is and how it reacts.
public final class BrowserKeyboardController$2 implements KeyboardController$IKeyboardListener {
    public final int classId;
    public final Object target;

    public BrowserKeyboardController$2(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    public BrowserKeyboardController$2(TabGroupsIntentHandler handler, int classId) {
        this.classId = 9;
        this.target = handler;
    }

    @Override
    public final void onKeyboardChanged(int oldHeight, int newHeight, boolean opened, boolean flag) {
        Object owner = target;
        switch (classId) {
            case 0:
                // Logs only transitions to or from a zero height, so 0 to 600 logs on and 600 to 0
                // logs off, while a resize from 600 to 550 logs nothing.
                if (oldHeight != newHeight && (oldHeight == 0 || newHeight == 0)) {
                    ((BrowserKeyboardController) owner).mKeyboardReporter.getClass();
                    ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
                    ReportManager.getReporter("main").logEvent("keyboard", "action", opened ? "on" : "off");
                }
                return;
            case 1: {
                AutofillKeyboardAccessory accessory = (AutofillKeyboardAccessory) owner;
                Optional sheetController = accessory.mAutofillAccessorySheetController;
                // The accessory is hidden only for a real close, not one caused by a configuration
                // change or signalled by the last argument.
                if (!opened && !((BrowserKeyboardController) accessory.mKeyboardController).mConfigurationJustChanged
                        && !flag) {
                    accessory.onKeyboardHide();
                }
                if (sheetController.isPresent()) {
                    AutofillAccessorySheetController controller = (AutofillAccessorySheetController) sheetController.get();
                    // Closing the keyboard lifts the show block on the accessory sheet, whether or
                    // not the accessory was hidden above.
                    if (!opened) {
                        controller.isShowDisallowed = false;
                    }
                }
                return;
            }
            case 2:
                ((DiskLruCache$Editor) owner).updateContainerPosition();
                return;
            case 3:
                AutofillKeyboardAccessoryPresenter.onStateChanged((AutofillKeyboardAccessoryPresenter) owner);
                return;
            case 4: {
                SectionContentSettings titleEditTextState = ((ShortcutInfoBar) owner).mShortcutTitleEditTextState;
                // Equals enableDebugSections && opened: true only when both are true, false
                // otherwise.
                titleEditTextState.enableStickySnippets = !titleEditTextState.enableDebugSections || !opened ? false : true;
                return;
            }
            case 5: {
                NotificationsController controller = (PhoneNotificationsController) owner;
                YandexEnvironmentOptions options = YandexEnvironmentOptions.KEYBOARD;
                // Notifications are paused under the KEYBOARD option while the keyboard is open,
                // and resumed when it closes.
                if (opened) {
                    controller.pause(options);
                } else {
                    controller.resume(options);
                }
                return;
            }
            case 6: {
                PhoneOmnibarKeyboardLayoutController controller = (PhoneOmnibarKeyboardLayoutController) owner;
                if (opened) {
                    // Opening defers the layout work by 150 ms on the activity handler, whereas
                    // closing resets the holder position at once.
                    controller.mActivityHandler.getHandler()
                            .postDelayed(new DefaultMenuController$$ExternalSyntheticLambda2(controller, 13), 150L);
                } else {
                    controller.mHolderViewController.moveForKeyboardIfNeeded(0, 0);
                }
                return;
            }
            case 7: {
                FindInPageViewController controller = (FindInPageViewController) owner;
                // The keyboard opened for some view other than the find input, so find-in-page is
                // closed with reason 8.
                if (opened && !controller.mInputView.isFocused()) {
                    controller.mFindInPageControllerProxy.close(8);
                }
                return;
            }
            case 8:
                if (opened) {
                    ((DefaultBalloonVisibilityController) owner).notifyStopListener();
                }
                return;
            default: {
                TabGroupsIntentHandler handler = (TabGroupsIntentHandler) owner;
                // On close the tab group sheet is shown and the listener unregisters itself, so it
                // acts at most once.
                if (!opened) {
                    ((TabGroupBottomSheetController) handler.tabGroupBottomSheetController.get()).show(1);
                    ((BrowserKeyboardController) handler.keyboardController).removeListener(this);
                }
                return;
            }
        }
    }
}
