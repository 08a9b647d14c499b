/*
 * Runs one of many small deferred actions as a Runnable. The constructor stores a target object
 * and an integer kind, and run switches on the kind, casts the target to the type that kind
 * expects and calls into it. No state is shared between kinds; each branch reads or writes only
 * its own target and the objects reachable from it. The caller must pair each kind with a target
 * of the matching type, because a mismatch fails with a ClassCastException only when run executes,
 * not at construction. The largest branch gathers the device's accessibility, display and audio
 * settings into one statistics event.
 */
package com.yandex.browser.about;

import com.yandex.browser.books.library.list.adapter.LibraryItemViewHolder;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.StandaloneTabActivity;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl;
import com.yandex.browser.accessibility.AccessibilitySettingsController;
import com.yandex.browser.accessibility.AccessibilityTreeViewMonitor;
import com.yandex.browser.activator.sessionness.SentryActivationHelper;
import com.yandex.browser.activator.sessionness.WelcomeTabAfterSessionnessIntentHandler;
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController;
import com.yandex.browser.autofill.service.logging.DebugModeLogger;
import com.yandex.browser.autofill.service.manual.ManualFillActivity;
import com.yandex.browser.base.utils.ClipboardManagerProvider;
import com.yandex.browser.cleardata.service.ClearDataRequestHandler;
import com.yandex.browser.cleardata.service.ClearDataService;
import com.yandex.browser.commonmenu.widgets.http.HttpWarningWidgetController;
import com.yandex.browser.config.Features;
import com.yandex.browser.content.SimpleRenderViewHolder;
import com.yandex.browser.datasync.DataSyncSession;
import com.yandex.browser.devtools.MordaCardsShownDetector;
import com.yandex.browser.download.manager.data.category.DownloadCategory;
import com.yandex.browser.downloader.DownloadsActivityStarter;
import com.yandex.browser.externalcache.ExternalCacheSpeedTester;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.browser.preferences.fragments.PasswordsListFragment;
import com.yandex.browser.protect.menu.ProtectStatusPopupViewController;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

import kotlin.Pair;
import kotlin.Lazy;
import kotlin.collections.MapsKt;

import org.chromium.base.ApplicationStatus;

import ru.yandex.json.BaseHomeParser;


public final class LogoAnimator$$ExternalSyntheticLambda0 implements Runnable {

    /**
     * Selects the branch that run executes. It is set once in the constructor, like f$0, so one
     * instance performs the same action every time it runs.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The object the chosen branch casts and acts on. Its required type depends on $r8$classId,
     * and it is cast again on each call to run.
     */
    public final Object f$0;

    /**
     * Arguments come target first, kind second, the reverse of the field order. The target is not
     * checked against the kind here.
     */
    public LogoAnimator$$ExternalSyntheticLambda0(Object target, int classId) {
        $r8$classId = classId;
        f$0 = target;
    }

