/*
 * Only stores the SearchAppUaOverrideProductProvider passed to its constructor in a public final
 * field.
 */
package com.yandex.browser.useragent;

import ru.yandex.searchplugin.useragent.SearchAppUaOverrideProductProvider;

public final class UserAgentFullVersionProvider {

    public final SearchAppUaOverrideProductProvider mUaOverrideProductProvider;

    public UserAgentFullVersionProvider(SearchAppUaOverrideProductProvider searchAppUaOverrideProductProvider) {
        this.mUaOverrideProductProvider = searchAppUaOverrideProductProvider;
    }

}
