/*
 * Handles "request-permissions" links by asking for location permission when the type query value
 * is "location". canHandleIntent is the scheme-only check; tryHandleIntent then consumes every
 * link with that scheme, even when its type is unknown. The request is made at most once per
 * controller: a flag on the controller and a stored preference are set before the system prompt is
 * requested.
 */
package com.yandex.browser.navigation.intenthandler

import android.content.Intent
import android.net.Uri
import com.yandex.android.utils.UriUtils
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.morda.permissions.MordaPermissionsController
import com.yandex.browser.morda.permissions.MordaPermissionsRequest

class MordaPermissionsRequestIntentHandler(private val mordaPermissionsRequest: MordaPermissionsRequest) {
    /**
     * Returns false for a null intent or another scheme, and true once the scheme matches,
     * whatever the type.
     */
    fun tryHandleIntent(intent: Intent?) = when {
        intent == null -> false
        intent.data?.scheme != REQUEST_PERMISSIONS_SCHEME -> false
        else -> intent.data?.let { handlePermissionRequest(it); true } ?: false
    }

    private fun handlePermissionRequest(uri: Uri) {
        // Only "location" leads to a request; any other or missing type does nothing, yet the link
        // still counts as handled.
        when (UriUtils.getQueryParameterSafe(uri, PARAM_TYPE)) {
            TYPE_LOCATION -> requestLocationPermission()
            else -> uri.toString()
        }
    }

    private fun requestLocationPermission() {
        val request = mordaPermissionsRequest
        val resolver: PermissionResolver = request.mResolver
        val controller: MordaPermissionsController = request.mController
        // Ask only once and only while the permission is not granted yet
        if (controller.mPermissionRequested || controller.isLocationPermissionsGranted()) {
            return
        }
        // The flag and preference are written before the resolver is asked, so a refused or
        // skipped request is not retried on the next link.
        controller.mPermissionRequested = true
        CommonPreferences.setBoolean(PREF_LOCATION_PERMISSION_REQUESTED, true)
        val permissions = MordaPermissionsController.PERMISSIONS_LOCATION
        // The prompt is requested only when the resolver allows it for the location permissions,
        // with the callback held by the request object.
        if (resolver.mayRequestPermissions(permissions.asList())) {
            resolver.requestPermissions(request.mRequestPermissionsCallback, permissions.asList())
        }
    }

    companion object {
        @JvmStatic
        fun canHandleIntent(intent: Intent) =
            intent.data?.scheme == REQUEST_PERMISSIONS_SCHEME
    }
}

private const val REQUEST_PERMISSIONS_SCHEME = "request-permissions"
private const val PARAM_TYPE = "type"
private const val TYPE_LOCATION = "location"
private const val PREF_LOCATION_PERMISSION_REQUESTED = "morda_location_permission_requested"
