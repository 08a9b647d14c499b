/*
 * Keeps the profile-button data for a bottom navigation bar in step with the account and plus
 * LiveData, and tells registered callbacks when it changes. Account updates enter through
 * onAccountData, which either clears the account, builds it from the avatar it was given, or first
 * loads a bitmap and finishes in AvatarLoadCallback. Each path that changes accountData then
 * rebuilds data through createActualProfileData and notifies dataChangedObservers.
 * pendingAccountData holds the account whose bitmap is still loading, so a later update can cancel
 * that load's effect.
 */
package ru.yandex.searchplugin.navigation.toolbar

import android.graphics.Bitmap

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Observer

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.images.ImageDownloadCallback
import com.yandex.images.CachedBitmap
import com.yandex.images.ImageManagerImpl
import com.yandex.yazeka.R

import org.chromium.base.ObserverList

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationDataChangedCallback
import ru.yandex.searchplugin.lib.ntp.bottombar.ProfileButtonConfig
import ru.yandex.searchplugin.menu.AccountData
import ru.yandex.searchplugin.menu.AvatarManager
import ru.yandex.searchplugin.menu.ShowMenuAccess

class ProfileButtonDataObservable(
    activity: YandexBrowserMainActivity,
    val profileButtonLiveDataProvider: BottomSheetProfileLiveDataProvider,
    val showMenuAccess: ShowMenuAccess,
    val avatarManager: AvatarManager
) : DefaultLifecycleObserver {
    /**
     * Null when no authorized account is known, and createActualProfileData then yields null.
     */
    var accountData: AuthorizedAccountData? = null
    var pendingAccountData: AccountData? = null
    /**
     * Initialised after accountData, which is still null at this point, so data starts as null
     * until an account arrives.
     */
    var data = createActualProfileData()
    val dataChangedObservers = ObserverList<BottomNavigationDataChangedCallback>()

    init {
        // Applies any value already held so that data is current before the constructor returns;
        // later values come through the observer bound to the activity's lifecycle.
        profileButtonLiveDataProvider.accountLiveData.value?.let(::onAccountData)
        profileButtonLiveDataProvider.accountLiveData.observe(activity, ::onAccountData)

        profileButtonLiveDataProvider.plusLiveData.observe(activity, Observer {
            // Plus changes matter only when there is an account, since without one the profile
            // data stays null.
            if (accountData != null) {
                data = createActualProfileData()
                dataChangedObservers.forEach {
                    it.notifyDataChanged(5)
                }
            }
        })
    }

    fun createActualProfileData(): ProfileButtonConfig.ProfileData? {
        return accountData?.let { accountData ->
            val plusInfo = profileButtonLiveDataProvider.plusLiveData.value
            ProfileButtonConfig.ProfileData(
                (plusInfo?.status ?: 0) == 3,
                accountData.isChild,
                accountData.avatar,
                accountData.username
            )
        }
    }

    fun onAccountData(accountData: AccountData) {
        // Clearing this first makes any avatar load still running for earlier account data fail
        // the identity check in AvatarLoadCallback, so its result is dropped.
        pendingAccountData = null
        if (!accountData.isAuthorized) {
            this.accountData = null
            data = createActualProfileData()
            dataChangedObservers.forEach {
                it.notifyDataChanged(5)
            }
        } else if (accountData.avatar != null) {
            this.accountData = AuthorizedAccountData(
                accountData.avatar,
                accountData.username,
                accountData.accountName,
                accountData.isChild)
            data = createActualProfileData()
            dataChangedObservers.forEach {
                it.notifyDataChanged(5)
            }
        } else {
            // Loads the placeholder drawable, and the delivered bitmap becomes the avatar only if
            // this same AccountData object is still pending.
            this.pendingAccountData = accountData
            (avatarManager.imageManager.get() as ImageManagerImpl).load(R.drawable.bottom_menu_avatar_placeholder)
                .intoImpl(null, AvatarTargetCallback(AvatarLoadCallback(this, accountData)))
        }
    }

    /**
     * Only bitmap delivery completes a load; an error leaves pendingAccountData set.
     */
    private class AvatarTargetCallback(private val callback: Callback) : ImageDownloadCallback() {

        override fun onSuccess(bitmap: CachedBitmap) {
            callback.onAvatarReady(bitmap.mBitmap)
        }
    }

    private class AvatarLoadCallback(private val data: ProfileButtonDataObservable, private val accountData: AccountData)
        : Callback {

        override fun onAvatarReady(avatar: Bitmap) {
            // Uses reference identity, so a later AccountData replaces this one even when its
            // values are equal.
            if (data.pendingAccountData === accountData) {
                // account data might have changed while the image was loading
                data.pendingAccountData = null
                data.accountData = AuthorizedAccountData(
                    avatar,
                    accountData.username,
                    accountData.accountName,
                    accountData.isChild)
                data.data = data.createActualProfileData()
                data.dataChangedObservers.forEach {
                    it.notifyDataChanged(5)
                }
            }
        }
    }

    private interface Callback {
        fun onAvatarReady(avatar: Bitmap)
    }

    data class AuthorizedAccountData(val avatar: Bitmap, val username: String?, val accountName: String?, val isChild: Boolean)
}
