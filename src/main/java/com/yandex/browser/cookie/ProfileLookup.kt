package com.yandex.browser.cookie

import kotlinx.coroutines.CoroutineScope
import org.chromium.chrome.browser.profiles.Profile
import org.chromium.chrome.browser.profiles.ProfileManager

// Resolves the last used regular profile, or its primary off-the-record profile for incognito.
private class ProfileLookup(
    private val incognito: Boolean
) : suspend (CoroutineScope) -> Profile {
    /**
     * The scope is unused. Incognito is resolved from the last used regular profile, so it follows
     * whichever regular profile was used last.
     */
    override suspend fun invoke(scope: CoroutineScope): Profile =
        ProfileManager.getLastUsedRegularProfile().run {
            if (incognito) {
                getPrimaryOtrProfile(true)
            } else {
                this
            }
        }
}
