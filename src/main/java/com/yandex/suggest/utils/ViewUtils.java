package com.yandex.suggest.utils;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Shows the view, or hides it without keeping its place. */
    public static void changeVisibility(@Nullable final View view, final boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** The view with the id below root; it must be there. */
    @NonNull
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewById(@IdRes final int id, @NonNull final View root) {
        final View view = root.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view with id " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
