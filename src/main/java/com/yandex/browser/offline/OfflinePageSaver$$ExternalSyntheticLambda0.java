package com.yandex.browser.offline;

import com.yandex.browser.alice.webui.webview.AliceWebViewVirtualKeyboardInsetsApplier;
import com.yandex.browser.base.KeyboardController$IKeyboardListener;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.notifications.YandexEnvironmentOptions;
import com.yandex.browser.onboarding.restrictions.KeyboardVisibleRestriction;
import com.yandex.browser.tabs.BrowserTabUiComponentViewsManager;
import com.yandex.browser.tabs.search2bro.Search2BroTabUiViewsManager;
import com.yandex.browser.tabui.ComponentType;
import com.yandex.searchapp.flexntp.SearchAppKeyboardVariablesController;

/**
 * Keyboard listener shared by several owners; kind picks the owner and its reaction. The keyboard
 * controller passes the current keyboard height, the previous one, whether the keyboard is open and
 * whether the input subtype changed.
 */
public final class OfflinePageSaver$$ExternalSyntheticLambda0 implements KeyboardController$IKeyboardListener {
    public final Object target;
    public final int kind;

    public OfflinePageSaver$$ExternalSyntheticLambda0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onKeyboardChanged(int keyboardHeight, int previousHeight, boolean opened, boolean subtypeChanged) {
        switch (this.kind) {
            case 1: {
                // Infobars stay paused under the KEYBOARD option while the keyboard is open, as
                // the phone notifications controller does.
                NotificationsController controller = (NotificationsController) this.target;
                if (opened) {
                    controller.pause(YandexEnvironmentOptions.KEYBOARD);
                } else {
                    controller.resume(YandexEnvironmentOptions.KEYBOARD);
                }
                return;
            }
            case 2:
                ((AliceWebViewVirtualKeyboardInsetsApplier) this.target).tryApplyInsets();
                return;
            case 3:
                // The restriction's state follows the keyboard, so its observers re-check it.
                ((KeyboardVisibleRestriction) this.target).notifyObservers();
                return;
            case 5: {
                BrowserTabUiComponentViewsManager manager = (BrowserTabUiComponentViewsManager) this.target;
                manager.keyboardHeight = keyboardHeight;
                manager.updateViews(ComponentType.BOTTOM_FOLLOW_EXPANDED_KEYBOARD_OR_EXACT_SIZE);
                return;
            }
            case 8: {
                Search2BroTabUiViewsManager manager = (Search2BroTabUiViewsManager) this.target;
                manager.keyboardHeight = keyboardHeight;
                manager.updateViews(ComponentType.BOTTOM_FOLLOW_EXPANDED_KEYBOARD_OR_EXACT_SIZE);
                return;
            }
            case 10:
                // Re-reads keyboard_height and keyboard_visible for the div documents.
                ((SearchAppKeyboardVariablesController) this.target).updateVariables$1();
                return;
            default:
                return;
        }
    }
}
