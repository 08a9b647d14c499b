package com.yandex.browser.lib.slidepanel.protect.permissions

/**
 * One site permission in the protect panel: visible when the page has the permission feature,
 * requested when the site currently asks for it.
 */
data class ProtectPermissionState(
    val isVisible: Boolean,
    val isRequested: Boolean,
)
