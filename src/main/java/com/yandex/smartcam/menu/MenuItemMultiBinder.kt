/*
 * Packs many small callbacks into one function class: each instance captures three values and a
 * kind number, and calling it with one argument runs the branch for that kind. The branches bind
 * menu and feed rows to views, fill request forms and analytics parameters, map payment data into
 * new immutable UI states, react to activity and biometric results, and register listeners whose
 * returned objects go back to the caller. The captured values are read and cast again on each
 * call, so a binder keeps no mutable state of its own. Any state it changes lives in the Compose
 * states, refs, views or builders it was given. A binder built with values of the wrong types for
 * its kind fails only when it is invoked, not when it is created.
 */
package com.yandex.smartcam.menu

import com.yandex.pay.data.remoteconfig.api.`RemoteConfig$SyncState$Finished`
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.biometric.BiometricPrompt
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.ui.text.input.TextFieldValue
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.`MenuHostHelper$$ExternalSyntheticLambda1`
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.compose.`DialogHostKt$DialogHost$1$2$1$invoke$$inlined$onDispose$1`
import androidx.navigation.compose.`NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1`
import com.yandex.smartcamera.palette.applyToDivView
import coil.decode.DecodeUtils
import com.google.android.material.textfield.`TextInputLayout$2`
import com.google.zxing.LuminanceSource
import com.yandex.alice.voice.neon.`NeonVoiceSearchDialogFragment$setupDismissOnSlideDown$1`
import com.yandex.div.DivDataTag
import com.yandex.div.core.view2.Div2View
import com.yandex.div.storage.DivDataRepository
import com.yandex.morda.div2.storage.DivCardWrapperStorage
import com.yandex.onboarding.PopupReset
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.common.network.PostRequestBuilder
import com.yandex.passport.internal.entities.PersonProfile
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.properties.PassportLogoutPropertiesImpl
import com.yandex.passport.internal.report.CodeParam
import com.yandex.passport.internal.report.Events
import com.yandex.passport.internal.report.reporters.BouncerReporter
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetComposeActivity
import com.yandex.passport.internal.ui.challenge.logout.bottomsheet.LogoutBottomSheetComposeComponent
import com.yandex.pay.base.core.models.cards.BankLogo
import com.yandex.pay.base.core.models.cards.BankLogoItem
import com.yandex.pay.base.core.models.cards.PaymentMethodsInfo
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.base.core.models.cashback.CashbackBatchItem
import com.yandex.pay.base.core.models.cashback.getIntAmountOrZero
import com.yandex.pay.base.core.models.cashback.SingleCashback
import com.yandex.pay.base.core.models.discounts.Discounts
import com.yandex.pay.base.core.models.paymentsheet.CartDetails
import com.yandex.pay.base.core.models.paymentsheet.PaymentDetails
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.metrica.events.PaymentMethodSetupToggleSplit
import com.yandex.pay.base.presentation.features.cart.api.models.CartInfo
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem as CartInfoItem
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.base.presentation.features.cart.api.models.Quantity
import com.yandex.pay.base.presentation.features.payment.BasePaymentViewModel
import com.yandex.pay.base.presentation.features.payment.BottomBarState
import com.yandex.pay.base.presentation.features.payment.PaymentContentState
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.base.presentation.features.payment.SummaryState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.BasePaymentCardInputViewModel
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.PaymentPartState
import com.yandex.pay.base.presentation.features.payment.cardinputflow.common.cardinput.State
import com.yandex.pay.base.presentation.features.payment.utils.`CashbackUtilsKt$WhenMappings`
import com.yandex.pay.base.presentation.views.payment.SummaryItemStateView
import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.payments.contracts.CashbackInfo
import com.yandex.pay.core.widgets.payments.contracts.UserCardInfo
import com.yandex.pay.core.widgets.payments.contracts.UserPaymentMethodInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.view.PlusStateView
import com.yandex.pay.data.remoteconfig.api.RemoteConfig
import com.yandex.pay.data.remoteconfig.api.models.TrialToggleFeatureConfig
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase
import com.yandex.pay.feature.splitview.model.PlanColorsPalette
import com.yandex.pay.feature.splitview.model.SplitPayment
import com.yandex.pay.feature.splitview.model.SplitPlan
import com.yandex.pay.feature.splitview.model.SplitViewState
import com.yandex.pay.presentation.features.paymentflow.payment.PaymentViewModel
import com.yandex.pay.presentation.features.paymentflow.payment.`PaymentViewModel$WhenMappings`
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.result.adapter.PaymentResultItem
import com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success.CartAdapterDelegateContract
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessData
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessState
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessViewModel
import com.yandex.pay.token.presentation.features.paymentflow.`PaymentViewModel$observeAvailablePaymentMethods$1$3$emit$lambda$3$$inlined$sortedByDescending$1`
import com.yandex.payment.divkit.challenger.DKChallengerFragment
import com.yandex.payment.divkit.challenger.DKChallengerInputView
import com.yandex.payment.divkit.challenger.DKChallengerViewModel
import com.yandex.payment.sdk.biochallenge.BioChallengeCallbacksImpl
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.promopopup.`PromoPopupView$init$adapter$1`
import com.yandex.quark.audio.`DefaultAudioSource$$ExternalSyntheticLambda0`
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import com.yandex.smartcam.analytics.LogsProviderLambda44
import com.yandex.smartcam.view.balloon.DefaultBalloonViewHolder
import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.featuresfeed.ui.FeaturesFeedAndroidViewItem
import com.yandex.smartcamera.palette.DivPalette
import com.yandex.smartcamera.promo.impl.view.`PromoViewControllerImpl$$ExternalSyntheticLambda4`
import com.yandex.smartcamera.search2.di.`TcaModule$$ExternalSyntheticLambda1`
import com.yandex.smartcamera.search2.freeze.view.ComplimentsPromoViewController
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.yazeka.R
import java.math.BigDecimal
import java.util.Currency
import kotlin.jvm.internal.Ref
import org.slf4j.helpers.Util
import ru.yandex.searchplugin.morda.cards.CardWrapperContainer
import yads.AliceMenuActionsHandler
import yads.`Errors$$ExternalSyntheticLambda0`

