/*
 * Holds one mutable flag, hasUserAddedSite, and no behaviour.
 */
package com.yandex.browser.dashboard;

public final class AddToDashboardPreferences {
    public boolean hasUserAddedSite;
}
