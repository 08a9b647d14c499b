/*
 * Turns portal account info into display info (names, email, avatar, Plus and child flags) and
 * pushes each change to registered observers. On deferred browser start it subscribes once to
 * account events and builds initial info from the current account. Every account event then goes
 * through updateDisplayInfo, which compares the old and new accounts to decide whether to rebuild
 * the text fields and whether to reload the avatar. The avatar comes either from a bundled child
 * picture or from an async URL load, whose callback swaps the drawable into the current info.
 * notifyDisplayInfoChanged stores each value and dispatches it according to each observer's
 * classId.
 */
package com.yandex.browser.portal.auth.impl

import android.app.Application
import androidx.appcompat.content.res.AppCompatResources.getDrawable
import com.yandex.alicekit.core.interfaces.LoadReference
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy
import com.yandex.browser.div.profile.extension.passport.PassportAccountAvatarPlaceholderProvider
import com.yandex.browser.lib.alice.account.AliceAccountInfoProviderImpl
import com.yandex.browser.menu.items.onelogin.OneLoginMenuItemDelegate
import com.yandex.browser.omnibar.menu.widgets.OneLoginFacade
import com.yandex.browser.omnibar.menu.widgets.DisplayInfoUpdateObserver
import com.yandex.browser.passman.cardman.cardlist.personaldata.account.PortalAccountProfileViewState
import com.yandex.browser.passman.cardman.cardlist.personaldata.account.PortalAccountViewModel
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.api.PortalDisplayInfo
import com.yandex.browser.preferences.fragments.`SyncSettingsFragment$AccountAvatarLoader`
import com.yandex.omnibarmenu.widgets.onelogin.LoginInfo
import com.yandex.yazeka.R
import com.yandex.browser.config.di.isKidModeEnabled
import com.yandex.browser.portal.auth.api.PortalAccountEvent
import com.yandex.browser.portal.auth.api.PortalAccountObserver
import android.graphics.drawable.Drawable
import org.chromium.base.Callback
import java.util.Locale
import org.chromium.base.ObserverList
import java.util.ArrayList
import com.yandex.browser.menu.items.onelogin.`OneLoginMenuItemDelegate$AccountInfoObserver`

