/*
 * Watches tab activations to find the tab showing a given welcome URL, and runs the unsubscriber
 * when that tab is replaced. onTabActivated remembers the latest matching top-level tab, and
 * onTabReplaced compares the replaced tab with it by reference.
 */
package com.yandex.browser.navigation.intenthandler.welcome;

import android.net.Uri;
import android.text.TextUtils;

import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.SearchTabArgs;
import com.yandex.browser.tabs.navigation.TabModelObserver;
import com.yandex.browser.tabs.navigation.TabReplaceParams;

import java.util.Objects;

public final class WelcomeTabTabModelObserver extends TabModelObserver {
    public final Runnable unsubscriber;
    public BaseTabController welcomeTabController;
    public final String url;

    public WelcomeTabTabModelObserver(String url, Runnable unsubscriber) {
        this.url = url;
        this.unsubscriber = unsubscriber;
    }

    public final void onTabActivated(BaseTabController baseTabController, SearchTabArgs searchTabArgs) {
        ChromiumTab chromiumTab;
        boolean isWelcomeTab = false;
        // Refreshes the tab's cached Uri from its current URL spec before matching; a null spec
        // clears it.
        if (!(baseTabController == null || (chromiumTab = baseTabController.getChromiumTab()) == null)) {
            String spec = chromiumTab.getUrl().getSpec();
            if (spec == null) {
                chromiumTab.mUri = null;
            } else if (!Objects.equals(chromiumTab.mUri, spec)) {
                chromiumTab.mUri = Uri.parse(spec);
            }
            Uri tabUri = chromiumTab.mUri;
            // Only tabs without a parent tab can count as the welcome tab.
            if (tabUri != null && baseTabController.mParentTab == null) {
                String current = tabUri.toString();
                String str = this.url;
                // An empty tab URL matches only an empty welcome URL.
                boolean matches = TextUtils.isEmpty(str);
                // For non-empty URLs, the scheme is compared without regard to case and the
                // authority and path exactly; query and fragment are ignored, so URLs differing
                // only there still match.
                if (!TextUtils.isEmpty(current)) {
                    if (matches) {
                        matches = false;
                    } else {
                        Uri uri = Uri.parse(current);
                        Uri welcomeUri = Uri.parse(str);
                        String scheme = uri.getScheme();
                        String welcomeScheme = welcomeUri.getScheme();
                        matches = (TextUtils.isEmpty(scheme) ? TextUtils.isEmpty(welcomeScheme) : scheme.equalsIgnoreCase(welcomeScheme)) && TextUtils.equals(uri.getAuthority(), welcomeUri.getAuthority()) && TextUtils.equals(uri.getPath(), welcomeUri.getPath());
                    }
                }
                if (matches) {
                    isWelcomeTab = true;
                }
            }
        }
        // A non-matching activation keeps the earlier match; a later match replaces it.
        if (isWelcomeTab) {
            this.welcomeTabController = baseTabController;
        }
    }

    public final void onTabReplaced(BaseTabController baseTabController, BaseTabController replacementController, TabReplaceParams details) {
        // Reference comparison: only replacing the remembered tab runs the unsubscriber.
        if (baseTabController == this.welcomeTabController) {
            this.unsubscriber.run();
        }
    }
}
