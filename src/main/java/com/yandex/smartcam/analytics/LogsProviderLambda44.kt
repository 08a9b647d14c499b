/*
 * Runs one of several small callbacks from a single invokable object, picked by the integer id
 * given at construction. Each numbered case casts the captured object and the argument to the
 * types that case expects, then forwards them to camera, menu, feedback, history, analytics or
 * document-scanner code. Most cases act only through side effects and return Unit. Cases 4, 12 and
 * 23 instead return a value: a new screen State, a themed promo view, or an OCR selection. The
 * object holds no state beyond its two constructor values.
 */
package com.yandex.smartcam.analytics

import com.yandex.smartcam.screen.featuresfeed.`FeaturesFeedOpenSource$Menu`
import com.yandex.smartcamera.multiplatform.feedback.arch.`FeedbackFlowSource$Menu`
import android.content.SharedPreferences
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import coil.request.`CachePolicy$EnumUnboxingLocalUtility`
import com.galraro.logging.`LogLevel$EnumUnboxingLocalUtility`
import com.yandex.smartcam.feedback.toFeedbackResultsData
import com.yandex.smartcam.RealtimeDetectionModeController
import com.yandex.smartcam.ShortcutController
import com.yandex.smartcam.focus.FocusPoint
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.menu.IMenuItem
import com.yandex.smartcam.screen.controller.tca.DivProFeature
import com.yandex.smartcam.screen.controller.tca.State
import com.yandex.smartcam.screen.favorites.FavoritesIsNewController
import com.yandex.smartcam.screen.favorites.FavoritesMenuItemProvider
import com.yandex.smartcam.screen.favorites.FavoritesMenuItemProviderExternalSyntheticLambda2
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedFeatureActivator
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedOpenSource
import com.yandex.smartcam.screen.feedback.FeedbackMenuItemProvider
import com.yandex.smartcam.screen.fullscreens.DivProScreenResult
import com.yandex.smartcam.screen.history.HistoryFeatureActivator
import com.yandex.smartcam.screen.history.promo.HistoryPromo
import com.yandex.smartcam.screen.history.promo.`HistoryPromo$show$contentViewProvider$1$1`
import com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler
import com.yandex.smartcamera.docscanner.impl.DocScannerResultModelImpl
import com.yandex.smartcamera.homework.tracking.CarriageSelectionBootstrapper
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcamera.multiplatform.feedback.FeedbackFeatureController
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackAction
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackFeature
import com.yandex.smartcamera.multiplatform.feedback.arch.FeedbackFlowSource
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject
import io.ktor.http.makeNetworkExceptionParams
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl
import ru.yandex.searchplugin.smartcamera.screen.ModeControllerProvider

/**
 * Shared callback: [classId] selects which body runs on the [captured] object and the argument.
 */
