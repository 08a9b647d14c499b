/*
 * Implements one two-argument function object whose behavior is fixed at construction by classId
 * and which carries three captured values: first, second and third. Each invoke call switches on
 * classId, casts the captured values and its two arguments to the types that branch expects, and
 * does one job. Most branches emit a Compose UI call with the given composer. The others handle a
 * country-picker dialog click, open a link, build a list adapter or view binding, record sign-in
 * analytics, dispatch into a store, or update crop and autoscroll geometry. The captured values
 * are never reassigned after construction, so a wrong classId or a wrongly typed capture shows up
 * only as a ClassCastException when invoke runs.
 */
package com.yandex.browser.pdf.ui

import android.content.Context
import android.content.DialogInterface
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.Colors
import androidx.compose.material.SurfaceKt
import androidx.compose.material.Typography
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.`ComposerImpl$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.OutcomeReceiverKtApp
import androidx.core.view.ViewGroupKtApp
import androidx.datastore.core.SimpleActor
import androidx.lifecycle.ViewModelProvider
import androidx.pdf.PdfDocument
import androidx.pdf.compose.PdfViewerState
import androidx.pdf.utils.RenderingUtilsKt
import androidx.room.TransactorKtUnresolvedKt
import coil.util._FileSystems
import coil.util._SvgUtils
import com.galraro.mvi.`Store$wireWith$3`
import com.galraro.time.TimeKt
import com.evraro.cookies.CommonKt
import com.evraro.cookies.PropertyKt
import com.yandex.browser.pdf.ui.compose.theme.PdfViewerThemeKt
import com.evraro.slab.`Slab$$ExternalSyntheticLambda3`
import com.yandex.browser.base.utils.CountryItem
import com.yandex.browser.inside.controller.InsideEvent
import com.yandex.browser.lib.alice.nativetabstubs.ui.AlicePageStubState
import com.yandex.browser.personalinfo.detail.fields.AddressFieldViewController
import com.yandex.browser.personalinfo.detail.viewholder.AddressViewHolder
import com.yandex.browser.profile.login.impl.internal.changeauth.view.ProfileLoginChangeAuthScreenKt
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthScreenViewModel
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.TextStylesKt
import com.yandex.browser.profile.login.impl.internal.screen.view.SectionDividerKt
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser.ProfileLoginDeleteYandexAccountButtonState
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata.ProfileLoginSyncDataTypeViewState
import com.yandex.browser.profile.login.impl.internal.view.ProfileLoginChildAvatarHaloParams
import com.yandex.browser.profile.login.impl.internal.view.ProfileLoginChildAvatarParams
import com.yandex.browser.smartcamera.taptosearch.TapToSearchBottomSheetKt
import com.yandex.browser.speech.alice.cloud.music.`AliceCloudPlayerBootstrapper$$ExternalSyntheticLambda0`
import com.yandex.browser.speech.alice.player.MusicBarSwitchFactoryImpl
import com.yandex.browser.summarization.data.model.SummarizationLanguage
import com.yandex.browser.summarization.internal.ui.content.recycler.SummarizationContentRvController
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.SummarizationLanguageItemAdapter
import com.yandex.browser.summarization.internal.ui.theme.SummarizationTheme2
import com.yandex.browser.tabs.videotranslator.ClosePromoBubbleState
import com.yandex.browser.tabs.videotranslator.VideoTranslateBubbleController
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputState
import com.yandex.browser.yandex.suggest.voice.input.views.YazekaSuggestVoiceInputKt
import com.yandex.chatlist.presentation.chatlist.viewmodel.ChatListViewModel
import com.yandex.chatlist.presentation.common.models.menu.MenuState
import com.yandex.clid.`ClidStorage$$ExternalSyntheticLambda2`
import com.yandex.feedback.dialog.autofill.AutofillProblemPickerViewModelProvider
import com.yandex.feedback.dialog.autofill.FeedbackFormAutofillProblemPickerController
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel
import com.yandex.iot.qr_multiple.ui.model.ZoomScale
import com.yandex.onboarding.PopupProviderLambda0
import com.yandex.passport.internal.`ModernAccount$$ExternalSyntheticOutline0`
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.analytics.DomikScreenSuccessMessages
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.sms.SmsViewModel
import com.yandex.passport.sloth.ui.`SlothWebScreenKt$$ExternalSyntheticLambda2`
import com.yandex.pay.base.databinding.YpayItemPaymentDefaultPlusCardBinding
import com.yandex.pay.base.presentation.features.payment.adapter.`PaymentAdapter$$ExternalSyntheticLambda0`
import com.yandex.pay.core.mvi.`BaseFragment$onViewCreated$1`
import com.yandex.pay.core.widgets.databinding.YpayCarouselPlusCardDelegateBinding
import com.yandex.pay.core.widgets.payments.`CarouselPaymentMethodsView$$ExternalSyntheticLambda0`
import com.yandex.pay.core.widgets.plus.card.DefaultPlusCardView
import com.yandex.pay.core.widgets.plus.card.SmallPlusCardView
import com.yandex.pay.core.widgets.plus.card.`SmallPlusCardView$$ExternalSyntheticLambda0`
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.screen.mode.viewfinder.hint.Hint
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcamera.bottomsheet.behavior.AutoscrollBehavior
import com.yandex.smartcamera.compliments.view.ComplimentsBalloonKt
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.search.crop.CropControllerV2Impl
import com.yandex.util.Icons
import com.yandex.xplat.common.`PollingKt$$ExternalSyntheticLambda0`
import com.yandex.yatagan.Lazy
import dagger.internal.Providers
import com.yandex.smartcamera.bottomsheet.PreviewScrollingController
import java.util.UUID
import kotlin.coroutines.`CombinedContext$$ExternalSyntheticLambda0`
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import okio.internal.`ZipFilesKt$$ExternalSyntheticLambda0`
import yads.DimensionPair
import yads.FocusRegion
import com.yandex.browser.inside.controller.`InsideEvent$MediaPlayerId`

class `PdfViewerFragment$$ExternalSyntheticLambda6` : Function2<Any?, Any?, Any?> {
   // Selects which of the merged lambda bodies invoke() runs.
   val classId : Int
   /**
    * Captured values whose types depend on classId. Every branch reads them with unchecked casts,
    * so whoever picks classId must supply objects of exactly the matching types.
    */
   val first : Any?
   val third : Any?
   val second : Any?

   constructor(first : Any?, second : Any?, third : Any?, classId : Int) {
      // Every constructor stores classId alongside the three captures, and invoke reads nothing
      // else from the instance.
      this.classId = classId
      this.first = first
      this.second = second
      this.third = third
   }

   /**
    * Behaves like the four-argument form; the extra Int is never read.
    */
   constructor(first : Any?, second : Any?, third : Any?, ignored : Int, classId : Int) {
      this.classId = classId
      this.first = first
      this.second = second
      this.third = third
   }

   /**
    * Takes its arguments in a different order and types second as a Function0. That fits branches
    * such as 2, 8, 16 and 26, which pass second on as a no-argument callback. The first Int is
    * never read.
    */
   constructor(ignored : Int, classId : Int, first : Any?, third : Any?, second : Function0<*>) {
      this.classId = classId
      this.first = first
      this.third = third
      this.second = second
   }

   /**
    * Always selects branch 12 and stores the Modifier in first, matching how that branch reads it;
    * the trailing Int is never read.
    */
   constructor(second : Function0<*>, third : Function1<*, *>, first : Modifier, ignored : Int) {
      this.classId = 12
      this.second = second
      this.third = third
      this.first = first
   }

   /**
    * The meaning of p1 and p2 changes per branch. For composable branches p1 is the Composer and
    * p2 the changed-flags Int; for the dialog branch they are the dialog and the clicked index;
    * for the view-building branches they are the inflater and the parent. The result is Unit
    * except in branches 14, 24, 25, 27 and 28, which return the object they build or compute.
    */
   @Suppress("UNCHECKED_CAST")
   override fun invoke(p1 : Any?, p2 : Any?) : Any? {
      // Any classId outside 0 to 28 falls into the final else branch, the crop update, rather than
      // failing here.
      when (this.classId) { 
         0 -> {
            var fragment : PdfViewerFragment = this.first as PdfViewerFragment
            var onToggleSearchBar : Function0<Unit> = this.second as Function0<Unit>
            var onStateChanged : Function1<Any?, Unit> = this.third as Function1<Any?, Unit>
            var composer : ComposerImpl = p1 as ComposerImpl
            var flags : Int = p2 as Int
            // shouldExecute gets false only when the low two bits of flags equal 2. For example,
            // flags 2 gives 2 and 3 = 2, passing false, while flags 0 or 3 passes true. When the
            // body does not run, skipToGroupEnd keeps the composer's group structure in step.
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
               var darkTheme : DarkTheme = fragment.component.accessPdfViewerHost().darkTheme
               // The dark-theme flag is collected as state with its current isEnabled() as the
               // initial value, so the first frame already uses the right theme and later changes
               // trigger recomposition.
               var darkThemeState : State<*> = AnchoredGroupPathApp.collectAsState(PropertyKt.asFlow(darkTheme), darkTheme.isEnabled(), null, composer, 0, 2)
               var bottomOffset = fragment.component.accessPdfViewerHost().bottomOffset
               // bottomOffset is read once for the initial Int value and then collected, so later
               // offsets reach the content through bottomOffsetState.
               var bottomOffsetState : MutableState<*> = AnchoredGroupPathApp.collectAsState(bottomOffset, (bottomOffset.value as Number).toInt(), null, composer, 0, 2)
               // The inner content is a remembered composable lambda, so the same instance is
               // reused across recompositions. It captures the offset state object rather than a
               // plain number, letting the content read the latest offset.
               PdfViewerThemeKt.PdfViewerTheme(darkThemeState.value as Boolean, Thread_jvmAppKt.rememberComposableLambda(1487173713, composer, `ZipFilesKt$$ExternalSyntheticLambda0`(fragment, onToggleSearchBar, onStateChanged, bottomOffsetState, 6)), composer, 384)
            } else {
               // Skipping leaves the previously composed theme and content in place.
               composer.skipToGroupEnd()
            }
            return Unit
         }
         // Shows the password popup with the captured text and two callbacks, under the same skip
         // check as branch 0.
         1 -> {
            var text : String = this.first as String
            var onPrimary : `ComposerImpl$$ExternalSyntheticLambda0` = this.second as `ComposerImpl$$ExternalSyntheticLambda0`
            var onSecondary : `Slab$$ExternalSyntheticLambda3` = this.third as `Slab$$ExternalSyntheticLambda3`
            var composer : ComposerImpl = p1 as ComposerImpl
            var flags : Int = p2 as Int
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
               RenderingUtilsKt.PasswordGeneratorPopup(text, onPrimary, onSecondary, composer, 0)
            } else {
               composer.skipToGroupEnd()
            }
            return Unit
         }
         // Like several branches below, this one calls its composable without a skip check,
         // ignores p2, and passes a fixed value through updateChangedFlags instead of the caller's
         // flags. Here third is the Modifier and second the click callback.
         2 -> {
            var alicePageStubState : AlicePageStubState = this.first as AlicePageStubState
            var modifier : Modifier = this.third as Modifier
            var onClick : Function0<Unit> = this.second as Function0<Unit>
            var composer : Composer = p1 as Composer
            TransactorKtUnresolvedKt.AlicePageStubCompose(alicePageStubState, modifier, onClick, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            return Unit
         }
         // Same pattern as branch 2, with first, second and third mapping straight onto the title,
         // icon painter and Modifier.
         3 -> {
            var title : String = this.first as String
            var painter : Painter = this.second as Painter
            var modifier : Modifier = this.third as Modifier
            var composer : Composer = p1 as Composer
            com.galraro.cookies.CommonKt.AntiAdBackMenuItemView(title, painter, modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            return Unit
         }
         // Shows the PDF document filling the available space, with a fixed indicator and
         // scroll-thumb style.
         4 -> {
            var pdfDocument : PdfDocument = this.first as PdfDocument
            var pdfViewerState : PdfViewerState = this.second as PdfViewerState
            var onStateChanged : Function1<Any?, Unit> = this.third as Function1<Any?, Unit>
            var composer : ComposerImpl = p1 as ComposerImpl
            var flags : Int = p2 as Int
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
               var modifier : Modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f)
               // The page-indicator and scroll-thumb drawables and two DimensionPair values are
               // bundled into one style object handed to PdfViewer.
               var indicatorBackground = FocusRegion(com.yandex.yazeka.R.drawable.bro_pdf_viewer_page_indicator_background)
               var scrollThumb = FocusRegion(com.yandex.yazeka.R.drawable.fast_scroll_thumb_drawable)
               var firstDimensions = DimensionPair(6, 16)
               var secondDimensions = DimensionPair(6, 0)
               var style = SimpleActor(indicatorBackground, scrollThumb, firstDimensions, secondDimensions)
               // A new wrapper around onStateChanged is created only when onStateChanged differs
               // from the last composition or nothing is remembered yet (Empty). Otherwise the
               // stored wrapper is reused, so PdfViewer receives the same callback object across
               // recompositions.
               var changed : Boolean = composer.changed(onStateChanged)
               var remembered : Any? = composer.rememberedValue()
               if (changed || remembered === Composer.Companion.Empty) {
                  remembered = `PollingKt$$ExternalSyntheticLambda0`(onStateChanged, 8)
                  composer.updateRememberedValue(remembered)
               }
               _SvgUtils.PdfViewer(pdfDocument, pdfViewerState, modifier, 0.0f, 0.0f, style, remembered as Function1<Any?, Unit>, composer, 448)
            } else {
               composer.skipToGroupEnd()
            }
            return Unit
         }
         // Handles a click in a country-list dialog. p2 is the clicked position and is used as an
         // index into countries, so a position outside the list throws IndexOutOfBoundsException
         // before anything changes.
         5 -> {
            var countries : List<*> = this.first as List<*>
            var controller : AddressFieldViewController = this.second as AddressFieldViewController
            var holder : AddressViewHolder = this.third as AddressViewHolder
            var dialog : DialogInterface? = p1 as DialogInterface?
            var item : CountryItem = countries.get(p2 as Int) as CountryItem
            var mCountryCode = item.mCountryCode
            // The address model is updated before the field text, so the stored code and the shown
            // text come from the same selected item.
            controller.address.countryCode = mCountryCode
            // The field shows the value countryProvider returns for that code, not the raw code.
            holder.countryField.textInputView.setText(controller.countryProvider.getCountryByCode(mCountryCode, ""))
            // The dialog argument may be null; the selection is still applied in that case, but
            // nothing is dismissed.
            if (dialog != null) {
               dialog.dismiss()
            }
            return Unit
         }
         // Hands the view model, the QR stream controller and the view model factory to the
         // change-auth screen.
         6 -> {
            var viewModel : ProfileLoginChangeAuthScreenViewModel = this.first as ProfileLoginChangeAuthScreenViewModel
            var qrStreamController : QrStreamController = this.second as QrStreamController
            var factory : ViewModelProvider.Factory = this.third as ViewModelProvider.Factory
            var composer : Composer = p1 as Composer
            ProfileLoginChangeAuthScreenKt.ProfileLoginChangeAuthScreen(viewModel, qrStreamController, factory, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            return Unit
         }
         // Shows highlighted text; second is the Modifier and third the text style.
         7 -> {
            var text : String = this.first as String
            var modifier : Modifier = this.second as Modifier
            var textStyle : TextStyle = this.third as TextStyle
            var composer : Composer = p1 as Composer
            TextStylesKt.OldUserMigrationHighlightedText(text, modifier, textStyle, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            return Unit
         }
         // Renders the account-deletion button from its state, with third as the Modifier and
         // second as the click callback.
         8 -> {
            var buttonState : ProfileLoginDeleteYandexAccountButtonState = this.first as ProfileLoginDeleteYandexAccountButtonState
            var modifier : Modifier = this.third as Modifier
            var onClick : Function0<Unit> = this.second as Function0<Unit>
            var composer : Composer = p1 as Composer
            SectionDividerKt.DeleteYandexAccountButton(buttonState, modifier, onClick, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            return Unit
         }
         // Shows one sync-data row; the row's change callback comes from second and receives two
         // values.
         9 -> {
            var viewState : ProfileLoginSyncDataTypeViewState = this.first as ProfileLoginSyncDataTypeViewState
            var onChanged : Function2<Any?, Any?, Unit> = this.second as Function2<Any?, Any?, Unit>
            var modifier : Modifier = this.third as Modifier
            var composer : Composer = p1 as Composer
            SectionDividerKt.ProfileLoginSyncDataTypeView(viewState, onChanged, modifier, composer, AnchoredGroupPathApp.updateChangedFlags(385))
            return Unit
         }
         // Wraps the captured composable content in MaterialTheme with the captured colors and
         // typography, passing null for the third theme argument.
         10 -> {
            var colors : Colors = this.first as Colors
            var typography : Typography = this.second as Typography
            var content : ComposableLambdaImpl = this.third as ComposableLambdaImpl
            var composer : ComposerImpl = p1 as ComposerImpl
            var flags : Int = p2 as Int
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
               CommonKt.MaterialTheme(colors, typography, null, content, composer, 0, 4)
            } else {
               composer.skipToGroupEnd()
            }
            return Unit
         }
         // Draws the child avatar from its avatar and halo parameters.
         11 -> {
            var avatarParams : ProfileLoginChildAvatarParams = this.first as ProfileLoginChildAvatarParams
            var haloParams : ProfileLoginChildAvatarHaloParams = this.second as ProfileLoginChildAvatarHaloParams
            var modifier : Modifier = this.third as Modifier
            var composer : Composer = p1 as Composer
            ViewGroupKtApp.ProfileLoginChildAvatar(avatarParams, haloParams, modifier, composer, AnchoredGroupPathApp.updateChangedFlags(385))
            return Unit
         }
         // Reached through the Modifier-first constructor, which always sets classId 12.
         12 -> {
            var onDismiss : Function0<Unit> = this.second as Function0<Unit>
            var onResult : Function1<Any?, Unit> = this.third as Function1<Any?, Unit>
            var modifier : Modifier = this.first as Modifier
            var composer : Composer = p1 as Composer
            TapToSearchBottomSheetKt.TapToSearchBottomSheet(onDismiss, onResult, modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            return Unit
         }
         // Acts as a link handler that takes p1 as a UUID and p2 as a Uri; first is never read.
         13 -> {
            var context : Context = this.second as Context
            var onOpened : `AliceCloudPlayerBootstrapper$$ExternalSyntheticLambda0` = this.third as `AliceCloudPlayerBootstrapper$$ExternalSyntheticLambda0`
            var uuid : UUID = p1 as UUID
            var uri : Uri = p2 as Uri
            MusicBarSwitchFactoryImpl.openBrowser(context, uuid, uri)
            // Runs only after openBrowser returns normally; if openBrowser throws, onOpened is not
            // called.
            onOpened.invoke()
            return Unit
         }
         // Builds the language list adapter with the inflater given in p1; p2 is ignored.
         14 -> {
            var languages : ArrayList<*> = this.first as ArrayList<*>
            var summarizationLanguage : SummarizationLanguage = this.second as SummarizationLanguage
            var controller : SummarizationContentRvController = this.third as SummarizationContentRvController
            var inflater : LayoutInflater = p1 as LayoutInflater
            // The theme is read from the controller when the adapter is built, not at construction
            // of this object.
            var theme : SummarizationTheme2 = controller.themeController.theme as SummarizationTheme2
            return SummarizationLanguageItemAdapter(languages, summarizationLanguage, inflater, theme)
         }
         // A close handler that ignores both arguments.
         15 -> {
            var controller : VideoTranslateBubbleController = this.first as VideoTranslateBubbleController
            var onClosePromo : `Store$wireWith$3` = this.second as `Store$wireWith$3`
            var mediaPlayerId : `InsideEvent$MediaPlayerId` = this.third as `InsideEvent$MediaPlayerId`
            // Reports MISSCLICK for the captured media player only if callbackInvoked is still
            // false. The flag lives on the controller, so it is shared with anything else that
            // reads or sets it there.
            if (!controller.callbackInvoked) {
               onClosePromo.invoke(mediaPlayerId, ClosePromoBubbleState.MISSCLICK)
            }
            // Set unconditionally, so this handler reports at most once while the flag stays true.
            controller.callbackInvoked = true
            return Unit
         }
         // Shows voice input for the given state; the SharedFlow is passed in as third and the
         // click callback as second.
         16 -> {
            var voiceInputState : YazekaSuggestVoiceInputState = this.first as YazekaSuggestVoiceInputState
            var flow : SharedFlow<*> = this.third as SharedFlow<*>
            var onClick : Function0<Unit> = this.second as Function0<Unit>
            var composer : Composer = p1 as Composer
            YazekaSuggestVoiceInputKt.YazekaSuggestVoiceInput(voiceInputState, flow, onClick, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            return Unit
         }
         // Shows the all-chats content driven by the StateFlow, sending events to onEvent.
         17 -> {
            var flow : StateFlow<*> = this.first as StateFlow<*>
            var modifier : Modifier = this.second as Modifier
            var onEvent : Function1<Any?, Unit> = this.third as Function1<Any?, Unit>
            var composer : Composer = p1 as Composer
            Providers.AllChatsContent(flow, modifier, onEvent, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            return Unit
         }
         // Shows the empty-state holder for the given load state, sending events to onEvent.
         18 -> {
            var loadState : ChatListViewModel.LoadState = this.first as ChatListViewModel.LoadState
            var modifier : Modifier = this.second as Modifier
            var onEvent : Function1<Any?, Unit> = this.third as Function1<Any?, Unit>
            var composer : Composer = p1 as Composer
            ViewGroupKtApp.EmptyTabGridHolder(loadState, modifier, onEvent, composer, AnchoredGroupPathApp.updateChangedFlags(49))
            return Unit
         }
         // Shows the tabs title for the menu state, sending events to onEvent.
         19 -> {
            var menuState : MenuState = this.first as MenuState
            var modifier : Modifier = this.second as Modifier
            var onEvent : Function1<Any?, Unit> = this.third as Function1<Any?, Unit>
            var composer : Composer = p1 as Composer
            Icons.TabsTitle(menuState, modifier, onEvent, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            return Unit
         }
         // Same theme setup as branch 0, applied to the autofill problem picker. The dark-theme
         // flag is collected with its current value as the initial state, and the picker content
         // is a remembered composable lambda capturing the provider and the lazy.
         20 -> {
            var darkTheme : DarkTheme = (this.first as FeedbackFormAutofillProblemPickerController).darkTheme
            var provider : AutofillProblemPickerViewModelProvider = this.second as AutofillProblemPickerViewModelProvider
            var lazy : Lazy<*> = this.third as Lazy<*>
            var composer : ComposerImpl = p1 as ComposerImpl
            var flags : Int = p2 as Int
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
               TimeKt.FeedbackFormTheme(AnchoredGroupPathApp.collectAsState(PropertyKt.asFlow(darkTheme), darkTheme.isEnabled(), null, composer, 0, 2).value as Boolean, Thread_jvmAppKt.rememberComposableLambda(-956282547, composer, PopupProviderLambda0(1, provider, lazy)), composer, 48)
            } else {
               composer.skipToGroupEnd()
            }
            return Unit
         }
         // Shows the camera view for the zoom scale, view model and frame rectangle.
         21 -> {
            var zoomScale : ZoomScale = this.first as ZoomScale
            var viewModel : QrMultipleViewModel = this.second as QrMultipleViewModel
            var frame : Rect = this.third as Rect
            var composer : Composer = p1 as Composer
            CommonKt.CameraView(zoomScale, viewModel, frame, composer, AnchoredGroupPathApp.updateChangedFlags(385))
            return Unit
         }
         22 -> {
            var modifier : Modifier = this.first as Modifier
            var codes : List<*> = this.second as List<*>
            var onClick : Function1<Any?, Unit> = this.third as Function1<Any?, Unit>
            var composer : Composer = p1 as Composer
            // QrCodeList takes the flags and composer first, then the Modifier, the code list and
            // the click callback.
            SurfaceKt.QrCodeList(AnchoredGroupPathApp.updateChangedFlags(1), composer, modifier, codes, onClick)
            return Unit
         }
         // Completion handler for phone-based sign-in, where p1 is the registration track and p2
         // the result.
         23 -> {
            var eventReporter : EventReporter = this.first as EventReporter
            var smsViewModel : SmsViewModel = this.second as SmsViewModel
            var domikRouter : DomikRouter = this.third as DomikRouter
            var regTrack : RegTrack = p1 as RegTrack
            var domikResult : DomikResult = p2 as DomikResult
            // A diagnostic event is posted with a start marker first and an end marker last, both
            // under SMS_SCREEN_CLOSE. The two entries bracket all the reporting and the result
            // hand-off between them.
            var startParams = ArrayMap<String, String>(0)
            startParams.put("message", "onSuccessPhonishAuth:start")
            var appAnalyticsTracker : AnalyticsTrackerWrapper = eventReporter.appAnalyticsTracker
            var diagnostic = AnalyticsTrackerEvent.Diagnostic.SMS_SCREEN_CLOSE
            appAnalyticsTracker.postEvent(diagnostic, startParams)
            // Reports success for the SMS-code screen on the view model's own reporter, separately
            // from the router's reporter used below.
            smsViewModel.statefulReporter.reportScreenSuccess(DomikScreenSuccessMessages.SmsCode.successPhonishAuth)
            var statefulReporter : DomikStatefulReporter = domikRouter.statefulReporter
            var unsubscribeMailing = regTrack.unsubscribeMailing
            var currentScreen = statefulReporter.currentScreen
            // The track's mailing-unsubscribe setting is converted to an analytics status and
            // reported against the router reporter's current screen.
            var analyticStatus = `ModernAccount$$ExternalSyntheticOutline0`.getAnalyticStatus(unsubscribeMailing)
            statefulReporter.reportEvent(mapOf(Pair("unsubscribe_from_maillists", analyticStatus)), currentScreen, 15)
            // The result is handed to the common view model with postValue, only after all success
            // reporting is done.
            domikRouter.commonViewModel.resultData.postValue(domikResult)
            var endParams = ArrayMap<String, String>(0)
            endParams.put("message", "onSuccessPhonishAuth:end")
            appAnalyticsTracker.postEvent(diagnostic, endParams)
            return Unit
         }
         // Builds the view binding for a payment card item, with p1 as the LayoutInflater and p2
         // as the parent, which may be null.
         24 -> {
            var onCardEvent : `BaseFragment$onViewCreated$1` = this.first as `BaseFragment$onViewCreated$1`
            var onPaymentClick : `PaymentAdapter$$ExternalSyntheticLambda0` = this.second as `PaymentAdapter$$ExternalSyntheticLambda0`
            var onCardAction : `BaseFragment$onViewCreated$1` = this.third as `BaseFragment$onViewCreated$1`
            // attachToRoot is false, so the parent supplies layout parameters only and adding the
            // view to it is left to the caller.
            var view : View = (p1 as LayoutInflater).inflate(com.yandex.yazeka.R.layout.ypay_item_payment_default_plus_card, p2 as ViewGroup?, false)
            // The card is looked up by ID in the inflated layout, and the binding is built only if
            // it is found.
            var plusCardView : DefaultPlusCardView? = Icons.findChildViewById(com.yandex.yazeka.R.id.base_plus_card, view) as DefaultPlusCardView?
            var binding : YpayItemPaymentDefaultPlusCardBinding
            if (plusCardView != null) {
               // The layout root must be a ConstraintLayout, or this cast throws
               // ClassCastException.
               var root : ConstraintLayout = view as ConstraintLayout
               // Once the binding exists, a click listener is installed on the card's root view;
               // it receives the card and all three captured callbacks.
               binding = YpayItemPaymentDefaultPlusCardBinding(root, plusCardView)
               (plusCardView.binding.rootView as ConstraintLayout).setOnClickListener(`SmallPlusCardView$$ExternalSyntheticLambda0`(plusCardView, onCardAction, onPaymentClick, onCardEvent, 3))
            } else {
               // A missing card fails fast, reporting the resource name of the absent ID, instead
               // of returning a half-built binding.
               throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(com.yandex.yazeka.R.id.base_plus_card))
            }
            return binding
         }
         // Same shape as branch 24, but for the carousel item. Here the root must be a
         // FrameLayout, and the listener goes on the small card's libraryBookMenu view.
         25 -> {
            var onCarouselEvent : `CarouselPaymentMethodsView$$ExternalSyntheticLambda0` = this.first as `CarouselPaymentMethodsView$$ExternalSyntheticLambda0`
            var onPlusCardClick : `SlothWebScreenKt$$ExternalSyntheticLambda2` = this.second as `SlothWebScreenKt$$ExternalSyntheticLambda2`
            var onCarouselAction : `CarouselPaymentMethodsView$$ExternalSyntheticLambda0` = this.third as `CarouselPaymentMethodsView$$ExternalSyntheticLambda0`
            var view : View = (p1 as LayoutInflater).inflate(com.yandex.yazeka.R.layout.ypay_carousel_plus_card_delegate, p2 as ViewGroup?, false)
            var smallPlusCardView : SmallPlusCardView? = Icons.findChildViewById(com.yandex.yazeka.R.id.ypaySmallPlusCard, view) as SmallPlusCardView?
            var binding : YpayCarouselPlusCardDelegateBinding
            if (smallPlusCardView != null) {
               var root : FrameLayout = view as FrameLayout
               binding = YpayCarouselPlusCardDelegateBinding(root, smallPlusCardView)
               (smallPlusCardView.binding.libraryBookMenu as ConstraintLayout).setOnClickListener(`SmallPlusCardView$$ExternalSyntheticLambda0`(smallPlusCardView, onCarouselAction, onPlusCardClick, onCarouselEvent, 0))
            } else {
               throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(com.yandex.yazeka.R.id.ypaySmallPlusCard))
            }
            return binding
         }
         // Shows the error content with a title, a subtitle and a retry callback; second holds the
         // callback.
         26 -> {
            var title : String = this.first as String
            var subtitle : String = this.third as String
            var onRetry : Function0<Unit> = this.second as Function0<Unit>
            var composer : Composer = p1 as Composer
            ComplimentsBalloonKt.ComplimentsResultViewContentError(title, subtitle, onRetry, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            return Unit
         }
         // Builds a viewfinder hint from the captured message and button text, while p1 and p2
         // supply two more callbacks.
         27 -> {
            var message : String = this.first as String
            var buttonText : String = this.second as String
            var buttonAction : `CombinedContext$$ExternalSyntheticLambda0` = this.third as `CombinedContext$$ExternalSyntheticLambda0`
            var action : Function0<Unit> = p1 as Function0<Unit>
            var followUp : Function0<Unit> = p2 as Function0<Unit>
            // The button handler combines the action from p1, the captured buttonAction and
            // followUp from p2 into one click callback.
            var onButtonClick = `ClidStorage$$ExternalSyntheticLambda2`(action, buttonAction, followUp, 29)
            return Hint.TextWithButton(message, buttonText, onButtonClick)
         }
         // p1 is never read; p2 is the value to dispatch.
         28 -> {
            var store : Store = this.first as Store
            var prism : Prism = this.second as Prism
            var lens : Lens = this.third as Lens
            // prism.inject turns p2 into what the store accepts, and send is called before the
            // state is read.
            store.send(prism.inject.invoke(p2))
            // The lens then extracts a value from the store's current mutable state, and that
            // value is returned wrapped by withNoEffect.
            return _FileSystems.withNoEffect(lens.get.invoke(store.mutableState.value))
         }
         else -> {
            // Applies a new crop rectangle, with p1 as the image and p2 as the crop rect.
            val cropControllerV2Impl : CropControllerV2Impl = this.first as CropControllerV2Impl
            val registryImpl : PreviewScrollingController = this.second as PreviewScrollingController
            val trackingResultsView : View = this.third as TrackingResultsView
            val wrappedImage : WrappedImage = p1 as WrappedImage
            val cropRect : RectF = p2 as RectF
            val canMoveCrop : Boolean
            // Only image sources with ordinals 0, 1 and 7 re-fit the scalable layout. Ordinals 2
            // to 6 and 8 to 10 only set bounds, and any other ordinal throws
            // NoWhenBranchMatchedException.
            when (wrappedImage.source.ordinal) {
               0, 1, 7 -> canMoveCrop = true
               2, 3, 4, 5, 6, 8, 9, 10 -> canMoveCrop = false
               else -> {
                  throw NoWhenBranchMatchedException()
               }
            }
            // The new bounds go to the scalable layout first, whatever the source.
            cropControllerV2Impl.scalableLayout.setViewBoundsRect(cropRect)
            if (canMoveCrop) {
               val l : Float = cropControllerV2Impl.scalableLayout.left.toFloat()
               val t : Float = cropControllerV2Impl.scalableLayout.top.toFloat()
               val r : Float = cropControllerV2Impl.scalableLayout.right.toFloat()
               val b : Float = cropControllerV2Impl.scalableLayout.bottom.toFloat()
               // The old rect is the layout's current left, top, right and bottom. setRectToRect
               // with CENTER maps it into cropRect with one uniform scale, centered. For example,
               // mapping 0,0,100,100 into 0,0,50,50 gives scale 0.5, and the inverse scales by 2.
               val oldRect : RectF = RectF(l, t, r, b)
               val matrix : Matrix = Matrix()
               matrix.setRectToRect(oldRect, cropRect, Matrix.ScaleToFit.CENTER)
               val inverted : Matrix = OutcomeReceiverKtApp.inverted(matrix)
               // The inverse is applied, so the layout is scaled opposite to the old-to-crop
               // mapping.
               cropControllerV2Impl.scalableLayout.applyScaleMatrix(inverted)
            }
            // The crop view bounds are set after any scaling, in both cases.
            cropControllerV2Impl.cropViewV2.setCropBoundsRect(cropRect)
            // The center point is half the tracking view's height, truncated to an Int: a height
            // of 1001 gives 500.5 and then 500.
            val halfHeight : Float = trackingResultsView.height / 2.0f
            val viewportFrameRect : android.graphics.Rect = android.graphics.Rect()
            // roundOut floors left and top and ceils right and bottom, so the integer viewport
            // fully covers the crop. For example, RectF(10.2, 20.7, 110.5, 220.1) becomes Rect(10,
            // 20, 111, 221).
            cropRect.roundOut(viewportFrameRect)
            // The controller's behavior scrolls the preview under the bottom sheet.
            val autoscrollBehavior : AutoscrollBehavior<*> = registryImpl.pending
            val centerPoint : Int = halfHeight.toInt()
            // centerPoint is computed either way but stored only while scrolling is enabled; a
            // disabled behavior gets null instead.
            if (!autoscrollBehavior.scrollingEnabled) {
               autoscrollBehavior.centerPoint = null
            } else {
               // Both centerPoint and centeringType are set before updateCentering is called.
               autoscrollBehavior.centerPoint = centerPoint
               autoscrollBehavior.centeringType = 1
               autoscrollBehavior.updateCentering(false)
            }
            // The viewport bounds are updated in both cases, after the centering decision.
            autoscrollBehavior.viewportBounds = viewportFrameRect
            return Unit
         }
      }
   }
}
