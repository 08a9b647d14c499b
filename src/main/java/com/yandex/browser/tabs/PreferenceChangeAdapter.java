/*
 * Routes preference change callbacks to many unrelated receivers through one listener class. Each
 * instance pairs a target object with a classId. onChanged switches on that id, casts the target
 * and the new value to the types that branch expects, and calls into the target. Kind 0 is how
 * DesktopModeByDefaultHelper hears its preference. Any classId without its own case falls to the
 * default branch, which treats the target as a ForceDarkModeOnSitesController. An id paired with
 * the wrong target type fails with ClassCastException on the first change.
 */
package com.yandex.browser.tabs;

import kotlinx.coroutines.flow.MutableStateFlow;
import J.N;

import android.content.Context;
import android.view.View;

import androidx.core.util.Consumer;


import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.init.AccessibilityPreferencesCategory;
import com.yandex.app.lib.preferences.init.EcomPreferencesCategory;
import com.yandex.app.lib.preferences.init.FeedsPreferencesCategory;
import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.imagecaptioning.ImageCaptioningTabHelper;
import com.yandex.browser.inside.controller.InsideControllerWrapper;
import com.yandex.browser.inside.controller.InsideEvent$HideInsideForcibly;
import com.yandex.browser.menu.widget.PowerSavingModeWidget$WidgetController;
import com.yandex.browser.motion.gestures.FlipGestureActionsController;
import com.yandex.browser.powersavingmode.PersistentState;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;
import com.yandex.browser.preferences.PreferencesManager$PermissionBooleanStrategy;
import com.yandex.browser.preferences.RemotePreferenceHolder$State;
import com.yandex.browser.preferences.behavior.common.PowerSavingModeAppearance;
import com.yandex.browser.preferences.behavior.download.DownloadDefaultDirectoryPreferenceAppearance;
import com.yandex.browser.preferences.behavior.gestures.FlipGesturePreferenceAppearance;
import com.yandex.browser.preferences.behavior.privacy.PrivacyAutoIncognitoPreferenceController;
import com.yandex.browser.preferences.behavior.search.VoiceAssistantPreferenceAppearance;
import com.yandex.browser.preferences.fragments.ForciblyStateListener;
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController;
import com.yandex.browser.preferences.next.viewcontroller.SwitchPreferenceViewController;
import com.yandex.browser.preferences.views.Preference;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.browser.speech.alice.DefaultSpotterSettings;
import com.yandex.browser.speech.alice.SpotterStateHolder;
import com.yandex.browser.speech.alice.preferences.InteractionOnLockScreenPreferenceController;
import com.yandex.browser.speech.alice.preferences.LocalRemindersPreferenceController;
import com.yandex.browser.speech.alice.preferences.ShortcutPreferenceController;
import com.yandex.browser.speech.alice.preferences.SilentModePreferenceController;
import com.yandex.browser.speech.preferences.AlicePreferencesController;
import com.yandex.browser.tabs.fab.scroll.FabScrollController;
import com.yandex.browser.tabs.wordtranslator.WordTranslationPreferencesImpl;
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl;
import com.yandex.browser.theme.dark.ForceDarkModeOnSitesController;
import com.yandex.browser.utils.Toast;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.Iterator;
import java.util.Set;


import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.content.browser.accessibility.WebContentsAccessibilityImpl;
import org.chromium.content_public.browser.WebContentsAccessibility;
import org.chromium.ui.accessibility.AccessibilityState;

import yads.Branches;

public final class PreferenceChangeAdapter implements PreferenceHolder$ChangeListener {
    // Selects which handler below reacts to the change of the captured target.
    public final int classId;
    /**
     * The receiver of the change. Its runtime type must match what the classId branch casts to,
     * and the branch also fixes the expected type of the changed value.
     */
    public final Object captured;

    /**
     * The caller chooses the kind. For example, DesktopModeByDefaultHelper passes itself with 0.
     */
    public PreferenceChangeAdapter(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }

