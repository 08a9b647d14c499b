/*
 * Holds one portal account's profile and converts it to and from its JSON cache form. toJson
 * writes the uid as a string. fromJson parses it back, using -1 when it is missing or not a
 * number, so such an entry fails isValid.
 */
package com.yandex.browser.portal.auth.api

import com.yandex.auth.browser.api.PassportApiUtils
import com.yandex.auth.browser.api.account.AccountUid
import org.json.JSONObject

data class PortalAccountInfo(
    val uid: Long,
    val passportEnv: String,
    val passportTld: String,
    val login: String,
    val displayName: String,
    val email: String,
    val avatarId: String,
    val firstName: String,
    val lastName: String,
    val hasPlus: Boolean,
    val isChild: Boolean,
    val isStaff: Boolean
) {
    /**
     * Derived at construction from uid and passportEnv; as a body property it is not part of the
     * data class equality.
     */
    val accountUid: AccountUid = AccountUid(uid, PassportApiUtils.subDomainToEnvironment(passportEnv))
    /**
     * Needs a positive uid and non-empty tld and env; uid 0 or -1 is invalid.
     */
    val isValid: Boolean get() = uid > 0 && passportTld.isNotEmpty() && passportEnv.isNotEmpty()

    /** The cached form, with the keys that the account cache writes; the uid as a string. */
    fun toJson(): JSONObject = JSONObject()
        .put("uid", "$uid")
        .put("tld", passportTld)
        .put("env", passportEnv)
        .put("display_name", displayName)
        .put("login", login)
        .put("first_name", firstName)
        .put("last_name", lastName)
        .put("email", email)
        .put("avatar_id", avatarId)
        .put("has_plus", hasPlus)
        .put("is_child", isChild)
        .put("is_staff", isStaff)

    companion object {
        /** Reads what toJson wrote; a missing field is empty, or false. */
        @JvmStatic
        fun fromJson(json: JSONObject): PortalAccountInfo = PortalAccountInfo(
            json.optString("uid").toLongOrNull() ?: -1L,
            json.optString("env"),
            json.optString("tld"),
            json.optString("login"),
            json.optString("display_name"),
            json.optString("email"),
            json.optString("avatar_id"),
            json.optString("first_name"),
            json.optString("last_name"),
            json.optBoolean("has_plus"),
            json.optBoolean("is_child"),
            json.optBoolean("is_staff"),
        )
    }
}
