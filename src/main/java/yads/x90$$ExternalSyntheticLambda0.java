package yads;

import android.content.DialogInterface;

/**
 * Shared dialog click listener of compiled code, one kind per creating call. Kinds whose work is
 * in no file throw.
 */
public final class x90$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    public final Object f$0;
    public final int $r8$classId;

    public x90$$ExternalSyntheticLambda0(Object obj, int classId) {
        this.f$0 = obj;
        this.$r8$classId = classId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.$r8$classId) {
            // Kind 11 moved to org.chromium.components.location.LocationSettings$DeclineListener.
            // Kind 21 moved to ru.yandex.searchplugin.GdprHandlerRunnable$ButtonListener.
            // Kind 22 moved to com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceController$OpenSettingsListener.
            // Kind 24 moved to ru.yandex.searchplugin.alice.AliceShortcutRequester$NegativeListener.
            // Kind 26 moved to ru.yandex.searchplugin.widgets.big.preferences.AppIconsListPreferenceFragment$IconClickListener.
            default:
                throw new IllegalStateException("kind " + this.$r8$classId + ": body in no file");
        }
    }
}
