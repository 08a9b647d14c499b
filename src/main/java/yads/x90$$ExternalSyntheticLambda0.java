package yads;

import android.content.DialogInterface;

import java.util.ArrayList;

import ru.yandex.searchplugin.GdprHandler;
import ru.yandex.searchplugin.settings.AliceIconDialogController;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.widgets.big.preferences.AppIconsListPreferenceFragment;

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
            case 21: {
                // The GDPR dialog's only button: the notice counts as shown (the cookies kept for
                // after it are saved), and each listener waiting for it runs once.
                GdprHandler gdprHandler = (GdprHandler) this.f$0;
                ((AppPreferencesManagerImpl) gdprHandler.mAppPreferencesManager.get()).setGdprNotificationShown();
                ArrayList<Runnable> listeners = new ArrayList<>();
                synchronized (gdprHandler.mOnGdprShownListeners) {
                    for (Runnable listener : gdprHandler.mOnGdprShownListeners) {
                        listeners.add(listener);
                    }
                    gdprHandler.mOnGdprShownListeners.clear();
                }
                for (Runnable listener : listeners) {
                    listener.run();
                }
                return;
            }
            // Kind 22 moved to com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceController$OpenSettingsListener.
            case 24:
                // As on the positive button, the showing flag is cleared.
                ((AliceIconDialogController) this.f$0).mIsConfirmAliceIconShowing = false;
                return;
            case 26: {
                // A tap on an icon chooses it and closes the dialog as a positive result.
                AppIconsListPreferenceFragment fragment = (AppIconsListPreferenceFragment) this.f$0;
                fragment.mClickedItem = which;
                fragment.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                dialog.dismiss();
                return;
            }
            default:
                throw new IllegalStateException("kind " + this.$r8$classId + ": body in no file");
        }
    }
}
