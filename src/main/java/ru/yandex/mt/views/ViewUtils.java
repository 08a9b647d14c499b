/*
 * Null-tolerant helpers for view visibility, fades, enabling and child removal, annotated for the
 * UI thread; null view arguments are skipped. Visibility setters touch a view only when its state
 * would change, and fades animate alpha over 200 ms by default.
 */
package ru.yandex.mt.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

@UiThread
public abstract class ViewUtils {

    public static final int[] VIEW_LOCATION = new int[2];

    public static void setVisible(@Nullable View... views) {
        for (View view : views) {
            setVisible(view);
        }
    }

    public static void setGone(@Nullable View... views) {
        for (View view : views) {
            setGone(view);
        }
    }

    public static void fadeIn(@Nullable View view) {
        fadeIn(view, 200L);
    }

    public static void fadeIn(@Nullable View view, long duration) {
        if (view == null) {
            return;
        }

        // Only a hidden view is reset to alpha 0 before showing; a view already visible fades from
        // its current alpha, e.g. 0.5 rises to 1.
        if (!isVisible(view)) {
            view.setAlpha(0f);
            setVisible(view);
        }

        view.animate()
                .alpha(1f)
                .withLayer()
                .setDuration(duration)
                .withEndAction(null);
    }

    public static void fadeOut(@Nullable View view) {
        fadeOut(view, 200L);
    }

    public static void fadeOut(@Nullable View view, long duration) {
        // isVisible is false for null, INVISIBLE and GONE views, so all of those return without
        // animating.
        if (!isVisible(view)) {
            return;
        }

        view.animate()
                .alpha(0f)
                .withLayer()
                .setDuration(duration)
                .withEndAction(() -> setGone(view));
    }

    public static boolean isVisible(@Nullable View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public static void removeAllViews(@Nullable ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }
        // Removes from the last index down so each remaining index stays valid; with 3 children it
        // removes 2, 1, then 0.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            viewGroup.removeViewAt(i);
        }
    }

    public static void setActivated(@Nullable View view, boolean activated) {
        if (view != null) {
            view.setActivated(activated);
        }
    }

    public static void setEnabled(@Nullable View view, boolean enabled) {
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    public static void setGone(@Nullable View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void setVisible(@Nullable View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * False maps to GONE, never INVISIBLE, so a hidden view gives up its layout space.
     */
    public static void toggle(@Nullable View view, boolean visible) {
        if (visible) {
            setVisible(view);
        } else {
            setGone(view);
        }
    }
}
