/*
 * Caches the cashback card's child views and manages shimmer placeholders for its text views.
 * setupShimmerForText blanks a text view, gives it a pooled animated shimmer background and fixes
 * its width in pixels. releaseShimmers stops and drops every pooled shimmer, restores wrap_content
 * widths and puts the default label texts back. The shimmersPool map is the shared state: it keeps
 * one drawable per text view across repeated loading binds and is emptied only by releaseShimmers.
 * Colors, corner radius and shimmer widths are resolved from resources once in the constructor.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.cashback;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alicekit.core.utils.SizeKt;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.passman.cardman.cardlist.personaldata.ShimmerDrawableFork;
import com.yandex.browser.ui.insets.SystemBarViewAttachListener;
import com.yandex.yazeka.R;

import java.util.Collection;
import java.util.LinkedHashMap;

import com.yandex.browser.passman.cardman.cardlist.personaldata.ShimmerDrawableFork.Stops;

public final class CashbackViewHolder
    extends RecyclerView.ViewHolder
{
    public final RelativeLayout readyLayout;
    public final RelativeLayout failedLayout;
    public final AppCompatTextView availableLabel;
    public final AppCompatTextView availableAmount;
    public final AppCompatTextView pendingLabel;
    public final AppCompatTextView pendingAmount;
    public final AppCompatTextView historyLink;
    public final AppCompatTextView withdrawLink;
    public final AppCompatImageView helpButton;
    public final AppCompatTextView description;
    public final AppCompatTextView reportProblemLink;
    /**
     * Corner radius in pixels for shimmer bars, read from a dimension resource.
     */
    public final float shimmerCornerRadiusText;
    public final int colorShimmerStart;
    public final int colorShimmerEnd;
    /**
     * Fixed shimmer bar widths in pixels, assigned as the layout width while a view shows a
     * placeholder.
     */
    public final int wideShimmer;
    public final int averageShimmer;
    public final int shortShimmer;
    /**
     * Holds one shimmer per text view. setupShimmerForText creates entries lazily, and they live
     * until releaseShimmers clears the map.
     */
    public final LinkedHashMap<TextView, ShimmerDrawableFork> shimmersPool;

    /**
     * Undoes setupShimmerForText's background and width for one view. It leaves the text empty, so
     * callers must set the text again.
     */
    public static void removeShimmerForText(AppCompatTextView view) {
        view.setBackground(null);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Back to wrap_content
        layoutParams.width = -2;
        // Needed so the changed width takes effect on the next layout pass.
        view.requestLayout();
    }

    public final void releaseShimmers() {
        // Each shimmer is stopped before the map is cleared. After clearing, the next loading bind
        // builds new drawables with a fresh start time.
        for (ShimmerDrawableFork shimmerDrawableFork : (Collection<ShimmerDrawableFork>)shimmersPool.values()) {
            shimmerDrawableFork.stop();
        }
        shimmersPool.clear();
        // The amount views get only their width and background reset here; the Ready bind sets
        // their texts afterwards.
        removeShimmerForText(availableLabel);
        removeShimmerForText(availableAmount);
        removeShimmerForText(pendingLabel);
        removeShimmerForText(pendingAmount);
        removeShimmerForText(historyLink);
        removeShimmerForText(withdrawLink);
        removeShimmerForText(description);
        // Undoes the Loading bind's hiding of this link.
        reportProblemLink.setVisibility(0);
        availableLabel.setText(R.string.bro_personal_data_available_cashback);
        pendingLabel.setText(R.string.bro_personal_data_processing_cashback);
        pendingAmount.setCompoundDrawablesRelative(null, null, null, null);
        historyLink.setText(R.string.bro_personal_data_cashback_history_link);
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(historyLink, false);
        withdrawLink.setText(R.string.bro_personal_data_cashback_withdraw_link);
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(withdrawLink, false);
        description.setText(R.string.bro_personal_data_cashback_label_description);
        // The report text is an HTML resource parsed with legacy mode flag 0, so its markup
        // renders as styled text.
        Spanned reportProblemText = Html.fromHtml(itemView.getResources().getString(R.string.bro_personal_data_cashback_report_problem), 0);
        reportProblemLink.setText(reportProblemText);
        AccessibilityUtils.setAccessibilityDelegateButtonClassName(reportProblemLink, false);
    }

    public final void setupShimmerForText(TextView view, int width) {
        // Empty text leaves only the shimmer background visible.
        view.setText("");
        // Reuses this view's pooled shimmer, so rebinding Loading does not create a second
        // drawable for the same view.
        Drawable background = (Drawable)shimmersPool.get(view);
        if (background == null) {
            int[] colors = new int[3];
            colors[0] = colorShimmerStart;
            colors[1] = colorShimmerEnd;
            // The colors go start, end, then start again.
            colors[2] = colorShimmerStart;
            Stops stops = new Stops();
            stops.colors = colors;
            float[] positions = new float[3];
            positions[0] = 0.0F;
            positions[1] = 1.0F;
            positions[2] = 0.0F;
            stops.stops = positions;
            stops.cornerRadius = shimmerCornerRadiusText;
            // The shimmer's time origin is its creation moment on the uptime clock.
            long uptimeMillis = SystemClock.uptimeMillis();
            background = new ShimmerDrawableFork(stops, uptimeMillis);
            shimmersPool.put(view, (ShimmerDrawableFork) background);
        }
        view.setBackground(background);
        // Layout is requested only when the width actually changes, so repeated binds with the
        // same width skip a relayout.
        if (view.getLayoutParams().width != width) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            view.requestLayout();
        }
    }

    /**
     * Looks up every child view once. These IDs must exist in the inflated layout, because later
     * calls use the views without null checks.
     */
    public CashbackViewHolder(View view) {
        super(view);
        readyLayout = (RelativeLayout)view.findViewById(R.id.bro_personal_data_cashback_ready_layout);
        failedLayout = (RelativeLayout)view.findViewById(R.id.bro_personal_data_cashback_failed_layout);
        AppCompatTextView title = (AppCompatTextView)view.findViewById(R.id.bro_personal_data_cashback_title);
        availableLabel = (AppCompatTextView)view.findViewById(R.id.bro_personal_data_cashback_available_label);
        availableAmount = (AppCompatTextView)view.findViewById(R.id.bro_personal_data_cashback_available_amount);
        pendingLabel = (AppCompatTextView)view.findViewById(R.id.bro_personal_data_cashback_pending_label);
        pendingAmount = (AppCompatTextView)view.findViewById(R.id.bro_personal_data_cashback_pending_amount);
        historyLink = (AppCompatTextView)view.findViewById(R.id.bro_personal_data_cashback_history_link);
        withdrawLink = (AppCompatTextView)view.findViewById(R.id.bro_personal_data_cashback_withdraw_link);
        helpButton = (AppCompatImageView)view.findViewById(R.id.bro_personal_data_cashback_help);
        description = (AppCompatTextView)view.findViewById(R.id.bro_personal_data_cashback_label_description);
        reportProblemLink = (AppCompatTextView)view.findViewById(R.id.bro_personal_data_cashback_report_problem);
        // Resources are read once here so binds do not repeat the lookups.
        Context context = view.getContext();
        int color = context.getColor(R.color.bro_cardman_shimmer_start_color);
        colorShimmerStart = color;
        color = context.getColor(R.color.bro_cardman_shimmer_end_color);
        colorShimmerEnd = color;
        DisplayMetrics metrics = SizeKt.metrics;
        Resources resources = context.getResources();
        color = resources.getDimensionPixelSize(R.dimen.bro_cashback_text_shimmer_radius);
        shimmerCornerRadiusText = (float)color;
        resources = context.getResources();
        color = resources.getDimensionPixelSize(R.dimen.bro_cashback_shimmer_width_wide);
        wideShimmer = color;
        resources = context.getResources();
        color = resources.getDimensionPixelSize(R.dimen.bro_cashback_shimmer_width_average);
        averageShimmer = color;
        resources = context.getResources();
        color = resources.getDimensionPixelSize(R.dimen.bro_cashback_shimmer_width_short);
        shortShimmer = color;
        shimmersPool = new LinkedHashMap<>();
        // The view uppercases the title, so the string resource itself need not be in capitals.
        title.setAllCaps(true);
        SystemBarViewAttachListener listener = new SystemBarViewAttachListener(this, 10);
        // An attach-state listener on the item view, built with this holder.
        view.addOnAttachStateChangeListener(listener);
    }
}
