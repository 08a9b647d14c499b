/*
 * Immutable snapshot that bundles a security flag, several status texts, a certificate JSON array,
 * and nested connection and permission states.
 */
package com.yandex.browser.lib.slidepanel.protect

import com.yandex.browser.lib.slidepanel.protect.permissions.ProtectPermissionsState
import org.json.JSONArray

/**
 * Only connectionStatusState may be null; as a data class, equals and copy() cover all nine
 * properties.
 */
data class ProtectState(
    val isSecure: Boolean,
    val status: String,
    val statusInnerBoldEnd: Int,
    val connectionStatus: String,
    val certificatesArray: JSONArray,
    val connectionStatusState: ProtectConnectionStatusState?,
    val permissionsState: ProtectPermissionsState,
    val siteIsNotDangerous: String,
    val certificate: String
)
