package com.yandex.smartcam.analytics

import com.yandex.smartcam.screen.di.`DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl`
import com.yandex.smartcam.screen.featuresfeed.`FeaturesFeedOpenSource$Menu`
import com.yandex.smartcam.screen.fullscreens.`DivProScreenResult$DismissSuccess`
import com.yandex.smartcamera.multiplatform.feedback.arch.`FeedbackFlowSource$Menu`
import android.content.Context
import android.content.SharedPreferences
import android.graphics.RectF
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.coroutineScope
import com.yandex.smartcam.darkThemeState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.request.`CachePolicy$EnumUnboxingLocalUtility`
import com.galraro.logging.`LogLevel$EnumUnboxingLocalUtility`
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.`TextInputLayout$2`
import com.yandex.smartcam.feedback.toFeedbackResultsData
import com.yandex.smartcam.util.applyInsets
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.div.core.view2.Div2View
import com.yandex.divpro.DivPro
import com.yandex.divpro.ScreenInfo
import com.yandex.lib.islandbottombar.IslandBottomBarViewLambda6
import com.yandex.music.view.ClickHandler
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.quark.impl.QuarkImplLambda1
import com.yandex.quark.oknyx.SvgConfig
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.RealtimeDetectionModeController
import com.yandex.smartcam.ShortcutController
import com.yandex.smartcam.adapterdelegate.AdapterDelegate
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import com.yandex.smartcam.focus.FocusPoint
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.menu.IMenuItem
import com.yandex.smartcam.menu.IMenuItemKtLambda3
import com.yandex.smartcam.menu.IMenuItemKtLambda4
import com.yandex.smartcam.menu.`MenuControllerImpl$$ExternalSyntheticLambda4`
import com.yandex.smartcam.screen.SmartCameraScreenLogger
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder
import com.yandex.smartcam.screen.controller.tca.DivProFeature
import com.yandex.smartcam.screen.controller.tca.State
import com.yandex.smartcam.screen.di.DaggerSmartCameraScreenV2Component
import com.yandex.smartcam.screen.favorites.FavoritesIsNewController
import com.yandex.smartcam.screen.favorites.FavoritesMenuItemProvider
import com.yandex.smartcam.screen.favorites.FavoritesMenuItemProviderLambda2
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedFeatureActivator
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedOpenSource
import com.yandex.smartcam.screen.feedback.FeedbackMenuItemProvider
import com.yandex.smartcam.screen.fullscreens.DivProController
import com.yandex.smartcam.screen.fullscreens.DivProScreenResult
import com.yandex.smartcam.screen.gallery.share.ModeChooserBottomSheet
import com.yandex.smartcam.screen.gallery.share.ShareModeChooserImageReceiveController
import com.yandex.smartcam.screen.history.HistoryFeatureActivator
import com.yandex.smartcam.screen.history.promo.HistoryPromo
import com.yandex.smartcam.screen.history.promo.HistoryPromoContentViewProvider11
import com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler
import com.yandex.smartcam.util.QueryParamsBuilder
import com.yandex.smartcam.util.UserInfoBuilder
import com.yandex.smartcam.util.`StringUtilsKt$$ExternalSyntheticLambda0` as StringUtilsLambda0
import com.yandex.smartcam.util.getDimen
import com.yandex.smartcamera.bottomsheet.BaseBottomSheetResultsViewHolderLambda3
import com.yandex.smartcamera.bottomsheet.sharebutton.MenuShareButtonController
import com.yandex.smartcamera.divpro.wrapper.DivProFullscreenPresenter
import com.yandex.smartcamera.divpro.wrapper.DivProHelper
import com.yandex.smartcamera.docscanner.impl.DocScannerResultModelImpl
import com.yandex.smartcamera.docscanner.impl.DocScannerResultModelMultiPageImpl
import com.yandex.smartcamera.docscanner.impl.image_result.DocScannerImageResultFrame
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2Feature
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2FeatureControllerImpl
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2FeatureControllerImpl.ControllerLambda as FeaturesFeedV2FeatureControllerImplLambda4
import com.yandex.smartcamera.homework.HomeworkModeFacade
import com.yandex.smartcamera.homework.tracking.CarriageSelectionBootstrapper
import com.yandex.smartcamera.multimodal.arch.InputDialogAttachmentFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.MultimodalFeature
import com.yandex.smartcamera.multimodal.arch.RequestPreviewFeature
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.multiplatform.arch.SwitchStore3
import com.yandex.smartcamera.multiplatform.feedback.FeedbackFeatureController
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackAction
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackFeature
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackFlowSource
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject
import com.yandex.videoeditor.VideoEditorActivityLambda1
import io.ktor.events.Events
import io.ktor.http.makeNetworkExceptionParams
import just.adapter.spans.SpanSizeLookup
import kotlinx.coroutines.flow.`FlowKt__MergeKt$flatMapConcat$$inlined$map$1`
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import okhttp3.internal.connection.RouteSelector
import org.json.JSONObject
import ru.yandex.mt.text_logger.EditTextLoggerStart1
import ru.yandex.mt.ui.dict.examples.ExamplesTabItemDecoration
import ru.yandex.mt.views.ViewUtils
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl
import ru.yandex.searchplugin.smartcamera.screen.ModeControllerProvider
import yads.AliceMenuActionsHandler
import yads.ImageSearchRepository

