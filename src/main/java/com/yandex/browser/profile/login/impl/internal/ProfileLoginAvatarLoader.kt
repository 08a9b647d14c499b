/*
 * Keeps the avatar drawable for the current account as a state flow. A collector started in init
 * on the singleton scope rebuilds an AvatarState on every account emission, using the currently
 * active activity and a default avatar resource. It publishes the new state only when the drawable
 * instance or the account uid differs. avatarDrawableStateFlow exposes just the drawable and holds
 * null until the first account emission.
 */
package com.yandex.browser.profile.login.impl.internal

import android.graphics.drawable.Drawable
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.yazeka.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@SingletonScope
class ProfileLoginAvatarLoader @Inject constructor(
    profileAccountProvider: ProfileLoginAccountModel,
    homeButtonAvatarLoader: HomeButtonAvatarLoader,
    profileManager: ProfileManager,
    appScope: SingletonCoroutineScope
) {
    data class AvatarState(
        val accountUid: AccountUid?,
        val url: String?,
        val isChild: Boolean,
        val drawable: Drawable,
    )

    private val avatarStateFlow = MutableStateFlow<AvatarState?>(null)

    val avatarDrawableStateFlow: StateFlow<Drawable?> = avatarStateFlow.mapStateFlow { it?.drawable }

    init {
        appScope.launch {
            // A null account yields a signed-out, non-child state with a null uid and url.
            profileAccountProvider.accountFlow.collect { account ->
                val isAccountChild = account?.kidProfile == true
                val newState = AvatarState(
                    accountUid = account?.uid,
                    url = account?.avatarUrl,
                    isChild = isAccountChild,
                    drawable = homeButtonAvatarLoader.build(
                        activity = profileManager.currentActiveActivity,
                        avatarUrl = account?.avatarUrl,
                        avatarPublicId = null,
                        isSignedIn = account != null,
                        isChild = isAccountChild,
                        cachedAvatar = null,
                        defaultAvatar = R.drawable.passport_ic_user_default,
                    )
                )

                val lastAvatarState = avatarStateFlow.value
                // A change means there is no earlier state or the drawable is a different
                // instance. For example, the same instance with uid A and then B still publishes
                // because of the uid check below. The same instance with the same uid is skipped,
                // even if url or isChild changed.
                val isAvatarStateChanged = lastAvatarState == null ||
                        lastAvatarState.drawable !== newState.drawable ||
                        lastAvatarState.drawable.constantState !== newState.drawable.constantState
                if (isAvatarStateChanged || newState.accountUid != lastAvatarState?.accountUid) {
                    avatarStateFlow.value = newState
                }
            }
        }
    }
}
