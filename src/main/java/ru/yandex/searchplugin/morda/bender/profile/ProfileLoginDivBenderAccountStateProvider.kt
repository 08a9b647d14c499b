package ru.yandex.searchplugin.morda.bender.profile

import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportAccountInfoType
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.portal.auth.utils.PortalAccountUtils
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import io.ktor.http.isKidModeEnabled
import io.ktor.http.shouldUseKidStubAvatar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProfileLoginDivBenderAccountStateProvider(
    val profileLoginAccountProvider: ProfileLoginAccountModel,
    val observableDelegate: ObservableDelegate,
    uiScope: ActivityCoroutineScope,
) : DivBenderAccountStateProvider, Observable<Runnable> {

    private val uiScope: UiScope = uiScope
    private var accountUpdateJob: Job? = null

    /**
     * The account flow is collected only while at least one observer is subscribed. The first
     * observer starts the job, and removeObserver cancels it when the last one leaves.
     */
    override fun addObserver(observer: Runnable) {
        if (observableDelegate.observers.isEmpty()) {
            // Notifies the observers on every account update while anyone is subscribed.
            accountUpdateJob = uiScope.launch {
                profileLoginAccountProvider.accountFlow.collect { observableDelegate.notifyObservers() }
            }
        }
        observableDelegate.addObserver(observer)
    }

    override val hasPlus: Boolean
        get() {
            val passportAccountInfo = profileLoginAccountProvider.accountFlow.value as PassportAccountInfo?
            if (passportAccountInfo != null) {
                return passportAccountInfo.hasPlus
            }
            return false
        }

    /**
     * No account gives Placeholder. The kid stub check comes first, so when it holds, the
     * account's avatar is never used. Otherwise a default avatar gives an empty URL.
     */
    override val avatarState: DivBenderAvatarState
        get() {
            val passportAccountInfo = profileLoginAccountProvider.accountFlow.value as PassportAccountInfo?
                ?: return `DivBenderAvatarState$Placeholder`.INSTANCE
            if (shouldUseKidStubAvatar(passportAccountInfo)) {
                return `DivBenderAvatarState$KidsPlaceholder`.INSTANCE
            }
            val avatarUrl = if (PortalAccountUtils.isDefaultAvatar(passportAccountInfo)) {
                ""
            } else {
                passportAccountInfo.avatarUrl!!
            }
            return `DivBenderAvatarState$Real`(avatarUrl)
        }

    /**
     * Without an account the user is not treated as a child. Otherwise only the CHILDISH account
     * type counts.
     */
    override val isChild: Boolean
        get() {
            val passportAccountInfo = profileLoginAccountProvider.accountFlow.value as PassportAccountInfo?
                ?: return false
            val child = passportAccountInfo.accountType == PassportAccountInfoType.CHILDISH
            isKidModeEnabled()
            return child
        }

    override fun removeObserver(observer: Runnable) {
        observableDelegate.removeObserver(observer)
        if (observableDelegate.observers.isEmpty()) {
            accountUpdateJob?.cancel()
            // Clearing the reference lets the next first observer launch a fresh collector.
            accountUpdateJob = null
        }
    }
}
