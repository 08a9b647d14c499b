/*
 * Builds AccountData from a portal account and from the name and email cached in shared
 * preferences, and writes it to accountLiveData. displayAccount picks the avatar: a bundled child
 * placeholder, none, a bitmap already in the image cache, or a network download whose
 * ImageDownloadCallback later republishes the data with the bitmap. setUserInfo stores or clears
 * the cached fields and, when storing, posts a new displayAccount for the provider's current
 * account. accountChangedObserver feeds account events into displayAccount, and
 * avatarDownloadCallback stops a second download from starting while one is pending.
 */
package ru.yandex.searchplugin.menu.sheet.model.api

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.yandex.browser.portal.auth.api.PortalAccountEvent
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.api.PortalAccountObserver
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.div.util.AvatarDownloadCallback
import com.yandex.images.CachedBitmap
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImage
import com.yandex.images.NetImageCreator
import com.yandex.pay.base.api.YPay
import com.yandex.yazeka.R

import com.yandex.browser.config.di.isKidModeEnabled

import java.util.Locale

import ru.yandex.common.util.TransactionableSharedPreferences
import ru.yandex.json.Home
import ru.yandex.searchplugin.menu.AccountData
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl

import yads.DrawableWarnings
import ru.yandex.json.`Home$UserInfo`

