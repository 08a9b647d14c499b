/*
 * Renders an Alice-style attachment-option row: a title bound by the base holder plus an optional
 * subtitle. init must run before bindSuggest, because it fills the lateinit subtitleView from the
 * inflated layout. Each bind shows or hides the subtitle and then picks the vertical padding to
 * match, so rows with and without a subtitle get different heights.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.attachoptions.alice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider
import com.yandex.yazeka.R

public final class AttachmentOptionsAliceSuggestViewHolder : SsdkViewHolderProvider.SsdkSingleTextViewHolder<BaseSuggest>() {
    private lateinit var subtitleView: TextView

    public override fun bindSuggest(requestString: String, baseSuggest: BaseSuggest, suggestPosition: SuggestPosition): Unit {
        // Binding any other suggest type here throws a ClassCastException.
        val suggest: AttachmentOptionsAliceSuggest =
            baseSuggest as AttachmentOptionsAliceSuggest
        super.bindSuggest(requestString, suggest, suggestPosition)
        val subtitle: String? = suggest.description
        // Null, empty and whitespace-only descriptions all count as empty.
        val subtitleIsEmpty: Boolean = subtitle.isNullOrBlank()
        this.subtitleView.setText(subtitle)
        // 8 and 0 are View.GONE and View.VISIBLE, so a blank subtitle takes no space at all.
        this.subtitleView.setVisibility(if (subtitleIsEmpty) 8 else 0)
        // The semi padding is used without a subtitle and the big one with it. The same value goes
        // on the top and bottom, while left and right keep their current padding.
        val vPadding: Int = this
            .rootView
            .getResources()
            .getDimensionPixelSize(if (subtitleIsEmpty) R.dimen.attach_options_alice_suggest_vertical_padding_semi else R.dimen.attach_options_alice_suggest_vertical_padding_big)
        val rootView: View = this.rootView
        rootView.setPadding(rootView.getPaddingLeft(),
            vPadding,
            rootView.getPaddingRight(),
            vPadding)
    }

    public override fun init(inflater: LayoutInflater, suggestsAttrsProvider: SuggestsAttrsProvider, parent: ViewGroup, actionListener: SuggestViewActionListener): Unit {
        super.init(inflater, suggestsAttrsProvider, parent, actionListener)
        this.subtitleView = this.rootView.findViewById(R.id.suggest_richview_subtitle)
    }

    public override fun isIconBoundByHolder(): Boolean {
        return true
    }

    /**
     * This layout must contain a view with id suggest_richview_subtitle for init to find it.
     */
    public override fun provideRootLayoutId(): Int {
        return R.layout.suggest_attach_options_alice_layout
    }
}
