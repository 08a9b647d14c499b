/*
 * Extends the shared login screen resource contract with two int resource getters: the keep-data
 * button text and the title.
 */
package com.yandex.browser.profile.login.impl.internal.changeauth.resource;

import com.yandex.browser.profile.login.impl.internal.utils.ProfileLoginScreenResourcesProvider;

public interface ProfileLoginChangeAuthScreenResourcesProvider extends ProfileLoginScreenResourcesProvider {
    int getKeepDataButtonTextResource();

    int getTitleResource();
}