@Suppress("WeakerAccess")
class BottomSheetAccountApiImpl(
    val userPreferencesManager: UserPreferencesManagerImpl,
    val accountProvider: com.yandex.yatagan.Lazy<Any>,
    val imageManager: com.yandex.yatagan.Lazy<Any>,
    val accountLiveData: MutableLiveData<AccountData?>
) {
    /**
     * Every event is cast to PortalAccountEvent. Its newAccount may be null, which takes the
     * signed-out path.
     */
    val accountChangedObserver: PortalAccountObserver =
        PortalAccountObserver { event -> displayAccount((event as PortalAccountEvent).newAccount) }
    /**
     * Set while a download is pending. It is cleared by the null-account path and by
     * ImageDownloadCallback on success or error.
     */
    var avatarDownloadCallback: AvatarDownloadCallback? = null

    fun displayAccount(account: PortalAccountInfo?) {
        // Signed out: publish AccountData with a false first flag and wipe the cached user fields.
        // setUserInfo(null) does not repost displayAccount, so this does not recurse. Then clear
        // checkBanned on any pending download callback and drop it.
        if (account == null) {
            accountLiveData.value = AccountData(false, false, null, "", "", "")
            setUserInfo(null)
            val callback: AvatarDownloadCallback? = avatarDownloadCallback
            if (callback != null) {
                callback.checkBanned = false
            }
            avatarDownloadCallback = null
            return
        }

        val avatarId: String = account.avatarId
        val isChild: Boolean = account.isChild
        isKidModeEnabled()

        val sharedPreferences: SharedPreferences =
            userPreferencesManager.mSharedPreferences.mSharedPreferences
        val firstName: String? = sharedPreferences.getString(FIRST_NAME, null)
        val lastName: String? = sharedPreferences.getString(LAST_NAME, null)
        val email: String? = sharedPreferences.getString(EMAIL, null)
        // The name comes from the stored prefs. First "A" and last "B" give "A B", and only one of
        // them gives that one. If neither is stored, the account's displayName is used.
        var name: String? = if (firstName == null) null else firstName
        if (lastName != null) {
            name = if (firstName == null) lastName else "$firstName $lastName"
        }
        if (name == null) name = account.displayName
        val fullName: String? = account.displayName
        val userEmail: String = if (email == null) "" else email

        // The default avatar id yields an empty URL. Any other id is put into the avatars URL,
        // with host segment mdst for the passport-test environment and mds otherwise.
        val avatarUrl: String = if (avatarId == DEFAULT_AVATAR_ID) {
            ""
        } else {
            java.lang.String.format(
                Locale.US,
                "https://avatars.%s.yandex.net/get-yapic/%s/islands-300",
                if (account.passportEnv == "passport-test") "mdst" else "mds",
                avatarId
            )
        }

        // Only a child account with the default avatar id gets the placeholder. An adult with the
        // default id falls to the empty-URL branch and is published without an avatar.
        var isDefaultAvatar = avatarId == DEFAULT_AVATAR_ID
        if (isDefaultAvatar) {
            isDefaultAvatar = account.isChild
            isKidModeEnabled()
        }

        if (isDefaultAvatar) {
            val placeholder: CachedBitmap? =
                (imageManager.get() as ImageManagerImpl).load(R.drawable.child_avatar).loadLocalBitmap()

            // If the placeholder is not a bitmap, only a warning is issued and accountLiveData is
            // left unchanged for this call.
            if (placeholder != null) {
                notifyAccountLiveData(
                    isChild,
                    placeholder.mBitmap,
                    name,
                    fullName,
                    userEmail
                )
            } else {
                DrawableWarnings.warn("try to use non-bitmap drawable as a bitmap. Call loadResourceDrawable instead")
            }
        } else if (TextUtils.isEmpty(avatarUrl)) {
            notifyAccountLiveData(isChild, null, name, fullName, userEmail)
        } else {
            val image: ImageManagerImpl = imageManager.get() as ImageManagerImpl
            val netImage = NetImage(avatarUrl)
            // The cache is checked first. The second argument comes from the low bit of the
            // NetImage's source policy.
            val cachedBitmap: CachedBitmap? =
                image.mImageCache.getImageBitmap(netImage, (netImage.mSourcePolicy and 1) != 0)
            if (cachedBitmap != null) {
                val avatar: Bitmap? = cachedBitmap.mBitmap
                if (avatar != null) {
                    notifyAccountLiveData(isChild, avatar, name, fullName, userEmail)
                    return
                }
            }

            // A download starts only when none is pending. A repeated call reuses the pending
            // request, whose callback keeps the name and email captured when it started.
            if (avatarDownloadCallback == null) {
                avatarDownloadCallback =
                    AvatarDownloadCallback(
                        ImageDownloadCallback(
                            this,
                            isChild,
                            name,
                            fullName,
                            userEmail
                        )
                    )
                NetImageCreator(avatarUrl, image)
                    .intoImpl(
                        null,
                        (avatarDownloadCallback)!!
                    )
            }

            // Publishes at once without an avatar so names appear now. On success,
            // ImageDownloadCallback republishes with the bitmap.
            notifyAccountLiveData(isChild, null, name, fullName, userEmail)
        }
    }


    /**
     * Always publishes a signed-in AccountData (first flag true) through value. As
     * LiveData.setValue requires, it must run on the main thread.
     */
    fun notifyAccountLiveData(
        isChild: Boolean,
        avatar: Bitmap?,
        username: String?,
        accountName: String?,
        userEmail: String?
    ) {
        accountLiveData.value = AccountData(
            true,
            isChild,
            avatar,
            username,
            accountName,
            userEmail
        )
    }

    /**
     * Null removes all three cached fields. A non-null info stores them and then posts
     * displayAccount for the current account, so the new names are shown.
     */
    fun setUserInfo(userInfo: `Home$UserInfo`?) {
        val mUserPreferences: TransactionableSharedPreferences =
            userPreferencesManager.mSharedPreferences
        if (userInfo == null) {
            mUserPreferences
                .edit()
                .remove(FIRST_NAME)
                .remove(LAST_NAME)
                .remove(EMAIL)
                .apply()
        } else {
            mUserPreferences
                .edit()
                .putString(FIRST_NAME, userInfo.firstName)
                .putString(LAST_NAME, userInfo.lastName)
                .putString(EMAIL, userInfo.email)
                .apply()
        }

        if (userInfo != null) {
            YPay.postOnUiThread(
                { displayAccount((accountProvider.get() as PortalAccountFacadeImpl).account) },
                7
            )
        }
    }

    /**
     * Preference keys for the cached user fields, and the avatar id treated as the default.
     */
    private companion object {
        const val FIRST_NAME = "user_first_name"
        const val LAST_NAME = "user_last_name"
        const val EMAIL = "user_email"
        const val DEFAULT_AVATAR_ID = "0/0-0"
    }
}
