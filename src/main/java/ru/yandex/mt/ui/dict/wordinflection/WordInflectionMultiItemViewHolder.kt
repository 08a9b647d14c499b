/*
 * Hosts a horizontal RecyclerView of inflection cards inside one row of an outer list. The init
 * block finds the list, then builds its adapter, layout manager, snap helper and spacing
 * decoration. After that, bind only swaps the adapter's item and redraws. When the snap helper
 * reports a change in the selected card position, it goes to a PositionChangeListener that also
 * receives this holder and the handler.
 */
package ru.yandex.mt.ui.dict.wordinflection

import android.content.res.Configuration
import android.view.View
import androidx.core.view.ViewCompat
import com.yandex.browser.protect.PageInfoAdapter
import com.yandex.div.internal.widget.PaddingItemDecoration
import com.yandex.yazeka.R
import ru.rustore.sdk.appupdate.MultiRoleAdapter
import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog
import ru.yandex.mt.ui.dict.NonInterceptedTouchRecyclerView
import ru.yandex.mt.ui.dict.items.WordInflectionItem
import ru.yandex.mt.ui.utils.ScrollSnapHelper
import yads.BinderCallCounter
import yads.PositionChangeListener

class WordInflectionMultiItemViewHolder(
    view: View,
    handler: MultiRoleAdapter,
    translationDialog: NewTranslateDialog,
) : WordInflectionViewHolder(view) {

    val rv: NonInterceptedTouchRecyclerView
    val adapter: PageInfoAdapter

    /**
     * Replaces the adapter data and calls notifyDataSetChanged, so every visible card rebinds; no
     * diffing is done.
     */
    override fun bind(mWordInflectionItem: WordInflectionItem) {
        adapter.mItems = mWordInflectionItem
        adapter.notifyDataSetChanged()
    }

    init {
        rv = ViewCompat.requireViewById(itemView, R.id.word_inflection_host)
        adapter = PageInfoAdapter(handler, translationDialog, BinderCallCounter(itemView.context))
        rv.context
        // The layout manager keeps this holder and reads rv from it during layout, so rv must
        // already be assigned, which the assignment above ensures.
        val wordInflectionLayoutManager = WordInflectionLayoutManager(this)
        rv.layoutManager = wordInflectionLayoutManager
        rv.adapter = adapter
        rv.disableInterceptTouchListener = null
        rv.setHasFixedSize(true)
        val pagerSnapHelper = ScrollSnapHelper()
        pagerSnapHelper.attachToRecyclerView(rv)
        pagerSnapHelper.onSelectedItemPositionChangedListener = PositionChangeListener(7, this, handler)
        // Cards are separated by the between-cards dimension and get the main horizontal padding
        // on the sides. The end margin depends on orientation: the carousel item end margin in
        // landscape, and the between-cards space otherwise.
        rv.addItemDecoration(
            PaddingItemDecoration(
                spaceBetweenCards = rv.context.resources.getDimensionPixelSize(
                    R.dimen.mt_ui_dict_word_inflection_space_between_cards
                ),
                horizontalMargin = rv.context.resources.getDimensionPixelSize(
                    R.dimen.mt_ui_main_content_horizontal_padding
                ),
                endMargin = if (rv.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    rv.context.resources.getDimensionPixelSize(R.dimen.mt_ui_abbr_carousel_item_margin_end)
                } else {
                    rv.context.resources.getDimensionPixelSize(
                        R.dimen.mt_ui_dict_word_inflection_space_between_cards
                    )
                },
                3
            )
        )
    }

}
