/*
 * Drives a dictionary result screen made of a RecyclerView of entries and a horizontal row of
 * radio-button tabs, one per content group. setDict and setExamples push new data into the
 * adapter, record in shouldShowTabs which groups have content, and then call showOrHideTabs. That
 * method shows the tab row only when at least two groups have content, wires click listeners for
 * those tabs, and calls syncTabs to check the tab that matches the content. syncTabs can also be
 * driven by scroll position, and scrollToTab keeps the checked tab inside the visible part of the
 * tab row. destroy detaches listeners, the adapter and the layout manager, and clears any pending
 * visibility reports.
 */
package ru.yandex.mt.ui.dict

import android.content.Context
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.SparseBooleanArray
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.yazeka.R
import ru.rustore.sdk.pushclient.app.f
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.text.StringUtils
import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog
import ru.yandex.mt.ui.dict.`MtUiDictViewProvider$DictItemGroup` as DictItemGroup
import ru.yandex.mt.ui.dict.examples.ExampleContextPromoItemDecoration
import ru.yandex.mt.ui.dict.examples.text.MtUiDictExamplesTextFactoryIml
import ru.yandex.mt.ui.dict.items.ExamplesItem
import ru.yandex.mt.ui.dict.rv.DefaultBorderItemDecoration
import ru.yandex.mt.views.ViewUtils
import ru.yandex.mt.word_dictionary.Article
import ru.yandex.mt.word_examples.WordExamplesResult
import melvirix.parser.util.createColorSpan
import melvirix.parser.util.createSizeSpan
import yads.DictViewHolder

