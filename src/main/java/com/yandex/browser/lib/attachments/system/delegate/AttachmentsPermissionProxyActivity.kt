/*
 * An activity that sits between a caller and a source intent, such as a system camera intent.
 * onCreate restores the source intent, the permission list and the forwarded flag, then asks for
 * any permission not yet granted or launches at once. launchSourceIntent grants access to the
 * output URI, starts the source intent so that its result goes back to the original caller, and
 * finishes. onRequestPermissionsResult launches when every permission is granted. Otherwise it
 * cancels, or for a denied camera permission first shows a dialog that points to the app settings.
 */
package com.yandex.browser.lib.attachments.system.delegate

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.ComponentsUsage
import com.yandex.yazeka.R

/**
 * Промежуточная activity: запрашивает нужные разрешения и открывает исходный интент
 * (например, системную камеру), после чего сразу закрывается.
 */
internal class AttachmentsPermissionProxyActivity : BaseBrowserActivity() {

    companion object {
        /**
         * Compared in onRequestPermissionsResult so that results of other permission requests are
         * ignored.
         */
        private const val REQUEST_CODE = 1001
        private const val EXTRA_SOURCE_INTENT = "extra_source_intent"
        private const val EXTRA_PERMISSIONS = "extra_permissions"
        /**
         * This key is read only from saved state, never from the launching intent, so a fresh
         * launch always starts with wasForwarded false.
         */
        private const val EXTRA_WAS_FORWARDED = "was_forwarded"
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before super receives it, and SplitCompat is installed
        // afterwards so split-module resources such as the dialog strings resolve in this
        // activity.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(newBase))
        SplitCompat.installActivity(this)
    }

    /**
     * Filled in onCreate and written back in onSaveInstanceState, so a recreated activity
     * continues with the same values.
     */
    var sourceIntent: Intent? = null
    var permissions: Array<String>? = null
    var wasForwarded: Boolean = false

    fun launchSourceIntent() {
        // With no source intent there is nothing to launch, so the caller gets RESULT_CANCELED.
        val intent = sourceIntent ?: run {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FORWARD_RESULT hands the target's result to whoever started this proxy, which only works
        // because this call is startActivity and the proxy finishes right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        // The grant flags cover only the intent's data and clip data, not the EXTRA_OUTPUT extra,
        // so the output URI is granted explicitly to each package that can handle the intent.
        val uri = intent.getParcelableExtra<Uri?>(MediaStore.EXTRA_OUTPUT)
        if (uri != null) {
            val pm = packageManager
            val resInfo = pm.queryIntentActivities(intent, 0)
            for (resolveInfo in resInfo) {
                val packageName: String? = resolveInfo.activityInfo?.packageName

                if (packageName != null) {
                    try {
                        grantUriPermission(
                            packageName,
                            uri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION,
                        )
                    } catch (_: Throwable) {
                        // a failed grant for one package must not block the launch
                    }
                }
            }
        }
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the launching intent's extras.
        sourceIntent =
            savedInstanceState?.getParcelable(EXTRA_SOURCE_INTENT)
                ?: intent.getParcelableExtra(EXTRA_SOURCE_INTENT)

        permissions =
            savedInstanceState?.getStringArray(EXTRA_PERMISSIONS)
                ?: intent.getStringArrayExtra(EXTRA_PERMISSIONS)

        wasForwarded = savedInstanceState?.getBoolean(EXTRA_WAS_FORWARDED) ?: false

        // A null source intent, or a true wasForwarded, ends with RESULT_CANCELED.
        if (!wasForwarded && sourceIntent != null) {
            permissions?.let { permissions ->
                val needRequest = with(permissions) { isNotEmpty() }

                if (needRequest) {
                    // Only missing permissions are requested; for example, with CAMERA granted and
                    // RECORD_AUDIO not, only RECORD_AUDIO is asked for, and the list becomes null
                    // when nothing is missing.
                    val denied = permissions.filter {
                        checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
                    }.takeIf { it.isNotEmpty() }

                    if (!denied.isNullOrEmpty()) {
                        requestPermissions(denied.toTypedArray(), REQUEST_CODE)
                        // Returning keeps the activity open until onRequestPermissionsResult
                        // arrives.
                        return
                    }
                }
            }
            // A null or empty permission list, or all permissions already granted, launch the
            // intent directly.
            launchSourceIntent()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        sourceIntent?.let { outState.putParcelable(EXTRA_SOURCE_INTENT, it) }
        permissions?.let { outState.putStringArray(EXTRA_PERMISSIONS, it) }
        outState.putBoolean(EXTRA_WAS_FORWARDED, wasForwarded)
    }

    /**
     * Lists the permissions that get a rationale dialog on denial; the when below must cover every
     * entry.
     */
    private enum class PermissionRationaleRequest {
        CAMERA
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_CODE) {
            // an empty result means the request was interrupted and counts as denied
            val denied = grantResults.isEmpty() || grantResults.all { it == PackageManager.PERMISSION_GRANTED }.not()
            // Only the first requested permission chooses the dialog; for example, [RECORD_AUDIO,
            // CAMERA] denied gives a null requestType and a plain cancel.
            val deniedFirst = permissions.firstOrNull()
            val requestType = with(PermissionRationaleRequest.entries) {
                filter {
                    when (it) {
                        PermissionRationaleRequest.CAMERA ->
                            deniedFirst == Manifest.permission.CAMERA
                    }
                }.firstOrNull()
            }
            if (!denied) {
                launchSourceIntent()
            } else if (requestType == null) {
                setResult(Activity.RESULT_CANCELED)
                finish()
            } else when (requestType) {
                PermissionRationaleRequest.CAMERA -> {
                    // The positive button opens this app's details screen in system settings, and
                    // either button dismisses the dialog, which triggers the dismiss listener.
                    AlertDialog.Builder(this)
                        .setTitle(R.string.attachments_rationale_permission_camera_title)
                        .setMessage(R.string.attachments_rationale_permission_camera_message)
                        .setPositiveButton(
                            R.string.attachments_rationale_permission_positive_button,
                        ) { _, _ ->
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null),
                                )
                            )
                        }
                        .setNegativeButton(
                            R.string.attachments_rationale_permission_negative_button,
                        ) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setOnDismissListener {
                            // Any dismissal, including via the settings button, ends the proxy
                            // with RESULT_CANCELED.
                            setResult(Activity.RESULT_CANCELED)
                            finish()
                        }
                        .create().also { dialog ->
                            dialog.show()
                            listOf(
                                dialog.listView,
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE),
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE),
                                dialog.getButton(AlertDialog.BUTTON_NEUTRAL),
                            ).forEach {
                                // Touches are dropped while another window covers the dialog, so
                                // its buttons cannot be pressed through an overlay.
                                it?.filterTouchesWhenObscured = true
                            }
                        }
                }
            }
        }
    }
}
