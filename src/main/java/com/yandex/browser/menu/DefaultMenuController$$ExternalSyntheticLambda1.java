/*
 * Ties DefaultMenuController to two callbacks. As a popup dismiss listener it closes the menu and
 * delays the shown-state reset. As an optional consumer it logs a "browsing more button" event
 * with the active tab's URL.
 */
package com.yandex.browser.menu;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.yazeka.reporters.browsing.BrowsingScenariosReporterImpl;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yatagan.Optional$Consumer;

import java.util.LinkedHashMap;

public final class DefaultMenuController$$ExternalSyntheticLambda1 implements PopupWindow.OnDismissListener, Optional$Consumer {
    public final DefaultMenuController f$0;

    public DefaultMenuController$$ExternalSyntheticLambda1(DefaultMenuController defaultMenuController) {
        this.f$0 = defaultMenuController;
    }

    @Override
    public final void accept(Object obj) {
        BrowsingScenariosReporterImpl browsingReporter = (BrowsingScenariosReporterImpl) obj;
        DefaultMenuController defaultMenuController = this.f$0;
        MenuTabProvider menuTabProvider = defaultMenuController.mActiveTabProvider;
        Optional optional = defaultMenuController.mIncognitoStateHelper;
        // Incognito counts as false when no incognito helper is bound. The flag decides how the
        // URL is cleaned before it is logged.
        boolean isIncognito = optional.isPresent() ? ((IncognitoStateHelperImpl) ((Lazy) optional.get()).get()).isIncognito() : false;
        // Falls back to an empty string when there is no active tab or the tab has no URL, so the
        // url extra is still written.
        String string = menuTabProvider.getActiveTab() != null && menuTabProvider.getActiveTab().getUrl() != null ? menuTabProvider.getActiveTab().getUrl() : "";
        browsingReporter.getClass();
        LinkedHashMap extras = new LinkedHashMap();
        extras.put("screen", "browsing");
        extras.put("url", UrlUtils.cleanUrlForLogging(string, isIncognito));
        ReportManager.getReporter("main").logEvent("browsing more button", extras);
    }

    @Override
    public final void onDismiss() {
        // Reason 1 with delayed set to true makes dismissMenu post the reset of mIsMenuShown 200
        // ms later instead of clearing it now.
        this.f$0.dismissMenu(1, true);
    }
}
