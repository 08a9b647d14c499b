package com.yandex.passport.sloth.data

import android.os.Parcelable
import com.yandex.passport.common.core.Uid
import com.yandex.passport.sloth.dependencies.SlothLoginProperties
import kotlinx.parcelize.Parcelize

/** Which web flow a sloth session runs, with what that flow's start URL is built from. */
sealed interface SlothVariant : Parcelable {
    /** A flow that logs a user in; its origin goes into the page's parameters. */
    sealed interface AbstractLogin : SlothVariant {
        val properties: SlothLoginProperties
    }

    @Parcelize
    data class Relogin(
        val displayLogin: String?,
        val uid: Uid,
        val isAccountChangeAllowed: Boolean,
        override val properties: SlothLoginProperties,
    ) : AbstractLogin

    @Parcelize
    data class AuthSdk(
        val selectedUid: Uid?,
        val clientId: String,
        val responseType: String,
        val forceConfirm: Boolean,
        val callerAppId: String?,
        val fingerprint: String?,
        val state: String?,
    ) : SlothVariant

    @Parcelize
    data class PicturePush(val trackId: String, val state: String?, val url: String, val uid: Uid) : SlothVariant

    @Parcelize
    data class AuthQr(val uid: Uid) : SlothVariant

    @Parcelize
    data class WebUrlPush(val uid: Uid) : SlothVariant

    @Parcelize
    data class AccountDeleteForever(val uid: Uid) : SlothVariant

    @Parcelize
    data class ManagingPlusDevices(val uid: Uid, val service: String?, val brand: String?) : SlothVariant
}
