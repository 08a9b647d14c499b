// Stand-in for the browser engine's AccessibilityState (its native library is not available).
package org.chromium.ui.accessibility;

public class AccessibilityState {
    public static Object sAccessibilityManager;

    public static android.database.ContentObserver sAccessibilityServicesObserver;

    public static Object sAccessibilityStateDelegate;

    public static Object sActivityStateListener;

    public static android.database.ContentObserver sAnimationDurationScaleObserver;

    public static Object sAnimatorDurationScale;

    public static Object sApplicationStateListener;

    public static org.chromium.ui.accessibility.AccessibilityState$$ExternalSyntheticLambda10 sContrastChangeListener;

    public static Object sDisplayInversionEnabled;

    public static android.database.ContentObserver sDisplayInversionEnabledObserver;

    public static boolean sExtraStateInitialized;

    public static boolean sHasRegisteredObservers;

    public static Object sHighContrastEnabled;

    public static boolean sInitialized;

    public static Object sPreInitCachedValuePerformGesturesEnabled;

    public static Object sServiceIds;

    public static State sState;

    public static android.database.ContentObserver sTextContrastObserver;

    public static Object fetchAccessibilityManager() {
        return null;
    }

    public static boolean isAccessibilityEnabled() {
        return false;
    }

    public static void registerObservers() {
    }

    public static Object updateAccessibilityServices() {
        return null;
    }

    /** Keeps the new state; no observers are registered with this stand-in to notify. */
    public static void updateAndNotifyStateChange(State state) {
        sState = state;
    }

    public static Object updateExtraState() {
        return null;
    }

    /** A snapshot of the device's accessibility flags. */
    public static class State {
        public final boolean isScreenReaderEnabled;
        public final boolean isTouchExplorationEnabled;
        public final boolean isPerformGesturesEnabled;
        public final boolean isAnyAccessibilityServiceEnabled;
        public final boolean isAccessibilityToolPresent;
        public final boolean isTextShowPasswordEnabled;
        public final boolean isOnlyAutofillRunning;
        public final boolean isOnlyPasswordManagersEnabled;
        public final boolean isKnownScreenReaderEnabled;

        public State(boolean isScreenReaderEnabled, boolean isTouchExplorationEnabled, boolean isPerformGesturesEnabled,
                boolean isAnyAccessibilityServiceEnabled, boolean isAccessibilityToolPresent, boolean isTextShowPasswordEnabled,
                boolean isOnlyAutofillRunning, boolean isOnlyPasswordManagersEnabled, boolean isKnownScreenReaderEnabled) {
            this.isScreenReaderEnabled = isScreenReaderEnabled;
            this.isTouchExplorationEnabled = isTouchExplorationEnabled;
            this.isPerformGesturesEnabled = isPerformGesturesEnabled;
            this.isAnyAccessibilityServiceEnabled = isAnyAccessibilityServiceEnabled;
            this.isAccessibilityToolPresent = isAccessibilityToolPresent;
            this.isTextShowPasswordEnabled = isTextShowPasswordEnabled;
            this.isOnlyAutofillRunning = isOnlyAutofillRunning;
            this.isOnlyPasswordManagersEnabled = isOnlyPasswordManagersEnabled;
            this.isKnownScreenReaderEnabled = isKnownScreenReaderEnabled;
        }
    }
}
