/*
 * Clipboard URL row built on the network-icon holder, using the facelift layout. init inflates
 * through the parent and then caches the title view, so bindSuggest can write the short URL into
 * it and, when the url_facelift flag is on, recolour it from the theme. A positive
 * imageForcedSizePx overrides both the image sizing and the load-start placeholder with a fixed
 * square; zero or a negative value leaves both to the parent.
 */
package com.yandex.suggest.viewholder

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.clipboard.ClipboardUrlSuggest
import com.yandex.suggest.image.SuggestImage
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.adapters.holders.BaseSingleViewHolderWithNetworkIcon
import com.yandex.suggest.utils.ViewUtils
import com.yandex.yazeka.R

class CustomBroFacelift2025SsdkClipboardUrlViewHolder(
    val imageForcedSizePx: Int
) : BaseSingleViewHolderWithNetworkIcon<ClipboardUrlSuggest>() {

    var titleView: TextView? = null
    /**
     * Read once, when the holder is constructed, so a later change to the config param only
     * reaches holders created afterwards.
     */
    val isUrlFacelift =
        ConfigCore.getParam(Features.SSDK_NAV_THEME, "url_facelift", false)

    override fun provideRootLayoutId(): Int {
        return R.layout.suggest_richview_clipboard_url_suggest_item_facelift2025
    }

    override fun bindSuggest(query: String?, suggest: ClipboardUrlSuggest, position: SuggestPosition) {
        super.bindSuggest(query, suggest, position)
        // titleView is null until init has run, in which case only the parent binding is applied.
        titleView?.run {
            text = suggest.mShortUrl
        }
        if (!isUrlFacelift) return
        val title = titleView ?: return
        val context = title.context
        val typedValue = TypedValue()
        // resolveRefs is true, so a reference to a colour resource is followed; data then holds
        // the packed colour that setTextColor expects.
        context.theme.resolveAttribute(R.attr.richviewUrlSubtitleColor, typedValue, true)
        title.setTextColor(typedValue.data)
    }

    override fun init(
        inflater: LayoutInflater,
        provider: SuggestsAttrsProvider,
        parent: ViewGroup,
        listener: SuggestViewActionListener
    ) {
        super.init(inflater, provider, parent, listener)
        // Must run after super.init, because the parent inflates mRootView there.
        this.titleView = ViewUtils.findViewById(R.id.suggest_richview_title, mRootView) as TextView
    }

    override fun updateImageSize(image: SuggestImage) {
        val size = imageForcedSizePx
        // For example, 48 gives a 48 by 48 icon whatever the image's own dimensions, and the
        // parent's sizing is skipped.
        if (size > 0) {
            mNetworkImageView.layoutParams = mNetworkImageView.layoutParams.apply {
                width = size
                height = size
            }
            return
        }
        super.updateImageSize(image)
    }

    override fun onSuggestImageLoadStart() {
        val size = imageForcedSizePx
        if (size > 0) {
            // Clears any placeholder background while the image loads, so only the forced square
            // shows.
            mNetworkImageView.setBackgroundColor(Color.TRANSPARENT)
            mNetworkImageView.layoutParams = mNetworkImageView.layoutParams.apply {
                width = size
                height = size
            }
            return
        }
        super.onSuggestImageLoadStart()
    }
}
