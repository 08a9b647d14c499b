package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** The API 33 back-callback calls that the app's build outlined into one helper. */
public final class ComponentDialogExternalSyntheticApiModelOutline0 {

    private ComponentDialogExternalSyntheticApiModelOutline0() {}

    /** Registers {@code callback} ahead of the window's own back handling. */
    public static void m(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
    }

    public static OnBackInvokedCallback m(Object callback) {
        return (OnBackInvokedCallback) callback;
    }
}
