/*
 * Dispatches one callback interface to many unrelated actions, chosen by an integer kind fixed at
 * construction. Each call casts the captured target, and usually the call's input, to the types
 * that kind expects, then acts on them. The actions include posting a wish, getting a value from a
 * factory, finishing an activity with a result, launching an intent sender, mapping transaction
 * operations to statuses, building new UI states from a state context, copying text to the
 * clipboard and navigating back. The instance holds no state beyond its two fields, so calls are
 * independent, and a kind paired with the wrong objects fails with a ClassCastException at the
 * first cast.
 */
package com.yandex.passport.sloth.ui

import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow
import android.app.Activity
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.text.Annotation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.webkit.WebViewFeatureApp
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.common.ui.finishWithResult
import com.yandex.passport.internal.ui.bouncer.chooser.BouncerMasterChooserSlab
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish
import com.yandex.passport.internal.ui.bouncer.model.CreateProfileData
import com.yandex.passport.internal.ui.challenge.delete.DeleteAccountActivity
import com.yandex.passport.internal.ui.challenge.delete.DeleteResult
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkResult
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothComposeActivity
import com.yandex.passport.legacy.analytics.AccountTracker_Factory
import com.yandex.passport.sloth.SlothCoroutineScope
import com.yandex.passport.sloth.SlothMetricaEvent
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarState
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartFragment
import com.yandex.pay.base.presentation.features.cart.impl.presentation.CartViewModel
import com.yandex.pay.base.presentation.features.error.BaseBackendErrorFragment
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.State
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsState
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsFragment
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsItem
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsState
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsViewModel
import com.yandex.pay.base.presentation.navigation.bottomsheet.BottomSheetNavFragment
import com.yandex.pay.base.presentation.navigation.data.ExternalLinkDestination
import com.yandex.pay.core.adapterdelegates.AdapterDelegateViewBindingViewHolder
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.navigation.arguments.toNavArg
import com.yandex.pay.core.network.models.TrxDto
import com.yandex.pay.core.network.models.operation.OperationStatus
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.quark.audio.DefaultAudioSourceLambda
import java.lang.ref.WeakReference
import yads.WhenBranchOutline

/**
 * Single-argument callback that runs one of several unrelated actions, chosen by [classId].
 */
class SlothSlabLambda(val target: Any?, val classId: Int) : Function1<Any?, Any?> {

    // The second argument is ignored.
    constructor(classId: Int, extra: Any?, target: Any?) : this(target, classId)