/**
 * Shared callback: [classId] selects which body runs on the [captured] object and the argument.
 */
class LogsProviderLambda44(
    val captured: Any,
    val classId: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts captured and the argument to the types it expects. If classId does not
     * match those types, the cast throws ClassCastException before any side effect. Branches with
     * only side effects return Unit. The reducer, view-building and selection branches return
     * their result instead.
     */
    override fun invoke(p1: Any?): Any? {
        val target = captured;
        // Ids 0 to 28 have their own bodies. Any other id goes to the else branch, which expects
        // an AliceMenuActionsHandler, so an unknown id fails on that cast rather than being
        // ignored.
        when (classId) {
            0 -> {
                makeNetworkExceptionParams(target as java.lang.Exception, p1 as Analytics.ParamsBuilder)
                return Unit
            }

            1 -> {
                val controller = target as RealtimeDetectionModeController;
                val focusPoint = p1 as FocusPoint;
                controller.cameraModeFacade.onCameraFocus(focusPoint);
                return Unit
            }

            2 -> {
                (target as EditTextLoggerStart1).invoke(p1 as WrappedImage);
                return Unit
            }

            3 -> {
                val impl = target as `DaggerSmartCameraScreenV2Component$SmartCameraScreenV2ComponentImpl`;
                val obj = p1 as JSONObject;
                val logsProvider = (impl.smartCameraScreenLoggerProvider.get() as SmartCameraScreenLogger).logsProvider;
                logsProvider.reportEvent(
                    "IMAGE_SEARCH_SMART_CAMERA2_INFO",

                    LogsProviderLambda58(0, obj)
                );
                return Unit;
            }

            4 -> {
                // Reducer: the captured DivPro feature state replaces the field in a copy of the
                // incoming screen State, and every other field is kept.
                val state = target as DivProFeature.State;
                return (p1 as State).copy(divProFeatureState = state)
            }

            5 -> {
                val controller = target as DivProController;
                val screenInfo = p1 as ScreenInfo;
                // invoke is not a suspending function, so the dismiss result is offered with
                // tryEmit, which returns without waiting.
                controller.fullscreenDismissFlow.tryEmit(`DivProScreenResult$DismissSuccess`());
                return Unit;
            }

            6 -> {
                val provider = target as FavoritesMenuItemProvider;
                val item = p1 as IMenuItem;
                // The favorites_menu_is_new key is passed to the prefs with false first. The
                // listener, if set, is then told false, and only after that does the browser open.
                val isNewController: FavoritesIsNewController = provider.isNewController;
                `CachePolicy$EnumUnboxingLocalUtility`.m(
                    isNewController.prefs.prefs.value as SharedPreferences,
                    "favorites_menu_is_new",
                    false
                );
                val isNewChangedListener: FavoritesMenuItemProviderLambda2? =
                    isNewController.isNewChangedListener;
                if (isNewChangedListener != null) {
                    isNewChangedListener.invoke(false);
                };
                // The favorites page is the portal URL with "favorites" appended as one more path
                // segment, so a portal path /a becomes /a/favorites. appendPath encodes the
                // segment.
                provider.externalBrowserLauncher.launch(
                    Uri.parse(
                        (provider.favoritesUrlProvider.userInfoProvider.value as UserInfoProviderImpl)
                            .portalUrlProvider.getYandexPortalUrl()
                    ).buildUpon().appendPath("favorites").build()
                );
                return Unit;
            }

            7 -> {
                val activator = target as FeaturesFeedFeatureActivator;
                val item = p1 as IMenuItem;
                // Menu is passed as the open source so the feed can tell it was opened from the
                // menu.
                activator.activate(`FeaturesFeedOpenSource$Menu`.INSTANCE);
                return Unit;
            }

            8 -> {
                val provider = target as FeedbackMenuItemProvider;
                val item = p1 as IMenuItem;
                val value: FeedbackFeatureController = provider.featureController.value;
                // The feedback flow starts with whatever results the mode feedback controller
                // holds at the moment of the tap, wrapped as a Menu source.
                val resultsData = provider.modeFeedbackController._currentResultsData.toFeedbackResultsData();
                val menu = `FeedbackFlowSource$Menu`(resultsData);
                val feature: FeedbackFeature = value.feature;
                val flow = FeedbackAction.StartFeedbackFlow(menu);
                feature.store.send(flow);
                return Unit;
            }

            9 -> {
                val handler = target as ClickHandler;
                val e = p1 as Throwable;
                // On failure the fullscreen progress view is faded and then set to View.GONE (8).
                val onPause = (handler as ClickHandler).onPause as SmartCameraScreenViewHolder;
                ClickHandler.applyFadeTransition((onPause as SmartCameraScreenViewHolder).fullscreenProgress.value);
                (onPause as SmartCameraScreenViewHolder).fullscreenProgress.value.setVisibility(8);
                return Unit;
            }

            10 -> {
                val sheet = target as ModeChooserBottomSheet;
                val mode = p1 as SmartCameraScreenMode;
                // The result is recorded before the callback check, so the sheet holds None even
                // when no callback is set.
                sheet.result = ModeChooserBottomSheet.Result.None(3, 17);
                val callback: ClickHandler? = sheet.callback;
                if (callback != null) {
                    val logger = (callback.onPlay as ShareModeChooserImageReceiveController).logger;
                    val id = mode.id;
                    val logsProvider = logger.logsProvider;
                    // The submit event is reported before shareToMode runs, so it is logged even
                    // if sharing throws.
                    logsProvider.reportEvent(
                        "IMAGE_SEARCH_SMART_SHARE_BLIND_SUBMIT_MODE",
                        BaseLogsProviderLambda1(id, 26)
                    );
                    // The mode is handed to the callback only when one is set, after the event
                    // above.
                    callback.shareToMode(mode);
                };
                return Unit;
            }

            11 -> {
                val activator = target as HistoryFeatureActivator;
                val item = p1 as IMenuItem;
                activator.activate();
                return Unit;
            }

            12 -> {
                val promo = target as HistoryPromo;
                val group = p1 as ViewGroup;
                // The view is returned to the caller, and this branch does not add it anywhere
                // itself.
                val view = `LogLevel$EnumUnboxingLocalUtility`.m(
                    group,
                    com.yandex.yazeka.R.layout.smartcamera_history_promo_balloon_content,
                    group, false
                );
                // Text colours are read from the theme provider once, while the view is built, and
                // are not refreshed here afterwards.
                view.findViewById<TextView>(com.yandex.yazeka.R.id.header)
                    .setTextColor((promo as HistoryPromo).themeProvider.getTextAndIconsPrimary());
                view.findViewById<TextView>(com.yandex.yazeka.R.id.description)
                    .setTextColor(promo.themeProvider.getTextAndIconsSecondary());
                // The accessibility delegate is attached to the whole balloon content view.
                ViewCompat.setAccessibilityDelegate(
                    view,
                    HistoryPromoContentViewProvider11(view)
                );
                return view;
            }

            13 -> {
                val handler = target as SmartCameraScreenModeHandler;
                val mode = p1 as SmartCameraScreenMode;
                val currentModeControllerProvider: ModeControllerProvider? =
                    handler.currentModeControllerProvider;
                // With no current mode controller, the capture click does nothing.
                if (currentModeControllerProvider != null) {
                    currentModeControllerProvider.controller.onCaptureClicked();
                };
                return Unit;
            }

            14 -> {
                val lambda = target as IslandBottomBarViewLambda6;
                val holder = p1 as AdapterDelegateViewHolder;
                // The click listener and accessibility delegate are attached to the item view
                // here. The per-item update is left to mBind, which holds the name view looked up
                // once.
                val view = (holder as AdapterDelegateViewHolder).itemView;
                val view2 =
                    (view as View).findViewById<TextView>(com.yandex.yazeka.R.id.smartcamera_mode_name);
                (view as View).setOnClickListener(
                    VideoEditorActivityLambda1(
                        (12), (
                        holder as AdapterDelegateViewHolder
                        ), (lambda as IslandBottomBarViewLambda6)
                    )
                );
                ViewCompat.setAccessibilityDelegate(
                    (view as View),
                    `TextInputLayout$2`(
                        (13)
                    )
                );
                (holder as AdapterDelegateViewHolder).mBind =
                    IMenuItemKtLambda3(view2, holder, 1);
                return Unit;
            }

            15 -> {
                val controller = target as ShortcutController;
                val item = p1 as IMenuItem;
                controller.addShortcut();
                return Unit;
            }

            16 -> {
                val controller = target as MenuShareButtonController;
                val item = p1 as IMenuItem;
                val shareAction = controller.shareAction as BaseBottomSheetResultsViewHolderLambda3?;
                if (shareAction != null) {
                    shareAction.invoke();
                };
                return Unit;
            }

            17 -> {
                val repository = target as ImageSearchRepository;
                val builder = p1 as QueryParamsBuilder;
                // The "uil" param takes its language from the same app-info provider that fills
                // appInfo.
                val appInfoProvider = repository.firstProvider as ApplicationInfoProviderImpl;
                (builder as QueryParamsBuilder).appInfo(appInfoProvider);
                ((builder as QueryParamsBuilder)).userInfo(
                    repository.secondProvider as UserInfoProviderImpl,
                    StringUtilsLambda0(16) as (UserInfoBuilder) -> Unit
                );
                ((builder as QueryParamsBuilder)).param("uil", appInfoProvider.getLang());
                return Unit;
            }

            18 -> {
                (target as DocScannerResultModelImpl).handleDewarpingError(p1 as Throwable);
                return Unit;
            }

            19 -> {
                (target as DocScannerResultModelMultiPageImpl).handleDewarpingError(
                    p1 as Throwable
                );
                return Unit;
            }

            20 -> {
                val frame = target as DocScannerImageResultFrame;
                val b = p1 as Boolean;
                val booleanValue: Boolean = b;
                val deleteIcon: View = (frame as DocScannerImageResultFrame).deleteIcon;
                // While the flag is true the delete icon is hidden at once. When it turns false,
                // the icon fades back in.
                if (booleanValue) {
                    deleteIcon.setVisibility(8);
                } else {
                    ViewUtils.fadeIn(deleteIcon);
                };
                val imageScaledCallback: kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>? =
                    frame.imageScaledCallback;
                // The same flag is passed on to imageScaledCallback when one is set, after the
                // icon has been updated.
                if (imageScaledCallback != null) {
                    imageScaledCallback.invoke(b);
                };
                return Unit
            }

            21 -> {
                val impl = target as FeaturesFeedV2FeatureControllerImpl;
                val dialog = p1 as BottomSheetDialog;
                val context: Context = (impl as FeaturesFeedV2FeatureControllerImpl).context;
                val registry: LifecycleRegistry =
                    (dialog as ComponentDialog).lifecycle as LifecycleRegistry;
                val presenter: DivProFullscreenPresenter = DivProFullscreenPresenter(
                    context,
                    registry as LifecycleRegistry
                );
                val pro: DivPro =
                    DivProHelper.createDivPro(
                        (impl as FeaturesFeedV2FeatureControllerImpl).divProCommonParams,
                        "6762b2fec4a7a43f88afb96c",
                        impl.divProFlags, impl.divProLogger, impl.divProActionHandler,
                        dialog as BottomSheetDialog,
                        presenter
                    );
                // The presenter is built before DivPro because createDivPro takes it, so the Div2
                // context can only be handed back to it once DivPro exists.
                presenter.div2Context = (pro as DivPro).getDiv2Context();
                // This scope belongs to the dialog's lifecycle and is cancelled when that
                // lifecycle is destroyed, so both flows launched into it below stop when the
                // dialog goes away.
                val coroutineScope: LifecycleCoroutineScope =
                    (dialog as ComponentDialog).lifecycle.coroutineScope;
                // Grid and adapter setup run only when the list view exists. The feature, its
                // collectors and Start below run either way.
                val widgetsListRv: RecyclerView? = impl.widgetsListRv;
                if (widgetsListRv != null) {
                    widgetsListRv.applyInsets(bottom = 2);
                    val layoutManager = GridLayoutManager(widgetsListRv.getContext(), 2);
                    layoutManager.spanSizeLookup = SpanSizeLookup(
                        impl as FeaturesFeedV2FeatureControllerImpl,
                        2
                    );
                    (widgetsListRv as RecyclerView).setLayoutManager(layoutManager);
                    val dimen: Int =
                        widgetsListRv.getContext()
                            .getDimen(com.yandex.yazeka.R.dimen.smartcamera_features_feed_v2_item_spacing_horizontal);
                    val dimen2: Int =
                        widgetsListRv.getContext()
                            .getDimen(com.yandex.yazeka.R.dimen.smartcamera_features_feed_v2_spacing_vertical);
                    widgetsListRv.addItemDecoration(
                        ExamplesTabItemDecoration(dimen, dimen2, 3));
                    // The two delegates share the Div2 context and differ only in the boolean
                    // given to FeaturesFeedV2FeatureControllerImplLambda4.
                    val rvAdapter: InfoListAdapter<kotlin.Unit> =
                        InfoListAdapter<Unit>(
                            SvgConfig(
                                arrayOf<AdapterDelegate<*>>(
                                    FeaturesFeedV2FeatureControllerImpl.DivViewAdapterDelegate(
                                        pro.getDiv2Context(),
                                        FeaturesFeedV2FeatureControllerImplLambda4(true, 0),
                                        StringUtilsLambda0(27) as (AdapterDelegateViewHolder) -> Unit
                                    ),
                                    FeaturesFeedV2FeatureControllerImpl.DivViewAdapterDelegate(
                                        pro.getDiv2Context(),
                                        FeaturesFeedV2FeatureControllerImplLambda4(
                                            false,
                                            0
                                        ),
                                        StringUtilsLambda0(27) as (AdapterDelegateViewHolder) -> Unit
                                    )
                                )
                            ), null
                        );
                    // The adapter is stored on the controller as well as set on the list, so the
                    // controller can reach it later.
                    impl.rvAdapter = rvAdapter;
                    (widgetsListRv as RecyclerView).adapter = rvAdapter;
                };
                val feature: FeaturesFeedV2Feature = FeaturesFeedV2Feature(
                    MetricsStateManager(
                        pro as DivPro,
                        22
                    ),
                    Events(
                        Analytics(
                            impl.baseReporter
                        ), 17
                    ),
                    impl.source,
                    impl.supportedFeaturesProvider,
                    coroutineScope,
                    Dispatchers.Main.immediate
                );
                // The store's states and the dark-theme flow are collected, and the error button
                // is wired, before Start is sent, so whatever Start triggers finds its listeners
                // in place.
                val store: Store = (feature as FeaturesFeedV2Feature).store;
                `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(
                    14,
                    (store as Store).states,
                    SwitchStore3(
                        impl as FeaturesFeedV2FeatureControllerImpl,
                        null,
                        15
                    )
                ).launchIn(coroutineScope);
                (impl as FeaturesFeedV2FeatureControllerImpl).dialog?.quasarCloudUrl =
                    QuarkImplLambda1(16, feature, impl);
                (impl as FeaturesFeedV2FeatureControllerImpl).errorView?.findViewById<Button>(
                    com.yandex.yazeka.R.id.error_button
                )?.setOnClickListener(
                    `MenuControllerImpl$$ExternalSyntheticLambda4`(
                        feature,
                        15
                    )
                );
                (impl as FeaturesFeedV2FeatureControllerImpl).themeProvider.darkThemeState()
                    .onEach { (pro as DivPro).onThemeChanged(it) }.launchIn(coroutineScope);
                (store as Store).send(FeaturesFeedV2Feature.Action.Start);
                return Unit
            }

            22 -> {
                val facade = (target) as HomeworkModeFacade;
                val region = (p1) as RectF;
                // The region is applied only in v2 mode. Both the scalable layout and the
                // detections layer get the same rect so that they stay aligned.
                if ((facade as HomeworkModeFacade).modeConfig.modeV2Enabled) {
                    (facade as HomeworkModeFacade).getScalableLayout()
                        .setViewBoundsRect(region as RectF);
                    (facade as HomeworkModeFacade).trackingResultsController.detectionsLayer.setViewBoundsRect(
                        region as RectF
                    );
                };
                return Unit;
            }

            23 -> {
                val bootstrapper = target as CarriageSelectionBootstrapper;
                val obj = p1 as OcrDetectedObject;
                // Returns the tracking controller's selection for the OCR object instead of Unit.
                return (
                        bootstrapper as CarriageSelectionBootstrapper
                        ).trackingResultsController.getSelectionFor(obj as OcrDetectedObject);
            }

            24 -> {
                val item = target as SuggestItem;
                (p1 as Analytics.ParamsBuilder).param(item.title, "text");
                return Unit;
            }

            25 -> {
                // Reducer: the attachment state becomes viewState in a copy of the input dialog
                // state, and the rest is kept.
                val state = target as InputDialogAttachmentFeature.State;
                return (p1 as InputDialogFeature.State).copy(
                    viewState = state as InputDialogAttachmentFeature.State
                )
            }

            26 -> {
                // Reducer: the request preview state is placed into a copy of the multimodal
                // state, and the rest is kept.
                val state = target as RequestPreviewFeature.State;
                return (p1 as MultimodalFeature.State).copy(
                    requestPreviewFeatureState = state as RequestPreviewFeature.State
                )
            }

            // Same steps as branch 17 with the repository's providers taken the other way round,
            // plus contentFiltrationParam copied onto the builder.
            27 -> {
                val repository = target as ImageSearchRepository;
                val builder = p1 as QueryParamsBuilder;
                val appInfoProvider = repository.secondProvider as ApplicationInfoProviderImpl;
                (builder as QueryParamsBuilder).appInfo(appInfoProvider);
                ((builder as QueryParamsBuilder)).userInfo(
                    repository.firstProvider as UserInfoProviderImpl,
                    StringUtilsLambda0(16) as (UserInfoBuilder) -> Unit
                );
                ((builder as QueryParamsBuilder)).param("uil", appInfoProvider.getLang());
                ((builder as QueryParamsBuilder)).contentFiltrationParam = repository.contentFiltrationParam;
                return Unit;
            }

            // Fills the builder with the same four steps as branch 27, using this object's fields.
            28 -> {
                val selector = target as RouteSelector;
                val builder = p1 as QueryParamsBuilder;
                val call = selector.call as ApplicationInfoProviderImpl;
                (builder as QueryParamsBuilder).appInfo(call);
                ((builder as QueryParamsBuilder)).userInfo(
                    selector.routeDatabase as UserInfoProviderImpl,
                    StringUtilsLambda0(16) as (UserInfoBuilder) -> Unit
                );
                ((builder as QueryParamsBuilder)).param("uil", call.getLang());
                ((builder as QueryParamsBuilder)).contentFiltrationParam = selector.nextProxyIndex;
                return Unit;
            }

            else -> {
                // Fallback for every id not listed above. The click listener is set on the
                // Div2View, not on the whole item view.
                val handler = target as AliceMenuActionsHandler;
                val holder = p1 as AdapterDelegateViewHolder;
                val div2View = (holder as AdapterDelegateViewHolder).itemView.findViewById<Div2View>(
                    com.yandex.yazeka.R.id.div_view
                );
                div2View.setOnClickListener(
                    VideoEditorActivityLambda1(
                        (13), (handler as AliceMenuActionsHandler), (
                        holder as AdapterDelegateViewHolder
                        )
                    )
                );
                // mBind keeps the Div2View found here, so it is not looked up again.
                holder.mBind =
                    IMenuItemKtLambda4(div2View, holder, handler, 26);
                return Unit
            }
        }
    }
}
