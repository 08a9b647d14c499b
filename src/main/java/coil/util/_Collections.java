package coil.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Static helpers that set a view's colours, drawables and texts from resource ids, read resources
 * through a view's context, and copy lists into read-only ones.
 */
public final class _Collections {
    private _Collections() {
    }

    public static <T> List<T> toImmutableList(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }

    public static int color(int colorRes, View view) {
        return view.getContext().getColor(colorRes);
    }

    public static int px(int dimenRes, View view) {
        return view.getResources().getDimensionPixelSize(dimenRes);
    }

    public static Drawable drawable(int drawableRes, View view) {
        return view.getContext().getDrawable(drawableRes);
    }

    public static void setTextColorRes(TextView view, int colorRes) {
        view.setTextColor(color(colorRes, view));
    }

    /** Keeps every state of a colour state list resource, where setTextColorRes keeps one colour. */
    public static void setTextColorsRes(TextView view, int colorRes) {
        view.setTextColor(view.getContext().getColorStateList(colorRes));
    }

    public static void setImageTintColorRes(ImageView view, int colorRes) {
        view.setImageTintList(ColorStateList.valueOf(color(colorRes, view)));
    }

    public static void setImageDrawableRes(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }

    public static void setBackgroundDrawableRes(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    public static void setBackgroundColorRes(int colorRes, View view) {
        view.setBackgroundColor(color(colorRes, view));
    }

    public static void setBackgroundTintColorRes(int colorRes, View view) {
        view.setBackgroundTintList(ColorStateList.valueOf(color(colorRes, view)));
    }

    public static void setContentDescription(int stringRes, View view) {
        view.setContentDescription(view.getContext().getString(stringRes));
    }
}
