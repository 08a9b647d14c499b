/*
 * Computes RecyclerView item offsets in one of two modes chosen by the constructor. Mode 0 reads
 * resource and provider sizes and lays out dictionary cards: every row gets a left inset, and top
 * and bottom borders appear only where a run of same-class items starts or ends. Mode 1 copies
 * four pager paddings and applies them unchanged to every child. In mode 1, a missing padding
 * falls back to the rounded neighbour page size from the provider stored in the adapter field.
 */
package ru.yandex.mt.ui.dict.rv;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.div.core.view2.divs.pager.DivPagerPaddingsHolder;
import com.yandex.div.core.view2.divs.pager.NeighbourPageSizeProvider;
import com.yandex.yazeka.R;

import kotlin.math.MathKt;

import ru.yandex.mt.ui.dict.MtUiDictAdapter;
import ru.yandex.mt.ui.dict.MtUiDictItem;
import ru.yandex.mt.ui.dict.abbr.carousel.MtUiDictAbbrCarouselItem;
import ru.yandex.mt.ui.dict.items.DefinitionItem;
import ru.yandex.mt.ui.dict.items.WordInflectionItem;

import yads.BinderCallCounter;

/**
 * Верстает вертикальные карточки, сгруппированные вертикальным списком.
 *
 * Доматывает пустые поля, исходя из возможных вариантов отображения итемов.
 * Во втором варианте задаёт фиксированные отступы страниц пейджера.
 */

public final class DefaultBorderItemDecoration extends RecyclerView.ItemDecoration {
    // 0 — отступы карточек словаря, 1 — фиксированные отступы страниц пейджера
    public final int variant;
    /**
     * Mode 0 uses this as the left inset from the common margin dimension; mode 1 uses it as the
     * left padding.
     */
    public final int horizontalItemOffset;
    /**
     * The border size in mode 0, also the minimum top or bottom offset at a group edge; the top
     * padding in mode 1.
     */
    public final int horizontalBorderHeight;
    /**
     * Mode 0 subtracts this and verticalSpace from the border for multi-form inflection rows; mode
     * 1 uses it as the right padding.
     */
    public final int cardVerticalPadding;
    public final int verticalSpace;
    /**
     * Holds a NeighbourPageSizeProvider in mode 1, or an MtUiDictAdapter in mode 0, and is cast to
     * whichever the mode expects.
     */
    public Object adapter;

    public DefaultBorderItemDecoration(
        Resources res,
        BinderCallCounter providerFactory
    ) {
        // Mode 0 starts with no adapter, so only the left inset is applied until the public
        // adapter field is assigned.
        this.variant = 0;
        this.adapter = null;
        this.horizontalItemOffset = res.getDimensionPixelSize(R.dimen.mt_ui_dict_common_margin);
        this.horizontalBorderHeight = providerFactory.horizontalBorderHeight;
        this.cardVerticalPadding = providerFactory.cardVerticalPadding;
        this.verticalSpace = providerFactory.verticalSpace;
    }

    public DefaultBorderItemDecoration(DivPagerPaddingsHolder paddingsHolder, NeighbourPageSizeProvider itemWidthProvider) {
        this.variant = 1;
        // The provider must be stored before the toOffset calls below, because toOffset reads it
        // whenever a padding is null.
        this.adapter = itemWidthProvider;
        this.horizontalItemOffset = toOffset(paddingsHolder.alignedLeft);
        this.horizontalBorderHeight = toOffset(paddingsHolder.alignedTop);
        this.cardVerticalPadding = toOffset(paddingsHolder.alignedRight);
        this.verticalSpace = toOffset(paddingsHolder.alignedBottom);
    }

    @Override
    public final void getItemOffsets(
        Rect outRect,
        View view,
        RecyclerView parent,
        RecyclerView.State state
    ) {
        // In mode 1 every child gets the same four paddings, whatever its position or type.
        if (variant != 0) {
            outRect.set(horizontalItemOffset, horizontalBorderHeight, cardVerticalPadding, verticalSpace);
            return;
        }

        if (parent.getAdapter() == null) {
            return;
        }

        // Views being removed or not yet bound have no adapter position and keep the offsets they
        // already have.
        final int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;

        // Offsets are reset here, so any side not set below stays zero.
        outRect.setEmpty();
        outRect.left = horizontalItemOffset;

        final MtUiDictAdapter adapter = (MtUiDictAdapter) this.adapter;
        if (adapter == null) return;
        final int itemCount = adapter.getItemCount();

        final MtUiDictItem item = adapter.getDictItem(position);
        // Abbreviation carousel items and missing items get only the left inset.
        if (item == null || item instanceof MtUiDictAbbrCarouselItem) return;

        if (item instanceof WordInflectionItem
            && ((WordInflectionItem) item).data.size() > 1
        ) {
            // Both sides get the border minus the inner spacing, for example 16 - (4 + 8) = 4, and
            // a larger inner spacing can make the result negative.
            outRect.top = outRect.bottom = horizontalBorderHeight - (cardVerticalPadding + verticalSpace);
            return;
        }

        // Definition rows get the border on both sides at every position, without the group checks
        // below.
        if (item instanceof DefinitionItem) {
            if (position == 0) {
                outRect.top = horizontalBorderHeight;
            } else {
                outRect.top = horizontalBorderHeight;
            }
            if (position == itemCount - 1) {
                outRect.bottom = horizontalBorderHeight;
            } else {
                outRect.bottom = horizontalBorderHeight;
            }
            return;
        }

        // граница сверху только у первого итема группы одного типа
        if (position == 0) {
            int paddingTop = view.getPaddingTop();
            // The top is the larger of the view's own top padding and the border, so a padding of
            // 10 with a border of 16 gives 16.
            outRect.top = paddingTop < horizontalBorderHeight ? horizontalBorderHeight : paddingTop;
        } else {
            final MtUiDictItem previousItem = adapter.getDictItem(position - 1);
            // A different class, or a missing previous item, marks the start of a group. Comparing
            // with null gives false, so the border is applied.
            if (!item.getClass().equals(previousItem != null ? previousItem.getClass() : null)) {
                final int paddingTop = view.getPaddingTop();
                outRect.top = paddingTop < horizontalBorderHeight ? horizontalBorderHeight : paddingTop;
            }
        }

        // граница снизу только у последнего итема группы одного типа
        if (position == itemCount - 1) {
            final int paddingBottom = view.getPaddingBottom();
            // Same maximum rule as for the top: the bottom padding wins only when it reaches the
            // border size.
            outRect.bottom = paddingBottom >= horizontalBorderHeight ? paddingBottom : horizontalBorderHeight;
        } else {
            final MtUiDictItem nextItem = adapter.getDictItem(position + 1);
            // A different class, or a missing next item, ends the group and adds the bottom
            // border.
            if (!item.getClass().equals(nextItem != null ? nextItem.getClass() : null)) {
                final int paddingBottom = view.getPaddingBottom();
                outRect.bottom = paddingBottom >= horizontalBorderHeight ? paddingBottom : horizontalBorderHeight;
            }
        }
    }

    /**
     * Returns the pager padding when present. Otherwise it uses the neighbour page size rounded to
     * an int, which requires the adapter field to hold a NeighbourPageSizeProvider.
     */
    public int toOffset(Integer paddingsHolderValue) {
        if (paddingsHolderValue != null) {
            return paddingsHolderValue;
        } else {
            return MathKt.roundToInt(((NeighbourPageSizeProvider) adapter).getNeighbourSize());
        }
    }
}
