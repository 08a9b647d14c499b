/*
 * Sets the pixel insets that RecyclerView gives each summary row. Header rows get none, and every
 * other row gets equal left and right margins. Title rows can also get a negative bottom inset.
 * The view-mode flag is read once from config in the constructor, while dataType is set from
 * outside and read again on each offset pass.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.Summarization2Feature$InitialViewMode;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.summarization.data.model.SummarizationStateModel;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.HeaderHolder;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.TitleHolder;

public final class SummarizationItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 16 dp is converted to pixels at construction and truncated to an int. At density 2.0 this
     * gives 32 px, used as both the left and the right inset.
     */
    public final int horizontalMargin;

    public final int titleBottomMargin;
    /**
     * Set from outside. While it is null or anything other than VIDEO, title rows keep a zero
     * bottom inset, and a change only shows once offsets are computed again.
     */
    public SummarizationStateModel.DataType dataType;
    public final boolean isViewModeEnabled;

    public SummarizationItemDecoration(Context context) {
        TabletFeature feature = Features.SUMMARIZATION_2;
        Summarization2Feature$InitialViewMode[] modes = Summarization2Feature$InitialViewMode.values();
        Summarization2Feature$InitialViewMode disabled = Summarization2Feature$InitialViewMode.DISABLED;
        // Any configured mode other than DISABLED counts as enabled. DISABLED is also the fallback
        // passed for a missing or unmatched parameter.
        this.isViewModeEnabled = ConfigCore.getEnumFromStringEnumParam_eHnfSfg(feature, "view_mode_default", disabled, modes) != disabled;
        this.horizontalMargin = (int) TypedValue.applyDimension(1, (float) 16, context.getResources().getDisplayMetrics());
        this.titleBottomMargin = (int) TypedValue.applyDimension(1, (float) 8, context.getResources().getDisplayMetrics());
    }

    @Override
    public final void getItemOffsets(final Rect rect, final View view, RecyclerView recyclerView, RecyclerView.State state) {
        int bottom;
        super.getItemOffsets(rect, view, recyclerView, state);
        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(view);
        // Header rows span the full width, so the rect is reset to zero, overwriting whatever
        // super wrote.
        if (childViewHolder instanceof HeaderHolder) {
            rect.set(0, 0, 0, 0);
            return;
        }
        if (childViewHolder instanceof TitleHolder) {
            int margin = this.horizontalMargin;
            if (this.isViewModeEnabled && this.dataType == SummarizationStateModel.DataType.VIDEO) {
                // A negative bottom inset pulls the next row up by titleBottomMargin, for example
                // -16 px at density 2.0. This tightens the gap below a title only for video data
                // with view mode on.
                bottom = -this.titleBottomMargin;
            } else {
                bottom = 0;
            }
            rect.set(margin, 0, margin, bottom);
            return;
        }
        int margin = this.horizontalMargin;
        rect.set(margin, 0, margin, 0);
    }
}
