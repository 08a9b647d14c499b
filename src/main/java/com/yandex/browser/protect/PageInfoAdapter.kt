/*
 * Drives several unrelated RecyclerView lists from one adapter class: the constructor used fixes a
 * numeric role, and every override switches on it. Role 0 lists page-info widgets from BaseItem
 * objects, roles 1 and 2 list player settings rows for the two player control views, role 3 lists
 * verb conjugation rows built by setData, and role 4 lists word-inflection entries. Four untyped
 * fields hold role-specific objects and are cast back inside each method, so a field means
 * something only under the role that filled it. For role 3, rows appear only after setData runs,
 * because the constructor starts with an empty item list and no VerbData.
 */
package com.yandex.browser.protect

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.yandex.browser.protect.holders.BigWidgetHolder
import com.yandex.browser.protect.holders.ContextSettingHolder
import com.yandex.browser.protect.holders.DividerHolder
import com.yandex.browser.protect.holders.InflateHolder
import com.yandex.browser.protect.holders.ReviewsHolder
import com.yandex.browser.protect.holders.SimpleWidgetHolder
import com.yandex.browser.protect.items.BaseItem
import com.yandex.xplat.payment.sdk.Payer
import com.yandex.yazeka.R
import java.util.Collections
import org.chromium.ui.util.XrUtils
import ru.rustore.sdk.appupdate.MultiRoleAdapter
import ru.yandex.mt.collections.mapHighLight
import ru.yandex.mt.collections.mapTick
import ru.yandex.mt.ui.dict.`MtUiDictAdapter$DictAdapterListener`
import ru.yandex.mt.ui.dict.MtUiDictBaseViewHolder
import ru.yandex.mt.ui.dict.MtUiDictClickSource
import ru.yandex.mt.ui.dict.MtUiDictClickableSpan
import ru.yandex.mt.ui.dict.NonInterceptedTouchRecyclerView
import ru.yandex.mt.ui.dict.items.WordInflectionItem
import ru.yandex.mt.ui.dict.items.WordInflectionUiWrapper
import ru.yandex.mt.ui.dict.wordinflection.ConjugationProgressView
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionMultiItemViewHolder
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionNounDeViewHolder
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionNounViewHolder
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionVerbAdapter
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionVerbViewHolder
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionViewHolder
import ru.yandex.mt.word_dictionary.models.VerbData
import ru.yandex.mt.word_dictionary.models.WordInflectionNew
import melvirix.parser.util.getAttrColor
import yads.k0
import ru.yandex.mt.ui.dict.wordinflection.`WordInflectionVerbAdapter$WordInflectionVerbItem`
import ru.yandex.mt.ui.dict.wordinflection.`WordInflectionVerbAdapter$WordInflectionVerbViewHolder`

/**
 * Roles 0 to 4 come only from the constructors. getItemCount, onCreateViewHolder and
 * onBindViewHolder handle role 4 in their else branch, while getItemViewType sends roles 1 to 3 to
 * the default, so every method must be kept in step when a role is added.
 */
class PageInfoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which of the adapter roles below this instance plays
    private val parent: Int

    /**
     * Role 0 holds a PageInfoHolderFactory, roles 1 and 2 the setting titles, role 3 a Context and
     * role 4 a MultiRoleAdapter.
     */
    @JvmField
    val mHolderFactory: Any?

    @JvmField
    val mItemUpdater: Any?

    @JvmField
    var mItems: Any? = null

    /**
     * Role 0 keeps a second, initially empty BaseItem list here. Roles 1 and 2 keep the icon
     * array, one optional drawable per title. Role 3 keeps the VerbData last passed to setData,
     * whose header count becomes the item count. Role 4 keeps the object whose fields set every
     * row's margins and padding.
     */
    @JvmField
    var mSourceItems: Any? = null

    /**
     * Role 4 setup: the MultiRoleAdapter is handed to each verb holder and the listener to every
     * holder. The style object is read each time a holder is created. mItems starts null, which
     * getItemCount reports as 0 items.
     */
    constructor(
        factory: MultiRoleAdapter?,
        listener: `MtUiDictAdapter$DictAdapterListener`,
        dictViewStyle: k0?
    ) : super() {
        this.parent = 4
        mHolderFactory = factory
        mItemUpdater = listener
        mSourceItems = dictViewStyle
    }

    /**
     * Role 3 setup: the Context is kept so setData can resolve the highlight colour attribute, and
     * the listener is attached to every clickable span that setData builds.
     */
    constructor(context: Context?, listener: `MtUiDictAdapter$DictAdapterListener`) : super() {
        this.parent = 3
        mHolderFactory = context
        mItemUpdater = listener
        mItems = emptyList<`WordInflectionVerbAdapter$WordInflectionVerbItem`>()
    }

    /**
     * Role 2 setup for StyledPlayerControlView. The subtitle array is sized to match the titles,
     * so one position indexes titles, subtitles and icons alike, and the icon array must be at
     * least as long. A null subtitle entry hides that row's subtitle.
     */
    constructor(
        playerControlView: StyledPlayerControlView,
        settingTitles: Array<String>,
        settingIcons: Array<Drawable?>
    ) : super() {
        this.parent = 2
        mItems = playerControlView
        mHolderFactory = settingTitles
        mItemUpdater = arrayOfNulls<String>(settingTitles.size)
        mSourceItems = settingIcons
    }

    /**
     * Role 1 is laid out exactly like role 2 but for the media3 PlayerControlView. mItems holds
     * the view so binding can query its current player.
     */
    constructor(
        playerControlView: PlayerControlView,
        settingTitles: Array<String>,
        settingIcons: Array<Drawable?>
    ) : super() {
        this.parent = 1
        mItems = playerControlView
        mHolderFactory = settingTitles
        mItemUpdater = arrayOfNulls<String>(settingTitles.size)
        mSourceItems = settingIcons
    }

    /**
     * Role 0 setup: the refresh listener is built around this adapter and attached to each item as
     * it binds. mItems is the list whose size and per-item view types drive the list.
     */
    constructor(pageInfoHolderFactory: PageInfoHolderFactory?) : super() {
        this.parent = 0
        mHolderFactory = pageInfoHolderFactory
        mItemUpdater = `PageInfoAdapter$ItemRefreshListener`(this)
        mSourceItems = ArrayList<BaseItem>()
        mItems = ArrayList<BaseItem>()
    }

    /**
     * Each role counts from a different field. Role 0 uses the BaseItem list and roles 1 and 2 the
     * title array. Role 3 uses the headers of the stored VerbData rather than mItems, giving 0
     * before any data. Role 4 gives 0 when either the item or its data list is null.
     */
    override fun getItemCount(): Int {
        return when (this.parent) {
            0 -> {
                return (mItems as ArrayList<*>).size
            }

            1 -> {
                return (mHolderFactory as Array<*>).size
            }

            2 -> {
                return (mHolderFactory as Array<*>).size
            }

            3 -> {
                val conjugationsEng = mSourceItems as VerbData?
                return conjugationsEng?.headers?.size ?: 0
            }

            else -> {
                val itemWords = mItems as WordInflectionItem?
                if (itemWords != null) {
                    val todosNew = itemWords.data
                    if (todosNew != null) {
                        return todosNew.size
                    }
                }
                return 0
            }
        }
    }

    /**
     * Only the settings roles use the position as a stable id, which works because their rows
     * never move. Other roles fall back to RecyclerView's default id.
     */
    override fun getItemId(position: Int): Long {
        return (if (this.parent == 1 || this.parent == 2) {
            position.toLong()
        } else super.getItemId(position))
    }

    /**
     * Role 0 takes the view type from each BaseItem. Role 4 maps the wrapped WordInflectionNew
     * through XrUtils.mapTypeToViewHolder. Roles 1 to 3 use RecyclerView's single default type.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType: Int
        when (this.parent) {
            0 -> {
                viewType = ((mItems as ArrayList<*>)[position] as BaseItem).viewType
                return viewType
            }

            4 -> {
                val itemWords = mItems as WordInflectionItem?
                val todosNew: List<WordInflectionUiWrapper>? = itemWords?.data
                val todosNewItem: WordInflectionUiWrapper? =
                    if (itemWords != null && todosNew != null) todosNew[position] else null
                val wordInflectionNew: WordInflectionNew? = if (todosNewItem != null) {
                    todosNewItem.item
                } else null
                // A null item, a null data list or a failed mapping all give -1. That value
                // matches no numbered branch in onCreateViewHolder, so such rows get the else
                // holder.
                viewType = XrUtils.mapTypeToViewHolder(wordInflectionNew) ?: -1
                return viewType
            }

            else -> {
                return super.getItemViewType(position)
            }
        }
    }

    /**
     * The parameter named parent is the RecyclerView's ViewGroup, while this.parent is the role.
     * Holders are built per role, and in role 4 per view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.parent) {
            0 -> {
                val mInflater = (mHolderFactory as PageInfoHolderFactory).mInflater
                // View types 0 to 4 map to the five holder kinds. Any other type leaves holder
                // null and the !! below throws, so BaseItem.viewType must stay in that range.
                val holder: RecyclerView.ViewHolder? = when (viewType) {
                    0 -> SimpleWidgetHolder(mInflater, parent)
                    1 -> BigWidgetHolder(mInflater, parent)
                    2 -> ContextSettingHolder(mInflater, parent)
                    3 -> DividerHolder(mInflater, parent)
                    4 -> ReviewsHolder(mInflater, parent)
                    else -> null
                }
                holder!!
            }

            1 -> {
                val playerControlView = mItems as PlayerControlView
                // SettingViewHolder is an inner class of the control view, so it is created
                // through that view instance, with the row layout inflated from the view's own
                // context.
                playerControlView.SettingViewHolder(
                    LayoutInflater.from(playerControlView.context)
                        .inflate(R.layout.exo_styled_settings_list_item, parent, false)
                )
            }

            2 -> {
                val playerControlView = mItems as StyledPlayerControlView
                playerControlView.SettingViewHolder(
                    LayoutInflater.from(playerControlView.context)
                        .inflate(R.layout.exo_styled_settings_list_item, parent, false)
                )
            }

            3 -> {
                // Every verb row shares one layout because role 3 reports a single view type.
                `WordInflectionVerbAdapter$WordInflectionVerbViewHolder`(
                    MtUiDictBaseViewHolder.inflateView(
                        parent,
                        R.layout.mt_ui_conjugation_item_verb_eng
                    )
                )
            }

            else -> {
                val dictViewStyle = mSourceItems as k0?
                val listener = mItemUpdater as `MtUiDictAdapter$DictAdapterListener`
                val holder: RecyclerView.ViewHolder = when (viewType) {
                    // Types 15 to 26, except 19, each pick a layout or a bare ComposeView and, for
                    // most, an integer argument passed to the holder. Type 19, -1 and any
                    // unmatched type fall to the else branch with 6. For example, type 22 gets
                    // WordInflectionNounDeViewHolder with 1.
                    15 -> {
                        val view: View =
                            MtUiDictBaseViewHolder.inflateView(parent, R.layout.mt_ui_word_inlfection_item_verb)
                        WordInflectionVerbViewHolder(
                            view, mHolderFactory as MultiRoleAdapter, listener
                        )
                    }

                    16 -> {
                        val view: View =
                            MtUiDictBaseViewHolder.inflateView(parent, R.layout.mt_ui_word_inlfection_item_noun)
                        WordInflectionNounViewHolder(
                            view, listener, 0
                        )
                    }

                    // Adjective rows reuse the noun holder with their own layout and 1 in place of
                    // the 0 used for type 16. Unlike the other layouts, this one is inflated with
                    // LayoutInflater directly.
                    17 -> {
                        val view = LayoutInflater.from(parent.context)
                            .inflate(R.layout.mt_ui_word_inflection_item_adjective, parent, false)
                        WordInflectionNounViewHolder(
                            view, listener, 1
                        )
                    }

                    18 -> {
                        val context = parent.context
                        val composeView = ComposeView(context)
                        WordInflectionNounDeViewHolder(
                            composeView,
                            listener, 5
                        )
                    }

                    20 -> {
                        val context = parent.context
                        val composeView = ComposeView(context)
                        WordInflectionNounViewHolder(
                            composeView, listener
                        )
                    }

                    21 -> {
                        val context = parent.context
                        val composeView = ComposeView(context)
                        WordInflectionNounDeViewHolder(
                            composeView,
                            listener, 0
                        )
                    }

                    22 -> {
                        val context = parent.context
                        val composeView = ComposeView(context)
                        WordInflectionNounDeViewHolder(
                            composeView,
                            listener, 1
                        )
                    }

                    23 -> {
                        val context = parent.context
                        val composeView = ComposeView(context)
                        WordInflectionNounDeViewHolder(
                            composeView,
                            listener, 4
                        )
                    }

                    24 -> {
                        val context = parent.context
                        val composeView = ComposeView(context)
                        WordInflectionNounDeViewHolder(
                            composeView,
                            listener, 7
                        )
                    }

                    25 -> {
                        val context = parent.context
                        val composeView = ComposeView(context)
                        WordInflectionNounDeViewHolder(
                            composeView,
                            listener, 3
                        )
                    }

                    26 -> {
                        val context = parent.context
                        val composeView = ComposeView(context)
                        WordInflectionNounDeViewHolder(
                            composeView,
                            listener, 2
                        )
                    }

                    else -> {
                        val context = parent.context
                        val composeView = ComposeView(context)
                        WordInflectionNounDeViewHolder(
                            composeView,
                            listener, 6
                        )
                    }
                }
                // After the type-specific holder is built, every role 4 row gets the same bordered
                // background, spacing and full-size layout params, whatever its view type.
                val view = holder.itemView
                view.setBackground(
                    view.context.getDrawable(R.drawable.mt_ui_dict_all_borders)
                )

                val params = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // The style object must be non-null here or !! throws. Its c field becomes both
                // the top and bottom margin, and its b field both the top and bottom padding.
                // Horizontal padding keeps whatever the view already had.
                val verticalMargin = dictViewStyle!!.c
                params.setMargins(0, verticalMargin, 0, verticalMargin)
                val verticalPadding = dictViewStyle.b
                view.setPadding(
                    view.paddingLeft,
                    verticalPadding,
                    view.paddingRight,
                    verticalPadding
                )
                // Plain MarginLayoutParams replace any params the inflater gave the view.
                // onViewAttachedToWindow later overrides the width.
                view.setLayoutParams(params)
                holder
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (this.parent) {
            0 -> {
                // Holders are reused across items, so any earlier binding is cleared before the
                // new item binds.
                if (holder is InflateHolder) {
                    val inflateHolder = holder
                    inflateHolder.clearBinding()
                }
                val item = (mItems as ArrayList<*>)[position] as BaseItem
                // An item binds only when the holder is an instance of the item's declared holder
                // class. On a mismatch the view stays cleared and unbound, but the refresh
                // listener is still attached to the item.
                if (item.mHolderClass.isInstance(holder)) {
                    val inflateHolder = holder as InflateHolder
                    item.bindHolder(inflateHolder)
                    inflateHolder.mSwitchListener = item.mItemCheckedListener
                }
                item.mItemRefreshListener = mItemUpdater as `PageInfoAdapter$ItemRefreshListener`
                return
            }

            1 -> {
                val settingHolder = holder as PlayerControlView.SettingViewHolder
                // A hidden setting keeps its row but collapses it to 0 by 0. Positions and ids
                // therefore stay fixed while the row takes no space.
                if (shouldShowSetting(position)) {
                    settingHolder.itemView.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    settingHolder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
                settingHolder.mainTextView.text = (mHolderFactory as Array<*>)[position] as String
                val subText = (mItemUpdater as Array<*>)[position] as String?
                val subTextView: TextView = settingHolder.subTextView
                // A null subtitle or a null icon hides its view rather than showing it empty.
                if (subText == null) {
                    subTextView.visibility = View.GONE
                } else {
                    subTextView.text = subText
                }
                val icon = (mSourceItems as Array<*>)[position] as Drawable?
                val iconView: ImageView = settingHolder.iconView
                if (icon == null) {
                    iconView.visibility = View.GONE
                } else {
                    iconView.setImageDrawable(icon)
                }
                return
            }

            // Same steps as role 1, using the styled control view's holder class and
            // shouldShowStyledSetting.
            2 -> {
                val settingHolder = holder as StyledPlayerControlView.SettingViewHolder
                if (shouldShowStyledSetting(position)) {
                    settingHolder.itemView.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    settingHolder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
                settingHolder.mainTextView.text = (mHolderFactory as Array<*>)[position] as String
                val subText = (mItemUpdater as Array<*>)[position] as String?
                val subTextView: TextView = settingHolder.subTextView
                if (subText == null) {
                    subTextView.visibility = View.GONE
                } else {
                    subTextView.text = subText
                }
                val icon = (mSourceItems as Array<*>)[position] as Drawable?
                val iconView: ImageView = settingHolder.iconView
                if (icon == null) {
                    iconView.visibility = View.GONE
                } else {
                    iconView.setImageDrawable(icon)
                }
                return
            }

            3 -> {
                val viewHolder = holder as `WordInflectionVerbAdapter$WordInflectionVerbViewHolder`
                // Items are the ones built by setData. The title and usage views are hidden when
                // their text is null or empty.
                val item = (mItems as List<*>)[position] as `WordInflectionVerbAdapter$WordInflectionVerbItem`
                val ticks = item.ticks
                val titleView: TextView = viewHolder.title
                val title = item.title
                if (!title.isNullOrEmpty()) {
                    titleView.text = title
                } else {
                    titleView.visibility = View.GONE
                }
                val usageView: TextView = viewHolder.usage
                val usages = item.usages
                if (!usages.isNullOrEmpty()) {
                    usageView.text = usages
                } else {
                    usageView.visibility = View.GONE
                }
                val verbView: TextView = viewHolder.verb
                // LinkMovementMethod lets the clickable spans that setData placed in the examples
                // text respond to taps.
                verbView.movementMethod = LinkMovementMethod.getInstance()
                verbView.text = item.examples
                val progress: ConjugationProgressView = viewHolder.progress
                val progressSource: Payer? = item.progress
                // The progress view shows when there is a highlight source or at least one tick.
                // For example, no source and 0 ticks hides it, while 2 ticks and no source shows
                // the ticks with a null highlight.
                progress.visibility =
                    if (progressSource != null || !ticks.isEmpty()) View.VISIBLE else View.GONE
                val highlight = if (progressSource != null) progressSource.mapHighLight() else null
                val mappedTicks = ticks.map { it.mapTick() }
                progress.highlight = highlight
                progress.ticks = mappedTicks
                // Both calls follow the assignments: invalidate redraws with the new highlight and
                // ticks, and requestLayout lets the view remeasure for them.
                progress.invalidate()
                progress.requestLayout()
                return
            }

            else -> bindWordInflectionNew(holder as WordInflectionViewHolder, position)
        }
    }

    /**
     * Role 4 rows are sized on attach to the host list's measured width minus a margin dimension.
     * For example, a 1080 px list and a 48 px margin give a 1032 px row. The host must be a
     * NonInterceptedTouchRecyclerView or the cast throws.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (this.parent == 4) {
            val multiItemViewHolder = holder as WordInflectionViewHolder
            multiItemViewHolder.itemView.layoutParams.width =
                (multiItemViewHolder.itemView.parent as NonInterceptedTouchRecyclerView).measuredWidth -
                    multiItemViewHolder.itemView.resources.getDimensionPixelSize(
                        R.dimen.mt_ui_dict_word_inflection_multi_margin
                    )
        }
    }

    /**
     * Only multi-item holders release Compose state. They dispose the toggle-group ComposeView
     * found inside the row, and the row itself when it is a ComposeView, so neither composition
     * outlives the recycled view.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (this.parent == 4) {
            val inflectionHolder = holder as WordInflectionViewHolder
            val view = inflectionHolder.itemView
            if (inflectionHolder is WordInflectionMultiItemViewHolder) {
                val toggleComposeView: AbstractComposeView? =
                    view.findViewById<ComposeView>(R.id.materialButtonToggleGroup)
                toggleComposeView?.disposeComposition()
                val composeView: AbstractComposeView?
                composeView = if (view is ComposeView) {
                    view
                } else {
                    null
                }
                composeView?.disposeComposition()
            }
        }
    }

    /**
     * Builds one verb item per header. The matching row's lines are joined with newlines,
     * parenthesised parts get the primary text colour, and the text after each closing bracket, up
     * to the next opening bracket, becomes a clickable query.
     */
    fun setData(item: VerbData?) {
        val listener = mItemUpdater as `MtUiDictAdapter$DictAdapterListener`
        // The data is stored before anything else. A null argument is stored but leaves mItems and
        // the displayed list unchanged.
        mSourceItems = item
        if (item != null) {
            val items: MutableList<`WordInflectionVerbAdapter$WordInflectionVerbItem`> = ArrayList()
            val lastPosition = item.headers.lastIndex
            for (i in 0..lastPosition) {
                val conjugation = item.rows[i].joinToString(separator = "\n")
                val conjugationCleared = SpannableStringBuilder(conjugation)
                val openBracketIndexes = ArrayList<Int>()
                val closeBracketIndexes = ArrayList<Int>()
                // Open indexes mark the '(' itself and close indexes the position just past ')',
                // so a span from one to the other covers the whole bracketed part. For example,
                // "go (went)" gives open 3 and close 9.
                for (index in 0 until conjugation.length) {
                    val ch = conjugation[index]
                    val markIndex = index + 1
                    if (ch == '(') {
                        openBracketIndexes.add(index)
                    }
                    if (ch == ')') {
                        closeBracketIndexes.add(markIndex)
                    }
                }
                // Unbalanced brackets in any row end the whole call. No items are replaced and no
                // change is notified, even for rows already built.
                if (openBracketIndexes.size != closeBracketIndexes.size) {
                    return
                }
                // A row with no brackets becomes one clickable query made of the row text as a
                // whole.
                if (openBracketIndexes.isEmpty()) {
                    conjugationCleared.setSpan(
                        MtUiDictClickableSpan(
                            conjugationCleared.toString(),
                            MtUiDictClickSource.PARADIGM, listener
                        ),
                        0,
                        conjugationCleared.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // Example with "a (b) c (d) e": opens are 2 and 8, closes 5 and 11. The first pass
                // colours 2..5 and makes " c " (5..8) clickable. The second colours 8..11 and,
                // with no later opening bracket, makes " e" (11..13) clickable. Text before the
                // first bracket gets no span.
                var index = 0
                for (end in closeBracketIndexes) {
                    val next = index + 1
                    // Bracketed part is highlighted, the text up to the next bracket is clickable
                    conjugationCleared.setSpan(
                        ForegroundColorSpan(
                            getAttrColor(
                                mHolderFactory as Context, R.attr.mt_ui_text_primary
                            )
                        ),
                        openBracketIndexes[index],
                        end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Once past the last opening bracket, the query runs to the end of the text.
                    val queryEnd = if (next < 0 || next > openBracketIndexes.size - 1) {
                        conjugationCleared.length
                    } else {
                        openBracketIndexes[next]
                    }
                    val query = conjugationCleared.subSequence(end, queryEnd).toString()
                    conjugationCleared.setSpan(
                        MtUiDictClickableSpan(
                            query,
                            MtUiDictClickSource.PARADIGM,
                            listener
                        ),
                        end,
                        queryEnd,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    index = next
                }
                // Header and comment use getOrNull, so a missing entry becomes null, and the
                // comment is trimmed. Timeline entry i supplies the highlight and ticks, or null
                // and an empty list when that entry is null.
                val header = item.headers.getOrNull(i)
                val headerComment = item.headerComments.getOrNull(i)?.trim()
                items.add(
                    `WordInflectionVerbAdapter$WordInflectionVerbItem`(
                        header,
                        headerComment,
                        conjugationCleared,
                        if (item.timeLine.get(i) != null) item.timeLine.get(
                            i
                        )!!.highlight else null,
                        if (item.timeLine.get(i) != null) item.timeLine.get(i)!!
                            .ticks else listOf(
                        )
                    )
                )
            }
            // The whole list is swapped and fully refreshed, with no per-item change events.
            mItems = items
            notifyDataSetChanged()
        }
    }

    /**
     * Position 0 depends on player command 13, and position 1 on commands 30 and 29 together. Any
     * other position shows whenever a player is attached, while no player hides every row.
     */
    fun shouldShowSetting(position: Int): Boolean {
        val playerControlView = mItems as PlayerControlView
        val player: Player? = playerControlView.player
        if (player == null) {
            // Can't control the player, so don't show the setting.
            return false
        } else if (position == 0) {
            return player.isCommandAvailable(13)
        } else if (position == 1) {
            return player.isCommandAvailable(30) && playerControlView.player!!
                .isCommandAvailable(29)
        }
        return true
    }

    /**
     * Mirrors shouldShowSetting for the exoplayer2 Player of StyledPlayerControlView, with the
     * same command numbers at the same positions.
     */
    fun shouldShowStyledSetting(position: Int): Boolean {
        val playerControlView = mItems as StyledPlayerControlView
        val player: com.google.android.exoplayer2.Player? = playerControlView.player
        if (player == null) {
            // Can't control the player, so don't show the setting.
            return false
        } else if (position == 0) {
            return player.isCommandAvailable(13)
        } else if (position == 1) {
            return player.isCommandAvailable(30) && playerControlView.player!!
                .isCommandAvailable(29)
        }
        return true
    }

    /**
     * Each holder is bound with a fresh WordInflectionItem holding only this position's view type
     * and a one-element list of its entry. A null mItems returns without binding, and a null data
     * list throws through !!.
     */
    private fun bindWordInflectionNew(holder: WordInflectionViewHolder, position: Int) {
        val inflectionItem = mItems as WordInflectionItem? ?: return
        holder.bind(
            WordInflectionItem(
                getItemViewType(position),
                Collections.singletonList(inflectionItem.data!![position])
            )
        )
    }
}
