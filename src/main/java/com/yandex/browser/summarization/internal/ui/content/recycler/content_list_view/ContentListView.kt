/*
 * Shows a summary as one RecyclerView list made of a header, a processing row, a title, a
 * view-mode selector and the body items. After every change it rebuilds that whole list from its
 * fields and hands it to the adapter. Video summaries keep headings with nested theses in
 * thesisList. Articles keep flat theses there and chapters in chaptersList, and thesesContentList
 * picks which of the two is shown. New items can start hidden and are revealed one per step
 * through the controller's display chain, which showLoading and showExistingContent cancel.
 * delegate must be set before any show, render or update call.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view

import com.yandex.browser.report.MainReporter
import com.yandex.browser.summarization.internal.ui.content.`ThesisContent$Thesis`
import com.yandex.browser.summarization.internal.ui.content.`ThesisContent$Container$Heading`
import com.yandex.browser.summarization.internal.ui.content.`ThesisContent$Container`
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.ConcatAdapterApp
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.DBUtilApp

import com.yandex.browser.summarization.internal.ui.content.ThesisClickParams

import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl
import com.yandex.browser.summarization.data.model.SummarizationStateModel.DataType
import com.yandex.browser.summarization.internal.ui.content.ChapterContent
import com.yandex.browser.summarization.internal.ui.content.ThesisContent
import com.yandex.browser.summarization.internal.ui.content.recycler.SummarizationContentRvController
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.ContentItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ChapterHeadingItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.HeaderItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.HeadingItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ProcessingItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ThesisArticleItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ThesisVideoItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.TitleItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.copyWithFirstHiddenItemVisibleOrNull
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.obtainViewModeSelectorItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ViewModeSelectorItem
import com.yandex.browser.summarization.internal.ui.theme.SummarizationTheme2
import com.yandex.browser.summarization.internal.ui.viewmode.InitialArticleViewModeHolder
import com.yandex.browser.summarization.internal.ui.viewmode.InitialVideoViewModeHolder
import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode
import com.yandex.yazeka.R


import jason.statham.core.Cursor

import kotlinx.coroutines.delay

class ContentListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set before any show, render or update method runs. Several methods also cast it to
     * SummarizationContentRvController, so another Delegate implementation fails with
     * ClassCastException there.
     */
    lateinit var delegate: Delegate

    /**
     * The lookup runs on first access, so that access must come after init has inflated the
     * layout. NONE skips locking, so reads from several threads at once are not guarded.
     */
    val recycler: RecyclerView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<RecyclerView>(R.id.content_list_rv)
    }

    val viewModeSelectorView: ViewModeSelectorView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ViewModeSelectorView>(R.id.view_mode_selector)
    }

    /**
     * Receives the full item list each time a field changes; this class never edits the adapter
     * item by item.
     */
    @JvmField internal val contentAdapter = ConcatAdapterApp()

    private val decorator = SummarizationItemDecoration(context)

    private val animator = SummarizationItemAnimator(context.resources)

    /**
     * Null until showLoading builds it. Every header?.copy before that leaves it null, so the
     * header setters do nothing until loading has started.
     */
    private var header: HeaderItem? = null

    /**
     * Holds the processing row only while a title is pending; showTitleContent, showThesesContent
     * and both reset paths clear it.
     */
    internal var processing: ProcessingItem? = null

    private var titleItem: TitleItem? = null

    /**
     * Assigned only through setViewModeSelector, so the standalone viewModeSelectorView receives
     * the same non-null item.
     */
    private var viewModeSelector: ViewModeSelectorItem? = null

    /**
     * For video it holds HeadingItems with their theses; for articles it holds flat
     * ThesisArticleItems. It is replaced as a whole list on each change rather than mutated.
     */
    private var thesisList: List<ContentItem> = emptyList()

    /**
     * Holds article chapters, each ChapterHeadingItem followed by its theses. It is shown instead
     * of thesisList when the article view mode has ordinal 1.
     */
    private var chaptersList: List<ContentItem> = emptyList()

    /**
     * The last heading that updateHeading saw as active. render uses it in place of a newly
     * supplied heading with the same id, so the active state survives a re-render.
     */
    private var currentHiding: `ThesisContent$Container$Heading`? = null

    /**
     * True only while the shown content is video.
     */
    @JvmField var reportScroll = false

    internal var dataType: DataType? = null

    /**
     * Picks the body list. Video content, and any content without a selector, uses thesisList.
     * Otherwise the article holder's mode decides, with Detailed assumed when there is no holder.
     * Ordinal 0 gives thesisList, 1 gives chaptersList, and any other ordinal throws
     * IllegalStateException.
     */
    private val thesesContentList: List<ContentItem>
        get() {
            return if (dataType == DataType.VIDEO || viewModeSelector == null) {
                thesisList
            } else {
                val viewModeHolder = (delegate as SummarizationContentRvController)
                    .initialArticleViewModeHolderOptional.value as InitialArticleViewModeHolder?
                val viewMode = viewModeHolder?.viewMode ?: ViewMode.Detailed
                // This goes by ordinal, so reordering the ViewMode entries changes which list each
                // mode shows.
                when (viewMode.ordinal) {
                    0 -> thesisList
                    1 -> chaptersList
                    else -> throw IllegalStateException()
                }
            }
        }

    /**
     * Keeps the decoration's dataType equal to this view's, so both see the same content kind.
     */
    private fun setDataType(dataType: DataType?) {
        this.dataType = dataType
        decorator.dataType = dataType
    }

    /**
     * A null item clears the field but leaves the standalone selector view holding its previous
     * item; callers hide that view separately.
     */
    private fun setViewModeSelector(item: ViewModeSelectorItem?) {
        viewModeSelector = item
        item?.let(viewModeSelectorView::setViewModeSelectorItem)
    }

    /**
     * Order matters here: inflate must run before recycler is first read, because the lazy lookup
     * happens at that point.
     */
    init {
        val scrollListener = ContentListViewScrollListener(this)

        inflate(
            context,
            R.layout.summarization_content_list_view, this
        )

        recycler.apply {
            adapter = contentAdapter
            addItemDecoration(decorator)
            addOnScrollListener(scrollListener)
            itemAnimator = animator
        }
    }

    /**
     * Resets to a header-only list for a new summary. It cancels any running reveal chain so stale
     * steps cannot re-push old items. It then builds the header from the cursor's count and
     * position plus theme colors, and clears the title, processing row, selector and both content
     * lists.
     */
    fun showLoading(cursor: Cursor) {
        (delegate as SummarizationContentRvController).contentDisplayChain
            .cancelChain()
        val theme = delegate.theme
        header = HeaderItem(
            cursor.count,
            cursor.position,
            theme.defaultColor,
            theme.subtitleTextColor,
            theme.iconTint,
            theme.iconRes,
            theme.bubbleBackgroundColor,
            theme.infoBtnIcon,
            null,
            null,
            null,
            false
        )
        titleItem = null
        processing = null
        setViewModeSelector(null)
        thesisList = emptyList()
        chaptersList = emptyList()
        // Only GONE is ever assigned to this view's visibility in this class.
        viewModeSelectorView.visibility = GONE
        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )
    }

    /**
     * Starts showing content of the given kind. It forgets the stored active heading, turns the
     * item animator on and pushes the current list.
     */
    fun showStartContent(dataType: DataType) {
        setDataType(dataType)
        currentHiding = null
        animator.isEnabled = true

        // Flips forceGainFocus rather than setting it, so the header value differs from the
        // previous one on every call. A null header stays null, because the safe call skips the
        // copy and the !! inside it.
        header = header?.copy(forceGainFocus = !header!!.forceGainFocus)
        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )

        reportScroll = dataType == DataType.VIDEO
    }

    /**
     * Adds a processing row with the given text and leaves the content lists untouched.
     */
    fun showProcessingContent(title: String) {
        val theme = delegate.theme
        processing = ProcessingItem(title, theme.defaultColor, false)
        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )
    }

    /**
     * Swaps the processing row for the title, queues the reveal chain and pushes the list.
     */
    fun showTitleContent(title: String) {
        processing = null
        addTitleView(title)
        tryToStartAppearingThesesItemAnimation()
        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )
    }

    /**
     * Sets the title item but does not push; callers do. For video with a view-mode holder it also
     * builds a selector whose clicks switch all headings through applyVideoSummarizationNewMode.
     * For articles no selector is made here.
     */
    fun addTitleView(title: String) {
        val theme = delegate.theme
        titleItem = TitleItem(title, theme.defaultColor, false)
        if (dataType == DataType.VIDEO) {
            val holder = delegate.initialVideoViewModeHolder
            if (holder != null) {
                setViewModeSelector(
                    obtainViewModeSelectorItem(holder.viewMode, delegate.theme) { newMode ->
                        applyVideoSummarizationNewMode(newMode, holder)
                    }
                )
            }
        }
    }

    /**
     * Appends each new thesis or container to thesisList as hidden items, then starts the reveal
     * chain so they appear one at a time. Any other ThesisContent subtype throws
     * IllegalStateException.
     */
    fun showThesesContent(list: ArrayList<ThesisContent>, cover: ThesisClickParams) {
        processing = null
        for (content in list) {
            if (content is `ThesisContent$Thesis`) {
                render(content, cover, true)
            } else if (content is `ThesisContent$Container`) {
                render(content, cover, true)
            } else {
                throw IllegalStateException()
            }
        }

        tryToStartAppearingThesesItemAnimation()

        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )
    }

    /**
     * Rebuilds finished content in one pass. It cancels the reveal chain, turns the animator off
     * and clears the state. It then renders every new thesis and old chapter with animated false,
     * so all items are visible at once. The article selector is added only when old chapters
     * exist, and the list scrolls to the top before the final push.
     */
    fun showExistingContent(
        title: String,
        newThesisContents: ArrayList<ThesisContent>,
        oldChapterContents: List<ChapterContent>,
        dataType: DataType,
        cover: ThesisClickParams,
        oldCover: ThesisClickParams
    ) {
        (delegate as SummarizationContentRvController).contentDisplayChain
            .cancelChain()
        animator.isEnabled = false

        titleItem = null
        processing = null
        setViewModeSelector(null)
        thesisList = emptyList()
        chaptersList = emptyList()
        viewModeSelectorView.visibility = GONE
        // Must run before addTitleView, which reads dataType to decide whether to build the video
        // selector.
        setDataType(dataType)

        addTitleView(title)

        if (oldChapterContents.isNotEmpty()) {
            showViewModeSelectorIfNeeded()
        }

        currentHiding = null

        for (content in newThesisContents) {
            if (content is `ThesisContent$Thesis`) {
                render(content, cover, false)
            } else if (content is `ThesisContent$Container`) {
                render(content, cover, false)
            } else {
                throw IllegalStateException()
            }
        }

        // Old chapters go to chaptersList with oldCover, while the new theses above use cover.
        for (oldChapterContent in oldChapterContents) {
            render(oldChapterContent, oldCover, false)
        }

        recycler.scrollToPosition(0)

        reportScroll = dataType == DataType.VIDEO
        header = header?.copy(forceGainFocus = !header!!.forceGainFocus)

        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )
    }

    /**
     * Each of these three setters patches one header field and pushes. Before showLoading they do
     * nothing, because header is null.
     */
    fun setInfoBtnClickListener(listener: ((View) -> Unit)?) {
        header = header?.copy(infoBtnClickListener = listener)
        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )
    }

    fun setLanguageButtonClickListener(listener: ((View) -> Unit)?) {
        header = header?.copy(languageButtonClickListener = listener)
        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )
    }

    fun setLanguageButtonText(text: String?) {
        header = header?.copy(languageButtonText = text)
        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )
    }

    /**
     * Recolors every stored item with the new theme and pushes once at the end. Texts, hidden
     * flags and view modes are kept; only color and drawable fields change.
     */
    fun updateTheme(theme: SummarizationTheme2) {
        header = header?.copy(
            titleTextColor = theme.defaultColor,
            subtitleTextColor = theme.subtitleTextColor,
            logoTintColor = theme.iconTint,
            logoDrawableRes = theme.iconRes,
            infoBtnBackgroundTintColorRes = theme.bubbleBackgroundColor,
            infoBtnImageDrawableRes = theme.infoBtnIcon
        )

        processing = processing?.let { ProcessingItem(it.text, theme.defaultColor, it.isHidden) }
        titleItem = titleItem?.let { TitleItem(it.titleText, theme.defaultColor, it.isHidden) }

        // The selector is recolored only when a video or article view-mode holder exists;
        // otherwise it keeps its old colors.
        if (
            delegate.initialVideoViewModeHolder != null ||
            (delegate as SummarizationContentRvController)
                .initialArticleViewModeHolderOptional.value as InitialArticleViewModeHolder? != null
        ) {
            setViewModeSelector(
                viewModeSelector?.copy(
                    textColorRes = theme.defaultColor,
                    leftButtonBackground = theme.viewModeLeftButtonBackground,
                    rightButtonBackground = theme.viewModeRightButtonBackground,
                    backgroundColor = theme.backgroundColor,
                    buttonsContainerColor = theme.buttonsContainerColor,
                    buttonsContainerBackgroundRes = theme.buttonsContainerBackgroundRes,
                    notSelectedButtonTextColor = theme.notSelectedButtonTextColor
                )
            )
        }

        // Recolors the three item types thesisList can hold, including the theses nested in each
        // HeadingItem. Items of other types pass through unchanged.
        thesisList = thesisList.toMutableList().apply {
            for (index in indices) {
                when (val item = get(index)) {
                    is ThesisVideoItem -> {
                        set(
                            index,
                            item.copy(thesisTextColor = theme.thesisColor)
                        )
                    }
                    is ThesisArticleItem -> {
                        set(
                            index,
                            item.copy(
                                thesisTextColor = theme.thesisColor,
                                bulletTintColorRes = theme.defaultColor,
                            )
                        )
                    }
                    is HeadingItem -> {
                        set(
                            index,
                            item.copy(
                                textColorRes = theme.headingColor,
                                timeCodeTextColors = theme.timeCodeTextColorsV2,
                                timeCodeBackgroundDrawable = theme.timeCodeBackgroundDrawableV2,
                                collapseTintColors = theme.defaultColor,
                                collapseBackgroundDrawable = theme.itemContainerBackground,
                                backgroundDrawableRes = theme.itemContainerBackground,
                                videoTheses = item.videoTheses.map { it.copy(thesisTextColor = theme.thesisColor) },
                            )
                        )
                    }
                }
            }
        }

        // render puts only chapter headings and article theses into chaptersList, so those are the
        // only types recolored here.
        chaptersList = chaptersList.toMutableList().apply {
            for (index in indices) {
                when (val item = get(index)) {
                    is ThesisArticleItem -> {
                        set(
                            index,
                            item.copy(
                                thesisTextColor = theme.thesisColor,
                                bulletTintColorRes = theme.defaultColor
                            )
                        )
                    }
                    is ChapterHeadingItem -> {
                        set(
                            index,
                            item.copy(textColor = theme.defaultColor)
                        )
                    }
                }
            }
        }

        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )
    }

    /**
     * Appends one article thesis to thesisList with the current theme colors and the given click
     * params. Nothing is pushed to the adapter here.
     */
    private fun render(
        thesis: `ThesisContent$Thesis`,
        cover: ThesisClickParams,
        animated: Boolean,
    ) {
        DBUtilApp.assertsAreIgnored()
        val theme = delegate.theme
        thesisList = thesisList + ThesisArticleItem(
            thesis,
            theme.thesisColor,
            theme.defaultColor,
            cover,
            animated
        )
    }

    /**
     * Appends a heading and its child theses as one HeadingItem without pushing. With animated
     * true, the heading and every child start hidden for the reveal chain. Every child must be a
     * ThesisContent$Thesis, or the cast throws ClassCastException.
     */
    fun render(
        container: `ThesisContent$Container`,
        cover: ThesisClickParams,
        animated: Boolean
    ) {
        val newHeading = container.heading
        // Keep the stored heading while it refers to the same container
        val heading = currentHiding?.takeIf { it.id == newHeading.id } ?: newHeading

        val theme = delegate.theme
        // Without a video holder, headings start in Detailed and get no per-heading mode callback.
        val viewMode = delegate.initialVideoViewModeHolder?.viewMode ?: ViewMode.Detailed
        val onViewModeChanged = if (delegate.initialVideoViewModeHolder != null) {
            ::onLocalViewModeChanged
        } else {
            null
        }

        thesisList = thesisList + HeadingItem(
            id = heading.id,
            text = heading.text,
            timeCode = heading.timeCode,
            isActive = heading.active,
            contentDescription = heading.contentDescription,
            textColorRes = theme.headingColor,
            timeCodeBackgroundDrawable = theme.timeCodeBackgroundDrawableV2,
            timeCodeTextColors = theme.timeCodeTextColorsV2,
            collapseBackgroundDrawable = theme.itemContainerBackground,
            collapseTintColors = theme.defaultColor,
            backgroundDrawableRes = theme.itemContainerBackground,
            click = cover,
            viewMode = viewMode,
            onViewModeClick = onViewModeChanged,
            videoTheses = container.children.map {
                ThesisVideoItem(
                    thesis = it as `ThesisContent$Thesis`,
                    thesisTextColor = theme.thesisColor,
                    touch = null,
                    isHidden = animated
                )
            },
            isHidden = animated
        )
    }

    /**
     * Handles a mode switch on one heading. It reports the switch, changes only the heading with
     * that id, and moves the global selector to the same mode once every heading agrees. Example:
     * with headings A and B both in Detailed, switching A leaves the selector as it was; switching
     * B to the same mode as A makes all match, and the selector follows.
     */
    private fun onLocalViewModeChanged(id: String, viewMode: ViewMode) {
        val controller = delegate as SummarizationContentRvController
        controller.summarizationReporter.reportVideoSummarizationKeypointFullKeypointShown(
            id,
            viewMode == ViewMode.Detailed,
            (controller.activeTabProvider.get() as SummarizationActiveTabImpl).pageUrl()
        )

        thesisList = thesisList
            .map {
                if (it is HeadingItem && it.id == id) {
                    it.copy(viewMode = viewMode)
                } else {
                    it
                }
            }

        val current = thesisList.filterIsInstance<HeadingItem>()
        // With no headings the condition also holds, so the selector simply takes the new mode.
        if (current.isEmpty() || current.all { it.viewMode == viewMode }) {
            setViewModeSelector(viewModeSelector?.copy(currentMode = viewMode))
        }

        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )
    }

    /**
     * Applies an updated heading. An active one is remembered, while an inactive update keeps the
     * stored heading. It then replaces the first HeadingItem with the same id, keeping its colors,
     * mode and theses, and pushes. When no id matches, nothing is pushed.
     */
    fun updateHeading(container: `ThesisContent$Container$Heading`) {
        currentHiding = container.takeIf { it.active } ?: currentHiding

        for (index in thesisList.indices) {
            val item = thesisList[index]
            if (item is HeadingItem && item.id == container.id) {
                thesisList = thesisList.toMutableList().apply {
                    set(index, item.copy(
                        id = container.id,
                        text = container.text,
                        timeCode = container.timeCode,
                        isActive = container.active,
                        contentDescription = container.contentDescription
                    ))
                }

                contentAdapter.setContent(
                    listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
                )
                return
            }
        }
    }

    /**
     * Joins the shown body items as text, one per line; items of other types add nothing. A
     * heading adds its text and each thesis on their own lines, then one more newline. For
     * example, heading "A" with theses "x" and "y" gives "A\nx\ny\n\n".
     */
    fun contentAsString(): String = buildString {
        thesesContentList.forEach { item ->
            when (item) {
                is ThesisArticleItem -> item.thesis.text
                is ThesisVideoItem -> item.thesis.text

                is HeadingItem -> buildString {
                    append(item.text)
                    append('\n')

                    item.videoTheses.forEach { video ->
                        append(video.thesis.text)
                        append('\n')
                    }
                }

                is ChapterHeadingItem -> item.titleText
                else -> null
            }?.let {
                append(it)
                append('\n')
            }
        }
    }

    /**
     * Appends one chapter to chaptersList: its heading first, then each thesis as an article item
     * with the same click params. Every thesis must be a ThesisContent$Thesis, or the cast throws.
     */
    fun render(oldChapterContent: ChapterContent, cover: ThesisClickParams, animated: Boolean) {
        DBUtilApp.assertsAreIgnored()
        chaptersList = chaptersList + ChapterHeadingItem(
            oldChapterContent.text,
            delegate.theme.defaultColor,
            animated
        )

        oldChapterContent.theses.forEach { thesis ->
            val theme = delegate.theme
            chaptersList = chaptersList + ThesisArticleItem(
                thesis as `ThesisContent$Thesis`,
                theme.thesisColor,
                theme.defaultColor,
                cover,
                animated
            )
        }
    }

    /**
     * Builds the article selector only when an article view-mode holder exists. A click stores the
     * mode in the holder and in preferences, moves the selector and pushes the list. Because
     * thesesContentList reads the holder, that push swaps between theses and chapters. It then
     * logs a format-toggle event with the session id, the article format and the page URL, or an
     * empty url when there is none.
     */
    fun showViewModeSelectorIfNeeded() {
        val viewModeHolder = (delegate as SummarizationContentRvController)
            .initialArticleViewModeHolderOptional.value as InitialArticleViewModeHolder?

        viewModeHolder?.let { holder ->
            val newViewModeSelectorView = obtainViewModeSelectorItem(
                holder.viewMode,
                delegate.theme
            ) { viewMode ->
                holder.viewMode = viewMode
                // The mode is stored as its ordinal, so it follows enum order just as
                // thesesContentList does.
                CommonPreferences.setInt(viewMode.ordinal, "article_summarization_initial_view_mode")

                val newViewMode = viewModeSelector?.copy(currentMode = viewMode)
                setViewModeSelector(newViewMode)

                contentAdapter.setContent(
                    listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
                )

                val controller = delegate as SummarizationContentRvController
                val reporter = controller.summarizationReporter
                val pageUrl = (controller.activeTabProvider.get() as SummarizationActiveTabImpl).pageUrl()
                MainReporter.logEvent(
                    "summarization format toggle",
                    buildMap {
                        put("session_id", reporter.sessionId())
                        put("new_format_article", reporter.articleViewModeIfPresent())
                        put("url", pageUrl?.validSpecOrEmpty ?: "")
                    }
                )
            }
            setViewModeSelector(newViewModeSelectorView)
        }
    }

    /**
     * Queues one reveal step on the controller's chain. Each step queues the next, so the chain
     * keeps going until no step finds a hidden item.
     */
    fun tryToStartAppearingThesesItemAnimation() {
        (delegate as SummarizationContentRvController).contentDisplayChain
            .doInChain {
                appearThesesItems()
            }
    }

    /**
     * Replaces thesisList with the copy from copyWithFirstHiddenItemVisibleOrNull for the current
     * video mode, pushes it, waits, then queues the next step. A null from the helper ends the
     * chain without pushing.
     */
    private suspend fun appearThesesItems() {
        val viewModeHolder = delegate.initialVideoViewModeHolder
        val viewMode = viewModeHolder?.viewMode ?: ViewMode.Detailed
        val newThesesList = copyWithFirstHiddenItemVisibleOrNull(thesisList, viewMode)
            ?: return
        thesisList = newThesesList

        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )

        // The pause comes from the thesis_delay_millis config parameter, with 0 passed as the
        // fallback.
        delay(ConfigCore.getParam(Features.SUMMARIZATION, "thesis_delay_millis", 0).toLong())

        tryToStartAppearingThesesItemAnimation()
    }

    private suspend fun appearChapterItems() {
        val viewModeHolder = (delegate as SummarizationContentRvController)
            .initialArticleViewModeHolderOptional.value as InitialArticleViewModeHolder?
        val viewMode = viewModeHolder?.viewMode ?: ViewMode.Detailed
        val newChapterList = copyWithFirstHiddenItemVisibleOrNull(chaptersList, viewMode)
            ?: return

        chaptersList = newChapterList

        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )

        delay(ConfigCore.getParam(Features.SUMMARIZATION, "thesis_delay_millis", 0).toLong())

        (delegate as SummarizationContentRvController).contentDisplayChain
            .doInChain {
                appearChapterItems()
            }
    }

    /**
     * Applies a mode chosen on the video selector. It moves the selector, switches every heading
     * and pushes, and only then saves the mode in the holder and reports the selection with the
     * page URL.
     */
    fun applyVideoSummarizationNewMode(viewMode: ViewMode, holder: InitialVideoViewModeHolder) {
        setViewModeSelector(viewModeSelector?.copy(currentMode = viewMode))
        applyToAllHeadings(viewMode)
        contentAdapter.setContent(
            listOfNotNull(header, processing, titleItem, viewModeSelector) + thesesContentList
        )
        holder.setViewMode(viewMode)
        val controller = delegate as SummarizationContentRvController
        controller.summarizationReporter.reportVideoSummarizationFormatSelected(
            (controller.activeTabProvider.get() as SummarizationActiveTabImpl).pageUrl()
        )
    }

    /**
     * Changes only thesisList and does not push; callers push afterwards.
     */
    fun applyToAllHeadings(viewMode: ViewMode) {
        thesisList = thesisList.map { item ->
            when (item) {
                is HeadingItem -> {
                    item.copy(viewMode = viewMode)
                }

                else -> item
            }
        }
    }

    /** What the list reads from its owner: the current theme and the video view mode holder. */
    interface Delegate {
        val theme: SummarizationTheme2
        val initialVideoViewModeHolder: InitialVideoViewModeHolder?
    }
}
