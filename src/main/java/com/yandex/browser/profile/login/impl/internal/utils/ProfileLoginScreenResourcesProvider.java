/*
 * Supplies int text resources for a remove-data button and a sync error.
 */
package com.yandex.browser.profile.login.impl.internal.utils;

public interface ProfileLoginScreenResourcesProvider {
    int getRemoveDataButtonTextResource();

    int getSyncErrorTextResource();
}
