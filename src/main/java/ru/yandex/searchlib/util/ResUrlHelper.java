package ru.yandex.searchlib.util;

import android.net.Uri;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings({"PMD.ClassNamingConventions"})
public abstract class ResUrlHelper {
    public static final Uri BASE_DRAWABLE_URI =
            new Uri.Builder().scheme("res")
                    .authority("drawable")
                    .build();

    @NonNull
    public static String buildDrawableUriString(@DrawableRes final int drawableId) {
        // The drawable id becomes the whole query part of the URI.
        return BASE_DRAWABLE_URI.buildUpon().query(Integer.toString(drawableId)).build().toString();
    }

    @SuppressWarnings({"BooleanMethodIsAlwaysInverted"})
    public static boolean isDrawableUri(@Nullable final Uri uri) {
        return uri != null
                && BASE_DRAWABLE_URI.getScheme().equals(uri.getScheme())
                && BASE_DRAWABLE_URI.getAuthority().equals(uri.getAuthority());
    }
}
