/*
 * Builds the interception snackbar from the system snackbar's view. It strips the default
 * children, background and touch listener, stretches the view to full width and inflates a custom
 * layout into it. The text, maximum line count and optional icon come from the SnackbarModel made
 * by the base builder. The model's bottom margin becomes bottom padding.
 */
package com.yandex.browser.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.snackbar.SnackbarBuilder;
import ru.yandex.searchplugin.snackbar.SnackbarModel;
import ru.yandex.searchplugin.snackbar.YandexSnackbar;
import ru.yandex.searchplugin.snackbar.utils.DrawableSetter;

public final class InterceptionMessageSnackbarBuilder extends SnackbarBuilder {

    public InterceptionMessageSnackbarBuilder(int i, @NonNull CharSequence text) {
        super(i, text);
    }

    @NonNull
    @MainThread
    @Override
    public final YandexSnackbar build(@NonNull View parentView) {
        SnackbarModel snackbarModel = buildSnackbarModel();
        YandexSnackbar snackbar = new InterceptionMessageSnackbar(parentView, snackbarModel);
        BaseTransientBottomBar systemSnackbar = snackbar.systemSnackbar;
        ViewGroup snackbarBaseLayout = (ViewGroup) systemSnackbar.getView();
        // Removing the default children and background leaves only the custom layout visible.
        snackbarBaseLayout.removeAllViews();
        snackbarBaseLayout.setBackground(null);
        ViewGroup.LayoutParams lp = snackbarBaseLayout.getLayoutParams();
        if (lp != null) {
            // -1 is MATCH_PARENT, so the bar spans the parent's width; skipped when the view has
            // no layout params yet.
            lp.width = -1;
            snackbarBaseLayout.setLayoutParams(lp);
        }
        snackbarBaseLayout.setOnTouchListener(null);
        // inflate with a non-null root attaches the layout and returns that root, so the padding
        // below applies to the snackbar's base layout itself.
        View inflate = LayoutInflater.from(parentView.getContext()).inflate(R.layout.interception_snackbar, snackbarBaseLayout);
        inflate.setPadding(0, 0, 0, snackbarModel.bottomMargin);
        TextView textView = (TextView) inflate.findViewById(R.id.interception_snackbar_text);
        snackbarModel.bodyTextSetter.setText(textView);
        textView.setMaxLines(snackbarModel.bodyTextMaxLines);
        DrawableSetter drawableSetter = snackbarModel.iconSetter;
        if (drawableSetter != null) {
            ImageView imageView = (ImageView) inflate.findViewById(R.id.snackbar_icon);
            drawableSetter.setDrawable(imageView);
            // 0 is View.VISIBLE; the icon view is shown only when the model has an icon setter.
            imageView.setVisibility(0);
        }
        systemSnackbar.getView().setId(R.id.interception_snackbar);
        return snackbar;
    }
}