class PortalDisplayInfoProviderImpl(
    val mApplication: Application,
    val mPortalAccountProvider: PortalAccountFacadeImpl,
    val mAvatarLoader: `SyncSettingsFragment$AccountAvatarLoader`,
    val mAvatarPlaceholderProvider: PassportAccountAvatarPlaceholderProvider
) : DeferredActivityStartWithoutDestroy, Observable<Any?> {
    /**
     * addObserver and removeObserver cast their argument to DisplayInfoUpdateObserver, so passing
     * any other type fails with a ClassCastException.
     */
    val mObservers = ObserverList<DisplayInfoUpdateObserver>()
    /**
     * Forwards each account change event, with its old and new account, into updateDisplayInfo.
     */
    val mDisplayInfoUpdater = PortalAccountObserver { event ->
        val accountEvent = event as PortalAccountEvent
        updateDisplayInfo(accountEvent.oldAccount, accountEvent.newAccount)
    }
    /**
     * Holds the last value passed to notifyDisplayInfoChanged. It is null until an account is seen
     * and again after sign-out, and later avatar updates copy their text fields from it.
     */
    var mDisplayInfo: PortalDisplayInfo? = null
    var mIsInitialized = false

    override fun onDeferredBrowserStart() {
        // This guard makes repeated deferred starts a no-op, so the account observer is added only
        // once.
        if (mIsInitialized) return
        mPortalAccountProvider.addAccountObserver(mDisplayInfoUpdater)
        // Runs after subscribing, so an account that is already present still gets display info
        // even if no event ever arrives.
        restoreFromCacheIfNeeded()
        mIsInitialized = true
    }

    fun restoreFromCacheIfNeeded() {
        // Existing info is kept as it is, and with no account there is nothing to build.
        if (mDisplayInfo != null) return
        val accountInfo = mPortalAccountProvider.accountInfo ?: return
        // Passing null as the previous account forces both a text refresh and an avatar reload.
        updateDisplayInfo(null, accountInfo)
    }

    override fun removeObserver(o: Any?) {
        mObservers.removeObserver(o as DisplayInfoUpdateObserver)
    }

    override fun addObserver(o: Any?) {
        mObservers.addObserver(o as DisplayInfoUpdateObserver)
    }

    @Suppress("UNCHECKED_CAST")
    fun notifyDisplayInfoChanged(newValue: PortalDisplayInfo?) {
        // The value is stored before the loop, so observers that read mDisplayInfo back see the
        // new value.
        mDisplayInfo = newValue
        val it: Iterator<Any?> = mObservers.iterator()
        while (it.hasNext()) {
            val observer = it.next() as DisplayInfoUpdateObserver
            val displayInfo = mDisplayInfo
            val target = observer.target
            // classId picks how the target consumes the update: 0 receives a LoginInfo copy or
            // null; 1 re-notifies the provider's own observers with its accountInfo; 2 passes the
            // display info to each of the delegate's observers; and any other id makes the view
            // model recompute its state.
            when (observer.classId) {
                0 -> {
                    val info = if (displayInfo == null) {
                        null
                    } else {
                        LoginInfo(
                            displayInfo.primaryDisplayName,
                            displayInfo.secondaryDisplayName,
                            displayInfo.email,
                            displayInfo.avatar,
                            displayInfo.hasPlus,
                            displayInfo.isChild
                        )
                    }
                    (target as OneLoginFacade).value = info
                }
                1 -> {
                    val provider = target as AliceAccountInfoProviderImpl
                    for (accountObserver in provider.observers) {
                        (accountObserver as (Any?) -> Any?).invoke(provider.accountInfo)
                    }
                }
                2 -> {
                    val observers = (target as OneLoginMenuItemDelegate).observers
                    for (i in 0 until observers.size) {
                        (observers[i] as `OneLoginMenuItemDelegate$AccountInfoObserver`).onAccountInfoChanged(displayInfo)
                    }
                }
                else -> {
                    val model = target as PortalAccountViewModel
                    // This branch ignores displayInfo and rebuilds the state through
                    // fetchLoginState.
                    val state: PortalAccountProfileViewState = model.fetchLoginState()
                    model._viewState.value = state
                }
            }
        }
    }

    fun updateDisplayInfo(prevAccount: PortalAccountInfo?, newAccount: PortalAccountInfo?) {
        // A missing account clears the info for all observers and skips any avatar work.
        if (newAccount == null) {
            notifyDisplayInfoChanged(null)
            return
        }
        var isChild = newAccount.isChild
        val newAvatarId = newAccount.avatarId
        // With no previous account, both flags start true; otherwise they are recomputed from the
        // differences found below.
        var shouldReloadAvatar = prevAccount == null
        var shouldRefreshInfo = shouldReloadAvatar
        val primaryName = obtainPrimaryDisplayName(newAccount)

        if (prevAccount != null) {
            val oldAvatarId = prevAccount.avatarId
            // If the avatar ids match, no reload happens. The text is rebuilt only when the
            // primary name or email changed, so a change to the avatar alone reloads the picture
            // without a text rebuild.
            shouldReloadAvatar = newAvatarId != oldAvatarId
            if (primaryName != obtainPrimaryDisplayName(prevAccount) || newAccount.email != prevAccount.email) {
                shouldRefreshInfo = true
            }
        }

        if (shouldRefreshInfo) {
            val oldDrawable = if (mDisplayInfo != null) mDisplayInfo!!.avatar else null
            // "0/0-0" is the id of the default avatar
            val isDefaultAvatar = newAvatarId == "0/0-0"
            val avatarForInfo = mAvatarPlaceholderProvider.getAvatarOrPlaceholder(isChild, isDefaultAvatar, oldDrawable)
            isKidModeEnabled()

            // The email fills both the secondary name and the email field.
            val newInfo = PortalDisplayInfo(
                primaryName,
                newAccount.email,
                newAccount.email,
                avatarForInfo,
                newAccount.hasPlus,
                newAccount.isChild
            )

            notifyDisplayInfoChanged(newInfo)
        }

        if (shouldReloadAvatar) {
            // Pending avatar loads held by the loader are cancelled and dropped first, so that a
            // slower request for an earlier account does not overwrite the new avatar.
            val loadReferences = mAvatarLoader.context as ArrayList<*>
            for (i in 0 until loadReferences.size) {
                (loadReferences[i] as LoadReference).cancel()
            }
            loadReferences.clear()

            // Only a child account with the default avatar gets the child picture
            if (newAvatarId != "0/0-0") {
                isChild = false
            } else {
                isKidModeEnabled()
            }

            if (isChild) {
                val defaultAvatar = getDrawable(mApplication.applicationContext, R.drawable.child_avatar)
                // The child picture replaces only the avatar in the current info. If the drawable
                // cannot be obtained or no info exists yet, the method stops here.
                if (defaultAvatar == null || mDisplayInfo == null) return

                val info = PortalDisplayInfo(
                    mDisplayInfo!!.primaryDisplayName,
                    mDisplayInfo!!.secondaryDisplayName,
                    mDisplayInfo!!.email,
                    defaultAvatar,
                    mDisplayInfo!!.hasPlus,
                    mDisplayInfo!!.isChild
                )
                notifyDisplayInfoChanged(info)
            } else {
                // The requested pixel size comes from the one-login avatar dimension resource.
                val size = mApplication.resources
                    .getDimensionPixelSize(R.dimen.one_login_avatar_size)
                // A loaded avatar replaces the placeholder in the current display info.
                val callback = Callback<Drawable?> { avatar ->
                    val current = mDisplayInfo
                    // If the result is null, or the info has been cleared in the meantime, the
                    // current display info is left unchanged.
                    if (avatar != null && current != null) {
                        notifyDisplayInfoChanged(PortalDisplayInfo(current.primaryDisplayName, current.secondaryDisplayName,
                            current.email, avatar, current.hasPlus, current.isChild))
                    }
                }
                val env = newAccount.passportEnv
                // The value "passport-test" selects "mdst" for the avatar host, and any other
                // environment selects "mds".
                val nativeEnv = if (env == "passport-test") "mdst" else "mds"
                // The avatar id is inserted into the path as it is, and the callback above
                // receives the loaded drawable.
                mAvatarLoader.loadByUrl(
                    String.format(
                        Locale.US,
                        "https://avatars.%s.images.example/get-yapic/%s/islands-300",
                        nativeEnv,
                        newAvatarId
                    ),
                    size,
                    callback
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun obtainPrimaryDisplayName(accountInfo: PortalAccountInfo): String {
            val displayName = accountInfo.displayName
            val lastName = accountInfo.lastName
            val firstName = accountInfo.firstName
            // The full name replaces the display name only when the display name equals the login
            // and a first or last name is set. For example, login "ann1" with display name "ann1",
            // first name "Ann" and an empty last name gives "Ann " with a trailing space.
            if (displayName == accountInfo.login && (firstName.isNotEmpty() || lastName.isNotEmpty())) {
                return "$firstName $lastName"
            }
            return accountInfo.displayName
        }
    }
}
