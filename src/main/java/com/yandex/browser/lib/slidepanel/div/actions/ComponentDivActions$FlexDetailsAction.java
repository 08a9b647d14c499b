/*
 * Immutable value carrying a URL and three flags (standalone, useCache and clearBackStack), all
 * set once in the constructor with no checks.
 */
package com.yandex.browser.lib.slidepanel.div.actions;

import android.net.Uri;

public final class ComponentDivActions$FlexDetailsAction {
    public final boolean clearBackStack;
    public final boolean standalone;
    public final boolean useCache;
    public final Uri url;

    public ComponentDivActions$FlexDetailsAction(Uri url, boolean standalone, boolean useCache, boolean clearBackStack) {
        this.url = url;
        this.standalone = standalone;
        this.useCache = useCache;
        this.clearBackStack = clearBackStack;
    }
}