/**
 * A single-argument function whose behaviour is chosen by classId. first, second and third are
 * untyped slots that each branch casts to the types it expects, which is why unchecked casts are
 * suppressed. A slot cast to the wrong type throws ClassCastException at the moment of the call.
 * Branches that only cause side effects return Unit. Branches that build something return it: a
 * card wrapper, a repository state, a UI state, a view holder or a registration object.
 */
@Suppress("UNCHECKED_CAST")
class MenuItemMultiBinder(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val classId: Int,
) : (Any?) -> Any? {

    /**
     * Builds a kind-8 binder, putting the summary state, cashback and user details into the three
     * slots in the order branch 8 reads them. The view model argument is not stored.
     */
    constructor(
        model: BasePaymentCardInputViewModel,
        state: SummaryState,
        cashback: SingleCashback?,
        details: UserDetails?,
    ) : this(state, cashback, details, 8)

    /**
     * Mirrors a Compose text field change into two states and notifies onValueChange only when the
     * plain text differs from the text last stored. For example, if the stored text is "abc" and
     * only the cursor moves, both states are updated but the callback is not called; typing "abd"
     * calls it with "abd".
     */
    private fun textFieldChanged(newValue: Any?): Any {
        val onValueChange = first as Function1<String, Any?>
        val valueState = second as MutableState<TextFieldValue>
        val textState = third as MutableState<String>
        val value = newValue as TextFieldValue
        valueState.value = value
        val previousText = textState.value
        val annotatedString = value.annotatedString
        // The comparison has to be made before textState is overwritten two lines below; done
        // afterwards, the texts would always match and the callback would never fire.
        val sameTextAsPrevious = previousText == annotatedString.text
        val text = annotatedString.text
        textState.value = text
        if (!sameTextAsPrevious) {
            onValueChange.invoke(text)
        }
        return Unit
    }

    /**
     * Applies the value in the first slot through a lens to the part of the state picked by the
     * selector. When the value is null, the selector returns null, or lens.set returns null, the
     * incoming state is returned unchanged, so this never returns null for a non-null state.
     */
    private fun storeUpdate(state: Any?): Any? {
        val selector = second as Function1<Any?, Any?>
        val lens = third as Lens<Any?, Any?>
        val value = first
        if (value != null) {
            val target = selector.invoke(state)
            // lens.set works on the selected target, and its result, not a rebuilt outer state, is
            // what this method returns when it is non-null.
            var updated = if (target != null) lens.set(target, value) else null
            if (updated == null) {
                updated = state
            }
            if (updated != null) {
                return updated
            }
        }
        return state
    }

    /**
     * Binds a features-feed item to a Div2View: loads the item's div data under a tag derived from
     * a fixed prefix and the item id, applies the current palette, and dims the row while the item
     * is loading.
     */
    private fun bindFeaturesFeedItem(payloads: Any?): Any {
        val divView = first as Div2View
        val holder = second as AdapterDelegateViewHolder
        val paletteHolder = third as AliceMenuActionsHandler
        val item = holder.mItem as FeaturesFeedAndroidViewItem
        val divData = item.divData
        divView.setData(
            DivDataTag(`PendingValue$$ExternalSyntheticOutline0`.m("smartcamera_features_feed_", item.id)),
            divData
        )
        // The palette is applied after setData, so it acts on the data just loaded and not on the
        // view's previous content.
        applyToDivView(paletteHolder.palette as DivPalette, divView)
        // mItem is read again here instead of reusing item; a loading item is drawn at 40 percent
        // opacity and any other item at full opacity.
        holder.itemView.alpha = if ((holder.mItem as FeaturesFeedAndroidViewItem).isLoading) 0.4f else 1.0f
        return Unit
    }

    /**
     * Handles a click by running the two captured actions and then the optional third in that
     * fixed order; the clicked view passed in is not used.
     */
    private fun onPromoViewClick(view: Any?): Any {
        val firstAction = first as `PromoViewControllerImpl$$ExternalSyntheticLambda4`
        val secondAction = second as `TcaModule$$ExternalSyntheticLambda1`
        val extraAction = third as Function0<Any?>?
        firstAction.invoke()
        secondAction.invoke()
        extraAction?.invoke()
        return Unit
    }

    /**
     * Builds a registration object from the visibility scope, callback and state and returns it to
     * the caller; the argument passed to invoke is ignored.
     */
    private fun registerMultimodalDisposable(scope: Any?): Any {
        val visibilityScope = first as AnimatedVisibilityScope
        val callback = second as Function1<Any?, Any?>
        val state = third as MutableState<Any?>
        return `DialogHostKt$DialogHost$1$2$1$invoke$$inlined$onDispose$1`(visibilityScope, callback, state, 3)
    }

    /**
     * Dispatches on classId. What payloads means depends on the branch: a view-holder payload, a
     * request or params builder, an activity result, a state context holding the current UI state,
     * a crypto object, and so on. Branches that return early return null, which the caller gets as
     * the result of the call.
     */
    override fun invoke(payloads: Any?): Any? {
        return when (classId) {
            // Text item with a "new" badge
            0 -> {
                val view = first as TextView
                val holder = second as AdapterDelegateViewHolder
                val provider = third as ThemeProvider
                view.text = (holder.mItem as TextWithNewMenuItem).text
                // Installs an accessibility delegate on the text view each time the row is bound,
                // replacing any delegate set earlier.
                ViewCompat.setAccessibilityDelegate(view, `TextInputLayout$2`(12))
                view.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    if ((holder.mItem as TextWithNewMenuItem).isNewCheck.invoke()) {
                        R.drawable.smartcam_menu_new_icon
                    } else {
                        0
                    },
                    0
                )
                // The tint is set even when no badge is shown, so a badge added on a later bind
                // already has the accent colour.
                view.compoundDrawableTintList = ColorStateList.valueOf(provider.accentsNewRed)
                Unit
            }
            1 -> {
                // Turns the div data carried by the payload into a card wrapper for the given
                // container and optional id; the wrapper built by the storage is the value this
                // binder returns.
                val storage = first as DivCardWrapperStorage
                val container = second as CardWrapperContainer
                val id = third as Long?
                storage.asCardWrapper(payloads as DivDataRepository.DivDataWithMeta, container, id)
            }
            2 -> {
                val token = first as String
                val profile = second as PersonProfile
                val trackId = third as String
                val builder = payloads as PostRequestBuilder
                // Fills a POST request for the account person endpoint, authorising it with the
                // captured token as an OAuth header value.
                builder.path("/1/bundle/account/person/")
                builder.header("Ya-Consumer-Authorization", "OAuth $token")
                val gender = profile.gender
                // The gender is sent as the first entry of its variants, or as null when the
                // profile has no gender.
                val genderValue = if (gender != null) gender.variants[0] else null
                // The profile fields pass through filterNotNullValues before being added to the
                // form, so fields that are null on the profile are not sent as form entries.
                builder.form(
                    DecodeUtils.filterNotNullValues(
                        mapOf(
                            "display_name" to profile.displayName,
                            "firstname" to profile.firstName,
                            "lastname" to profile.lastName,
                            "birthday" to profile.birthday,
                            "gender" to genderValue
                        )
                    )
                )
                // track_id is added as a separate form entry after the profile fields.
                builder.form("track_id", trackId)
                Unit
            }
            3 -> {
                val url = first as String
                val webView = second as WebView
                val loadedUrl = third as MutableState<String?>
                // Loads the URL only when it differs from the one recorded as loaded, then records
                // it. Repeated calls with the same URL do nothing, so the page is not reloaded
                // each time this runs.
                if (url != loadedUrl.value) {
                    webView.loadUrl(url)
                    loadedUrl.value = url
                }
                Unit
            }
            4 -> {
                val reporter = first as BouncerReporter
                val fallback = second as BouncerUiState.Fallback
                val wishSource = third as BouncerWishSource
                val result = payloads as ActivityResult
                val resultCode = result.resultCode
                // The log line is built only when logging is enabled, which avoids formatting the
                // result for nothing.
                if (KLog.delegate.isEnabled) {
                    KLog.`print$default`(2, 8, null, "activityResult: $result")
                }
                // The result code is reported before any wish is sent, whatever the outcome.
                reporter.reportWithParams(Events.Bouncer.Fallback.Result.INSTANCE, CodeParam(resultCode, 0))
                // A result code of 0 is Activity.RESULT_CANCELED on Android. It maps to Back when
                // the fallback state allows going back and to Cancel otherwise. Any other code,
                // for example RESULT_OK (-1), is passed on with the result's data.
                if (resultCode == 0) {
                    wishSource.wish(if (fallback.canGoBack) BouncerWish.Back else BouncerWish.Cancel)
                } else {
                    wishSource.wish(BouncerWish.OnFallbackResult(resultCode, result.data))
                }
                Unit
            }
            5 -> {
                val component = first as LogoutBottomSheetComposeComponent
                val activity = second as LogoutBottomSheetComposeActivity
                val logoutProperties = third as PassportLogoutPropertiesImpl
                val behaviour = payloads as LogoutBehaviour
                // A flag chooses between the Compose logout launcher and the other logout
                // launcher. Both get the same pair of logout properties and behaviour, so only the
                // screen implementation changes.
                val launcher = if (component.flagRepository.get(PassportFlags.COMPOSE_CHALLENGE_SCREENS) as Boolean) {
                    activity.composeLogoutLauncher
                } else {
                    activity.logoutLauncher
                }
                launcher.launch(Pair(logoutProperties, behaviour))
                Unit
            }
            6 -> {
                val owner = first as LifecycleOwner
                val webView = second as WebView
                val bundle = third as Bundle
                // Adds an observer built from the web view and bundle to the owner's lifecycle.
                // The object built from the owner and that same observer is returned, so the
                // caller holds on to the registration.
                val observer = `MenuHostHelper$$ExternalSyntheticLambda1`(4, webView, bundle)
                owner.lifecycle.addObserver(observer)
                `NavHostKt$NavHost$16$1$invoke$$inlined$onDispose$1`(20, owner, observer)
            }
            7 -> {
                val cards = first as Set<UserCard>
                val tokens = second as Set<UserSbpToken>
                val id = third as String?
                if (cards.isEmpty()) {
                    tokens.isEmpty()
                }
                // Resolves which default payment method to report for the stored id, checking in
                // this order: a card with that id, then an SBP token with that id, then the first
                // card in set iteration order. If none of these exists the result is Data(null). A
                // null id matches only an element whose id is also null.
                val card = cards.firstOrNull { it.id == id }
                if (card == null) {
                    // Example: with id "b", cards {a} and tokens {b}, no card matches, so the
                    // token b is returned.
                    val token = tokens.firstOrNull { it.id == id }
                    if (token != null) {
                        return DefaultPaymentMethodRepositoryState.Data(token)
                    }
                    // When the id matches nothing, the first card stands in, so a deleted or stale
                    // id still yields a method whenever any card exists.
                    val firstCard = cards.firstOrNull()
                    if (firstCard != null) {
                        return DefaultPaymentMethodRepositoryState.Data(firstCard)
                    }
                    val fallbackCard = cards.firstOrNull()
                    return if (fallbackCard != null) {
                        DefaultPaymentMethodRepositoryState.Data(fallbackCard)
                    } else {
                        DefaultPaymentMethodRepositoryState.Data(null)
                    }
                }
                DefaultPaymentMethodRepositoryState.Data(card)
            }
            8 -> {
                val summaryState = first as SummaryState
                val cashback = second as SingleCashback?
                val userDetails = third as UserDetails?
                val state = (payloads as StateContext<*>).state as State
                // Builds the payment part of the card-input state from the summary: merchant,
                // currency, order sum, enabled flag and item count, with no extra data and an
                // empty map.
                val summaryView = SummaryItemStateView(
                    1,
                    summaryState.merchantName,
                    summaryState.currencyCode,
                    summaryState.orderSum,
                    null,
                    emptyMap(),
                    summaryState.isEnabled,
                    summaryState.countItems
                )
                // Without cashback the default Plus state is used. Otherwise the view state comes
                // from the cashback amount as an integer (0 when it is missing), its limits and
                // the Plus-user flag.
                val plusStateView = if (cashback == null) {
                    PlusStateView.DEFAULT_STATE
                } else {
                    val batchItem = cashback.cashback
                    Util.getViewState(
                        getIntAmountOrZero(batchItem),
                        batchItem?.cashbackLimits,
                        cashback.isPlusUser
                    )
                }
                // The avatar is null when user details are missing, so the part state can still be
                // built before the user is known.
                val avatar = userDetails?.avatar
                // Replaces only the payment part of the current state; the other fields are kept.
                State.`copy$default`(state, PaymentPartState(summaryView, plusStateView, avatar), null, null, 6)
            }
            9 -> {
                val useCase = first as GetPaymentDetailsUrlFlowUseCase
                val details = second as CartDetails
                val discountMethod = third as Discounts.DiscountMethod?
                val merchant = Merchant(useCase.baseConfigRepository.currentMerchantData.name.value)
                val cart = details.cart
                val currencyCode = details.currencyCode
                // An item without a title falls back to its product id. Every item, coupon and
                // discount gets the details' currency code.
                val items = cart.items.map { cartItem ->
                    CartInfoItem.Item(
                        cartItem.title ?: cartItem.productId,
                        cartItem.total,
                        currencyCode,
                        Quantity(cartItem.quantity.count),
                    )
                }
                // Missing coupon or discount lists become empty lists, so the combined list can be
                // built without null checks.
                val coupons = cart.coupons?.map { coupon ->
                    CartInfoItem.Coupon(coupon.description, coupon.value, currencyCode)
                } ?: emptyList()
                val discounts = cart.discounts?.map { discount ->
                    CartInfoItem.Discount(discount.description, discount.amount, currencyCode)
                } ?: emptyList()
                // Order of the combined list: discounts first, then coupons, then items. For
                // example, 1 discount, 2 coupons and 3 items give 6 entries with the discount at
                // the top.
                val allItems = discounts + (coupons + items)
                // A cart-level discount exists only when a discount method was given and its cart
                // item has a raw amount; otherwise the CartInfo gets null.
                val raw = if (discountMethod != null) discountMethod.cartItem.amount.raw else null
                val cartDiscount = if (raw != null) {
                    com.yandex.pay.base.presentation.features.cart.api.models.Discount(raw)
                } else {
                    null
                }
                CartInfo(merchant, cart.total, currencyCode, allItems, cartDiscount)
            }
            10 -> {
                val sbp = CashbackBatchItem.Id.Sbp.INSTANCE
                val model = first as PaymentViewModel
                val plusStateView = second as PlusStateView
                val paymentDetails = third as PaymentDetails
                val state = (payloads as StateContext<*>).state as PaymentUiState
                val cashback = paymentDetails.cashback
                val contentState = state.contentState
                val lastUserPaymentMethod = contentState.lastUserPaymentMethod
                // Only a card as the last used method is re-created with the current cashback; any
                // other method type is kept as it is, and a missing one stays null.
                val lastMethodWithCashback: UserPaymentMethodInfo? = if (lastUserPaymentMethod != null) {
                    if (lastUserPaymentMethod is UserCardInfo) {
                        model.withCashback(lastUserPaymentMethod, cashback)
                    } else {
                        lastUserPaymentMethod
                    }
                } else {
                    null
                }
                // Every listed card is re-created with the current cashback from the payment
                // details.
                val cards = contentState.cards.map { model.withCashback(it, cashback) }
                // SBP cashback is the integer amount stored under the SBP id, or 0 when there is
                // no cashback or no SBP entry.
                val sbpCashback = getIntAmountOrZero(if (cashback != null) cashback.items[sbp] else null)
                val version = cashback?.version ?: 0
                // A version of 0, including the case of no cashback at all, gives -1. Any other
                // version is looked up in a mapping table, and the mapped value decides how the
                // SBP positive flag is computed below.
                val versionCase = if (version == 0) {
                    -1
                } else {
                    `CashbackUtilsKt$WhenMappings`.`$EnumSwitchMapping$0`[`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(version)]
                }
                val isPositive = when (versionCase) {
                    -1 -> false
                    // Mapped value 1: SBP counts as positive only when its cashback is strictly
                    // higher than the highest card cashback. For example, cards at 5 and 10 with
                    // SBP at 12 give true, while SBP at 10 gives false. With no card entries the
                    // maximum is null and the flag is false.
                    1 -> {
                        val maxCardCashback = cashback!!.items.values
                            .filter { it.id is CashbackBatchItem.Id.Card }
                            .maxOfOrNull { getIntAmountOrZero(it) }
                        maxCardCashback != null && getIntAmountOrZero(cashback.items[sbp]) > maxCardCashback
                    }
                    // Mapped value 2: any SBP cashback above 0 counts as positive.
                    2 -> getIntAmountOrZero(cashback!!.items[sbp]) > 0
                    else -> {
                        // Any other mapped value calls the error helper and returns null, leaving
                        // the state untouched.
                        `Errors$$ExternalSyntheticLambda0`.m()
                        return null
                    }
                }
                val currentSplitViewState = model.getCurrentSplitViewState()
                // The last CashbackInfo flag is true only when no split view is active or the
                // split is disabled.
                val isSplitEnabled = currentSplitViewState != null && currentSplitViewState.isEnabled
                val sbpTokensState = PaymentContentState.SbpTokensState.`copy$default`(
                    contentState.sbpTokensState, false, false, null,
                    CashbackInfo(sbpCashback, isPositive, !isSplitEnabled), 7
                )
                var newCardState = contentState.newCardState
                val newCardVersion = cashback?.version ?: 0
                // The new-card cashback uses its own mapping table. Only mapped value 1 replaces
                // the new-card state, using the amount under the new-card id with the positive
                // flag set to true; any other value keeps the existing new-card state.
                val newCardVersionCase = if (newCardVersion != 0) {
                    `PaymentViewModel$WhenMappings`.`$EnumSwitchMapping$0`[`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(newCardVersion)]
                } else {
                    -1
                }
                if (newCardVersionCase == 1) {
                    val newCardCashback = getIntAmountOrZero(cashback!!.items[CashbackBatchItem.Id.NewCard.INSTANCE])
                    val splitViewState = model.getCurrentSplitViewState()
                    val splitEnabled = splitViewState != null && splitViewState.isEnabled
                    newCardState = PaymentContentState.NewCardState(CashbackInfo(newCardCashback, true, !splitEnabled))
                }
                // Puts the re-created last method, cards, SBP tokens state and new-card state into
                // the content state.
                val newContentState = PaymentContentState.`copy$default`(
                    state.contentState, null, null, null,
                    lastMethodWithCashback, cards, null, sbpTokensState, newCardState, null, 591
                )
                // Besides the new content state, the bottom bar gets the captured Plus state view.
                PaymentUiState.`copy$default`(
                    state, null, null,
                    BottomBarState.`copy$default`(state.bottomBarState, null, false, 0, null, plusStateView, false, null, 111),
                    newContentState, 3
                )
            }
            11 -> {
                val id = first as UserCardInfo.Id
                val payButtonText = second as BottomBarState.PayButtonText
                val model = third as PaymentViewModel
                val context = payloads as StateContext<*>
                // The legal text is for a card unless an enabled split view exists, in which case
                // it comes from the selected split plan.
                var legalTextType: BottomBarState.LegalTextType = BottomBarState.LegalTextType.Card.INSTANCE
                val state = context.state as PaymentUiState
                val splitViewState = state.contentState.splitViewState
                if (splitViewState != null && splitViewState.isEnabled) {
                    legalTextType = with(model) { splitViewState.getLegalTextTypeForSelectedSplitPlan() }
                }
                // Marks the card with the captured id as the selected method and leaves the rest
                // of the content state as it was.
                val newContentState = PaymentContentState.`copy$default`(
                    state.contentState, SelectedPaymentMethod.Card(id),
                    null, null, null, null, null, null, null, null, 1021
                )
                // The bottom bar gets the chosen legal text and the captured pay button text.
                PaymentUiState.`copy$default`(
                    state, null, null,
                    BottomBarState.`copy$default`(state.bottomBarState, legalTextType, false, 0, payButtonText, null, false, null, 118),
                    newContentState, 3
                )
            }
            12 -> {
                val model = first as PaymentViewModel
                val id = second as PlusCardInfo.Id
                val payButtonText = third as BottomBarState.PayButtonText
                val context = payloads as StateContext<*>
                // Same result as the card branch but for a Plus card. Here the split view state is
                // read from the view model, not from the state context.
                val cardType: BottomBarState.LegalTextType = BottomBarState.LegalTextType.Card.INSTANCE
                val currentSplitViewState = model.getCurrentSplitViewState()
                val legalTextType = if (currentSplitViewState != null && currentSplitViewState.isEnabled) {
                    with(model) { currentSplitViewState.getLegalTextTypeForSelectedSplitPlan() }
                } else {
                    cardType
                }
                val state = context.state as PaymentUiState
                val newContentState = PaymentContentState.`copy$default`(
                    state.contentState, SelectedPaymentMethod.PlusCard(id),
                    null, null, null, null, null, null, null, null, 1021
                )
                // The bottom bar is copied from the state context again, which is the same state
                // read above.
                PaymentUiState.`copy$default`(
                    state, null, null,
                    BottomBarState.`copy$default`(
                        (context.state as PaymentUiState).bottomBarState,
                        legalTextType, false, 0, payButtonText, null, false, null, 118
                    ),
                    newContentState, 3
                )
            }
            13 -> {
                val model = first as PaymentViewModel
                val plan = second as SplitPlan
                val payButtonText = third as BottomBarState.PayButtonText
                var state = (payloads as StateContext<*>).state as PaymentUiState
                val contentState = state.contentState
                val splitViewState = contentState.splitViewState
                // Without a split view nothing changes and the incoming state is returned.
                if (splitViewState != null) {
                    val selectedMethod = contentState.selectedPaymentMethod
                    // The legal text follows the selected method. Card, Plus card and new card all
                    // use the legal text of the tapped plan, found by its constructor id, while
                    // SBP and new SBP token use the SBP legal text.
                    val legalTextType: BottomBarState.LegalTextType =
                        if (selectedMethod is SelectedPaymentMethod.Card || selectedMethod is SelectedPaymentMethod.PlusCard) {
                            model.getLegalTextTypeForSplitPlanByConstructorId(splitViewState, plan.constructorId)
                        } else if (selectedMethod == SelectedPaymentMethod.NewCard.INSTANCE) {
                            model.getLegalTextTypeForSplitPlanByConstructorId(splitViewState, plan.constructorId)
                        } else if (selectedMethod is SelectedPaymentMethod.Sbp
                            || selectedMethod == SelectedPaymentMethod.NewSbpToken.INSTANCE
                        ) {
                            BottomBarState.LegalTextType.Sbp.INSTANCE
                        } else {
                            // A selected method outside these cases calls the error helper and
                            // returns null instead of a state.
                            `Errors$$ExternalSyntheticLambda0`.m()
                            return null
                        }
                    // The enabled flag has to be captured before the state is rebuilt; the toggle
                    // metric below compares it with the flag after the rebuild.
                    val wasSplitEnabled = splitViewState.isEnabled
                    // Selects the tapped plan in the plans state, switches the summary to the
                    // SPLIT type and hides cashback badges. plansState must be non-null here,
                    // because the non-null assertion throws otherwise.
                    val newContentState = model.withCashbackBadgesVisibility(
                        PaymentContentState.`copy$default`(
                            state.contentState, null,
                            SplitViewState.`copy$default`(
                                splitViewState,
                                splitViewState.plansState!!.copy(plan.constructorId),
                                null, false, true, 221
                            ),
                            null, null, null,
                            SummaryItemStateView.`copy$default`(
                                state.contentState.summaryState,
                                SummaryItemStateView.Type.SPLIT, false, 239
                            ),
                            null, null, null, 955
                        ),
                        false
                    )
                    val metrica = model.metrica
                    state = PaymentUiState.`copy$default`(
                        state, null, null,
                        BottomBarState.`copy$default`(state.bottomBarState, legalTextType, false, 0, payButtonText, null, false, null, 86),
                        newContentState, 3
                    )
                    val updatedContentState = state.contentState
                    // The toggle metric with true is sent only when the split went from disabled
                    // to enabled in this call.
                    if (!wasSplitEnabled) {
                        val updatedSplitViewState = updatedContentState.splitViewState
                        if (updatedSplitViewState != null && updatedSplitViewState.isEnabled) {
                            metrica.send(PaymentMethodSetupToggleSplit(true))
                        }
                    }
                    // Separately, the second toggle metric is sent whenever a plan ends up
                    // selected, so one tap that turns the split on can send both events.
                    val updatedSplitViewState = updatedContentState.splitViewState
                    if (updatedSplitViewState != null) {
                        val plansState = updatedSplitViewState.plansState
                        if (plansState != null && plansState.selectedPlan != null) {
                            metrica.send(PaymentMethodSetupToggleSplit(2))
                        }
                    }
                }
                state
            }
            14 -> {
                val model = first as PaymentResultSuccessViewModel
                val data = second as PaymentResultSuccessData
                val bannerState = third as PaymentResultSuccessState.SuccessBannerState
                val context = payloads as StateContext<*>
                val currencyCode = data.currencyCode
                val models = ArrayList<CartAdapterDelegateContract.Product>()
                for (cartItem in data.cart.items) {
                    models.add(
                        CartAdapterDelegateContract.Product(
                            cartItem.title ?: cartItem.productId,
                            currencyCode,
                            cartItem.total,
                            cartItem.count,
                        )
                    )
                }
                // The cart section exists only when the cart has at least one item. An empty cart
                // gives null, and its discounts are then not shown either.
                val cart = if (models.isNotEmpty()) {
                    val title = CartAdapterDelegateContract.MerchantTitle(data.merchantName)
                    // Discounts are summed starting from zero; for example 50 and 25 give 75. An
                    // empty list gives a zero discount, while a null list gives no discount entry.
                    val discount = data.cart.discounts?.let { discounts ->
                        val amount = discounts.fold(FinancialAmount(BigDecimal.ZERO)) { acc, sum ->
                            FinancialAmount(acc.amount.add(sum.amount))
                        }
                        CartAdapterDelegateContract.Discount(data.currencyCode, amount)
                    }
                    PaymentResultItem.Cart(title, models, discount)
                } else {
                    null
                }
                val splitPlan = data.splitPlan
                // Recreates the split plan for the result screen with each payment's status,
                // amount and time, plus the colour palette when a colour map exists.
                // Currency.getInstance throws IllegalArgumentException for a code that is not an
                // ISO 4217 currency.
                val split = if (splitPlan != null) {
                    val payments = splitPlan.payments.map { payment ->
                        SplitPayment(payment.status, payment.amount, payment.datetime, false)
                    }
                    val colorMap = splitPlan.colorMap
                    val palette = if (colorMap != null) PlanColorsPalette(colorMap) else null
                    val plan = SplitPlan(
                        splitPlan.constructorId,
                        splitPlan.fee,
                        splitPlan.loan,
                        payments,
                        splitPlan.isPlanFromBankSdk,
                        splitPlan.isFirstPayRequired,
                        splitPlan.isUpgradeRequired,
                        palette,
                        splitPlan.termInMonths,
                        null,
                    )
                    PaymentResultItem.Split(plan, Currency.getInstance(data.currencyCode.toString()), data.isPrepayment)
                } else {
                    null
                }
                // Cashback text that is missing or not numeric counts as zero.
                var cashbackAmount = data.cashback?.amount?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                val ordinal = bannerState.ordinal
                // Banner states at ordinals 1, 2 and 4 force the summary cashback to zero,
                // whatever the payment data says.
                if (ordinal == 1 || ordinal == 2 || ordinal == 4) {
                    cashbackAmount = BigDecimal.ZERO
                }
                val remoteConfig = model.remoteConfig
                // Each banner setting falls back to a fixed default when the config data or that
                // field is missing.
                val trialDuration = remoteConfig.configData?.bannerTrialPeriod ?: 7L
                val priceAfterCancel = FinancialAmount(BigDecimal.valueOf(remoteConfig.configData?.bannerPlusPrice ?: 299L))
                val availableBonuses = remoteConfig.configData?.bannerBonusPoints ?: 300L
                val cashbackWithoutCard = remoteConfig.configData?.bannerWithoutCardCashback ?: "15"
                val cashbackOther = remoteConfig.configData?.bannerOtherCashback ?: "1"
                val syncedRemoteConfig = model.remoteConfig
                // The trial toggle is read only after the remote config sync state is Finished.
                // Before that it is null, so no banner is shown.
                val trialConfig = if (syncedRemoteConfig.configSyncState.value == `RemoteConfig$SyncState$Finished`.INSTANCE) {
                    TrialToggleFeatureConfig(syncedRemoteConfig.configData?.featureTrialAndToggle ?: false)
                } else {
                    null
                }
                val isTrialToggledOn = trialConfig?.isEnabled
                // A banner needs both the Plus SDK feature and a trial toggle that is on.
                val banner = if (model.plusSdkFeature != null && isTrialToggledOn == true) {
                    PaymentResultItem.Banner(
                        trialDuration.toInt(),
                        priceAfterCancel,
                        availableBonuses.toInt(),
                        bannerState,
                        cashbackWithoutCard,
                        cashbackOther,
                        data.currencyCode,
                    )
                } else {
                    null
                }
                val currentSplitPlan = data.splitPlan
                // With a split plan that has payments, the summary shows the first payment's
                // amount and keeps the split discount for the total. Otherwise it shows the cart
                // total with no split discount.
                val summaryWithDiscount: Pair<PaymentResultItem.Summary, FinancialAmount?> =
                    if (currentSplitPlan != null && currentSplitPlan.payments.isNotEmpty()) {
                        val requiredSplitPlan = data.splitPlan
                        // The split plan is read again here; if it is null the error helper is
                        // called and null is returned.
                        if (requiredSplitPlan == null) {
                            `Errors$$ExternalSyntheticLambda0`.`m$1`("Required value was null.")
                            return null
                        }
                        val firstPaymentAmount = requiredSplitPlan.payments[0].amount
                        val splitInfo = PaymentResultItem.Summary.SplitInfo(
                            currentSplitPlan.isFirstPayRequired,
                            data.isPrepayment,
                        )
                        // The cashback integer drops any fractional part; for example 12.7 becomes
                        // 12.
                        Pair(
                            PaymentResultItem.Summary(data.currencyCode, firstPaymentAmount, cashbackAmount.toInt(), splitInfo),
                            data.splitDiscount
                        )
                    } else {
                        Pair(
                            PaymentResultItem.Summary(data.currencyCode, data.cart.total, cashbackAmount.toInt(), null),
                            null
                        )
                    }
                val (summary, splitDiscount) = summaryWithDiscount
                val state = context.state as PaymentResultSuccessState
                val userCard = data.userCard
                // Card details are copied into result-screen models. Bank logos are converted only
                // when present.
                val card = if (userCard != null) {
                    val bankLogo = userCard.bankLogo
                    val logo = if (bankLogo != null) {
                        BankLogo(BankLogoItem(bankLogo.shortLogo), BankLogoItem(bankLogo.circleLogo))
                    } else {
                        null
                    }
                    val bankData = userCard.bankData
                    val yaBankData = YaBankData(
                        bankData.isYaBank,
                        bankData.isSplit,
                        bankData.isPlus,
                        bankData.isOwner,
                        bankData.isPro,
                    )
                    PaymentResultItem.PaymentCard(userCard.cardNetwork, userCard.last4Digits, logo, yaBankData)
                } else {
                    null
                }
                val userSbpToken = data.userSbpToken
                // SBP token details are copied the same way: the bank name in both languages and
                // the optional logos.
                val sbpToken = if (userSbpToken != null) {
                    val bankName = userSbpToken.bankName
                    val name = UserSbpToken.BankName(bankName.en, bankName.ru)
                    val bankLogo = userSbpToken.bankLogo
                    val logo = if (bankLogo != null) {
                        BankLogo(BankLogoItem(bankLogo.shortLogo), BankLogoItem(bankLogo.circleLogo))
                    } else {
                        null
                    }
                    PaymentResultItem.PaymentSbpToken(name, logo)
                } else {
                    null
                }
                // The total is always the cart total, with the split discount when one was chosen
                // above.
                val total = PaymentResultItem.Total(data.currencyCode, data.cart.total, splitDiscount)
                val content = PaymentResultSuccessState.Content(summary, card, sbpToken, cart, total, split, banner)
                // Builds a new success state and keeps only the avatar state from the current one.
                PaymentResultSuccessState(content, state.avatarState)
            }
            15 -> {
                val paymentMethodsInfo = first as PaymentMethodsInfo
                val model = second as com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModel
                val plusCard = third as PlusCardInfo?
                val context = payloads as StateContext<*>
                val selectedPaymentMethod = paymentMethodsInfo.selectedPaymentMethod
                // Cards are sorted with a comparator built from the state context, so the order
                // depends on the current state.
                val sortedCards = paymentMethodsInfo.cardSet.sortedWith(
                    `PaymentViewModel$observeAvailablePaymentMethods$1$3$emit$lambda$3$$inlined$sortedByDescending$1`(context, 0)
                )
                val state = context.state as com.yandex.pay.token.presentation.features.paymentflow.State
                val contentState = state.contentState
                // When the state has no cards and no SBP tokens yet, the last used method is taken
                // from the default card. A missing default or a Plus card gives null, a card or an
                // SBP token is converted, and any other type calls the error helper and returns
                // null. When there are cards or tokens, the existing last method is kept.
                val lastUserPaymentMethod: UserPaymentMethodInfo? =
                    if (contentState.cards.isEmpty() && contentState.sbpTokensState.sbpTokens.isEmpty()) {
                        val defaultCard = paymentMethodsInfo.defaultCard
                        if (defaultCard != null && defaultCard.isPlusCard() || defaultCard == null) {
                            null
                        } else if (defaultCard is UserCard) {
                            BasePaymentViewModel.toUserCardInfo(defaultCard, null)
                        } else if (defaultCard is UserSbpToken) {
                            BasePaymentViewModel.toUserSbpTokenInfo(defaultCard)
                        } else {
                            `Errors$$ExternalSyntheticLambda0`.m()
                            return null
                        }
                    } else {
                        contentState.lastUserPaymentMethod
                    }
                // The card that is already shown as the last method is left out of the list. When
                // there is no last method, the comparison is with null, so only a card with a null
                // id would be dropped.
                val remainingCards = sortedCards.filter { it.id != lastUserPaymentMethod?.extractId() }
                // The payment methods are reported before the new state is built, using the old
                // stateView and selected method together with the new selection.
                BasePaymentViewModel.reportPaymentMethods(
                    model.metrica,
                    contentState.stateView,
                    contentState.selectedPaymentMethod,
                    selectedPaymentMethod,
                    plusCard != null,
                    false,
                    remainingCards,
                    emptySet(),
                    lastUserPaymentMethod,
                )
                val cardInfos = remainingCards.map { BasePaymentViewModel.toUserCardInfo(it, null) }
                // Stores the new selection, the Plus card, the last method and the remaining cards
                // in the content state.
                com.yandex.pay.token.presentation.features.paymentflow.State.`copy$default`(
                    state, null, null,
                    PaymentContentState.`copy$default`(
                        state.contentState, selectedPaymentMethod, null, plusCard, lastUserPaymentMethod,
                        cardInfos, null, null, null, null, 965
                    ),
                    11
                )
            }
            16 -> {
                val inputViewRef = first as Ref.ObjectRef<Any?>
                val source = second as LuminanceSource
                val fragment = third as DKChallengerFragment
                // The payload is cast safely. Anything other than a DKChallengerInputView, null
                // included, leaves the ref holding null.
                val inputView = payloads as? DKChallengerInputView
                var created: Any? = null
                if (inputView != null) {
                    val viewModel = fragment.viewModel
                    // The input view gets the source and a function reference naming the view
                    // model's verifyCode.
                    inputView.setConfig(
                        source,
                        `PromoPopupView$init$adapter$1`(
                            1, viewModel, DKChallengerViewModel::class.java,
                            "verifyCode", "verifyCode(Ljava/lang/String;)V", 0, 9
                        )
                    )
                    created = inputView
                }
                // The ref is written in both cases, so a stale view from an earlier call is
                // cleared when no input view arrives.
                inputViewRef.element = created
                Unit
            }
            17 -> {
                val reset = first as PopupReset
                val resultRef = second as Ref.ObjectRef<Any?>
                val error = third as PaymentKitError
                // The reporter is taken from the captured reset object and cast to the event
                // reporter type before use.
                val reporter = reset.resets as ExtendedEventReporter
                // Reports a failure event for re-initialising the payment, then stores the given
                // error as an error result in the ref for the caller to read.
                val event = EventusEvent.`failure$default`(CardField.reinitPayment(), null, 3)
                (reporter as Analytics).reportEvent(event)
                resultRef.element = com.yandex.payment.sdk.core.data.Result.Error(error)
                Unit
            }
            18 -> {
                val eventReporter = (first as BioChallengeCallbacksImpl).eventReporter
                val callback = second as `DefaultAudioSource$$ExternalSyntheticLambda0`
                val serverChallenge = third as ByteArray
                val cryptoObject = payloads as BiometricPrompt.CryptoObject
                // Signs the server challenge with the signature held by the crypto object and
                // passes the Base64 result, without line breaks, to the callback. When the crypto
                // object holds no signature, neither the reporter nor the callback is called.
                try {
                    val signature = cryptoObject.mSignature
                    if (signature != null) {
                        signature.update(serverChallenge)
                        // Success is reported before the callback runs, so the event is logged
                        // even if the callback throws.
                        val encoded = Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
                        (eventReporter as Analytics).reportEvent(CardField.biometrySignatureSuccess(encoded))
                        callback.invoke(encoded)
                    }
                } catch (e: Exception) {
                    (eventReporter as Analytics).reportEvent(CardField.biometrySignatureError(e.message.toString()))
                    // Any exception while signing is reported with its message and answered with a
                    // null callback.
                    callback.invoke(null)
                }
                Unit
            }
            19 -> {
                val view = first as String
                val markerTypes = second as ArrayList<Any?>
                val markers = third as ArrayList<Any?>
                val builder = payloads as ParamsBuilder
                builder.param(view, "view")
                // Lists are sent as comma-joined text; for example ["a", "b"] becomes "a,b".
                builder.param(markerTypes.joinToString(","), "marker_types")
                builder.param(markers.joinToString(","), "markers")
                Unit
            }
            20 -> {
                val modes = first as ArrayList<Any?>
                val selectedMode = second as String
                val action = third as String
                val builder = payloads as ParamsBuilder
                // Same comma-joined format for the modes list; the selected mode and action are
                // passed through unchanged.
                builder.param(modes.joinToString(","), "modes")
                builder.param(selectedMode, "selectedMode")
                builder.param(action, "action")
                Unit
            }
            // Text item with a checkbox
            21 -> {
                val view = first as TextView
                val holder = second as AdapterDelegateViewHolder
                val checkbox = third as CheckBox
                // The text and checked state are both read from the bound item, so the checkbox is
                // reset on every bind to match the item.
                view.text = (holder.mItem as TextWithCheckboxMenuItem).text
                checkbox.isChecked = (holder.mItem as TextWithCheckboxMenuItem).isChecked
                Unit
            }
            // Kind 22 (the centering controller's layout updater) moved to
            // com.yandex.smartcam.view.CenteringLayoutUpdater; no file creates it here.
            23 -> {
                val anchor = first as View
                val contentFactory = second as LogsProviderLambda44
                val provider = third as ThemeProvider
                // Inflating with no parent means the layout's root layout parameters are not
                // applied here; whoever shows the balloon decides its size.
                val layout = LayoutInflater.from(anchor.context)
                    .inflate(R.layout.smartcamera_balloon_popup, null, false) as ConstraintLayout
                // The holder gives the ids used to find the content area and the tail in the
                // inflated layout.
                val holder = DefaultBalloonViewHolder(layout, 0)
                val content = layout.findViewById<ViewGroup>(holder.contentViewId)
                // The content area and the tail get the same tertiary background tint, so the two
                // look like one shape.
                content.backgroundTintList = ColorStateList.valueOf(provider.backgroundTetriary)
                // The factory gets the content group and its view is added to that group.
                content.addView(contentFactory.invoke(content) as View)
                layout.findViewById<ImageView>(holder.tailViewId).imageTintList =
                    ColorStateList.valueOf(provider.backgroundTetriary)
                // The holder is the value returned for this kind.
                holder
            }
            // Kinds 24 to 28 hand the payload to the private methods above.
            24 -> textFieldChanged(payloads)
            25 -> storeUpdate(payloads)
            26 -> bindFeaturesFeedItem(payloads)
            27 -> onPromoViewClick(payloads)
            28 -> registerMultimodalDisposable(payloads)
            else -> {
                val controller = first as ComplimentsPromoViewController
                val offsetState = second as SnapshotMutableFloatStateImpl
                val heightState = third as SnapshotMutableIntStateImpl
                // Builds a callback from the controller and the two Compose states, which hold an
                // offset and a height.
                val callback = `NeonVoiceSearchDialogFragment$setupDismissOnSlideDown$1`(controller, offsetState, heightState, 3)
                // Registers the callback on the results bottom sheet each time this runs, so each
                // call adds another registration.
                controller.resultsViewHolder.bottomSheetBehavior.addBottomSheetCallback(callback)
                // Returns an object built from the controller and the same callback instance, so
                // the caller holds the exact callback that was registered.
                `MenuItemMultiBinder$SheetCallbackDisposer`(controller, callback)
            }
        }
    }
}
