/*
 * Base holder for a user text bubble. The constructor finds the text view, gives it a bubble
 * background built through a DialogItemViewHolderConfigurator, and creates a theme holder that
 * setTheme forwards to. bind shows the card text and installs a long click listener that hands the
 * item to the long click handler. applyTheme recolours the text and the bubble fill from the theme
 * and skips values of zero. The imitate subclass reuses mText and the long click handler.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.yandex.alice.contextmenu.MenuItemInfoHolder;
import com.yandex.alice.model.DialogItem;
import com.yandex.alicekit.core.views.TightTextView;
import com.yandex.android.websearch.util.Safe;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.dialog.ui.bubbles.BubblesLongClickListener;
import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;
import ru.yandex.searchplugin.popup.AppWidgetPopupExternalSyntheticLambda1;

import yads.AlicengerResourcesProvider;
import ru.yandex.searchplugin.dialog.alicev2.DialogItemLongClickHandler;

public class DialogItemHumanViewHolder extends AllouViewHolder implements ThemedViewHolder {

    public final TightTextView mText;
    public final DialogItemLongClickHandler mDialogItemLongClickHandler;
    public final DialogAdapterThemeHolder mThemeHolder;

    public DialogItemHumanViewHolder(
        View itemView,
        DialogItemLongClickHandler dialogItemLongClickHandler,
        AlicengerResourcesProvider resourcesProvider) {
        super(itemView);
        mText = (TightTextView) Safe.findViewAndCast(R.id.allou_dialog_text, itemView);
        mDialogItemLongClickHandler = dialogItemLongClickHandler;

        Resources resources = itemView.getResources();
        Context context = itemView.getContext();

        // getClass() throws NullPointerException at once when no resources provider is given.
        resourcesProvider.getClass();

        int color = ContextCompat.getColor(context, R.color.dialog_item_background_human_v2);
        DialogItemDrawable bubbleBackground = new DialogItemDrawable(resources, color);
        bubbleBackground.mItemType = 4;

        DialogItemViewHolderConfigurator dialogItemViewHolderConfigurator = new DialogItemViewHolderConfigurator(resourcesProvider);
        dialogItemViewHolderConfigurator.metrikaProvider = bubbleBackground;
        dialogItemViewHolderConfigurator.executor = mText;
        // The first flag is fixed to true here; the imitate subclass replaces this background with
        // its own on each bind.
        Drawable drawable = dialogItemViewHolderConfigurator.updateBackgroundViewHolder(
            mText.getContext(), true, false);
        mText.setBackground(drawable);

        BottomMenuBookPlayerViewHolderSyntheticLambda0 lambda =
            new BottomMenuBookPlayerViewHolderSyntheticLambda0(this, 4);
        // The lambda given to the theme holder is built over this holder, and setTheme forwards
        // every theme to the theme holder.
        mThemeHolder = new DialogAdapterThemeHolder(lambda);
    }

    public void applyTheme(DialogTheme dialogTheme) {
        int bubbleTextColor = dialogTheme.userBubbleTextColor;
        TightTextView textView = mText;
        // A colour of 0 counts as unset, so fully transparent black is never applied and the
        // previous colour stays.
        if (bubbleTextColor != 0) {
            textView.setTextColor(bubbleTextColor);
        }

        int bubbleFillColor = dialogTheme.userBubbleFillColor;
        if (bubbleFillColor != 0) {
            // Assumes the background is a DialogItemDrawable; any other drawable makes this cast
            // throw ClassCastException.
            DialogItemDrawable background = (DialogItemDrawable) textView.getBackground();
            background.getClass();
            Color.alpha(bubbleFillColor);
            // The fill colour is written straight into the drawable's paint, and invalidateSelf
            // makes it redraw with the new colour.
            background.mPaint.setColor(bubbleFillColor);
            background.invalidateSelf();
        }
    }

    @Override
    public void bind(DialogItem dialogItem) {
        String str = dialogItem.getCard().text;
        mText.setText(str);
        // The item is wrapped together with a lambda over mText before it goes to the long click
        // listener.
        MenuItemInfoHolder.DialogItemHolder itemHolder =
            new MenuItemInfoHolder.DialogItemHolder(
                dialogItem,
                new AppWidgetPopupExternalSyntheticLambda1(mText, 5));
        // Throws NullPointerException here when no long click handler was given.
        mDialogItemLongClickHandler.getClass();
        // Every bind replaces the previous listener, so a recycled view never keeps the item it
        // showed before.
        mText.setOnLongClickListener(
            new BubblesLongClickListener(
                mDialogItemLongClickHandler, itemHolder, mText, 1));
    }

    @Override
    public final void setTheme(DialogTheme dialogTheme) {
        mThemeHolder.setTheme(dialogTheme);
    }
}
