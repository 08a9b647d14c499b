/*
 * Runs one of two things on behalf of StandaloneCloudInteractionService, chosen by the launching
 * intent's extras: a wrapped activity started for a result, or a runtime permission request. It
 * then forwards the outcome back to that service and finishes. The request code passes through
 * unchanged, so the service can match each answer to its request. A recreated instance launches
 * nothing again.
 */
package com.yandex.browser.standalonecloud.permission

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yandex.alicekit.core.permissions.ActivityPermissionManager
import com.yandex.alicekit.core.permissions.Permission
import com.yandex.alicekit.core.permissions.PermissionRequest
import com.yandex.browser.ComponentsUsage
import com.yandex.browser.standalonecloud.enter.StandaloneCloudInteractionService
import com.yandex.alicekit.core.permissions.isDeniedWithDontAsk

internal class RequestPermissionActivity : AppCompatActivity() {
    private lateinit var permissionManager: ActivityPermissionManager

    /**
     * This forwards the raw result of the wrapped intent together with its request code;
     * start_new_session and from_permission_activity mark the service call as coming from here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        startService(
            Intent(
                /* packageContext = */ this,
                /* cls = */ StandaloneCloudInteractionService::class.java
            ).putExtra("request_code", requestCode)
                .putExtra("result_code", resultCode)
                .putExtra("wrapped_intent", data)
                .putExtra("start_new_session", true)
                .putExtra("from_permission_activity", true)
        )
        // The activity always finishes here, so it lives for only one round trip.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        when {
            savedInstanceState != null -> {
                // пусть поработает стандартный механизм перезапуска
                return
            }

            else -> {
                permissionManager = ActivityPermissionManager(
                    /* activity = */ this
                )
                // The activity finishes immediately when the extras name neither a usable wrapped
                // intent nor a permission list.
                if (startActivityFromExtras(intent.extras).not()) {
                    finish()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission manager processes the answer before the outcome is forwarded; the
        // listener registered for this code does nothing with it.
        permissionManager.onPermissionsResult(
            /* requestCode = */ requestCode,
            /* permissions = */ permissions,
            /* grantResults = */ grantResults
        )

        // For each requested permission, this records whether it was denied with don't-ask-again,
        // in the same order as the permissions array, so the service receives parallel arrays.
        val blockedDontAskResult = permissions.map { permission ->
            isDeniedWithDontAsk(permission)
        }.toBooleanArray()

        startService(
            Intent(
                /* packageContext = */ this,
                /* cls = */ StandaloneCloudInteractionService::class.java
            ).putExtra("request_code", requestCode)
                .putExtra("permissions", permissions)
                .putExtra("grants_result", grantResults)
                .putExtra("blocked_dont_ask_result", blockedDontAskResult)
                .putExtra("start_new_session", true)
                .putExtra("from_permission_activity", true)
        )

        finish()
    }

    private fun startActivityFromExtras(extrasBundle: Bundle?): Boolean {
        return when {
            extrasBundle == null -> false
            // The wrapped-intent branch is checked first, so extras holding both wrapped_intent
            // and permissions start the wrapped intent and ignore the permissions.
            extrasBundle.containsKey("request_code")
                    && extrasBundle.containsKey("wrapped_intent") -> {
                startActivityForWrappedIntent(
                    requestCode = extrasBundle.getInt("request_code", -1),
                    wrappedIntent = extrasBundle.getParcelable("wrapped_intent")
                )
            }

            extrasBundle.containsKey("request_code")
                    && extrasBundle.containsKey("permissions") -> {
                // Permission strings that match no Permission entry are dropped. For example, two
                // strings of which only one matches give a one-element list, and an array with no
                // matches still gives an empty, non-null list.
                startActivityForPermissionRequest(
                    requestCode = extrasBundle.getInt("request_code", -1),
                    permissions = extrasBundle.getStringArray("permissions")
                        ?.mapNotNull { permission ->
                            Permission.entries.firstOrNull { currentPermission ->
                                currentPermission.permissionString.equals(permission)
                            }
                        }
                )
            }

            else -> false
        }
    }

    private fun startActivityForWrappedIntent(
        requestCode: Int,
        wrappedIntent: Intent?
    ): Boolean {
        // This returns false, so onCreate finishes, when the code is -1 or the wrapped intent
        // could not be read.
        return if (requestCode == -1 || wrappedIntent == null) {
            // nothing to do.
            false
        } else {
            // The result comes back through onActivityResult with this same request code.
            startActivityForResult(wrappedIntent, requestCode)
            true
        }
    }

    @Suppress("LongMethod")
    private fun startActivityForPermissionRequest(
        requestCode: Int,
        permissions: List<Permission>?
    ): Boolean {
        val permissionRequest = when {
            requestCode == -1 || permissions == null -> {
                // nothing to do.
                return false
            }

            else -> {
                PermissionRequest(
                    requestCode = requestCode,
                    rationale = null,
                    permissions = permissions,
                    requiredPermissions = emptyList()
                )
            }
        }
        // The listener is a no-op because the outcome is forwarded from onRequestPermissionsResult
        // instead.
        permissionManager.setListener(/* requestCode = */ requestCode) {
            // nothing to do
        }
        permissionManager.requestPermissions(
            /* request = */ permissionRequest
        )
        return true
    }
}
