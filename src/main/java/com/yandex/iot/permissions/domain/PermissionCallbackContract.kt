package com.yandex.iot.permissions.domain

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks for the permissions of the launch map (permission to the callback that waits for it) in one
 * system dialog; the result pairs each request with whether its permission was granted.
 */
class PermissionCallbackContract :
    ActivityResultContract<Map<String, ((Boolean) -> Unit)?>, Map<PermissionCallbackContract.Request, Boolean>>() {

    data class Request(val permission: String, val callback: ((Boolean) -> Unit)?)

    private val permissions = ActivityResultContracts.RequestMultiplePermissions()

    // The dialog answers with permissions only, so the callbacks of the launch wait here.
    private var pending: Map<String, ((Boolean) -> Unit)?> = emptyMap()

    override fun createIntent(context: Context, input: Map<String, ((Boolean) -> Unit)?>): Intent {
        pending = input
        return permissions.createIntent(context, input.keys.toTypedArray())
    }

    override fun getSynchronousResult(
        context: Context,
        input: Map<String, ((Boolean) -> Unit)?>
    ): SynchronousResult<Map<Request, Boolean>>? {
        // Only permissions that are all granted already are answered without the dialog.
        val granted = permissions.getSynchronousResult(context, input.keys.toTypedArray()) ?: return null
        return SynchronousResult(pair(input, granted.value))
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<Request, Boolean> {
        val requests = pending
        pending = emptyMap()
        return pair(requests, permissions.parseResult(resultCode, intent))
    }

    // A permission that the answer leaves out counts as refused.
    private fun pair(requests: Map<String, ((Boolean) -> Unit)?>, granted: Map<String, Boolean>) =
        requests.entries.associate { (permission, callback) -> Request(permission, callback) to (granted[permission] == true) }
}