class LogsProviderLambda44(
    val captured: Any,
    val classId: Int
) : (Any?) -> Any? {
    /**
     * Both the captured object and the argument are cast with `as`, so a null argument or one of
     * the wrong type makes the cast throw instead of falling through to another case.
     */
    override fun invoke(p1: Any?): Any? {
        val target = captured;
        // The ids listed below have their own bodies. Any other id returns Unit.
        when (classId) {
            0 -> {
                // The exception and the params builder are handed to makeNetworkExceptionParams,
                // and whatever it returns is discarded.
                makeNetworkExceptionParams(target as java.lang.Exception, p1 as Analytics.ParamsBuilder)
                return Unit
            }

            1 -> {
                val controller = target as RealtimeDetectionModeController;
                val focusPoint = p1 as FocusPoint;
                // The focus point goes straight to the controller's camera mode facade, with no
                // checks here.
                controller.cameraModeFacade.onCameraFocus(focusPoint);
                return Unit
            }

            2 -> {
                // The captured object is the gallery preview's onImageLoaded function reference.
                (target as (WrappedImage) -> Any?).invoke(p1 as WrappedImage);
                return Unit
            }

            4 -> {
                val state = target as DivProFeature.State;
                // The incoming State is copied with only divProState replaced by the captured
                // DivPro state, and the copy is returned. For example, a State whose other fields
                // are A and B keeps A and B in the result.
                return (p1 as State).copy(divProState = state)
            }

            6 -> {
                val provider = target as FavoritesMenuItemProvider;
                val item = p1 as IMenuItem;
                val isNewController: FavoritesIsNewController = provider.isNewController;
                `CachePolicy$EnumUnboxingLocalUtility`.m(
                    isNewController.prefs.`prefs$delegate`.value as SharedPreferences,
                    "favorites_menu_is_new",
                    false
                );
                // After the preference step above, the listener, if one is registered, is called
                // with false. With no listener, only the preference step happens.
                val isNewChangedListener: FavoritesMenuItemProviderExternalSyntheticLambda2? =
                    isNewController.isNewChangedListener;
                if (isNewChangedListener != null) {
                    isNewChangedListener.invoke(false);
                };
                // Reading the Lazy value builds the user info provider on first use. appendPath
                // adds one segment after the portal URL's existing path, so a portal path of /a
                // becomes /a/favorites before the external browser opens it.
                provider.externalBrowserLauncher.launch(
                    Uri.parse(
                        ((provider.favoritesUrlProvider.`userInfoProvider$delegate` as Lazy<*>).value as UserInfoProviderImpl)
                            .portalUrlProvider.getYandexPortalUrl()
                    ).buildUpon().appendPath("favorites").build()
                );
                return Unit;
            }

            7 -> {
                val activator = target as FeaturesFeedFeatureActivator;
                val item = p1 as IMenuItem;
                // The Menu source object is passed so the features feed knows it was opened from
                // the menu.
                activator.activate(`FeaturesFeedOpenSource$Menu`.INSTANCE);
                return Unit;
            }

            8 -> {
                val provider = target as FeedbackMenuItemProvider;
                val item = p1 as IMenuItem;
                // Reading the delegate's value creates the feedback controller on the first menu
                // click and reuses it afterwards.
                val value: FeedbackFeatureController = (provider.`featureController$delegate` as Lazy<*>).value as FeedbackFeatureController;
                // The mode feedback controller's current results are converted at click time, so
                // the flow starts with whatever results exist at that moment.
                val resultsData = provider.modeFeedbackController._currentResultsData.toFeedbackResultsData();
                val menu = `FeedbackFlowSource$Menu`(resultsData);
                val feature: FeedbackFeature = value.feature;
                val flow = FeedbackAction.StartFeedbackFlow(menu);
                // The feature is not called directly: the StartFeedbackFlow action, carrying the
                // menu source and its results, is sent to the feature's store.
                feature.store.send(flow);
                return Unit;
            }

            11 -> {
                val activator = target as HistoryFeatureActivator;
                val item = p1 as IMenuItem;
                // History is activated with no arguments, so the clicked menu item has no effect
                // on what opens.
                activator.activate();
                return Unit;
            }

            12 -> {
                val promo = target as HistoryPromo;
                val group = p1 as ViewGroup;
                val view = `LogLevel$EnumUnboxingLocalUtility`.m(
                    group,
                    com.yandex.yazeka.R.layout.smartcamera_history_promo_balloon_content,
                    group, false
                );
                // Both colors are read from the theme provider when the view is built, so theme
                // changes after this call do not recolor an already returned view. The header gets
                // the primary text color and the description the secondary one.
                view.findViewById<TextView>(com.yandex.yazeka.R.id.header)
                    .setTextColor((promo as HistoryPromo).themeProvider.getTextAndIconsPrimary());
                view.findViewById<TextView>(com.yandex.yazeka.R.id.description)
                    .setTextColor(promo.themeProvider.getTextAndIconsSecondary());
                // An accessibility delegate wrapping this same view is installed before the view
                // is returned.
                ViewCompat.setAccessibilityDelegate(
                    view,
                    `HistoryPromo$show$contentViewProvider$1$1`(view)
                );
                // The returned view is the callback's result, unlike most cases, which return
                // Unit.
                return view;
            }

            13 -> {
                val handler = target as SmartCameraScreenModeHandler;
                val mode = p1 as SmartCameraScreenMode;
                val currentModeControllerProvider: ModeControllerProvider? =
                    handler.currentModeControllerProvider;
                // With no current mode controller provider, the capture click is ignored without
                // error.
                if (currentModeControllerProvider != null) {
                    // The click goes to the current mode's controller, not to the mode passed in
                    // as the argument.
                    currentModeControllerProvider.controller.onCaptureClicked();
                };
                return Unit;
            }

            15 -> {
                val controller = target as ShortcutController;
                val item = p1 as IMenuItem;
                // The clicked menu item is not consulted; the shortcut is added unconditionally.
                controller.addShortcut();
                return Unit;
            }

            // The Throwable from dewarping is passed to the result model's own error handling.
            18 -> {
                (target as DocScannerResultModelImpl).handleDewarpingError(p1 as Throwable);
                return Unit;
            }

            23 -> {
                val bootstrapper = target as CarriageSelectionBootstrapper;
                val obj = p1 as OcrDetectedObject;
                // The tracking results controller's selection for this OCR object is returned
                // unchanged as the callback's result.
                return (
                        bootstrapper as CarriageSelectionBootstrapper
                        ).trackingResultsController.getSelectionFor(obj as OcrDetectedObject);
            }

            24 -> {
                // The suggestion's title and the literal "text" are passed to param on the
                // analytics params builder.
                val item = target as SuggestItem;
                (p1 as Analytics.ParamsBuilder).param(item.title, "text");
                return Unit;
            }

            // Cut: ids 3, 5, 9, 10, 14, 16, 17, 19, 20, 21, 22, 25, 26, 27 and 28 and the former else
            // body (screen info event, DivPro dismiss, fullscreen progress fade, share mode chooser,
            // mode list item, share button, query params, multi-page dewarping error, delete icon,
            // features feed dialog, homework region, input dialog and multimodal reducers, menu div
            // item); no file creates them.
            else -> return Unit
        }
    }
}
