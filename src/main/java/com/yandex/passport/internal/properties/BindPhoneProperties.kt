package com.yandex.passport.internal.properties

import android.os.Parcelable
import com.yandex.passport.api.PassportBindPhoneProperties
import com.yandex.passport.api.PassportPartitions
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.PassportUidImpl
import kotlinx.parcelize.Parcelize

/** A request to bind a phone number to an account: its look, the account and the number. */
@Parcelize
data class BindPhoneProperties(
    val theme: PassportTheme,
    val uid: PassportUidImpl,
    val phoneNumber: String?,
    val isPhoneEditable: Boolean,
    val headers: Map<String, String>,
    val webAmProperties: WebAmProperties?,
) : Parcelable {

    companion object {
        /** The public bind-phone properties in the internal types; the uid and headers must be set. */
        @JvmStatic
        fun from(properties: PassportBindPhoneProperties): BindPhoneProperties = BindPhoneProperties(
            properties.theme,
            PassportUidImpl.from(properties.uid!!),
            properties.phoneNumber,
            properties.isPhoneEditable,
            properties.headers as Map<String, String>,
            properties.webAmProperties,
        )
    }

    /** Bind-phone settings as an application fills them in, in the public types. */
    class Builder() : PassportBindPhoneProperties.Builder {
        @JvmField var theme: PassportTheme = PassportTheme.FOLLOW_SYSTEM
        @JvmField var uid: PassportUid? = null
        @JvmField var phoneNumber: String? = null
        @JvmField var isPhoneEditable: Boolean = false
        @JvmField var partitions: PassportPartitions? = null
        @JvmField var headers: Map<String, String>? = null
        @JvmField var webAmProperties: WebAmProperties? = null

        /** A snapshot of the values set so far; later changes to this builder don't reach it. */
        fun build(): PassportBindPhoneProperties = Builder().also {
            it.theme = theme
            it.uid = uid
            it.phoneNumber = phoneNumber
            it.isPhoneEditable = isPhoneEditable
            it.partitions = partitions
            it.headers = headers
            it.webAmProperties = webAmProperties
        }

        override fun getTheme(): PassportTheme = theme
        override fun getUid(): PassportUid? = uid
        override fun getPhoneNumber(): String? = phoneNumber
        override fun isPhoneEditable(): Boolean = isPhoneEditable
        override fun getPartitions(): PassportPartitions? = partitions
        override fun getHeaders(): Map<*, *>? = headers
        override fun getWebAmProperties(): WebAmProperties? = webAmProperties
    }
}
