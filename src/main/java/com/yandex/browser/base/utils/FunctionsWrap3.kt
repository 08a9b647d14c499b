/*
 * Packs many zero-argument function references into one class, with the id chosen at construction
 * picking the call made on the bound receiver. invoke casts the receiver to the type of the chosen
 * case, runs the call and returns its result, or Unit for plain actions. The cases cover custom
 * tab menu clicks, trigger serializers, push token lookups for Firebase and RuStore, back-press
 * handling for the details panel, login flows and profile state updates. Any id above 28 runs the
 * else branch.
 */
package com.yandex.browser.base.utils

import androidx.appcompat.app.ActionBar

import com.google.firebase.FirebaseApp
import com.google.firebase.iid.FirebaseInstanceId
import com.yandex.browser.customtab.compose.adapters.ComposeCustomTabCloseButtonModelProviderAdapter
import com.yandex.browser.customtab.compose.menu.item.OneLoginComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.ReloadComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.TranslatorComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.antiad.AntiAdBackComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.antiad.AntiAdCheckComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.antiad.AntiAdComposeMenuItem
import com.yandex.browser.flexntp.triggers.MordaScrollOffsetTrigger
import com.yandex.browser.flexntp.triggers.MordaScrollTrigger
import com.yandex.browser.flexntp.triggers.MordaTriggerCondition
import com.yandex.browser.lib.alice.nativetabstubs.ui.AlicePageStubViewProvider
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeRegularMenuItem
import com.yandex.browser.lib.messenger.AbstractMessengerUriHandler
import com.yandex.browser.lib.slidepanel.details.FlexHiddenReason
import com.yandex.browser.lib.messenger.websdk.MessengerWebSdkPushTokenProvider
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewController
import com.yandex.browser.omnibar.bars.island.IslandBottomBarTooltipCloseController
import com.yandex.browser.passman.cardman.cardlist.personaldata.account.PortalAccountViewModel
import com.yandex.browser.personalinfo.detail.InfoDetailPresenter
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiNetworkStateProvider
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiSyncStateProvider
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthScreenViewModel
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthModelState
import com.yandex.report.ReportManager

import javax.inject.Provider

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.pushclient.RuStorePushClient

/**
 * The id is set once, so an instance performs the same call each time it is invoked.
 */
