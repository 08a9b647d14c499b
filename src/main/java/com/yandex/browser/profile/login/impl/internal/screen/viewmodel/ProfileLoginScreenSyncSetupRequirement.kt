package com.yandex.browser.profile.login.impl.internal.screen.viewmodel

/**
 * A reason for the sync setup to stay in progress: the login screen is resumed, or an update of
 * the synced types has started and not finished yet.
 */
enum class ProfileLoginScreenSyncSetupRequirement {
    SCREEN_RESUMED,
    UPDATE_SYNC_TYPES_STARTED,
}
