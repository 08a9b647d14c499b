package com.yandex.passport.internal.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The backend's answer on what an external application asks of an account: the request to accept,
 * the scopes it asks for, those already granted, and whether the user must confirm.
 */
@Parcelize
class ExternalApplicationPermissionsResult(
    @JvmField val requestId: String,
    @JvmField val requestedScopes: List<Scope>,
    @JvmField val alreadyGrantedScopes: List<Scope>,
    @JvmField val isRequireUserConfirm: Boolean,
) : Parcelable {

    @Parcelize
    class Scope(@JvmField val permissions: List<Permission>) : Parcelable

    @Parcelize
    class Permission(@JvmField val code: String, val title: String) : Parcelable
}
