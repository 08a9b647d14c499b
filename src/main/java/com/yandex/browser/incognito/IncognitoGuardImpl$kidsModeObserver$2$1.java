/*
 * Kids-mode listener that forwards a switch event to every observer registered with
 * IncognitoGuardImpl. Each observer is a tagged lambda, and its classId picks the reaction. Id 0
 * re-renders the top toolbar with its current item and title. Id 1 cancels any open context menu
 * and rebuilds it. Any other id rechecks the keyboard overlay and rebuilds its UI only when the
 * view holder's incognito state disagrees with the profile.
 */
package com.yandex.browser.incognito;

import com.yandex.browser.kidsmode.KidsModeFacade$Observer;
import com.yandex.browser.omnibar.bars.tool.TopToolbar;
import com.yandex.browser.omnibar.bars.tool.TopToolbar$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.AbstractWebPageContextMenuFaviconController;
import com.yandex.browser.tabs.WebPageContextMenuController;
import com.yandex.browser.ui.popup.menu.base.AbstractContextMenu;

import ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayControllerBase;
import ru.yandex.searchplugin.settings.config.ConfigSaver;

public final class IncognitoGuardImpl$kidsModeObserver$2$1 implements KidsModeFacade$Observer {
    public final IncognitoGuardImpl this$0;

    public IncognitoGuardImpl$kidsModeObserver$2$1(IncognitoGuardImpl incognitoGuardImpl) {
        this.this$0 = incognitoGuardImpl;
    }

    @Override
    public final void onKidsModeSwitched() {
        for (TopToolbar$$ExternalSyntheticLambda0 observer : (Iterable<TopToolbar$$ExternalSyntheticLambda0>) this.this$0.observers) {
            switch (observer.$r8$classId) {
                case 0:
                    TopToolbar topToolbar = (TopToolbar) observer.f$0;
                    topToolbar.screenChanged(topToolbar.mCurrentItem, topToolbar.mCurrentTitle);
                    break;
                case 1:
                    // The open menu is cancelled before setContextMenu runs, so the old menu does
                    // not stay shown next to the rebuilt one.
                    AbstractWebPageContextMenuFaviconController webPageContextMenuController = (WebPageContextMenuController) observer.f$0;
                    AbstractContextMenu abstractContextMenu = webPageContextMenuController.contextMenu;
                    if (abstractContextMenu != null) {
                        abstractContextMenu.cancel();
                    }
                    webPageContextMenuController.setContextMenu();
                    break;
                default:
                    KeyboardOverlayControllerBase keyboardOverlayControllerBase = (KeyboardOverlayControllerBase) observer.f$0;
                    // The overlay is skipped if it has no layout root or no view holder yet.
                    if (keyboardOverlayControllerBase.mLayoutRoot != null) {
                        ConfigSaver configSaver = keyboardOverlayControllerBase.mViewHolder;
                        if (configSaver == null) {
                            break;
                        } else {
                            boolean incognitoEnabled = true;
                            // Only a view holder of kind 4 counts as having incognito
                            // off.
                            switch (configSaver.kind) {
                                case 4:
                                    incognitoEnabled = false;
                                    break;
                                default:
                                    break;
                            }
                            // Rebuild the UI when its incognito state no longer matches the profile.
                            if (incognitoEnabled != keyboardOverlayControllerBase.mTabProfile.isIncognitoSupported()) {
                                // Example: a holder of kind 4 gives false. If the profile now
                                // supports incognito, the values differ, so the UI is rebuilt with
                                // the saved orientation and root.
                                keyboardOverlayControllerBase.initializeUi(keyboardOverlayControllerBase.mOrientation, keyboardOverlayControllerBase.mLayoutRoot);
                                break;
                            }
                        }
                    }
                    break;
            }
        }
    }
}
