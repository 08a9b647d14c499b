/*
 * Answers a permission list in a single callback call, mapping each entry in input order to
 * PermissionGrant(permission, false, true); an empty input yields an empty result list.
 */
package com.yandex.alice.quark.impl

import com.yandex.quark.permissions.Permission
import com.yandex.quark.permissions.PermissionCallback
import com.yandex.quark.permissions.PermissionGrant
import com.yandex.quark.permissions.PermissionRequester

import org.json.JSONException

// Answers every permission request with a grant of (permission, false, true).
public class AliceQuarkInitializerPermissionRequester(@JvmField val classId: Int) : PermissionRequester {

    @Throws(JSONException::class)
    override fun requestPermissionList(permissions: List<Permission>, callback: PermissionCallback) {
        // classId 0 copies the mapped list into a new ArrayList, and any other value passes the
        // mapped list on directly; the grants themselves are identical.
        when (classId) {
            0 -> {
                val arrayList = permissions.map { PermissionGrant(it, false, true) }
                callback.obtainPermissionRequestResult(ArrayList(arrayList))
            }
            else -> {
                val arrayList3 = permissions.map { PermissionGrant(it, false, true) }
                callback.obtainPermissionRequestResult(arrayList3)
            }
        }
    }
}