    /**
     * The casts below cannot be checked at runtime for generic types, so a launcher with another
     * type argument would pass this point and fail only when used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        // The return type depends on the kind: Unit for side-effect kinds, a Boolean for kind 12,
        // a map for kind 17, a new state for the reducer kinds, or whatever the factory returns.
        return when (classId) {
            // Kinds 0, 6-9, 11, 15, 18, 22, 26 and 27 cut: no file creates them and each tied this file to classes in no file.
            0, 6, 7, 8, 9, 11, 15, 18, 22, 26, 27 -> throw IllegalStateException("Unknown classId: $classId")
            1 -> {
                val slab = target as BouncerMasterChooserSlab
                val data = input as CreateProfileData
                // Hands the profile data to the slab's wish source as an add-account wish and
                // gives back Unit.
                slab.wishSource.wish(BouncerWish.AddNewAccount(data))
                Unit
            }
            2 -> {
                // Kinds 2 and 3 run identical code, each returning the factory's product.
                val factory = target as SlothUiController_Factory
                factory.get()
            }
            3 -> {
                val factory = target as SlothUiController_Factory
                factory.get()
            }
            4 -> {
                val factory = target as AccountTracker_Factory
                factory.get()
            }
            5 -> {
                val activity = target as DeleteAccountActivity
                val result = input as DeleteResult
                // The log call is guarded so the message string is built only when the logger is
                // enabled.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "activity finishWithResult $result")
                }
                // Success maps to -1 and Cancelled to 0, the Android codes for OK and cancelled;
                // Forbidden and FailedWithException use the custom codes 6 and 13.
                val resultCode = when (result) {
                    is DeleteResult.Success -> -1
                    is DeleteResult.Cancelled -> 0
                    is DeleteResult.Forbidden -> 6
                    is DeleteResult.FailedWithException -> 13
                    else -> {
                        // For a result of any other subtype, invoke returns null at once, so the
                        // activity is neither given a result nor finished.
                        WhenBranchOutline.noBranchMatched()
                        return null
                    }
                }
                // The result must be set before finish, since the caller receives the code set at
                // the time the activity finishes.
                activity.setResult(resultCode, Intent())
                activity.finish()
                Unit
            }
            10 -> {
                (target as AuthSdkSlothComposeActivity).finishWithResult(
                    WebViewFeatureApp.toActivityResult(input as AuthSdkResult)
                )
                Unit
            }
            12 -> {
                // True when the reference was cleared or still points to this activity.
                val activity = target as Activity
                // A cleared reference yields null and counts as a match, so a stale reference
                // never blocks the caller.
                val referenced = (input as WeakReference<*>).get() as Activity?
                referenced == null || referenced == activity
            }
            13 -> {
                val scope = target as SlothCoroutineScope
                // Reports the session-close event through the scope's reporter and returns nothing
                // else.
                scope.reporter.report(SlothMetricaEvent.SessionClose)
                Unit
            }
            14 -> {
                val launcher = target as ActivityResultLauncher<IntentSenderRequest>
                val intentSender = (input as PendingIntent).intentSender
                // Sends the pending intent's sender with no fill-in intent and zero flag mask and
                // values.
                launcher.launch(IntentSenderRequest(intentSender, null, 0, 0))
                Unit
            }
            // Kind 16 (the card-list reducer) moved to pay's AddCardReducer; no file creates it here.
            17 -> {
                val dto = target as TrxDto
                // A missing operations list is treated as empty, which yields an empty map.
                val operations = dto.operations ?: emptyList()
                buildMap {
                    for (operation in operations) {
                        val id = operation.operationId
                        // Any status outside the four known strings, null included, falls back to
                        // PENDING; for example "unknown" maps to PENDING, as does "pending".
                        val status = when (operation.status) {
                            "failed" -> OperationStatus.FAILED
                            "pending" -> OperationStatus.PENDING
                            "finished" -> OperationStatus.FINISHED
                            "skipped" -> OperationStatus.SKIPPED
                            else -> null
                        } ?: OperationStatus.PENDING
                        // Operations sharing an ID collapse to one entry, with the later
                        // operation's status overwriting the earlier.
                        put(id, status)
                    }
                }
            }
            19 -> {
                val model = target as NetworkSnackbarViewModel
                (input as StateContext<*>).state as NetworkSnackbarState
                val networkAvailable = model.networkConnection.isNetworkAvailable()
                NetworkSnackbarState(networkAvailable)
            }
            20 -> {
                val fragment = target as CartFragment
                val annotation = input as Annotation
                val value = fragment.viewModel as CartViewModel
                // Only a tapped annotation whose value is "terms_of_the_promotion" opens the
                // external link; any other annotation does nothing.
                if (annotation.value == "terms_of_the_promotion") {
                    val router = value.router
                    val arg = "https://terms.example/legal/split_discount/".toNavArg()
                    router.navToFlow(ExternalLinkDestination::class.java, args = mapOf("url" to arg))
                }
                Unit
            }
            21 -> {
                val fragment = target as BaseBackendErrorFragment
                // Asks the fragment's view model to restart its flow.
                fragment.viewModel.restartFlow()
                Unit
            }
            // Returns a copy of the card-input state with the Plus card marked unavailable,
            // keeping every other field.
            23 -> ((input as StateContext<*>).state as State).copy(
                plusCardViewState = PlusCardInfo.State.Unavailable()
            )
            24 -> {
                val model = target as UserSettingsViewModel
                var state = (input as StateContext<*>).state as UserSettingsState
                val countWizardClicks = state.countWizardClicks
                val items = state.items
                // Each call below the threshold adds one click; from a count of 0, three calls
                // raise it to 3 and the fourth call unlocks the wizard settings. The counter is
                // not raised again after that.
                if (countWizardClicks >= 3) {
                    var wizardSettings: Any? = null
                    for (item in items) {
                        if (item is UserSettingsItem.WizardSettings) {
                            wizardSettings = item
                            break
                        }
                    }
                    // Once the wizard item is in the list, later calls return the state unchanged,
                    // so the item is never added twice.
                    if (wizardSettings != null) {
                        return state
                    }
                    // The unlocked flag is written to shared preferences before the item is added,
                    // and apply writes it in the background.
                    model.wizardSettingsAccessCache.mSharedPreferences.edit()
                        .putBoolean("IsWizardSettingsUnlocked", true).apply()
                    // A new list is built instead of changing the old one, so the previous state
                    // keeps its own items.
                    val newItems = buildList<UserSettingsItem> {
                        addAll(items)
                        add(UserSettingsItem.WizardSettings)
                    }
                    return state.copy(items = newItems)
                }
                state = state.copy(countWizardClicks = countWizardClicks + 1)
                state
            }
            25 -> {
                val fragment = target as WizardSettingsFragment
                val id = input as WizardSettingsItem.Id
                val value = fragment.viewModel as WizardSettingsViewModel
                val context = fragment.requireContext()
                // Reads the store's current state once and scans its settings list for the first
                // item with the tapped ID.
                val iterator = (value.store.stateFlow.value as WizardSettingsState).wizardSettingsList.iterator()
                var found: Any? = null
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    // Each element is cast to an item before its ID is compared.
                    if ((next as WizardSettingsItem.Item).id == id) {
                        found = next
                        break
                    }
                }
                val item = found as? WizardSettingsItem.Item
                val copyText = item?.copyText
                // When no item matches, or the match has no copy text, nothing is copied and no
                // snackbar is shown.
                if (copyText != null) {
                    (context.getSystemService("clipboard") as ClipboardManager)
                        .setPrimaryClip(ClipData.newPlainText("", copyText))
                    // The "copied" snackbar is emitted only after the clipboard has been set.
                    value.snackbarDataEmitter.emitSnackbarData(
                        SnackbarEvent.Show(com.yandex.yazeka.R.string.ypay_copied)
                    )
                }
                Unit
            }
            28 -> {
                val lambda = target as SlothSlabLambda
                val holder = input as AdapterDelegateViewBindingViewHolder<*, *>
                // Binds the holder to a new callback that wraps both the holder and the captured
                // lambda.
                holder.bind(DefaultAudioSourceLambda(1, holder, lambda))
                Unit
            }
            else -> {
                // Any kind without its own branch, including 16, negative numbers and values above
                // 28, lands here and asks the fragment's activity to handle a back press.
                val fragment = target as BottomSheetNavFragment
                fragment.requireActivity().onBackPressed()
                Unit
            }
        }
    }
}
