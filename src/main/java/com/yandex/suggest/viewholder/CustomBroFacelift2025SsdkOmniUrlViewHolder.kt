/*
 * Omni URL row that is never reversed and swaps in the facelift copy, share and insert icons after
 * the parent binding. Both overrides are final, so subclasses change only the layout and the image
 * handling.
 */
package com.yandex.suggest.viewholder

import coil.util.setImageDrawableRes
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.omniurl.OmniUrlSuggest
import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider
import com.yandex.yazeka.R

open class CustomBroFacelift2025SsdkOmniUrlViewHolder : SsdkViewHolderProvider.SsdkOmniUrlViewHolder() {

    final override fun getIsReversed(): Boolean = false

    final override fun bindSuggest(query: String?, suggest: OmniUrlSuggest, position: SuggestPosition) {
        super.bindSuggest(query, suggest, position)
        // Runs after super.bindSuggest, so these drawables replace whatever icons the parent set.
        mCopyView.setImageDrawableRes(R.drawable.suggest_richview_ic_link_facelift_2025)
        mShareView.setImageDrawableRes(R.drawable.suggest_richview_ic_share_facelift_2025)
        mInsertView.setImageDrawableRes(R.drawable.suggest_richview_ic_insert_pen_facelift_2025)
    }
}
