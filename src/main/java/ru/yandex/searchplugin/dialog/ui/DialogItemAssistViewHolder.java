/*
 * Binds an assistant dialog item to a view that holds a text bubble and a wrapping row of action
 * buttons. The constructor finds both views, gives the configurator the text view and a
 * DialogItemDrawable, and sets up the buttons' RecyclerView with a shared view pool and a flexbox
 * layout. bind first lets the base class decide whether the content must be redrawn. It then
 * refreshes the long-click menu and the background on every call, and replaces the text and
 * buttons only when the base class signals it. setTheme passes the theme to both the theme holder
 * and the buttons' adapter.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.yandex.alice.contextmenu.MenuItemInfoHolder;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.log.DialogLogger;
import com.yandex.alice.model.Card;
import com.yandex.alice.model.DialogItem;
import com.yandex.alice.vins.VinsDirectivePerformer;
import com.yandex.alicekit.core.views.TightTextView;
import com.yandex.browser.personalinfo.list.InfoListAdapter;
import com.yandex.android.websearch.util.Safe;
import com.yandex.yazeka.R;

import java.util.List;
import java.util.Objects;

import ru.yandex.searchplugin.dialog.ui.bubbles.BubblesLongClickListener;
import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;
import ru.yandex.searchplugin.popup.AppWidgetPopupExternalSyntheticLambda1;

import ru.yandex.searchplugin.dialog.alicev2.DialogItemLongClickHandler;
import yads.AlicengerResourcesProvider;

public final class DialogItemAssistViewHolder extends BaseDialogItemAssistViewHolder {
    /**
     * The adapter keeps its own button list: bind copies the card's buttons into the adapter's
     * infos instead of handing over the card's list.
     */
    public final InfoListAdapter mActionsAdapter;
    public final RecyclerView mActionsView;
    public final DialogItemDrawable mBackground;
    public final VinsDirectivePerformer mDirectivePerformer;
    public final DialogItemViewHolderConfigurator mDialogItemViewHolderConfigurator;
    public final DialogItemLongClickHandler mDialogItemLongClickHandler;
    public final DialogLogger mLogger;
    public final AlicengerResourcesProvider mResourceProvider;
    public final TightTextView mText;
    public final DialogAdapterThemeHolder mThemeHolder;
    public final View mView;

    public DialogItemAssistViewHolder(View view, RecyclerView.RecycledViewPool recycledViewPool, VinsDirectivePerformer vinsDirectivePerformer, AliceDialogLogger dialogLogger, DialogItemLongClickHandler examplesAdapterDelegate, AlicengerResourcesProvider alicengerResourcesProvider) {
        super(view);
        this.mDirectivePerformer = vinsDirectivePerformer;
        this.mLogger = dialogLogger;
        this.mResourceProvider = alicengerResourcesProvider;
        this.mView = view;
        this.mDialogItemViewHolderConfigurator = new DialogItemViewHolderConfigurator(alicengerResourcesProvider);
        this.mActionsAdapter = new InfoListAdapter(this);
        this.mDialogItemLongClickHandler = examplesAdapterDelegate;
        TightTextView tightTextView = (TightTextView) Safe.findViewAndCast(R.id.allou_dialog_text, view);
        this.mText = tightTextView;
        Context context = view.getContext();
        this.mBackground = new DialogItemDrawable(view.getResources(), ContextCompat.getColor(context, R.color.dialog_item_background_assist_v2));
        // The configurator is filled in here, once both the text view and mBackground exist; bind
        // later uses it through updateBackgroundViewHolder.
        this.mDialogItemViewHolderConfigurator.executor = tightTextView;
        this.mDialogItemViewHolderConfigurator.metrikaProvider = this.mBackground;
        this.mActionsView = (RecyclerView) Safe.findViewAndCast(R.id.actions_assist, view);
        // Sharing the pool that is passed in lets button views be reused by every holder built
        // with it, so each list does not inflate its own.
        this.mActionsView.setRecycledViewPool(recycledViewPool);
        this.mActionsView.setAdapter(this.mActionsAdapter);
        // 2 is View.OVER_SCROLL_NEVER, so the button row shows no overscroll effect.
        this.mActionsView.setOverScrollMode(2);
        Resources resources2 = context.getResources();
        int dimensionPixelSize = resources2.getDimensionPixelSize(R.dimen.dialog_item_padding_horizontal_medium);
        int dimensionPixelSize2 = resources2.getDimensionPixelSize(R.dimen.dialog_item_padding_vertical_medium);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
        // 1 is FlexWrap.WRAP.
        flexboxLayoutManager.setFlexWrap(1);
        // 0 is FlexDirection.ROW, so buttons run along a line and wrap onto new lines.
        flexboxLayoutManager.setFlexDirection(0);
        Drawable drawable = context.getDrawable(R.drawable.alice_2_divider_space);
        // Throws a NullPointerException at once if the divider drawable cannot be resolved.
        Objects.requireNonNull(drawable);
        Drawable drawable2 = drawable;
        // The library's constructor reads the themed list divider.
        FlexboxItemDecoration flexboxItemDecoration = new FlexboxItemDecoration(context);
        // 3 is FlexboxItemDecoration.BOTH, so the spacer is drawn between items on a line and also
        // between wrapped lines.
        flexboxItemDecoration.setOrientation(3);
        flexboxItemDecoration.setDrawable(drawable2);
        this.mActionsView.addItemDecoration(flexboxItemDecoration);
        this.mActionsView.setBackground(null);
        // The buttons get horizontal and bottom padding only; the top stays 0.
        this.mActionsView.setPadding(dimensionPixelSize, 0, dimensionPixelSize, dimensionPixelSize2);
        // With this set, button views go back to the shared pool when the list is detached from
        // its window.
        flexboxLayoutManager.setRecycleChildrenOnDetach(true);
        this.mActionsView.setLayoutManager(flexboxLayoutManager);
        this.mThemeHolder = new DialogAdapterThemeHolder(new BottomMenuBookPlayerViewHolderSyntheticLambda0(this, 3));
    }

    @Override
    public final boolean bind(DialogItem dialogItem, NextDialogItem nextItem) {
        // The returned flag gates only the text and the buttons. The listener and background below
        // are set on every bind, because a recycled holder would otherwise keep the previous
        // item's.
        boolean bind = super.bind(dialogItem, nextItem);
        TightTextView tightTextView = this.mText;
        Objects.requireNonNull(tightTextView);
        MenuItemInfoHolder.DialogItemHolder menuItemInfoHolder$DialogItemHolder = new MenuItemInfoHolder.DialogItemHolder(dialogItem, new AppWidgetPopupExternalSyntheticLambda1(tightTextView, 5));
        Card card = dialogItem.getCard();
        DialogItemLongClickHandler examplesAdapterDelegate = this.mDialogItemLongClickHandler;
        Objects.requireNonNull(examplesAdapterDelegate);
        // The listener is rebuilt on each bind so the menu refers to the current item;
        // requireNonNull above fails if no long-click handler was supplied.
        tightTextView.setOnLongClickListener(new BubblesLongClickListener(examplesAdapterDelegate, menuItemInfoHolder$DialogItemHolder, tightTextView, 1));
        DialogItemViewHolderConfigurator scarabLogsProvider = this.mDialogItemViewHolderConfigurator;
        boolean z = !dialogItem.isAssistantItem();
        View view = this.mView;
        Context context = view.getContext();
        boolean z2 = this.mIsInGroupWithPreviousItem;
        // The background depends on whether the item is not an assistant item and whether it is
        // grouped with the previous one, so it is recomputed even when the content is unchanged.
        view.setBackground(scarabLogsProvider.updateBackgroundViewHolder(context, z, z2));
        if (bind) {
            tightTextView.setText(card.text);
            // requestLayout makes the text view measure the new text instead of keeping its old
            // size.
            tightTextView.requestLayout();
            List list = card.buttons;
            InfoListAdapter infoListAdapter = this.mActionsAdapter;
            List list2 = infoListAdapter.infos;
            // Clearing and then adding replaces the adapter's contents: a card with 3 buttons
            // bound after one with 5 leaves exactly 3.
            list2.clear();
            list2.addAll(list);
            this.mActionsAdapter.notifyDataSetChanged();
            // An empty button list hides the row with GONE (8) so it takes no space; otherwise the
            // row is set VISIBLE (0).
            if (list.isEmpty()) {
                this.mActionsView.setVisibility(8);
            } else {
                this.mActionsView.setVisibility(0);
            }
        }
        return bind;
    }

    @Override
    public final void setTheme(DialogTheme dialogTheme) {
        this.mThemeHolder.setTheme(dialogTheme);
        InfoListAdapter infoListAdapter = this.mActionsAdapter;
        // This is a reference comparison, so the adapter is redrawn only when a different theme
        // object arrives; repeated calls with the same theme cause no full rebind.
        if (((DialogTheme) infoListAdapter.countryProvider) != dialogTheme) {
            infoListAdapter.countryProvider = dialogTheme;
            infoListAdapter.notifyDataSetChanged();
        }
    }
}
