/*
 * Keeps an Application reference and offers a static helper that appends the
 * searchapp_user_agent_version_postfix parameter of the SEARCHAPP_USER_AGENT feature to a product
 * string.
 */
package ru.yandex.searchplugin.useragent;

import android.app.Application;

import com.yandex.browser.config.Features;

public final class SearchAppUaOverrideProductProvider {
    public final Application application;

    public SearchAppUaOverrideProductProvider(Application application) {
        this.application = application;
    }

    public static String withPostfix(String currentApp) {
        return currentApp + Features.SEARCHAPP_USER_AGENT.getStringParam("searchapp_user_agent_version_postfix");
    }
}
