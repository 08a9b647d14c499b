/*
 * Static helper that swaps the fragment in the recognizer dialog's content container, but only
 * while the activity is neither finishing nor destroyed.
 */
package ru.yandex.speechkit.gui;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.yandex.yazeka.R;

final class FragmentUtils {

    private static final int ANDROID_17 = 17;

    /**
     * Throws even if called by reflection, so the class is never instantiated.
     */
    private FragmentUtils() {
        throw new UnsupportedOperationException();
    }

    private static boolean isActivityAlive(final @NonNull Activity activity) {
        return !activity.isFinishing()
                & !activity.isDestroyed();
    }

    public static void replace(final @NonNull FragmentActivity activity, final @NonNull Fragment fragment,
            final @NonNull String tag) {
        if (isActivityAlive(activity)) {
            // Commits allowing state loss, so a replace after onSaveInstanceState does not throw.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.recognizer_dialog_content_container, fragment, tag)
                    .commitAllowingStateLoss();
        }
    }
}
