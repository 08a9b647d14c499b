/*
 * Loads drawables by resource id for a tinting icon provider, resolving them against the current
 * themed context when one is set and the plain context otherwise.
 */
package com.yandex.suggest.richview.adapters.holders;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.util.ObjectsCompat;

@Deprecated
@UiThread
public abstract class SsdkSuggestIconProvider extends TintSuggestIconProvider {

    public SsdkSuggestIconProvider(Context context) {
        super(context);
    }

    @Nullable
    public final Drawable getIcon(int drawableResId) {
        // Resources and theme come from the same context, so themed attributes in the drawable
        // resolve consistently.
        @NonNull Resources resources = (mCurrentThemedContext != null ? mCurrentThemedContext : mContext).getResources();
        @Nullable Resources.Theme theme = (mCurrentThemedContext != null ? mCurrentThemedContext : mContext).getTheme();
        return resources.getDrawable(drawableResId, theme);
    }
}
