/*
 * Groups location, camera, microphone and notification permission states with the WebContents they
 * belong to.
 */
package com.yandex.browser.lib.slidepanel.protect.permissions

import org.chromium.content_public.browser.WebContents

/**
 * Only owner may be null.
 */
data class ProtectPermissionsState(
    val owner: WebContents?,
    val location: ProtectPermissionState,
    val camera: ProtectPermissionState,
    val microphone: ProtectPermissionState,
    val notifications: ProtectPermissionState
)