class MtUiDictViewController(
    viewHolder: DictViewHolder,
    layoutManager: f,
    events: DefaultHorizontalTabsTouchEvents,
    decoration: DefaultBorderItemDecoration
) : Destroyable {

    companion object {

        /**
         * Hides the button and drops its click listener, so a hidden tab cannot still trigger
         * navigation; a null button is ignored.
         */
        @JvmStatic
        fun hideTab(button: CompoundButton?) {
            if (button == null) return

            ViewUtils.setGone(button)
            button.setOnClickListener(null)
        }
    }

    val translateList: RecyclerView
    val layoutManager: f

    val dictRb: AppCompatRadioButton?
    val idiomRb: AppCompatRadioButton?
    val examplesRb: AppCompatRadioButton?
    val paradigmRb: AppCompatRadioButton?
    val relatedWordsRb: AppCompatRadioButton?
    val tabContainer: HorizontalScrollView?
    val tabs: RadioGroup?

    val rbList = ArrayList<CompoundButton>(3)
    /**
     * Keys are group indexes: 1, 3, 5 and 4 are written by setDict and 2 by setExamples.
     * showOrHideTabs counts the true values and activates the matching buttons.
     */
    val shouldShowTabs = SparseBooleanArray()

    /**
     * The order in which tab buttons are added to the tab row, and also the priority syncTabs uses
     * when it picks the first group that has content.
     */
    val orderedDictItemGroup = listOf(
        DictItemGroup.IDIOM,
        DictItemGroup.DICT,
        DictItemGroup.EXAMPLES,
        DictItemGroup.PARADIGM,
        DictItemGroup.RELATED_WORDS)

    var adapter: MtUiDictAdapter? = null
    var dictListener: NewTranslateDialog? = null

    var examplesData: WordExamplesResult? = null
    var dictData: Article? = null

    /**
     * While this is non-zero, scroll-driven calls to syncTabs return without changing the checked
     * tab.
     */
    var lastSelectedTab = 0

    init {
        this.layoutManager = layoutManager
        translateList = viewHolder.translateList as RecyclerView
        dictRb = viewHolder.dictRb as AppCompatRadioButton?
        idiomRb = viewHolder.idiomRb as AppCompatRadioButton?
        examplesRb = viewHolder.examplesRb as AppCompatRadioButton?
        paradigmRb = viewHolder.paradigmRb as AppCompatRadioButton?
        relatedWordsRb = viewHolder.relatedWordsRb as AppCompatRadioButton?
        tabContainer = viewHolder.tabContainer as HorizontalScrollView?
        tabs = viewHolder.tabs as RadioGroup?

        ExampleContextPromoItemDecoration(layoutManager, translateList.context)

        // All wiring below is skipped for a disabled holder, which leaves the list with no
        // decoration, layout manager or listeners.
        if (!viewHolder.isDisabled) {
            translateList.addItemDecoration(decoration)

            events.listener = this::hideTabs

            val layoutManager = layoutManager.b as LinearLayoutManager
            layoutManager.isSmoothScrollbarEnabled = false

            translateList.layoutManager = layoutManager
            translateList.setHasFixedSize(true)
            translateList.addOnScrollListener(`MtUiDictViewController$ScrollListener`(this))

            // Увеличиваем пулы переиспользования для отдельных типов ViewHolder
            translateList.recycledViewPool.setMaxRecycledViews(2, 40)
            translateList.recycledViewPool.setMaxRecycledViews(11, 20)
            translateList.recycledViewPool.setMaxRecycledViews(3, 20)

            translateList.adapter = adapter

            // Re-adds the buttons to the RadioGroup in orderedDictItemGroup order, so the visual
            // order is idiom, dict, examples, paradigm, related words, whatever order the layout
            // declared.
            for (group in orderedDictItemGroup) {
                val button = when (group) {
                    DictItemGroup.IDIOM -> idiomRb
                    DictItemGroup.DICT -> dictRb
                    DictItemGroup.EXAMPLES -> examplesRb
                    DictItemGroup.PARADIGM -> paradigmRb
                    else -> relatedWordsRb
                }
                tabs?.addView(button)
            }
            // rbList holds only the non-null buttons, in dict, idiom, examples, paradigm,
            // related-words order, for bulk hiding and listener cleanup.
            dictRb?.let { rbList.add(it) }
            idiomRb?.let { rbList.add(it)}
            examplesRb?.let { rbList.add(it) }
            paradigmRb?.let { rbList.add(it) }
            relatedWordsRb?.let { rbList.add(it) }

            // Calls performClick on each touch-down and returns false, so the RecyclerView still
            // receives and handles the whole gesture itself.
            translateList.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    v.performClick()
                }
                false
            }

            // Runs both setters with null to clear any data and tab flags. Both setters mark their
            // data as loaded, so the adapter block below has to run after them to reset those
            // flags to false.
            setExamples(null)
            setDict(null)

            hideTabs()

            adapter?.let {
                it.reportItemVisibilityHandler.removeCallbacksAndMessages(null)
                it.dictLoaded = false
                it.examplesLoaded = false
                it.itemTypeAlreadyReported.clear()
            }

            for (rb in rbList) {
                hideTab(rb)
            }
        }
    }


    /**
     * Makes the tab visible and binds a click listener carrying its shouldShowTabs key; a null
     * button is skipped.
     */
    fun activateTab(rb: AppCompatRadioButton?, index: Int) {
        rb ?: return

        ViewUtils.setVisible(rb)
        rb.setOnClickListener(TabClickListener(this, index))
    }

    override fun destroy() {
        for (rb in rbList) {
            rb.setOnClickListener(null)
        }
        dictListener = null

        adapter?.adapterListener = null
        adapter?.let {
            it.reportItemVisibilityHandler.removeCallbacksAndMessages(null)
            it.dictLoaded = false
            it.examplesLoaded = false
            it.itemTypeAlreadyReported.clear()
        }

        translateList.adapter = null
        translateList.layoutManager = null
        translateList.clearOnScrollListeners()

        translateList.setOnTouchListener(null)
    }

    /**
     * Hides the whole tab row; the individual buttons keep their own visibility.
     */
    fun hideTabs() {
        val container = tabContainer ?: return
        container.visibility = View.GONE
    }

    /**
     * When isScrollEvent is false, the checked tab is the first group in orderedDictItemGroup
     * whose adapter list is non-empty. When it is true, the tab is chosen from the first visible
     * adapter position compared with the section start positions. If no scroll branch matches,
     * examplesRb stays the default.
     */
    fun syncTabs(isScrollEvent: Boolean) {
        val manager = layoutManager.b as LinearLayoutManager
        val adapter = adapter ?: return
        val dictList = adapter.definitionsList
        val firstPos = manager.findFirstVisibleItemPosition()
        val lastCompletelyPos = manager.findLastCompletelyVisibleItemPosition()

        if (firstPos == RecyclerView.NO_POSITION) return
        if (isScrollEvent && lastSelectedTab != 0)
            return

        var activeTab: CompoundButton? = examplesRb
        val dictTab = dictRb
        val idiomTab = idiomRb
        val relatedWordsTab = relatedWordsRb
        val paradigmTab = paradigmRb

        if (!isScrollEvent) {
            // IDIOM is tested against definitionsList and DICT against dictList. If every list is
            // empty, the result is UNKNOWN, which falls to the else branch and selects the
            // related-words tab.
            val activeTabGroup = orderedDictItemGroup.firstOrNull { group ->
                when (group) {
                    DictItemGroup.IDIOM -> dictList.isNotEmpty()
                    DictItemGroup.DICT -> adapter.dictList.isNotEmpty()
                    DictItemGroup.EXAMPLES -> (adapter.examplesAdapterDelegate.examplesList as ArrayList<*>).isNotEmpty()
                    DictItemGroup.PARADIGM -> adapter.paradigmList.isNotEmpty()
                    else -> adapter.relatedList.isNotEmpty()
                }} ?: DictItemGroup.UNKNOWN
            activeTab = when (activeTabGroup) {
                DictItemGroup.IDIOM -> idiomTab
                DictItemGroup.DICT -> dictTab
                DictItemGroup.EXAMPLES -> activeTab
                DictItemGroup.PARADIGM -> paradigmTab
                else -> relatedWordsTab
            }
        } else if (firstPos < dictList.size) {
            activeTab = idiomTab
        } else if (firstPos < adapter.examplesPos) {
            activeTab = dictTab
        } else if (if (paradigmTab != null && paradigmTab.isShown) {
                firstPos >= adapter.paradigmPos || lastCompletelyPos >= adapter.relatedWordsPos
            } else {
                firstPos >= adapter.relatedWordsPos || lastCompletelyPos == adapter.itemCount - 1
                        && relatedWordsTab != null && relatedWordsTab.isShown
            }) {
            // Picks paradigm while the related section is not yet at the top and the list end is
            // not fully visible with a shown related tab; otherwise related words.
            activeTab = if (firstPos < adapter.relatedWordsPos && (lastCompletelyPos != adapter.itemCount - 1
                        || relatedWordsTab == null || !relatedWordsTab.isShown)) {
                paradigmTab
            } else {
                relatedWordsTab
            }
        }

        // Only an unchecked tab is changed, so repeated syncs with the same result do not scroll
        // the tab row again.
        if (activeTab != null && !activeTab.isChecked) {
            scrollToTab(activeTab)
            activeTab.isChecked = true
        }
    }

    /**
     * Returns false without moving when pos is already the first completely visible item.
     * Otherwise it stops any fling so it cannot override the jump, then places pos flush with the
     * top.
     */
    fun scrollToPosition(pos: Int): Boolean {
        val layoutManager = layoutManager.b as LinearLayoutManager
        val visiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (pos == visiblePos) return false

        translateList.stopScroll()
        layoutManager.scrollToPositionWithOffset(pos, 0)
        return true
    }

    /**
     * Scrolls the tab row just far enough to reveal the tab. A tab left of the viewport is aligned
     * to the left edge. A tab past the right edge is aligned to the right edge.
     */
    fun scrollToTab(tab: CompoundButton?) {
        tab ?: return
        val tabContainer = tabContainer ?: return

        val tabWidth = tab.width
        val tabLeft = tab.left

        val scrollX = tabContainer.scrollX
        val pL = tabContainer.paddingLeft
        val pR = tabContainer.paddingRight
        val availWidth = tabContainer.width - pL - pR

        if (scrollX > tabLeft) {
            tabContainer.smoothScrollTo(tabLeft, 0)
            return
        }
        // Example: availWidth 400, scrollX 0, tabLeft 350, tabWidth 100 gives 400 < 450, so it
        // scrolls to 350 - 400 + 100 = 50, where the tab's right edge at 450 meets the viewport's
        // right edge.
        if (scrollX + availWidth < tabLeft + tabWidth) {
            val sX = tabLeft - availWidth + tabWidth
            tabContainer.smoothScrollTo(sX, 0)
        }
    }

    /**
     * Marks the dictionary as loaded. Once examples are loaded too and the adapter is attached,
     * pending posts are cleared so that exactly one reportShowedItems call is queued.
     */
    fun setDict(article: Article?) {
        val adapter = adapter
        adapter ?: return

        adapter.dictLoaded = true
        val handler = adapter.reportItemVisibilityHandler
        if (adapter.examplesLoaded && adapter.recyclerView != null) {
            handler.removeCallbacksAndMessages(null)
            handler.post { adapter.reportShowedItems() }
        }


        // A non-null article equal to the current one is ignored. null always goes through, so it
        // always resets the dictionary tabs and the adapter data.
        if (article != null && article == dictData) return

        dictData = article

        // Сбрасываем вкладки перед подготовкой новых данных
        shouldShowTabs.put(1, false)
        shouldShowTabs.put(3, false)
        shouldShowTabs.put(5, false)
        shouldShowTabs.put(4, false)

        hideTab(idiomRb)
        hideTab(dictRb)
        hideTab(relatedWordsRb)
        hideTab(paradigmRb)

        // Each adapter setter returns whether it produced content, and that result turns the
        // matching tab flag on.
        if (article != null) {
            if (adapter.setArticleData(article))
                shouldShowTabs.put(1, true)

            if (adapter.setDefinitionData(article))
                shouldShowTabs.put(3, true)


            adapter.setParadigm(article)
            if (adapter.setWordInflection(article))
                shouldShowTabs.put(5, true)
            adapter.setWordInflection(article)

        } else {
            adapter.setDefinitionData(null)
            adapter.setArticleData(null)
            adapter.setRelatedWordsData(null)
            adapter.setParadigm(null)
            adapter.setWordInflection(null)
        }

        // Related words are set after the branch in both cases, so a null article leaves flag 4
        // false.
        if (adapter.setRelatedWordsData(article))
            shouldShowTabs.put(4, true)

        adapter.updateSpansIfNeeded()
        // возвращаемся вверх
        scrollToPosition(0)

        // True here makes showOrHideTabs smooth-scroll the tab row back to its start.
        showOrHideTabs(true)
    }


    /**
     * Handles the loaded flag and the single queued visibility report the same way setDict does,
     * then skips the rebuild when a non-null result equals the current one.
     */
    fun setExamples(examples: WordExamplesResult?) {
        val adapter = adapter
        if (adapter != null) {
            adapter.examplesLoaded = true
            val handler = adapter.reportItemVisibilityHandler
            if (adapter.dictLoaded && adapter.recyclerView != null) {
                handler.removeCallbacksAndMessages(null)
                handler.post { adapter.reportShowedItems() }
            }
        }
        if (examples != null && examples == examplesData) return

        examplesData = examples
        hideTab(examplesRb)

        var hasData = false

        if (adapter != null) {
            val examplesAdapterDelegate = adapter.examplesAdapterDelegate
            val textFactory = examplesAdapterDelegate.textFactory as MtUiDictExamplesTextFactoryIml
            @Suppress("UNCHECKED_CAST")
            val items = examplesAdapterDelegate.items as ArrayList<BaseDictItem>
            // The delegate's item list is rebuilt from scratch on every accepted call, so null or
            // empty examples leave it empty.
            items.clear()

            if (examples != null && examples.examples.isNotEmpty()) {
                val title = (examplesAdapterDelegate.context as Context)
                    .getString(R.string.mt_dictionary_examples_redisign_title)
                val titleSpannable = SpannableString.valueOf(title)
                val tabs = ArrayList<SpannableString>()

                val context = textFactory.context

                var t: SpannableStringBuilder
                var s: SpannableStringBuilder
                var d: SpannableStringBuilder

                // Collects the text of each non-hidden translation as a tab label; translations
                // without text are left out.
                for (item in examples.items) {
                    // Пропускаем скрытые переводы
                    if (item.translation?.hide == true)
                        continue

                    t = SpannableStringBuilder()
                    item.translation?.let {
                        val text = it.text?.text ?: return@let
                        StringUtils.appendWithSpans(t, text, null)
                        tabs.add(SpannableString.valueOf(t))
                    }
                }

                // Общая вкладка «все» добавляется первой
                if (tabs.isNotEmpty())
                    tabs.add(0, SpannableString.valueOf(context.getString(R.string.mt_dictionary_examples_tab_all)))

                val titleItem = ExamplesItem(12,
                        titleSpannable, tabs, null, null, null, null, null, 0x4F00)
                titleItem.visible = true
                items.add(titleItem)

                var visibleCount = 0
                var hasMore = false

                val pushAdapter = examplesAdapterDelegate.pushAdapter as ru.rustore.sdk.pushclient.k.k
                val appContext = (pushAdapter.c as ru.rustore.sdk.pushclient.v.f).a

                var item: ExamplesItem

                // Each example becomes an item of type 13. Its icon and accessibility string come
                // from ref.type, with null or unknown types getting neither.
                for (subItem in examples.examples) {

                    val ref = subItem.ref
                    val holder = when (ref?.type) {
                        "book" -> {
                            ru.rustore.sdk.pushclient.u.k(ref?.let {
                                appContext.getString(R.string.mt_dictionary_examples_book,
                                        it.author, it.title, it.translator)
                            }, R.drawable.mt_ui_dict_examples_book_icon,
                                R.string.mt_a11_book_source)
                        }
                        "series" -> {
                            ru.rustore.sdk.pushclient.u.k(ref?.let {
                                appContext.getString(R.string.mt_dictionary_examples_series,
                                    it.title, it.director)
                            }, R.drawable.mt_ui_dict_examples_series_icon,
                                R.string.mt_a11_series_source)
                        }
                        "movie" -> {
                            ru.rustore.sdk.pushclient.u.k(ref?.let {
                                appContext.getString(R.string.mt_dictionary_examples_movie,
                                    it.title, it.director)
                            }, R.drawable.mt_ui_dict_examples_movie_icon,
                                R.string.mt_a11_movie_source)
                        }
                        "idiom" -> {
                            ru.rustore.sdk.pushclient.u.k(null, R.drawable.mt_ui_dict_examples_idiom_icon,
                                R.string.mt_a11_idiom_source)
                        }
                        "news" -> {
                            ru.rustore.sdk.pushclient.k.k.createAutoTranslateSourceProperty(
                                R.drawable.mt_ui_dict_examples_news_icon, ref, R.string.mt_a11_news_source)
                        }
                        "IT" -> {
                            ru.rustore.sdk.pushclient.k.k.createAutoTranslateSourceProperty(
                                R.drawable.mt_ui_dict_examples_tech_icon, ref, R.string.mt_a11_it_source)
                        }
                        "sites" -> {
                            ru.rustore.sdk.pushclient.k.k.createAutoTranslateSourceProperty(
                                R.drawable.mt_ui_dict_examples_site_icon, ref, R.string.mt_a11_network_source)
                        }
                        else -> ru.rustore.sdk.pushclient.u.k(null, null)
                    }

                    s = SpannableStringBuilder()

                    // Источник: для идиом текст примера, иначе название или хост ссылки
                    val sourceName = when (ref?.type) {
                        "idiom" -> subItem.src
                        else -> {
                            ref?.title ?: Uri.parse(subItem.src)?.host?.let {
                                if (it.startsWith("www.")) it.substring(4) else it
                            }
                        }
                    } ?: ""
                    StringUtils.appendWithSpans(s, sourceName, createSizeSpan(context,
                        R.dimen.mt_ui_dict_block_main_text_size),
                        createColorSpan(context, R.attr.mt_ui_text_link))

                    val sourceLabel = holder.b as Int?
                    val sourceDescription = holder.c as Int?

                    t = SpannableStringBuilder()
                    // Idiom examples take the main text from dst as-is. Other types render src
                    // through the text factory in the primary text colour.
                    if (ref?.type == "idiom") {
                        t = SpannableStringBuilder(subItem.dst)
                    } else {
                        subItem.src?.let {
                            textFactory.replaceValues(t, it, R.attr.mt_ui_text_primary)
                        }
                    }

                    d = SpannableStringBuilder()
                    subItem.dst?.let {
                        textFactory.replaceValues(d, it, R.attr.mt_ui_text_secondary)
                    }

                    val index = subItem.tabIndex
                    item = ExamplesItem(13, SpannableString.valueOf(s),
                        null, SpannableString.valueOf(t), SpannableString.valueOf(d),
                        sourceLabel, sourceDescription, subItem, 0x80)

                    item.index = index
                    item.toast = holder.a as String?

                    if (visibleCount < 10) {
                        item.visible = true
                        visibleCount++
                    } else {
                        hasMore = true
                    }
                    items.add(item)
                }

                if (hasMore) {
                    val showMoreItem = examplesAdapterDelegate.createShowMoreItem(visibleCount + 1)
                    items.add(showMoreItem)
                }


                // When examples is non-empty the title item is always added, so hasData is true in
                // that case and false otherwise.
                hasData = items.isNotEmpty()

            }

            // Refreshes the whole list, because the item list was replaced in place rather than
            // changed item by item.
            adapter.notifyDataSetChanged()
        }

        shouldShowTabs.put(2, hasData)

        adapter?.updateSpansIfNeeded()
        // возвращаемся вверх
        scrollToPosition(0)

        // False here leaves the tab row's horizontal scroll where it is.
        showOrHideTabs(false)
    }

    /**
     * The row appears only when two or more flags are true, since a single content group needs no
     * navigation. Otherwise the whole row is hidden.
     */
    fun showOrHideTabs(needSmoothScroll: Boolean) {
        var count = 0

        for (i in 0 until shouldShowTabs.size()) {
            shouldShowTabs.keyAt(i)
            val shouldShow = shouldShowTabs.valueAt(i)
            if (shouldShow) count++
        }

        if (count >= 2) {
            tabContainer?.visibility = View.VISIBLE

            // Key 1 activates the dict tab and key 3 the idiom tab, with each button bound to the
            // same key its flag uses.
            if (shouldShowTabs[1])
                activateTab(dictRb, 1)

            if (shouldShowTabs[3])
                activateTab(idiomRb, 3)

            if (shouldShowTabs[5])
                activateTab(paradigmRb, 5)

            if (shouldShowTabs[4])
                activateTab(relatedWordsRb, 4)

            if (shouldShowTabs[2])
                activateTab(examplesRb, 2)

            if (needSmoothScroll)
                tabContainer?.smoothScrollTo(0, 0)

            // Отступ справа у всех видимых табов, кроме последнего
            tabs?.let {
                // Counts the visible tabs first, so the countdown below reaches zero exactly on
                // the last visible one. Example: three visible tabs get the xs2 margin, the xs2
                // margin and 0.
                var i = 0
                for (c in it.children)
                    if (c.visibility == View.VISIBLE)
                        i++
                it.children.forEach {
                    if (it.visibility != View.VISIBLE) return@forEach
                    i--
                    val lP = it.layoutParams
                    if (lP is ViewGroup.MarginLayoutParams) {
                        lP.rightMargin = if (i > 0) it.resources
                            .getDimensionPixelSize(R.dimen.mt_ui_space_xs2) else 0
                        it.layoutParams = lP
                    }
                }
            }

            // Runs after the buttons are made visible, so the non-scroll selection can check a tab
            // and scroll it into view.
            syncTabs(false)
        } else {
            hideTabs()
        }
    }
}
