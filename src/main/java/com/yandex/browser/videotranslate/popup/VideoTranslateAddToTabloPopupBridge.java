/*
 * Shows the video-translate "add to Tablo" popup when the user asks for it on a page, until one
 * show succeeds. The bridge finds the main browser activity through the page's native window and
 * takes the activity component from it. If the feature flag is on, it gets or lazily builds an
 * activity-scoped controller. Building the controller also lazily builds one application-scoped
 * actions object. Both objects live in component fields that hold a lock placeholder until first
 * use. A shared preference flag gates the popup and records whether show() succeeded.
 */
package com.yandex.browser.videotranslate.popup;

import android.app.Activity;

import com.yandex.browser.BuildConfig;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.onboarding.CommonPopupFactoryImpl;
import com.yandex.browser.onboarding.restrictions.WebContentPopupTriggerRestrictions;
import com.yandex.onboarding.Popup;
import com.yandex.yatagan.Optional;

import kotlin.Lazy;

import org.chromium.content_public.browser.WebContents;
import org.chromium.ui.base.WindowAndroid;

import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotShareAnalytics;

public final class VideoTranslateAddToTabloPopupBridge {
    /**
     * Returns without effect if any step fails: no window, a null activity or one that is not the
     * main browser activity, the feature flag off, or the popup already recorded as shown.
     */
    public static void boostWithUserRequest(WebContents webContents) {
        Activity activity;
        BuildConfig.get();
        WindowAndroid windowAndroid = webContents.getTopLevelNativeWindow();
        if ((windowAndroid != null) && ((activity = (Activity) windowAndroid.getActivity().get()) instanceof YandexBrowserMainActivity)) {
            Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl component = (Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl) ((YandexBrowserMainActivity) activity).getComponent();
            Optional optionalController;
            if (component.mYazekaAppMainApplicationComponent.mFeaturesVIDEO_TRANSLATE_ADD_TO_TABLO_NATIVE_POPUP_isEnabled) {
                // Lazily creates the activity-scoped controller with double-checked locking
                Object controllerInstance = component.mVideoTranslateAddToTabloPopupControllerInstance;
                // A field that still holds the placeholder means the controller was never built.
                // The placeholder is also the monitor, so concurrent callers queue on it, and the
                // re-read inside the block lets only the first of them build.
                if (controllerInstance instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock) {
                    synchronized (controllerInstance) {
                        Object currentController = component.mVideoTranslateAddToTabloPopupControllerInstance;
                        if (currentController instanceof Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$UninitializedLock) {
                            CommonPopupFactoryImpl popupFactory = component.cacheCommonPopupFactoryImpl();
                            Yatagan$YazekaAppMainApplicationComponent applicationComponent = component.mYazekaAppMainApplicationComponent;
                            // Lazily creates the application-scoped actions with double-checked locking
                            Object actionsInstance = applicationComponent.mVideoTranslateAddToTabloPopupActionsInstance;
                            if (actionsInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                                synchronized (actionsInstance) {
                                    Object currentActions = applicationComponent.mVideoTranslateAddToTabloPopupActionsInstance;
                                    if (currentActions instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                                        currentActions = new VideoTranslateAddToTabloPopupActions();
                                        applicationComponent.mVideoTranslateAddToTabloPopupActionsInstance = currentActions;
                                    }
                                    // If another caller already stored the actions, currentActions
                                    // holds that instance, so both paths leave ready actions here.
                                    actionsInstance = currentActions;
                                }
                            }
                            VideoTranslateAddToTabloPopupActions actions = (VideoTranslateAddToTabloPopupActions) actionsInstance;
                            WebContentPopupTriggerRestrictions restrictions = component.cacheWebContentPopupTriggerRestrictions();
                            // The provider bundles the popup factory, the actions and the
                            // web-content trigger restrictions; the controller keeps only this
                            // provider.
                            ScreenshotShareAnalytics popupProvider = new ScreenshotShareAnalytics(popupFactory, actions, restrictions);
                            CommonPreferencesWrapperImpl preferences = new CommonPreferencesWrapperImpl();
                            currentController = new VideoTranslateAddToTabloPopupController(popupProvider, preferences);
                            // The stored controller replaces the placeholder, so later calls on
                            // this component skip both locks and reuse it.
                            component.mVideoTranslateAddToTabloPopupControllerInstance = currentController;
                        }
                        controllerInstance = currentController;
                    }
                }
                VideoTranslateAddToTabloPopupController createdController = (VideoTranslateAddToTabloPopupController) controllerInstance;
                optionalController = new Optional(createdController);
            } else {
                // With the flag off nothing is built and the popup is not shown.
                optionalController = Optional.Empty;
            }
            if (optionalController.isPresent()) {
                VideoTranslateAddToTabloPopupController controller = (VideoTranslateAddToTabloPopupController) optionalController.get();
                // The flag defaults to false, so the first request on a fresh install tries the
                // popup.
                if (!CommonPreferences.getBoolean("VIDEO_TRANSLATE_ADD_TO_TABLO_POPUP_SHOWN", false)) {
                    // The Lazy builds the Popup on first access and returns the same instance
                    // afterwards.
                    Popup popup = (Popup) ((Lazy) controller.popupProvider.reporter$delegate).getValue();
                    // This stores show()'s result. A show that returns false is tried again on the
                    // next request; true stops further attempts.
                    CommonPreferences.setBoolean("VIDEO_TRANSLATE_ADD_TO_TABLO_POPUP_SHOWN", popup.show());
                }
            }
        }
    }
}
