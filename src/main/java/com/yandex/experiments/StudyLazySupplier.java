/*
 * Serves as one Supplier class for many unrelated lazy values. The constructor fixes a case id and
 * a target object, and get() switches on that id, casts the target to the type the case expects,
 * and builds or reads the value. A mismatched id and target fails with ClassCastException at the
 * cast. Most cases build a fresh object on each get(), while cases 16 and 19 store a key or a
 * wrapper on the target and reuse it. Any id outside 0..25 takes the default branch.
 */
package com.yandex.experiments;

import J.N;

import android.app.Activity;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.DifferentialMotionFlingController$$ExternalSyntheticLambda0;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOverlayCategoryComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletPasswordsSettingsCategoryComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletPrivacyCategoryComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletSearchCategoryComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTabGroupsCategoryComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTabGroupsCategoryComponentImpl$ComponentFactoryImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTranslatorCategoryComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentV2ComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentV2ComponentImpl$ComponentFactoryImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.crashreporthandlers.ProcessesRedirLogConfig;
import com.yandex.browser.firstscreen.FirstScreenFragmentCallbacks;
import com.yandex.browser.lib.alice.SuperAppAliceFeatures;
import com.yandex.browser.pip.BooleanPreferenceChangeListener;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.preferences.activities.BroSettingsActivity;
import com.yandex.browser.preferences.fragments.TabletOverlayCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletPasswordsSettingsCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletPrivacyCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletSearchCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletTabGroupsCategoryFragment;
import com.yandex.browser.preferences.fragments.TabletTranslatorCategoryFragment;
import com.yandex.browser.preferences.fragments.VoiceAssistantsFragment;
import com.yandex.browser.preferences.fragments.VoiceAssistantsFragmentV2;
import com.yandex.browser.progress.ProgressBarAnimator;
import com.yandex.browser.progress.ProgressBarViewProvider;
import com.yandex.browser.protect.BalloonLifecycleListener;
import com.yandex.browser.protect.PageInfoController;
import com.yandex.browser.protect.PageInfoPopupClosers;
import com.yandex.browser.protect.PageInfoPopupClosers$OnKeyEventListener;
import com.yandex.browser.protect.PageInfoPopupWindow;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter;
import com.yandex.browser.report.realtime.internal.RTMLibPolicyObserver;
import com.yandex.browser.report.realtime.internal.RTMThreadUtils;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.search.WebVerticalsUtilsDelegate;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.tabs.alicereader.BroVoiceReaderManager;
import com.yandex.browser.tabs.extensions.ExtensionsTabStateHelper;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.yazeka.attachments.data.askpage.YazekaAskPageStateHolder;
import com.yandex.div.DivBaseBlock;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import flex.utils.kotlin.CoroutinesDispatchers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Supplier;

import org.chromium.base.Log;
import org.chromium.base.shared_preferences.SharedPreferencesManager;
import org.chromium.components.cached_flags.CachedFlag;
import org.chromium.components.cached_flags.CachedFlagsSafeMode;
import org.chromium.components.cached_flags.CachedFlagsSharedPreferences;
import org.chromium.components.cached_flags.IntCachedFeatureParam;
import org.chromium.components.messages.MessageWrapper;
import org.chromium.device.bluetooth.wrapper.BluetoothAdapterWrapper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.rustore.sdk.pushclient.coroutines2.k;
import ru.yandex.searchplugin.dialog.AliceRequestParamsProviderImpl;
import ru.yandex.searchplugin.modernsettings.MainSettingsFragment;
import ru.yandex.searchplugin.modernsettings.SettingsActivity;
import ru.yandex.searchplugin.navigation.toolbar.TabBottomNavigationConfig;

public final class StudyLazySupplier implements Supplier {
    /**
     * Picks the branch in get(); it must match the runtime type of target.
     */
    public final int classId;
    /**
     * The object each branch casts and reads from; it is never replaced after construction.
     */
    public final Object target;

