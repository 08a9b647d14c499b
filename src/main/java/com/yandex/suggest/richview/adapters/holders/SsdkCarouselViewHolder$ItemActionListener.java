package com.yandex.suggest.richview.adapters.holders;

import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewActionListener;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.model.CarouselSuggest;
import com.yandex.suggest.mvp.SuggestPosition;

/**
 * The carousel items' action listener. Moved, body unchanged, out of
 * com.yandex.imagesearch.qr.ui.QrResultViewController$$ExternalSyntheticLambda5 (onSuggestAction).
 */
public final class SsdkCarouselViewHolder$ItemActionListener implements SuggestViewActionListener {
    public final SsdkCarouselViewHolder holder;
    public final CarouselSuggest carouselSuggest;
    public final SuggestPosition carouselPosition;

    public SsdkCarouselViewHolder$ItemActionListener(SsdkCarouselViewHolder holder, CarouselSuggest carouselSuggest,
            SuggestPosition carouselPosition) {
        this.holder = holder;
        this.carouselSuggest = carouselSuggest;
        this.carouselPosition = carouselPosition;
    }

    @Override
    public void onSuggestAction(int action, BaseSuggest suggest, SuggestPosition position, String text) {
        BaseSuggestViewHolder<?> holder = this.holder;
        // Reports the carousel itself as the suggest at the carousel's position. The item's column
        // is appended 1-based: null text at column 0 gives "1", and "ab" at column 2 gives "ab3".
        holder.mActionListener.onSuggestAction(action, carouselSuggest, carouselPosition,
                (text != null ? text : "") + (position.mColumn + 1));
    }
}