    @Override
    public final void run() {
        // Read once into a local so every branch casts the same reference.
        Object obj = this.f$0;
        // Ids 0 to 28 (but the moved and cut ones below) have their own branches. Every other id,
        // negative ones included, falls to the default branch and is treated as an
        // ExternalCacheSpeedTester.
        switch ($r8$classId) {
            // Kinds 1 (ButtonClickAvailability), 4 (YandexLifetimeController), 14
            // (BrowserProvider$1, which holds the task in outer), 15 (ThrottledExecutor), 20
            // (YazekaHeaderWidgetClickListener), 22 (CustomTabConnectionService) and 23
            // (DataSyncSessionObserver) moved into their creators as lambdas.
            // Kinds 0 (the logo animator state), 17 (a BookReaderView lambda), 25 (the pushes topics
            // session's database info request) and 27 (the split install session state query) are
            // cut: no file creates them, and they need LogoAnimatorState, that lambda, DataSyncManager
            // and SlothSlab$$ExternalSyntheticLambda10, which are in no file.
            case 2:
                ((BaseHomeParser) obj).startNativeLoad(false);
                return;
            case 3:
                StandaloneTabActivity standaloneTabActivity = (StandaloneTabActivity) obj;
                int standaloneTabInit = StandaloneTabActivity.$r8$clinit;
                ((Yatagan$YazekaAppMainApplicationComponent$StandaloneTabActivityComponentImpl) standaloneTabActivity.getComponent()).cacheSingleActiveTabController().setActiveTab(null);
                return;
            case 5:
                AccessibilitySettingsController accessibilitySettingsController = (AccessibilitySettingsController) obj;
                // Reports to the reporter named main. Each setting below is read on its own and
                // becomes null when the platform has no value, so one absent setting never stops
                // the event from being sent.
                AbstractReporter reporter = ReportManager.getReporter("main");
                Context context = accessibilitySettingsController.activity;
                Lazy synchronizedLazyImpl = accessibilitySettingsController.resolver;

                // Settings.System.getFloat throws SettingNotFoundException for an absent key. The
                // empty catch leaves fontSize null, and that null goes into the event as it is.
                Float fontSize = null;
                try {
                    fontSize = Settings.System.getFloat((ContentResolver) synchronizedLazyImpl.getValue(), "font_scale");
                } catch (Settings.SettingNotFoundException e) {

                }
                Boolean displayInverionEnabled = accessibilitySettingsController.getSecureIntSettingsState("accessibility_display_inversion_enabled");
                Boolean displayMagnificationEnabled = accessibilitySettingsController.getSecureIntSettingsState("accessibility_display_magnification_enabled");
                Boolean displayMagnificationNavbarEnabled = accessibilitySettingsController.getSecureIntSettingsState("accessibility_display_magnification_navbar_enabled");
                // Merges the two magnification flags. Both null gives null; otherwise a missing
                // flag counts as false and the result is their OR. For example, null and TRUE
                // gives TRUE, and FALSE and null gives FALSE.
                if (displayMagnificationEnabled == null && displayMagnificationNavbarEnabled == null) {
                    displayMagnificationEnabled = null;
                } else {
                    boolean navbarMagnificationEnabled = displayMagnificationNavbarEnabled != null ? displayMagnificationNavbarEnabled.booleanValue() : false;
                    boolean magnificationEnabled = displayMagnificationEnabled != null ? displayMagnificationEnabled.booleanValue() : false;
                    displayMagnificationEnabled = Boolean.valueOf(magnificationEnabled | navbarMagnificationEnabled);
                }
                Float magnificationScale = null;
                try {
                    // The Secure, System and Global tables are read through the same lazily
                    // created resolver, so the resolver is created once and then reused for each
                    // read.
                    magnificationScale = Settings.Secure.getFloat((ContentResolver) synchronizedLazyImpl.getValue(), "accessibility_display_magnification_scale");
                } catch (Settings.SettingNotFoundException e) {}
                Boolean displayDaltonizeEnabled = accessibilitySettingsController.getSecureIntSettingsState("accessibility_display_daltonizer_enabled");
                Integer displayDaltonizeMode = null;
                try {
                    displayDaltonizeMode = Settings.Secure.getInt((ContentResolver) synchronizedLazyImpl.getValue(), "accessibility_display_daltonizer");
                } catch (Settings.SettingNotFoundException e) {}
                Boolean highTextContrastEnabled = accessibilitySettingsController.getSecureIntSettingsState("high_text_contrast_enabled");
                Boolean subtitlesEnabled = accessibilitySettingsController.getSecureIntSettingsState("accessibility_captioning_enabled");
                Boolean autoclickEnabled = accessibilitySettingsController.getSecureIntSettingsState("accessibility_autoclick_enabled");
                Integer autoclickDelay = null;
                try {
                    autoclickDelay = Settings.Secure.getInt((ContentResolver) synchronizedLazyImpl.getValue(), "accessibility_autoclick_delay");
                } catch (Settings.SettingNotFoundException e) {}
                Float animationScale = null;
                try {
                    animationScale = Settings.Global.getFloat((ContentResolver) synchronizedLazyImpl.getValue(), "animator_duration_scale");
                } catch (Settings.SettingNotFoundException e) {}
                Integer monoEnabledRaw = null;
                Boolean monoEnabled = null;
                try {
                    monoEnabledRaw = Settings.System.getInt((ContentResolver) synchronizedLazyImpl.getValue(), "master_mono");
                } catch (Settings.SettingNotFoundException e) {

                }
                // Only 0 and 1 map to a Boolean. Any other stored number, say 2, leaves
                // monoEnabled null, just like an absent setting.
                if (monoEnabledRaw != null) {
                    if (monoEnabledRaw == 0) {
                        monoEnabled = Boolean.FALSE;
                    } else if (monoEnabledRaw == 1) {
                        monoEnabled = Boolean.TRUE;
                    }
                }
                Integer hearingStateRaw = null;
                Boolean hearingState = null;
                try {
                    hearingStateRaw = Settings.System.getInt((ContentResolver) synchronizedLazyImpl.getValue(), "hearing_aid");
                } catch (Settings.SettingNotFoundException e) {

                }
                // Same 0-or-1-only mapping as the mono flag, so an unexpected stored value is
                // reported as null.
                if (hearingStateRaw != null) {
                    if (hearingStateRaw == 0) {
                        hearingState = Boolean.FALSE;
                    } else if (hearingStateRaw == 1) {
                        hearingState = Boolean.TRUE;
                    }
                }
                // Keeps only the bits of uiMode selected by the mask 48. A result of 16 reports
                // FALSE, 32 reports TRUE, and any other value, including 0, reports null. For
                // uiMode 33, 33 & 48 = 32, so dark_mode_enabled is TRUE.
                int nightMode = context.getResources().getConfiguration().uiMode & 48;
                Boolean isDarkModeEnabled = nightMode != 16 ? nightMode != 32 ? null : Boolean.TRUE: Boolean.FALSE;
                // Taken from the application context, not from the activity, and used only for the
                // six service lists below.
                AccessibilityManager accessibilityManager = (AccessibilityManager) context.getApplicationContext().getSystemService("accessibility");
                // All keys are fixed strings. Each service list comes from the services enabled
                // for one flag value, 1, 2, 4, 8, 16 or 32, matched to the key beside it and
                // turned into names by toName.
                reporter.logStatboxEvent(MapsKt.mapOf(
                        new Pair("font_size", fontSize),
                        new Pair("display_inversion_enabled", displayInverionEnabled),
                        new Pair("display_magnification_enabled", displayMagnificationEnabled),
                        new Pair("display_magnification_scale", magnificationScale),
                        new Pair("display_daltonizer_enabled", displayDaltonizeEnabled),
                        new Pair("display_daltonizer_enabled_mode", displayDaltonizeMode),
                        new Pair("high_text_contrast_enabled", highTextContrastEnabled),
                        new Pair("subtitles_enabled", subtitlesEnabled),
                        new Pair("autoclick_enabled", autoclickEnabled),
                        new Pair("autoclick_delay", autoclickDelay),
                        new Pair("animation_scale", animationScale),
                        new Pair("mono_sound_enabled", monoEnabled),
                        new Pair("hearing_aid_enabled", hearingState),
                        new Pair("dark_mode_enabled", isDarkModeEnabled),
                        new Pair("service_spoken_list", AccessibilitySettingsController.toName(accessibilityManager.getEnabledAccessibilityServiceList(1))),
                        new Pair("service_haptic_list", AccessibilitySettingsController.toName(accessibilityManager.getEnabledAccessibilityServiceList(2))),
                        new Pair("service_audible_list", AccessibilitySettingsController.toName(accessibilityManager.getEnabledAccessibilityServiceList(4))),
                        new Pair("service_visual_list", AccessibilitySettingsController.toName(accessibilityManager.getEnabledAccessibilityServiceList(8))),
                        new Pair("service_generic_list", AccessibilitySettingsController.toName(accessibilityManager.getEnabledAccessibilityServiceList(16))),
                        new Pair("service_braille_list", AccessibilitySettingsController.toName(accessibilityManager.getEnabledAccessibilityServiceList(32)))));
                return;
            case 6:
                AccessibilityTreeViewMonitor accessibilityTreeViewMonitor = (AccessibilityTreeViewMonitor) obj;
                // The pending update runs first. Then taskStarted is cleared so the monitor can
                // start another task afterwards.
                accessibilityTreeViewMonitor.setUpdateIfNeeded();
                accessibilityTreeViewMonitor.taskStarted = false;
                return;
            case 7:
                SentryActivationHelper sentryActivationHelper = (SentryActivationHelper) obj;
                Activity activity = sentryActivationHelper.mActivity;
                // The intent is built the same way in both paths, so the welcome-tab action
                // reaches the main activity whichever route is taken.
                Intent intent = new Intent(activity, YandexBrowserMainActivity.class).setAction("welcome_tab_after_sessionness");
                // The handler is called directly only when the feature flag is on, the activity is
                // the main browser activity and ApplicationStatus reports its state as 3. In every
                // other case the intent goes through startActivity.
                if (Features.DIRECT_SESSIONNESS_INTENT.isEnabled() && (activity instanceof YandexBrowserMainActivity) && ApplicationStatus.getStateForActivity(activity) == 3) {
                    ((WelcomeTabAfterSessionnessIntentHandler) sentryActivationHelper.mWelcomeTabHandler.get()).tryHandleIntent(intent);
                    return;
                } else {
                    activity.startActivity(intent);
                    return;
                }
            case 8:
                ((WelcomeTabAfterSessionnessIntentHandler) obj).welcomeScreenDisplayer.tryToShow();
                return;
            case 9:
                ((NetworkRequest) obj).destroy();
                return;
            case 10:
                AutofillPasswordGeneratorBottomSheetController autofillPasswordGeneratorBottomSheetController = (AutofillPasswordGeneratorBottomSheetController) obj;
                // Marks the sheet hidden and drops the reference to the last dialog, so a later
                // showing starts with no dialog held.
                autofillPasswordGeneratorBottomSheetController.setShowing(false);
                autofillPasswordGeneratorBottomSheetController.lastDialog = null;
                return;
            case 11:
                DebugModeLogger debugModeLogger = (DebugModeLogger) obj;
                // The active task is cleared before processPendingStrings runs, so that call finds
                // the field null.
                debugModeLogger.mActiveWriteTask = null;
                debugModeLogger.processPendingStrings();
                return;
            case 12:
                ManualFillActivity manualFillActivity = (ManualFillActivity) obj;
                int manualFillInit = ManualFillActivity.$r8$clinit;
                FragmentManager supportFragmentManager = manualFillActivity.getSupportFragmentManager();
                // The helper takes the fragment manager twice and returns a BackStackRecord, a
                // transaction on that manager. The passwords list replaces whatever the right
                // container holds, and the step goes on the back stack so Back returns to the
                // previous content.
                BackStackRecord transaction = TLocalIoTSource$$ExternalSyntheticOutline0.m(supportFragmentManager, supportFragmentManager);
                transaction.replace(R.id.bro_prefs_right_list_container, new PasswordsListFragment(), null);
                transaction.addToBackStack(null);
                transaction.commitInternal(true, true);
                return;
            case 13:
                ClipboardManagerProvider clipboardManagerProvider = (ClipboardManagerProvider) obj;
                // Lazy initialisation: only the first run fetches the system service, and later
                // runs return without any change.
                if (clipboardManagerProvider.clipboardManager == null) {
                    clipboardManagerProvider.clipboardManager = (ClipboardManager) clipboardManagerProvider.appContext.getSystemService(ClipboardManager.class);
                    return;
                }
                return;
            case 16:
                ((RecyclerView) ((LibraryItemViewHolder.RecentBooks) obj).views.ypayContainer).scrollToPosition(0);
                return;
            case 18:
                ClearDataRequestHandler clearDataRequestHandler = (ClearDataRequestHandler) obj;
                HashSet hashSet = clearDataRequestHandler.mPreferencesToClear;
                // If the owner returns null, the finished request is dropped without stopping
                // anything or sending any message.
                ClearDataService clearDataService = (ClearDataService) clearDataRequestHandler.mOwner.get();
                if (clearDataService != null) {
                    Log.i("Ya:ClearDataService", "Preferences have been cleared");
                    // Stops the service using this request's own id.
                    clearDataService.stopSelf(clearDataRequestHandler.mId);
                    LinkedList linkedList = clearDataService.mClearDataRequestHandlers;
                    // Removed before peek, so peek sees the next queued request rather than this
                    // one. With the queue empty, the service stops completely.
                    linkedList.remove(clearDataRequestHandler);
                    Message obtain = Message.obtain(null, 7);
                    // The cleared preference names travel as a string list under
                    // cleared_preferences. They are copied from the set, so their order is
                    // whatever the HashSet iteration gives.
                    ArrayList clearedPreferences = new ArrayList(hashSet);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("cleared_preferences", clearedPreferences);
                    obtain.setData(bundle);
                    clearDataService.sendToAll(obtain);
                    if (!linkedList.isEmpty()) {
                        ((ClearDataRequestHandler) linkedList.peek()).clearData();
                        return;
                    } else {
                        clearDataService.stopSelf();
                        return;
                    }
                }
                return;
            case 19:
                HttpWarningWidgetController httpWarningWidgetController = (HttpWarningWidgetController) obj;
                PaymentKitFactory paymentKitFactory = httpWarningWidgetController.httpWarningWidgetReporter;
                AbstractReporter protectReporter = ReportManager.getReporter("main");
                // Sends a protect alert event with an empty-valued parameter before forwarding the
                // click, so the report goes out before any popup handling runs.
                ReportEventBuilder eventBuilder = new ReportEventBuilder(protectReporter, "protect alert");
                eventBuilder.addParameter("http widget menu click", "");
                eventBuilder.send();
                ((ProtectStatusPopupViewController) httpWarningWidgetController.clickDelegate.this$0).onProtectInfoClick(4);
                return;
            case 21:
                SimpleRenderViewHolder simpleRenderViewHolder = (SimpleRenderViewHolder) obj;
                // Clears the scheduled flag along with resetting the transform to the identity
                // matrix, so a later restore can be scheduled again.
                simpleRenderViewHolder.mRestoreMatrixScheduled = false;
                simpleRenderViewHolder.mTextureContentView.setTransform(SimpleRenderViewHolder.IDENTITY_MATRIX);
                return;
            case 24:
                DataSyncSession dataSyncSession = (DataSyncSession) obj;
                // Syncs only when changes are pending; otherwise the run does nothing.
                if (dataSyncSession.mHasUnsynchronizedChanges) {
                    dataSyncSession.sync();
                    return;
                }
                return;
            case 26:
                ((MordaCardsShownDetector) obj).areAllCardsShown = true;
                return;
            case 28:
                ((DownloadsActivityStarter) obj).startActivity(DownloadCategory.BOOK);
                return;
            default:
                ((ExternalCacheSpeedTester) obj).cancelTest();
                return;
        }
    }
}
