/*
 * Shows the loading placeholder for an assistant reply. The constructor builds a background
 * drawable in the assist color, a configurator from the resource provider and a theme holder, and
 * tints the loading animation with the text color. bind starts the frame animation, sets the
 * background chosen by item kind and by grouping with the previous item, then delegates to the
 * base bind. cleanup stops the animation.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.yandex.alice.model.DialogItem;
import com.yandex.android.websearch.util.Safe;
import com.yandex.util.Icons;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;

import yads.uc0;

public final class DialogItemAssistLoadingViewHolder extends BaseDialogItemAssistViewHolder {

    public final View view;

    public final DialogItemDrawable background;

    public final DialogItemViewHolderConfigurator viewHolderConfigurator;

    public final DialogAdapterThemeHolder themeHolder;

    /**
     * Null when the image view ends up with no drawable; bind and cleanup then skip start and
     * stop.
     */
    @Nullable
    public final AnimationDrawable animationDrawable;


    public DialogItemAssistLoadingViewHolder(
        final View parent,
        final uc0 resourceProvider
    ) {
        super(parent);
        view = parent;
        final Context context = view.getContext();
        int backgroundColorResId = R.color.dialog_item_background_assist_v2;
        background = new DialogItemDrawable(
            view.getResources(),
            ContextCompat.getColor(context, backgroundColorResId)
        );

        viewHolderConfigurator = new DialogItemViewHolderConfigurator(resourceProvider);
        final ImageView animationView = (ImageView) Safe.findViewAndCast(R.id.animation_view, parent);
        themeHolder = new DialogAdapterThemeHolder(new BottomMenuBookPlayerViewHolderSyntheticLambda0(this, 2));
        // The configurator keeps the background drawable in its metrikaProvider field.
        viewHolderConfigurator.metrikaProvider = background;
        final Drawable drawable = Icons.colorizeDrawable(
            animationView.getContext(),
            R.drawable.loading_animation,
            R.color.dialog_item_text_color
        );
        // If tinting returns null, the layout's own drawable stays, and the cast below uses it.
        if (drawable != null) {
            animationView.setImageDrawable(drawable);
        }
        animationDrawable = (AnimationDrawable) animationView.getDrawable();
    }

    @Override
    public boolean bind(
        @NonNull final DialogItem dialogItem,
        @Nullable final NextDialogItem queryChannel
    ) {
        // The animation is started and the background set before the base bind, even if that bind
        // returns false.
        if (animationDrawable != null) {
            animationDrawable.start();
        }

        // Items that are not assistant items get the v2 background variant.
        final boolean shouldUseBackgroundV2 = !dialogItem.isAssistantItem();
        final View view = this.view;
        view.setBackground(viewHolderConfigurator.updateBackgroundViewHolder(
            view.getContext(),
            shouldUseBackgroundV2,
            mIsInGroupWithPreviousItem
        ));
        return super.bind(dialogItem, queryChannel);
    }

    @Override
    public void cleanup() {
        // Stops the frame animation so a recycled holder does not keep animating.
        mBoundDialogItem = null;

        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    @Override
    public void setTheme(@NonNull final DialogTheme dialogTheme) {
        themeHolder.setTheme(dialogTheme);
    }
}
