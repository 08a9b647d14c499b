/*
 * Builds the one-line teaser text: as many summary tags as fit the title view's current width,
 * joined by commas, capitalised and bolded, then the teaser title in the title color. The
 * constructor finds the title view, attaches a layout-change listener to it and resolves the color
 * once. updateSummary needs mData assigned first, and measures against the view's width, so it
 * gives useful results only after layout.
 */
package com.yandex.browser.inside.view;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yandex.browser.inside.model.InsideData;
import com.yandex.yazeka.R;

import java.util.List;

import org.chromium.ui.resources.dynamics.DynamicResourceLoader;

/**
 * Controller for single-line teaser.
 */
public final class TeaserControllerSingleLine extends InsideTeaserController {

    public final TextView mSummaryTitleView;
    public final int mTitleColor;

    public InsideData mData;

    public TeaserControllerSingleLine(InsideView insideView,
            DynamicResourceLoader compositorLoader) {
        super(insideView, compositorLoader);
        mSummaryTitleView = mTeaserView.findViewById(R.id.bro_inside_bar_title);
        mSummaryTitleView.addOnLayoutChangeListener(new TeaserControllerSingleLine$SummaryLayoutListener(this));
        mTitleColor = ContextCompat.getColor(mTeaserView.getContext(),
                R.color.bro_inside_native_teaser_singleline_title);
    }

    public final void updateSummary() {
        // Without data the view keeps whatever text it already shows.
        if (mData == null) {
            return;
        }

        String summary = "";
        List<String> list = mData.summary;
        if (!list.isEmpty()) {
            // Get max-fit amount of summary tags
            TextView summaryTitleView = mSummaryTitleView;
            Paint paint = summaryTitleView.getPaint();
            // The first tag is always kept, even if it alone is wider than the view.
            summary = list.get(0);

            StringBuilder builder = new StringBuilder(summary);
            for (int i = 1; i < list.size(); i++) {
                String tag = list.get(i);
                // Tests the accepted summary, not the builder, so an empty first tag is not
                // followed by a leading comma.
                if (summary.length() > 0) {
                    builder.append(", ");
                }
                builder.append(tag);
                String nextSummary = builder.toString();
                float nextSummaryTitleWidth = paint.measureText(nextSummary);
                // A tag is accepted only if the whole joined string fits. For example, at 200px
                // wide, "news" plus ", sport" fits at 150px, but adding ", weather" measures
                // 230px, so the loop stops with "news, sport".
                if (nextSummaryTitleWidth <= summaryTitleView.getWidth()) {
                    summary = nextSummary;
                } else {
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(summary)) {
            final char firstChar = summary.charAt(0);
            if (!Character.isUpperCase(firstChar)) {
                // Only the first character is upper-cased; the rest keeps its case.
                summary = Character.toUpperCase(firstChar) + summary.substring(1);
            }
        }

        // Bold summary followed by the teaser title in the title color
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(summary).setSpan(new StyleSpan(Typeface.BOLD), 0, summary.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For the summary "Ab" (length 2) the two spaces sit at 2 and 3, so the color span starts
        // at 3 and covers the second space and the title.
        sb.append("  ").append(mData.teaserTitle).setSpan(
                new ForegroundColorSpan(mTitleColor), summary.length() + 1,
                sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSummaryTitleView.setText(sb);
    }
}
