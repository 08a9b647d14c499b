package com.yandex.div.data;

import com.yandex.browser.turboapps.notifications.TurboAppNotificationsPopup$AllowClickListener;
import com.yandex.browser.turboapps.notifications.TurboAppNotificationsPopup$DismissListener;
import com.yandex.browser.utils.DiskUsageUtils$MeasureReference;

import org.json.JSONException;

/**
 * Shared holder of small callbacks; the kind given at construction selects which one it is. Kinds
 * 3 and 4 are the popup's default listeners (doing nothing until replaced), kind 6 the measure
 * reference of a measuring that never started (nothing to cancel). Kinds 2 (a tab's detach
 * from its render view) and 5 (the tutorial's insets listener) are created on ordinary paths but
 * their bodies are in no file: left out (blocked).
 */
public final class DivParsingEnvironment$$ExternalSyntheticLambda0 implements
        TurboAppNotificationsPopup$AllowClickListener, TurboAppNotificationsPopup$DismissListener,
        DiskUsageUtils$MeasureReference {
    public final int $r8$classId;

    public DivParsingEnvironment$$ExternalSyntheticLambda0(int classId) {
        this.$r8$classId = classId;
    }

    /** Ends a JSON read with a syntax error carrying [message]. */
    public static void m(String message) {
        DivParsingEnvironment$$ExternalSyntheticLambda0.<RuntimeException>sneakyThrow(new JSONException(message));
    }

    /** Fails the parse of a value that breaks its declared condition. */
    public static void reportCondition(String message) {
        DivParsingEnvironment$$ExternalSyntheticLambda0.<RuntimeException>sneakyThrow(new JSONException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void onAllowClicked() {
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void cancel() {
    }
}