    @Override // com.yandex.browser.preferences.PreferenceHolder$ChangeListener
    public final void onChanged(Object obj) {
        int i = this.classId;
        Object target = this.captured;
        switch (i) {
            // The new value must be a non-null Boolean; it is unboxed and handed to the helper's
            // change logic.
            case 0:
                ((DesktopModeByDefaultHelper) target).onPreferenceChange(((Boolean) obj).booleanValue());
                return;
            case 1:
                // The changed value is not read. If the optional behavior is present, its
                // preference is initialized again under the key reported by its appearance; if it
                // is absent, nothing happens.
                AccessibilityPreferencesCategory accessibilityPreferencesCategory = (AccessibilityPreferencesCategory) target;
                Optional<PreferenceBehavior> optional = accessibilityPreferencesCategory.easyReadAutoTranslationBehavior;
                PreferenceFragmentInitializer divContent = accessibilityPreferencesCategory.initializer;
                Object easyReadBehavior = optional.value;
                if (easyReadBehavior != null) {
                    PreferenceBehavior preferenceBehavior = (PreferenceBehavior) easyReadBehavior;
                    divContent.initPreference(preferenceBehavior.appearance.getKeyRes(), preferenceBehavior);
                    return;
                }
                return;
            case 2:
                // Same pattern as kind 1, for the split promo behavior of the ecom category.
                EcomPreferencesCategory ecomPreferencesCategory = (EcomPreferencesCategory) target;
                Optional<PreferenceBehavior> splitPromoOptional = ecomPreferencesCategory.splitPromoBehavior;
                PreferenceFragmentInitializer ecomDivContent = ecomPreferencesCategory.initializer;
                Object splitPromoBehavior = splitPromoOptional.value;
                if (splitPromoBehavior != null) {
                    PreferenceBehavior preferenceBehavior = (PreferenceBehavior) splitPromoBehavior;
                    ecomDivContent.initPreference(preferenceBehavior.appearance.getKeyRes(), preferenceBehavior);
                    return;
                }
                return;
            case 3:
                // Same pattern, except the key is the fixed feeds promo resource rather than one
                // taken from the appearance.
                FeedsPreferencesCategory feedsPreferencesCategory = (FeedsPreferencesCategory) target;
                Object promoBehavior = feedsPreferencesCategory.mPromoBehavior.value;
                if (promoBehavior != null) {
                    PreferenceBehavior preferenceBehavior = (PreferenceBehavior) promoBehavior;
                    feedsPreferencesCategory.mInitializer.initPreference(R.string.app_preference_key_feeds_zen_promo, preferenceBehavior);
                    return;
                }
                return;
            case 4:
                ImageCaptioningTabHelper imageCaptioningTabHelper = (ImageCaptioningTabHelper) target;
                // The flag is always stored on the accessibility object when one exists for the
                // web contents. It reaches native code only after native initialization, and even
                // then it is sent as true only if the delegate is set and accessibility is
                // enabled.
                boolean imageDescriptionsCandidate = ((Boolean) obj).booleanValue();
                WebContentsAccessibilityImpl fromWebContents = WebContentsAccessibility.fromWebContents(imageCaptioningTabHelper.webContents);
                if (fromWebContents != null) {
                    fromWebContents.mIsImageDescriptionsCandidate = imageDescriptionsCandidate;
                    if (fromWebContents.isNativeInitialized()) {
                        boolean isCandidate = fromWebContents.mIsImageDescriptionsCandidate;
                        N.McBCyHOt(fromWebContents.mNativeObj, isCandidate && AccessibilityState.sAccessibilityStateDelegate != null && CompositeConditions.isAccessibilityEnabled());
                        return;
                    }
                    return;
                }
                return;
            case 5:
                InsideControllerWrapper insideControllerWrapper = (InsideControllerWrapper) target;
                // Only a change to false has an effect. Inside is first hidden forcibly on the
                // active tab, and then the model store gets its activity-destroy handling. A
                // change to true is ignored.
                if (!((Boolean) obj).booleanValue()) {
                    insideControllerWrapper.mController.handleEventForActiveTab(InsideEvent$HideInsideForcibly.EVENT);
                    insideControllerWrapper.mModelStore.onActivityDestroy();
                    return;
                }
                return;
            case 6:
                ((PowerSavingModeWidget$WidgetController) target).onPreferenceChanged(((Boolean) obj).booleanValue());
                return;
            case 7:
                ((FlipGestureActionsController) target).onActiveActionChanged();
                return;
            case 8:
                PowerSavingModeController powerSavingModeController = (PowerSavingModeController) target;
                // The changed value is ignored in favor of a fresh read of the threshold
                // preference, clamped to 0..100. For example, 150 becomes 100 and -5 becomes 0. If
                // the clamped value equals the current threshold, nothing else happens.
                int threshold = ((Integer) powerSavingModeController.mThresholdPreference.retrieve()).intValue();
                int max = Math.max(0, Math.min(threshold, 100));
                int currentThreshold = powerSavingModeController.mCurrentThreshold;
                if (currentThreshold != max) {
                    powerSavingModeController.mCurrentThreshold = max;
                    // A new threshold cancels any forced on/off override: it is cleared in memory
                    // and its stored key is removed, then each forcibly-state listener refreshes
                    // its controller.
                    if (powerSavingModeController.mForciblyEnabled != null) {
                        powerSavingModeController.mForciblyEnabled = null;
                        MainRoot$3 preferencesAccessor = ((PersistentState) powerSavingModeController.mPersistentState.get()).mPreferencesAccessor;
                        CommonPreferences.remove("power_saving_mode.forcibly_enabled");
                        Iterator it = powerSavingModeController.mForciblyStateObservers.iterator();
                        while (true) {
                            ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                            if (!observerListIterator.hasNext()) {
                                break;
                            }
                            ((ForciblyStateListener) observerListIterator.next()).controller.updateState();
                        }
                    }
                    // Battery observing is updated before the mode is recomputed, and this runs
                    // whether or not an override was cleared.
                    powerSavingModeController.updateBatteryObserving();
                    powerSavingModeController.updatePowerSavingMode();
                    return;
                }
                return;
            case 9:
                MutableStateFlow stateFlowImpl = (MutableStateFlow) target;
                // Forwards the raw value into the state flow with no casting, so the flow's
                // collectors see every stored value.
                stateFlowImpl.setValue(obj);
                return;
            case 10:
                // Delegated to a static handler that receives both the strategy and the Boolean.
                PreferencesManager$PermissionBooleanStrategy.onPreferenceChanged((PreferencesManager$PermissionBooleanStrategy) target, (Boolean) obj);
                return;
            case 11:
                ((Consumer) target).accept(obj);
                return;
            case 12:
                // The value is ignored; each observer Runnable of the appearance is run so it can
                // refresh itself.
                Iterator powerSavingIterator = ((PowerSavingModeAppearance) target).mObservers.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) powerSavingIterator;
                    if (!observerListIterator.hasNext()) {
                        return;
                    }
                    ((Runnable) observerListIterator.next()).run();
                }
            case 13:
                // The value is ignored; each observer of the download directory appearance runs.
                Iterator directoryIterator = ((DownloadDefaultDirectoryPreferenceAppearance) target).observers.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) directoryIterator;
                    if (!observerListIterator.hasNext()) {
                        return;
                    }
                    ((Runnable) observerListIterator.next()).run();
                }
            // Kind 14 (a preference appearance whose class is in no file) is created by no file: cut.
            case 15:
                // The value is ignored; each observer of the flip gesture appearance runs.
                Iterator flipGestureIterator = ((FlipGesturePreferenceAppearance) target).observers.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) flipGestureIterator;
                    if (!observerListIterator.hasNext()) {
                        return;
                    }
                    ((Runnable) observerListIterator.next()).run();
                }
            case 16:
                boolean autoIncognitoEnabled = ((Boolean) obj).booleanValue();
                PrivacyAutoIncognitoPreferenceController privacyAutoIncognitoPreferenceController = (PrivacyAutoIncognitoPreferenceController) target;
                // Turning auto-incognito off also stores false for the show-bubbles preference.
                // Turning it on leaves that preference untouched.
                if (!autoIncognitoEnabled) {
                    privacyAutoIncognitoPreferenceController.preferenceHolderShowBubbles.store(Boolean.FALSE);
                    return;
                }
                return;
            case 17:
                // The value is ignored; each observer of the voice assistant appearance runs.
                Iterator voiceAssistantIterator = ((VoiceAssistantPreferenceAppearance) target).mObservers.iterator();
                while (true) {
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) voiceAssistantIterator;
                    if (!observerListIterator.hasNext()) {
                        return;
                    }
                    ((Runnable) observerListIterator.next()).run();
                }
            case 18:
                ((Preference) target).updateUI();
                return;
            case 19:
                DefaultSpotterSettings defaultSpotterSettings = (DefaultSpotterSettings) target;
                Iterator spotterIterator = defaultSpotterSettings.mSpotterStateObservers.iterator();
                while (true) {
                    // The value is ignored; each spotter state holder makes its enclosing object
                    // update the spotting state.
                    ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) spotterIterator;
                    if (!observerListIterator.hasNext()) {
                        return;
                    }
                    ((SpotterStateHolder) observerListIterator.next()).this$0.updateSpottingState();
                }
            case 20:
                ((AlicePreferencesController) target).setVisible(1 == ((Integer) obj).intValue());
                return;
            case 21:
                InteractionOnLockScreenPreferenceController interactionOnLockScreenPreferenceController = (InteractionOnLockScreenPreferenceController) target;
                // Mirrors the stored Boolean onto the switch. When no view controller is attached
                // yet, the change is dropped.
                boolean checked = ((Boolean) obj).booleanValue();
                SwitchPreferenceViewController switchPreferenceViewController = (SwitchPreferenceViewController) interactionOnLockScreenPreferenceController.mViewController;
                if (switchPreferenceViewController != null) {
                    switchPreferenceViewController.setSwitchChecked(checked);
                    return;
                }
                return;
            case 22:
                LocalRemindersPreferenceController localRemindersPreferenceController = (LocalRemindersPreferenceController) target;
                RemotePreferenceHolder$State state = (RemotePreferenceHolder$State) obj;
                Context context = localRemindersPreferenceController.activity;
                // The summary is reset to the sync description before the state switch, so only
                // state ordinal 2 leaves the in-progress text showing.
                localRemindersPreferenceController.setSummary(context.getString(R.string.settings_reminders_sync_desc));
                switch (state.ordinal()) {
                    // Ordinal 0 checks the switch, 1 unchecks it, 2 shows the in-progress summary,
                    // and 3 shows an error toast with the switch left as is. Any other ordinal
                    // returns before the view's enabled state is touched.
                    case 0:
                        SwitchPreferenceViewController switchOnController = (SwitchPreferenceViewController) localRemindersPreferenceController.mViewController;
                        if (switchOnController != null) {
                            switchOnController.setSwitchChecked(true);
                            break;
                        }
                        break;
                    case 1:
                        SwitchPreferenceViewController switchOffController = (SwitchPreferenceViewController) localRemindersPreferenceController.mViewController;
                        if (switchOffController != null) {
                            switchOffController.setSwitchChecked(false);
                            break;
                        }
                        break;
                    case 2:
                        localRemindersPreferenceController.setSummary(context.getString(R.string.settings_reminders_sync_in_progress_desc));
                        break;
                    case 3:
                        Toast.makeText(context, context.getString(R.string.settings_remote_switch_preference_error), 0).show();
                        break;
                    default:
                        Branches.unreachable();
                        return;
                }
                // The view stays interactive unless a request is in progress. setEnabledRecursive
                // runs only when the current enabled flag differs, so repeated states cost
                // nothing.
                StandardPreferenceViewController standardPreferenceViewController = (SwitchPreferenceViewController) localRemindersPreferenceController.mViewController;
                if (standardPreferenceViewController != null) {
                    boolean enabled = state != RemotePreferenceHolder$State.REQUEST_IN_PROGRESS;
                    View view = standardPreferenceViewController.mView;
                    if (view.isEnabled() != enabled) {
                        StandardPreferenceViewController.setEnabledRecursive(view, enabled);
                        return;
                    }
                    return;
                }
                return;
            case 23:
                ((ShortcutPreferenceController) target).setVisible(1 == ((Integer) obj).intValue());
                return;
            case 24:
                ((SilentModePreferenceController) target).setVisible(((Integer) obj).intValue() == 1);
                return;
            case 25:
                // The target and value are both ignored. The change only sets a flag recording
                // that the close-unused-tabs setting was changed.
                CommonPreferences.setBoolean("close_unused_tabs_settings_changed", true);
                return;
            case 26:
                FabScrollController fabScrollController = (FabScrollController) target;
                // True subscribes to the content state of the current active web contents, and
                // false unsubscribes.
                if (((Boolean) obj).booleanValue()) {
                    fabScrollController.subscribeToContentState(fabScrollController.getActiveWebContents());
                    return;
                } else {
                    fabScrollController.unsubscribeFromContentState();
                    return;
                }
            case 27:
                ((WordTranslationPreferencesImpl) target).mTranslationEnabled = (Boolean) obj;
                return;
            case 28:
                DarkThemeStateControllerImpl darkThemeStateControllerImpl = (DarkThemeStateControllerImpl) target;
                Integer newState = (Integer) obj;
                int currentState = darkThemeStateControllerImpl.state;
                // A null state always goes to setState. A non-null state is applied only when it
                // differs from the current one; for example, current 1 with new 1 does nothing.
                if (newState == null || currentState != newState.intValue()) {
                    darkThemeStateControllerImpl.setState(newState);
                }
                return;
            default:
                // The value is ignored; the controller recomputes its dark mode state from its own
                // sources.
                ForceDarkModeOnSitesController forceDarkModeOnSitesController = (ForceDarkModeOnSitesController) target;
                forceDarkModeOnSitesController.updateDarkModeState();
                return;
        }
    }
}