    public StudyLazySupplier(Object obj, int classId) {
        this.classId = classId;
        this.target = obj;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int id = this.classId;
        // Starts as Empty and is replaced only in cases 5 and 8, when their feature conditions
        // hold.
        Optional optional = Optional.Empty;
        // Read once before the switch but used only by cases 16 and 17.
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.sInstance;
        Object obj = this.target;
        switch (id) {
            case 0:
                JSONObject jSONObject = ((Study) obj).mObj;
                // Same parsing as Study.parseGroups, keeping the array order of the groups; a
                // Study without groups gets an immutable empty list.
                if (jSONObject.has("groups")) {
                    try {
                        JSONArray jSONArray = jSONObject.getJSONArray("groups");
                        int length = jSONArray.length();
                        ArrayList arrayList = new ArrayList(length);
                        for (int i = 0; i < length; i++) {
                            arrayList.add(new Group(jSONArray.getJSONObject(i)));
                        }
                        return arrayList;
                    } catch (JSONException e) {
                        // Unlike Study.parseGroups, a JSON error is passed to this helper and, if
                        // the helper returns, the supplier yields null instead of a list.
                        DifferentialMotionFlingController$$ExternalSyntheticLambda0.m(e);
                        return null;
                    }
                }
                return Collections.emptyList();
            case 1:
                TabletOverlayCategoryFragment tabletOverlayCategoryFragment = (TabletOverlayCategoryFragment) obj;
                // The fragment must be attached to a BroSettingsActivity, or requireActivity or
                // the cast fails. Cases 1 to 4 and 6 share this shape: they pass the fragment, the
                // activity component and the application component into a new per-fragment
                // subcomponent.
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component = ((BroSettingsActivity) tabletOverlayCategoryFragment.requireActivity()).getComponent();
                return new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOverlayCategoryComponentImpl(tabletOverlayCategoryFragment, component, component.mYazekaAppMainApplicationComponent);
            case 2:
                TabletPasswordsSettingsCategoryFragment tabletPasswordsSettingsCategoryFragment = (TabletPasswordsSettingsCategoryFragment) obj;
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component2 = ((BroSettingsActivity) tabletPasswordsSettingsCategoryFragment.requireActivity()).getComponent();
                return new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletPasswordsSettingsCategoryComponentImpl(tabletPasswordsSettingsCategoryFragment, component2, component2.mYazekaAppMainApplicationComponent);
            case 3:
                TabletPrivacyCategoryFragment tabletPrivacyCategoryFragment = (TabletPrivacyCategoryFragment) obj;
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component3 = ((BroSettingsActivity) tabletPrivacyCategoryFragment.requireActivity()).getComponent();
                return new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletPrivacyCategoryComponentImpl(tabletPrivacyCategoryFragment, component3, component3.mYazekaAppMainApplicationComponent);
            case 4:
                TabletSearchCategoryFragment tabletSearchCategoryFragment = (TabletSearchCategoryFragment) obj;
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component4 = ((BroSettingsActivity) tabletSearchCategoryFragment.requireActivity()).getComponent();
                return new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletSearchCategoryComponentImpl(tabletSearchCategoryFragment, component4, component4.mYazekaAppMainApplicationComponent);
            case 5:
                TabletTabGroupsCategoryFragment tabletTabGroupsCategoryFragment = (TabletTabGroupsCategoryFragment) obj;
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component5 = ((BroSettingsActivity) tabletTabGroupsCategoryFragment.requireActivity()).getComponent();
                // The factory is created only when the tab group sync UI and the cloudiness switch
                // UI are both enabled; otherwise optional is still Empty when get() is called on
                // it below.
                if (component5.mCompositeConditionsIsTabGroupSyncUiEnabled && component5.compositeConditionsIsTabGroupsCloudinessSwitchUiEnabled()) {
                    Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTabGroupsCategoryComponentImpl$ComponentFactoryImpl factory = new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTabGroupsCategoryComponentImpl$ComponentFactoryImpl();
                    factory.fAppSettingsActivitySubcomponent = component5;
                    factory.fYazekaAppMainApplicationComponent = component5.mYazekaAppMainApplicationComponent;
                    optional = new Optional(factory);
                }
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTabGroupsCategoryComponentImpl$ComponentFactoryImpl componentFactoryImpl = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTabGroupsCategoryComponentImpl$ComponentFactoryImpl) optional.get();
                // The subcomponent takes its parent components from the factory, not from
                // component5 directly.
                return new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTabGroupsCategoryComponentImpl(tabletTabGroupsCategoryFragment, componentFactoryImpl.fAppSettingsActivitySubcomponent, componentFactoryImpl.fYazekaAppMainApplicationComponent);
            case 6:
                TabletTranslatorCategoryFragment tabletTranslatorCategoryFragment = (TabletTranslatorCategoryFragment) obj;
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component6 = ((BroSettingsActivity) tabletTranslatorCategoryFragment.requireActivity()).getComponent();
                return new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletTranslatorCategoryComponentImpl(tabletTranslatorCategoryFragment, component6, component6.mYazekaAppMainApplicationComponent);
            case 7:
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component7 = ((BroSettingsActivity) ((VoiceAssistantsFragment) obj).requireActivity()).getComponent();
                // Unlike the tablet categories, this subcomponent is built without the fragment
                // itself.
                return new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentComponentImpl(component7, component7.mYazekaAppMainApplicationComponent);
            case 8:
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl component8 = ((BroSettingsActivity) ((VoiceAssistantsFragmentV2) obj).requireActivity()).getComponent();
                // Same pattern as case 5, but gated on the VOICE_SEARCH_2024 feature flag alone.
                if (component8.mFeaturesVOICE_SEARCH_2024_isEnabled) {
                    Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentV2ComponentImpl$ComponentFactoryImpl factory2 = new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentV2ComponentImpl$ComponentFactoryImpl();
                    factory2.fAppSettingsActivitySubcomponent = component8;
                    factory2.fYazekaAppMainApplicationComponent = component8.mYazekaAppMainApplicationComponent;
                    optional = new Optional(factory2);
                }
                Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentV2ComponentImpl$ComponentFactoryImpl componentFactoryImpl2 = (Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentV2ComponentImpl$ComponentFactoryImpl) optional.get();
                return new Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$VoiceAssistantsSettingsFragmentV2ComponentImpl(componentFactoryImpl2.fAppSettingsActivitySubcomponent, componentFactoryImpl2.fYazekaAppMainApplicationComponent);
            case 9:
                // In this case the block's mBlockId holds a ProgressBarViewProvider, and that
                // provider's view must be a ProgressBar for the cast to succeed.
                return new ProgressBarAnimator((ProgressBar) ((ProgressBarViewProvider) ((DivBaseBlock) obj).mBlockId).getView());
            case 10:
                PageInfoController pageInfoController = (PageInfoController) obj;
                // Builds the page info balloon and wires its closers before returning it. The
                // order matters: the closers must hold the window and the dismiss listener before
                // their listeners are attached to the window.
                PopupWindow popupWindow = pageInfoController.mPageInfoPopupWindowFactory.create();
                PageInfoPopupClosers pageInfoPopupClosers = (PageInfoPopupClosers) pageInfoController.mPageInfoPopupClosers.get();
                BalloonLifecycleListener pageInfoControllerCallback = new BalloonLifecycleListener(pageInfoController);
                PageInfoPopupWindow pageInfoPopupWindow = (PageInfoPopupWindow) popupWindow;
                pageInfoPopupClosers.mPopupWindow = pageInfoPopupWindow;
                pageInfoPopupClosers.mOnDismissListener = pageInfoControllerCallback;
                PageInfoPopupClosers$OnKeyEventListener pageInfoPopupClosers$OnKeyEventListener = pageInfoPopupClosers.mOnKeyEventListener;
                // Registers the closers' key listener on the window under key code 82.
                pageInfoPopupWindow.mOnKeyEventListeners.put(82, pageInfoPopupClosers$OnKeyEventListener);
                // Copies the dismiss listener set just above onto the window, so dismissing the
                // window reaches the controller's BalloonLifecycleListener.
                pageInfoPopupClosers.mPopupWindow.mOnDismissListener = pageInfoPopupClosers.mOnDismissListener;
                pageInfoController.mPolicyObserver = new RTMLibPolicyObserver(pageInfoPopupWindow, 17);
                // The remaining settings give a dimmed backdrop at 0.4, the page info balloon
                // layout, a width supplied by the controller, touch-modal behaviour, and a second
                // BalloonLifecycleListener for inflation.
                pageInfoPopupWindow.mDimBackground = true;
                pageInfoPopupWindow.mDimAmount = 0.4f;
                pageInfoPopupWindow.mContentLayout = R.layout.bro_page_info_balloon;
                pageInfoPopupWindow.mWidth = pageInfoController.getBalloonWidth();
                pageInfoPopupWindow.mHeight = -2;
                pageInfoPopupWindow.mTouchModal = true;
                pageInfoPopupWindow.mOnInflaterListener = new BalloonLifecycleListener(pageInfoController);
                return pageInfoPopupWindow;
            case 11:
                BarrierHolder barrierHolder = (BarrierHolder) obj;
                // Must run on the RTM thread; the assertion comes before anything is built.
                RTMThreadUtils.assertOnRTMThread();
                // The holder's callback field is used as the Context for the log config.
                return new RTMLibRTReporter(new ProcessesRedirLogConfig((Context) barrierHolder.val$callback, 1), null, new BooleanPreferenceChangeListener(YaExecutor.PARALLEL_EXECUTOR));
            case 12:
                String stringParam = ((WebVerticalsUtilsDelegate) obj).mSerpWebVerticalsFeature.getStringParam("additional_get_params");
                // An empty parameter string yields an immutable empty map; otherwise the caller
                // gets a new mutable HashMap.
                if (stringParam.equals("")) {
                    return Collections.emptyMap();
                }
                HashMap<String, String> hashMap = new HashMap<>();
                try {
                    // The feature value is a bare query string, so adding a leading question mark
                    // lets Uri parse it; for example, "a=1&b=2" gives {a=1, b=2}.
                    Uri uri = Uri.parse("?".concat(stringParam));
                    for (String name : uri.getQueryParameterNames()) {
                        String queryParameter = uri.getQueryParameter(name);
                        // Null values become empty strings, so the map never holds null, and each
                        // parameter name gets a single entry.
                        if (queryParameter == null) {
                            queryParameter = "";
                        }
                        hashMap.put(name, queryParameter);
                    }
                } catch (UnsupportedOperationException e) {
                }
                // If Uri throws UnsupportedOperationException, the entries collected up to that
                // point, possibly none, are returned.
                return hashMap;
            case 13:
                // Looks up the host activity's sensor service by its service name on each call.
                return (SensorManager) ((Activity) obj).getSystemService("sensor");
            case 14:
                // Delegates to the wrapped Lazy and casts its value.
                return (BroVoiceReaderManager) ((Lazy) obj).get();
            case 15:
                ExtensionsTabStateHelper extensionsTabStateHelper = (ExtensionsTabStateHelper) obj;
                // Each call creates a new tracker and registers it with both the tab navigation
                // events and the activator before returning it, so calling get() twice registers
                // two trackers.
                ExtensionsTabStateHelper.StateTracker stateTracker = new ExtensionsTabStateHelper.StateTracker(extensionsTabStateHelper);
                ((TabNavigationEvents) extensionsTabStateHelper.tabNavigationEvents.get()).addObserver(stateTracker, true);
                ((Activator) extensionsTabStateHelper.activator.get()).addActivationListener(stateTracker);
                return stateTracker;
            case 16:
                CachedFlag cachedFlag = (CachedFlag) obj;
                // The preference key is derived from the feature name once and stored on the flag
                // for later calls.
                if (cachedFlag.mPreferenceKey == null) {
                    cachedFlag.mPreferenceKey = CachedFlagsSharedPreferences.FLAGS_CACHED.createKey(cachedFlag.mFeatureName);
                }
                String preferenceKey = cachedFlag.mPreferenceKey;
                boolean flagDefault = cachedFlag.mDefaultValue;
                Boolean flagValue = null;
                // Safe mode may replace the cached value by the safe one or by the default
                int flagBehavior = CachedFlagsSafeMode.sInstance.mBehavior.get();
                // Behavior 2 prefers a value from the safe mode preferences file, if that file has
                // this key; behaviors 3 and 4 use the flag default. Any other behavior, or a
                // missing safe value, falls through to the normal cached preference below.
                if (flagBehavior == 2) {
                    SharedPreferences flagSafeModeValues = Log.sApplicationContext.getSharedPreferences("org.chromium.chrome.browser.flags.SafeModeValues", 0);
                    if (flagSafeModeValues.contains(preferenceKey)) {
                        // The false fallback is never used, because contains was checked first.
                        flagValue = flagSafeModeValues.getBoolean(preferenceKey, false);
                    }
                } else if (flagBehavior == 3 || flagBehavior == 4) {
                    flagValue = flagDefault;
                }
                // For example, behavior 2 with no safe value for the key reads the cached
                // preference, and the default applies only when that is absent too.
                if (flagValue == null) {
                    if (sharedPreferencesManager.contains(preferenceKey)) {
                        flagValue = sharedPreferencesManager.readBoolean(preferenceKey, false);
                    } else {
                        flagValue = flagDefault;
                    }
                }
                return flagValue;
            case 17:
                IntCachedFeatureParam intCachedFeatureParam = (IntCachedFeatureParam) obj;
                String sharedPreferenceKey = intCachedFeatureParam.getSharedPreferenceKey();
                Integer paramDefault = (Integer) intCachedFeatureParam.mDefaultValue;
                Integer paramValue = null;
                // Safe mode may replace the cached value by the safe one or by the default
                int paramBehavior = CachedFlagsSafeMode.sInstance.mBehavior.get();
                // Resolution mirrors case 16 but for an int value; the cached read at the end
                // passes the default directly instead of checking contains.
                if (paramBehavior == 2) {
                    SharedPreferences paramSafeModeValues = Log.sApplicationContext.getSharedPreferences("org.chromium.chrome.browser.flags.SafeModeValues", 0);
                    if (paramSafeModeValues.contains(sharedPreferenceKey)) {
                        paramValue = paramSafeModeValues.getInt(sharedPreferenceKey, 0);
                    }
                } else if (paramBehavior == 3 || paramBehavior == 4) {
                    paramValue = paramDefault;
                }
                if (paramValue == null) {
                    paramValue = sharedPreferencesManager.readInt(sharedPreferenceKey, paramDefault);
                }
                return paramValue;
            case 18:
                MessageWrapper messageWrapper = (MessageWrapper) obj;
                // The native call is made only for a non-zero native handle, and the case returns
                // 1 either way.
                if (messageWrapper.mNativeMessageWrapper != 0) {
                    N.MVTCdx$k(messageWrapper.mNativeMessageWrapper);
                }
                return 1;
            case 19:
                BluetoothAdapterWrapper bluetoothAdapterWrapper = (BluetoothAdapterWrapper) obj;
                // Returns null when the device lacks Bluetooth Low Energy or the adapter reports
                // no scanner.
                if (bluetoothAdapterWrapper.mHasLowEnergyFeature) {
                    BluetoothLeScanner bluetoothLeScanner = bluetoothAdapterWrapper.mAdapter.getBluetoothLeScanner();
                    if (bluetoothLeScanner != null) {
                        // The scanner wrapper is created once and reused on later calls, even if a
                        // later call returns a different scanner object.
                        if (bluetoothAdapterWrapper.mScannerWrapper == null) {
                            bluetoothAdapterWrapper.mScannerWrapper = new CoroutinesDispatchers(bluetoothLeScanner);
                        }
                        return bluetoothAdapterWrapper.mScannerWrapper;
                    }
                }
                return null;
            case 20:
                // Hands back the target itself, cast to View.
                return (View) obj;
            case 21:
                ((AliceRequestParamsProviderImpl) obj).mParamsProviderDelegate.getClass();
                // Builds a new set on each call from the default Alice features plus a fixed list
                // of capability names. The HashSet drops any names that overlap with the defaults,
                // and the caller may modify the result.
                HashSet<String> hashSet = new HashSet<>(SuperAppAliceFeatures.DEFAULT);
                Collections.addAll(hashSet, "open_link_turbo_app", "whocalls", "whocalls_call_blocking", "reader_app");
                Collections.addAll(hashSet, "reader_app_tts", "dark_theme_setting", "pwd_app_manager", "phone_address_book");
                Collections.addAll(hashSet, "can_open_videotranslation_onboarding", "cloud_ui", "cloud_ui_filling", "cloud_ui_2");
                Collections.addAll(hashSet, "show_view_layer_content", "show_view_layer_footer", "show_view_bug_fixes", "show_view_layer_expanding_content");
                Collections.addAll(hashSet, "show_view_string_body", "mute_alice_sound", "execute_js_command", "change_cloud_ui_state");
                Collections.addAll(hashSet, "tab_info_uri_sending", "supports_device_local_reminders", "reminders_sync", "can_read_sites");
                Collections.addAll(hashSet, "dark_theme", "open_link_bookmarks", "open_link_modify_bookmarks", "smart_camera_mode");
                Collections.addAll(hashSet, "smart_camera_homework_mode", "open_link_settings", "open_link_browser_history", "open_link_incognito_android");
                Collections.addAll(hashSet, "open_link_playstore", "open_link_appgallery", "print_text_in_message_view", "print_with_markdown");
                Collections.addAll(hashSet, "close_alice_directive", "paste_text_in_field", "div_lottie", "alice_switch_language_directive");
                Collections.addAll(hashSet, "supports_yart_skill_image_generation", "supports_share_image", "supports_directives_in_open_chat_directive", "supports_streaming_chat");
                Collections.addAll(hashSet, "supports_web_alice", "supported_save_chathistory", "supported_load_chathistory", "quasar_screen");
                Collections.addAll(hashSet, "open_link_search_viewport", "open_link_yellowskin", "phone_assistant", "keyboard");
                hashSet.add("assistant_promo");
                hashSet.add("open_link_outgoing_device_calls");
                hashSet.add("supports_coral_alice");
                return hashSet;
            case 22:
                MainSettingsFragment mainSettingsFragment = (MainSettingsFragment) obj;
                // The fragment must be hosted by a SettingsActivity, whose component becomes the
                // parent of the new fragment subcomponent.
                Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl component9 = ((SettingsActivity) mainSettingsFragment.requireActivity()).component();
                return new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$MainSettingsFragmentComponentImpl(component9, component9.mYazekaAppMainApplicationComponent, mainSettingsFragment);
            case 23:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                // The application-wide component comes from MainRoot and must be the Yatagan
                // implementation for this cast to succeed.
                Yatagan$YazekaAppMainApplicationComponent appComponent = (Yatagan$YazekaAppMainApplicationComponent) ((YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent());
                appComponent.getClass();
                return new Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl(appComponent, settingsActivity);
            case 24:
                // Returns two string resource ids. The first is the hint, which switches to the
                // browsing variant while the ask page is active; the second is the omnibox
                // placeholder.
                return new int[]{((YazekaAskPageStateHolder) ((Optional) obj).get()).askPageIsActive ? R.string.suggest_omnibox_yazeka_hint_browsing : R.string.suggest_omnibox_yazeka_hint, R.string.suggest_omnibox_placeholder};
            case 25:
                // Creates a new inner Config bound to this TabBottomNavigationConfig instance.
                return ((TabBottomNavigationConfig) obj).new Config();
            default:
                // Covers every id not listed above, including negative ids and ids over 25.
                k holder = (k) obj;
                // The callbacks are registered on the fragment manager of the activity taken from
                // holder, without recursing into child fragment managers. They are then returned,
                // so the caller keeps the registered instance.
                FirstScreenFragmentCallbacks firstScreenFragmentCallbacks = new FirstScreenFragmentCallbacks(holder, 11);
                ((AppCompatActivity) holder.a).getSupportFragmentManager().registerFragmentLifecycleCallbacks(firstScreenFragmentCallbacks, false);
                return firstScreenFragmentCallbacks;
        }
    }
}
