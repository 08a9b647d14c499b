/*
 * Sets up a horizontally scrolling carousel inside a RecyclerView row. The constructor finds the
 * carousel view and wires it in order: an adapter built from the item factory, an offset linear
 * layout manager, the shared decoration, a snap helper, and then a scroll listener.
 */
package ru.yandex.mt.ui.dict.abbr.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.yazeka.R;


import ru.rustore.sdk.appupdate.ServiceAdapterHub;
import ru.yandex.mt.ui.dict.abbr.item.MtUiDictAbbrItemViewHolderFactory;
import ru.yandex.mt.ui.dict.MarginItemDecoration;
import ru.yandex.mt.ui.dict.NonInterceptedTouchRecyclerView;
import ru.yandex.mt.ui.dict.OffsetLinearLayoutManager;

public final class MtUiAbbrCarouselViewHolder extends RecyclerView.ViewHolder {
    public final ServiceAdapterHub definitionsReporter;
    public final MtUiAbbrAdapter adapter;
    public final NonInterceptedTouchRecyclerView carousel;
    public final MtUiAbbrCarouselViewHolder$OffsetPagerSnapHelper snapHelper;
    public int snapPosition;

    public MtUiAbbrCarouselViewHolder(
            @NonNull MtUiDictAbbrItemViewHolderFactory itemViewHolderFactory,
            @NonNull MarginItemDecoration horizontalItemDecoration,
            @NonNull View itemView,
            ServiceAdapterHub definitionsReporter
    ) {
        super(itemView);
        this.definitionsReporter = definitionsReporter;

        carousel = itemView.findViewById(R.id.mt_ui_abbr_carousel);
        adapter = new MtUiAbbrAdapter(itemViewHolderFactory);

        // Both values are pixel sizes. For example, a margin of 16 and a marginEnd of 8 give an
        // offset of 24 for the layout manager and 8 for the snap helper.
        int margin = itemView.getResources().getDimensionPixelSize(R.dimen.mt_ui_abbr_carousel_item_margin);
        int marginEnd = itemView.getResources().getDimensionPixelSize(R.dimen.mt_ui_abbr_carousel_item_margin_end);

        carousel.setDisableInterceptTouchListener(null);

        carousel.setLayoutManager(new OffsetLinearLayoutManager(
                itemView.getContext(),
                itemView.getResources().getDimensionPixelSize(R.dimen.mt_ui_main_content_horizontal_padding),
                margin + marginEnd
        ));

        carousel.setAdapter(adapter);

        carousel.addItemDecoration(horizontalItemDecoration);

        // Integer division rounds down, so a margin of 15 gives an offset of 7.
        snapHelper = new MtUiAbbrCarouselViewHolder$OffsetPagerSnapHelper(margin / 2);
        snapHelper.attachToRecyclerView(carousel);

        // This is registered last and receives this holder, so every final field is already
        // assigned when it runs.
        carousel.addOnScrollListener(new MtUiAbbrCarouselViewHolder$ScrollListener(this));
    }
}
