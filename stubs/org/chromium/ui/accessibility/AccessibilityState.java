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

    public static Object sState;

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

    public static Object updateAndNotifyStateChange(Object p0) {
        return null;
    }

    public static Object updateExtraState() {
        return null;
    }
}