class `Functions$wrap$3`(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // Selects which bound function this reference stands for.
    @JvmField val id: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {

    /**
     * The result type depends on the id: a provider value for 1 and 25, serializers for 9 to 14, a
     * launch context for 18, token strings for 19 and 20, a Boolean for 21, and Unit for the rest.
     */
    override fun invoke(): Any? {
        return when (this.id) {
            0 -> {
                (receiver as Runnable).run()
                kotlin.Unit
            }

            1 -> {
                (receiver as Provider<*>).get()
            }

            // Ids 2 and 3 both make the same OneLogin menu item click.
            2 -> {
                (receiver as OneLoginComposeMenuItem).onClick()
                kotlin.Unit
            }

            3 -> {
                (receiver as OneLoginComposeMenuItem).onClick()
                kotlin.Unit
            }

            4 -> {
                (receiver as ReloadComposeMenuItem).onClick()
                kotlin.Unit
            }

            5 -> {
                (receiver as TranslatorComposeMenuItem).onClick()
                kotlin.Unit
            }

            6 -> {
                (receiver as AntiAdBackComposeMenuItem).onClick()
                kotlin.Unit
            }

            7 -> {
                (receiver as AntiAdCheckComposeMenuItem).onClick()
                kotlin.Unit
            }

            8 -> {
                (receiver as AntiAdComposeMenuItem).onClick()
                kotlin.Unit
            }

            // Ids 9 to 14 each return the serializer generated for one trigger or condition type,
            // reached through its companion object.
            9 -> (receiver as MordaTriggerCondition.AllCondition.Companion).serializer()
            10 -> (receiver as MordaTriggerCondition.AnyCondition.Companion).serializer()
            11 -> (receiver as MordaTriggerCondition.RepeatedCondition.Companion).serializer()
            12 -> (receiver as MordaTriggerCondition.DivExpressionCondition.Companion).serializer()
            13 -> (receiver as MordaScrollTrigger.Companion).serializer()
            14 -> (receiver as MordaScrollOffsetTrigger.Companion).serializer()
            15 -> {
                (receiver as AlicePageStubViewProvider).reloadCallback?.invoke()
                kotlin.Unit
            }

            16 -> {
                (receiver as ComposeCustomTabCloseButtonModelProviderAdapter).customTabCloseButtonModelProvider.activity
                    .finish()
                kotlin.Unit
            }

            17 -> {
                (receiver as ComposeRegularMenuItem).onClick()
                kotlin.Unit
            }

            18 -> {
                // Returns whatever the static getLaunchContext gives for this handler.
                AbstractMessengerUriHandler.getLaunchContext(receiver as AbstractMessengerUriHandler)
            }

            19 -> {
                val tokenProvider = receiver as MessengerWebSdkPushTokenProvider
                try {
                    // The sender id comes from the lazily held fcmSenderId$delegate; an exception
                    // is logged to the main reporter, and both that case and a null token give an
                    // empty string, so this case never returns null.
                    FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).getToken(tokenProvider.`fcmSenderId$delegate`.value as String, "FCM")
                } catch (ex: Exception) {
                    ReportManager.getReporter("main").logError("Error receiving fcm token", ex)
                    null
                } ?: ""
            }

            20 -> {
                // The initial value is what is returned whenever any step below throws, including
                // the explicit not-initialized check.
                var token: String? = ""
                try {
                    if (!RuStorePushClient.isInitialized) {
                        throw IllegalStateException("RuStorePushClient.init() must be called before accessing its methods.")
                    }
                    // With no client, getToken() gives a task already failed with "not initialized", so
                    // await throws into the catch below instead of returning.
                    val tokenTask: Task<String> = RuStorePushClient.getToken()
                    // Waits on the token task with 30 passed as the limit to await; any exception
                    // from it lands in the catch and leaves the initial value.
                    token = tokenTask.await(30L)
                } catch (ex: Exception) {
                    ReportManager.getReporter("main").logError("Failed to get rustore push token in passport", ex)
                }
                token
            }

            21 -> {
                // Handles a back press for the details panel and returns whether it was consumed:
                // the active content view may first go back within itself; if it cannot, or there
                // is none, the panel is asked to hide for the active source's screen.
                val detailsController = receiver as SovetnikDetailsViewController
                val activeContentView = detailsController.activeContentView
                val hidden: Boolean = if (activeContentView != null) {
                    if (activeContentView.tryGoBack()) {
                        true
                    } else {
                        val activeDetailsSource = detailsController.activeDetailsSource
                        if (activeDetailsSource != null) {
                            // requestHide's own Boolean becomes the result; with no active source
                            // the press is not consumed.
                            detailsController.detailsState.requestHide(FlexHiddenReason.BACK_KEY_PRESS, activeDetailsSource.screenId)
                        } else {
                            false
                        }
                    }
                } else {
                    val activeDetailsSource = detailsController.activeDetailsSource
                    if (activeDetailsSource != null) {
                        detailsController.detailsState.requestHide(FlexHiddenReason.BACK_KEY_PRESS, activeDetailsSource.screenId)
                    } else {
                        false
                    }
                }
                hidden
            }

            22 -> {
                receiver as IslandBottomBarTooltipCloseController
                kotlin.Unit
            }

            23 -> {
                (receiver as PortalAccountViewModel).portalLoginFlowController.startLogin(
                    PortalLoginFlowController.LoginParams("browser_android_login_cardman_cards_list", alwaysShowUi = false)
                )
                kotlin.Unit
            }

            24 -> {
                (receiver as InfoDetailPresenter).onMenuDeleteClicked()
                kotlin.Unit
            }

            25 -> {
                (receiver as Provider<*>).get() as ActionBar
            }

            26 -> {
                (receiver as ProfileLoginUiNetworkStateProvider).updateNetworkStatus()
                kotlin.Unit
            }

            27 -> {
                // Calls the static updateSyncStatus with the receiver as its argument.
                ProfileLoginUiSyncStateProvider.updateSyncStatus(receiver as ProfileLoginUiSyncStateProvider)
                kotlin.Unit
            }

            28 -> {
                (receiver as ProfileLoginChangeAuthScreenViewModel).updateModelStateAsync(
                    ProfileLoginChangeAuthModelState.SYNC_FLOW_SCREEN_DELETE_AND_CHANGE
                )
                kotlin.Unit
            }

            else -> {
                (receiver as ProfileLoginChangeAuthScreenViewModel).updateModelStateAsync(
                    ProfileLoginChangeAuthModelState.SYNC_FLOW_SCREEN_KEEP_AND_CHANGE
                )
                kotlin.Unit
            }
        }
    }
}

/** The name the Kotlin callers use. */
typealias FunctionsWrap3 = `Functions$wrap$3`
