/*
 * Binds one cashback card into a RecyclerView from the state held by a CashbackStatusModel. The
 * item exists only while the account provider reports a login. Each bind reads the model's current
 * state and dispatches on its type. Ready fills in the amounts and wires every action, Failed
 * swaps in the failed layout, and Loading turns the text views into shimmer placeholders. Ready
 * and Failed first release the holder's shimmers, which undoes what Loading blanked, so a holder
 * can move between states in any order.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import coil.util._Collections;

import com.galraro.logging.LayoutAndTextHelper;
import com.yandex.browser.popup.LoadingClickListener;
import com.yandex.yazeka.R;

import yads.UnreachableBranchHelper;

public final class CashbackAdapter
    extends RecyclerView.Adapter<CashbackViewHolder>
{
    /**
     * Supplies both the item count and the displayed state. The adapter reads the state only while
     * binding, so a new state shows only after the item is rebound.
     */
    public final CashbackStatusModel cashbackViewModel;

    @Override
    public final int getItemCount() {
        // The cashback item is shown only for a logged-in account
        return cashbackViewModel.portalAccountProvider.isLoggedIn() ? 1 : 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // One fixed view type, so every item shares a single holder kind.
        return 5;
    }

    @Override
    public final void onBindViewHolder(CashbackViewHolder holder, int i) {
        CashbackViewHolder viewHolder = holder;
        CashbackViewModel viewModel = (CashbackViewModel)cashbackViewModel.viewModel.getValue();
        AppCompatTextView pendingLabel = viewHolder.pendingLabel;
        AppCompatTextView availableLabel = viewHolder.availableLabel;
        AppCompatTextView availableAmount = viewHolder.availableAmount;
        AppCompatTextView pendingAmount = viewHolder.pendingAmount;
        AppCompatTextView reportProblemLabel = viewHolder.reportProblemLink;
        AppCompatImageView helpButton = viewHolder.helpButton;
        AppCompatTextView historyLink = viewHolder.historyLink;
        RelativeLayout readyLayout = viewHolder.readyLayout;
        RelativeLayout failedLayout = viewHolder.failedLayout;
        AppCompatTextView withdrawLink = viewHolder.withdrawLink;
        if (viewModel instanceof CashbackViewModel$Ready) {
            CashbackViewModel$Ready ready = (CashbackViewModel$Ready)viewModel;
            // Must run before the content descriptions below. It restores the label texts that a
            // Loading bind cleared to empty, removes the clock icon and shows the report link
            // again.
            viewHolder.releaseShimmers();
            failedLayout.setVisibility(8);
            readyLayout.setVisibility(0);
            availableAmount.setText(ready.available);
            
            // Spoken text joins label and amount, e.g. label "Available" and amount "150" give
            // "Available 150".
            availableAmount.setContentDescription(availableLabel.getText() + " " + availableAmount.getText());
            int colorRes = ready.availableGreenAccent ? R.color.bro_cashback_accent_green_color : R.color.bro_cashback_text_and_icon_secondary_color;
            _Collections.setTextColorRes(availableAmount, colorRes);
            pendingAmount.setText(ready.pending);
            pendingAmount.setContentDescription(pendingLabel.getText() + " " + pendingAmount.getText());
            Drawable clockDrawable;
            if (ready.hasPending) {
                clockDrawable = _Collections.drawable(R.drawable.bro_cashback_clock_icon, pendingAmount);
                // setCompoundDrawablesRelative uses the drawable's current bounds, so the bounds
                // must be set to the intrinsic size or the icon draws with empty bounds.
                clockDrawable.setBounds(0, 0, clockDrawable.getIntrinsicWidth(), clockDrawable.getIntrinsicHeight());
            } else {
                clockDrawable = null;
            }
            // A null start drawable removes any clock left from an earlier bind when nothing is
            // pending.
            pendingAmount.setCompoundDrawablesRelative(clockDrawable, null, null, null);
            withdrawLink.setEnabled(ready.withdrawnButtonEnabled);
            // Each lambda captures this Ready instance, so clicks run the actions of the state
            // seen at bind time until the next bind replaces the listeners.
            withdrawLink.setOnClickListener((v) -> {
                ready.withdrawnButtonClick.invoke();
            });
            historyLink.setOnClickListener((v) -> {
                ready.historyLinkClick.invoke();
            });
            helpButton.setOnClickListener((v) -> {
                ready.helpButtonClick.invoke();
            });
            reportProblemLabel.setOnClickListener((v) -> {
                ready.reportProblemButtonClick.invoke();
            });
            return;
        }
        if (viewModel instanceof CashbackViewModel$Failed) {
            CashbackViewModel$Failed failed = (CashbackViewModel$Failed)viewModel;
            viewHolder.releaseShimmers();
            failedLayout.setVisibility(0);
            readyLayout.setVisibility(8);
            // Failed carries no withdraw action, so the link is disabled and its old listener is
            // dropped, which stops a stale Ready action from firing.
            withdrawLink.setEnabled(false);
            withdrawLink.setOnClickListener(null);
            historyLink.setOnClickListener((v) -> {
                failed.historyLinkClick.invoke();
            });
            helpButton.setOnClickListener((v) -> {
                failed.helpButtonClick.invoke();
            });
            reportProblemLabel.setOnClickListener((v) -> {
                failed.reportProblemButtonClick.invoke();
            });
            return;
        }
        if (viewModel instanceof CashbackViewModel$Loading) {
            CashbackViewModel$Loading loading = (CashbackViewModel$Loading)viewModel;
            // Loading keeps the ready layout visible so its text views can show shimmer bars.
            // releaseShimmers is not called here, so existing pool entries are reused.
            failedLayout.setVisibility(8);
            readyLayout.setVisibility(0);
            int averageShimmer = viewHolder.averageShimmer;
            viewHolder.setupShimmerForText(availableLabel, averageShimmer);
            int shortShimmer = viewHolder.shortShimmer;
            viewHolder.setupShimmerForText(availableAmount, shortShimmer);
            viewHolder.setupShimmerForText(pendingLabel, averageShimmer);
            viewHolder.setupShimmerForText(pendingAmount, shortShimmer);
            int wideShimmer = viewHolder.wideShimmer;
            viewHolder.setupShimmerForText(historyLink, wideShimmer);
            viewHolder.setupShimmerForText(withdrawLink, wideShimmer);
            viewHolder.setupShimmerForText(viewHolder.description, averageShimmer);
            pendingAmount.setCompoundDrawables(null, null, null, null);
            historyLink.setOnClickListener(null);
            withdrawLink.setOnClickListener(null);
            // Only the help button stays clickable while loading, with a listener built from the
            // Loading state.
            helpButton.setOnClickListener(new LoadingClickListener(loading, 4));
            // Hidden here; releaseShimmers makes it visible again when a Ready or Failed state is
            // bound.
            reportProblemLabel.setVisibility(8);
            return;
        }
        // No other view model states exist
        UnreachableBranchHelper.fail();
    }

    @Override
    public final CashbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutAndTextHelper.inflateLayout(parent, R.layout.bro_personal_data_cashback_item, parent, false);
        return new CashbackViewHolder(itemView);
    }

    public CashbackAdapter(CashbackStatusModel cashbackViewModel) {
        super();
        this.cashbackViewModel = cashbackViewModel;
    }
}
