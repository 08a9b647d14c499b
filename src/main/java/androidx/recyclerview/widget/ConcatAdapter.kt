/*
 * Serves one RecyclerView adapter whose behaviour is fixed by classId at construction: mode 0
 * forwards every call to a library ConcatAdapter, mode 1 draws a caller-owned list of
 * ColorPanelItem values as fixed-size ColorListItemView cells, and mode 2 shows ContentItem rows
 * kept in an AsyncListDiffer. Each override branches on classId and casts mController, so each
 * call's path depends only on that pair. In mode 2, setContent filters items and submits them, the
 * differ computes the diff in the background and sends the resulting notifications to this
 * adapter, and RecyclerView then calls getItemViewType, onCreateViewHolder and one of the two
 * onBindViewHolder overloads. The payload overload updates only the fields named in an
 * UpdateFields payload; anything else falls back to a full bind. In mode 1, selectItem moves the
 * isSelected flag and notifies just the two affected positions.
 */
package androidx.recyclerview.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import coil.util._Collections
import com.yandex.alicekit.core.utils.dimen
import com.yandex.attachments.imageviewer.editor.colorpanel.`ColorListAdapter$ItemViewHolder`
import com.yandex.attachments.imageviewer.editor.colorpanel.ColorListItemView
import com.yandex.attachments.imageviewer.editor.colorpanel.ColorPanelItem
import com.yandex.attachments.imageviewer.editor.colorpanel.`ColorPanelItem$Color`
import com.yandex.attachments.imageviewer.editor.colorpanel.`ColorPanelItem$Image`
import com.yandex.browser.accessibility.utils.gainAccessibilityFocus
import com.yandex.browser.accessibility.utils.setNewAccessibilityAction
import com.yandex.browser.personaldata.ui.view.FieldViewClickListener
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.ContentItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.ContentItemCallback
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.Types
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.UpdateFields
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ChapterHeadingHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.HeaderHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.HeadingHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ProcessingHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ThesisArticleHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ThesisVideoHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.TitleHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ViewModeSelectorHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ChapterHeadingItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.HeaderItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.HeadingItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ProcessingItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ThesisArticleItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ThesisVideoItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.TitleItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ViewModeSelectorItem
import com.yandex.imagesearch.`ControlsViewHolder$$ExternalSyntheticLambda0`
import com.yandex.promopopup.pages.`PromoPopupAdapter$$ExternalSyntheticLambda1`
import com.yandex.yazeka.R

/**
 * One adapter class whose behaviour is chosen by classId. Mode 0 concatenates nested adapters
 * through the library's ConcatAdapter. Mode 1 shows ColorPanelItem entries. Mode 2 shows ContentItem entries
 * through an AsyncListDiffer. Modes 3 (traffic items, TrafficDivViewBuilder) and 4 (bottom sheet
 * rows) are created by no file and need classes in no file: cut. Every branch casts mController to the type its
 * constructor stored, so pairing a classId with a different controller fails with
 * ClassCastException.
 */
class ConcatAdapterApp : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode 0 sums the cached counts of all wrappers; for example, wrappers caching 3 and 5 give 8.
     * The count is only as current as each wrapper's mCachedItemCount.
     */
    override fun getItemCount(): Int {
        // Mode 1 reports the live size of the caller's list, so items added to that list reach
        // RecyclerView only through notify calls like those in selectItem. Mode 2 reads the
        // differ's currentList, which changes when a submitted diff is applied, not when
        // setContent is called.
        when (classId) {
            0 -> return (mController as ConcatAdapter).itemCount
            1 -> return (mController as ArrayList<*>).size
            2 -> return (mController as AsyncListDiffer<*>).currentList.size
            else -> throw IllegalStateException("kind $classId: created by no file")
        }
    }

    /**
     * Only mode 0 asks the ConcatAdapter; the other modes take the base value. The constructor
     * copies the ConcatAdapter's stable-id setting onto this adapter.
     */
    override fun getItemId(position: Int): Long {
        when (classId) {
            0 -> return (mController as ConcatAdapter).getItemId(position)
            else -> return super.getItemId(position)
        }
    }

    /**
     * In mode 0 each nested adapter's local view types are turned into global ones that are unique
     * across the whole adapter, so two nested adapters that both use local type 0 get distinct
     * global ids, for example 0 and 1. onCreateViewHolder maps them back and throws for a type
     * this adapter never produced.
     */
    override fun getItemViewType(position: Int): Int {
        when (classId) {
            0 -> return (mController as ConcatAdapter).getItemViewType(position)
            // The type enum's ordinal is the view type, and onCreateViewHolder indexes
            // Types.entries with the same number. For example, an item whose type has ordinal 3
            // gets its holder from Types.entries[3], so this pairing holds only while type is a
            // Types constant. Mode 1 falls through to the base value, so all color cells share one
            // view type and one recycled pool.
            2 -> return ((mController as AsyncListDiffer<*>).currentList[position] as ContentItem).type.ordinal
            else -> return super.getItemViewType(position)
        }
    }

    override fun findRelativeAdapterPositionIn(
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        viewHolder: RecyclerView.ViewHolder,
        localPosition: Int
    ): Int {
        when (classId) {
            // In mode 0, the ConcatAdapter turns the position into the position inside the nested
            // adapter that owns the holder. Other modes use the base rule, which answers only for
            // this adapter itself.
            0 -> return (mController as ConcatAdapter).findRelativeAdapterPositionIn(adapter, viewHolder, localPosition)
            else -> return super.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition)
        }
    }

    fun internalSetStateRestorationPolicy(strategy: RecyclerView.Adapter.StateRestorationPolicy) {
        // Calls the base setter directly, which gives the anonymous observer built in the
        // constructor a way to update this adapter's policy.
        super.setStateRestorationPolicy(strategy)
    }

    // Selects which of the merged adapter implementations this instance runs.
    @JvmField
    val classId: Int

    /**
     * Per-mode state, fixed by the constructor: ConcatAdapter for 0, the caller's ArrayList for 1,
     * AsyncListDiffer for 2.
     */
    @JvmField
    val mController: Any?

    constructor() : super() {
        // The no-argument form always selects mode 2.
        classId = 2
        // The differ is bound to this adapter, so every list change it works out arrives here as
        // notify calls. ContentItemCallback decides which old and new items match.
        mController = AsyncListDiffer(this, ContentItemCallback())
    }

    /**
     * classId takes invoke as given. With 1, the caller's list becomes the data and is not copied,
     * so selectItem writes to that same list. With any other value, a ConcatAdapter of the list's
     * adapters is built, matching the mode 0 casts elsewhere.
     */
    constructor(newState: ArrayList<*>, invoke: Int) : super() {
        // classId is set before the branch; mController is a val, so every branch below must
        // assign it exactly once.
        classId = invoke
        when (invoke) {
            1 -> {
                this.mController = newState
            }
            else -> {
                // Mode 0 is the library's ConcatAdapter (default config: isolated view types, no
                // stable ids); its changes and restoration policy are passed on to this adapter.
                val concatAdapter = ConcatAdapter(newState as List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>)
                this.mController = concatAdapter
                // RecyclerView observes this adapter, not the inner ConcatAdapter, so each inner
                // notification is re-sent from here. Positions are already global: if nested
                // adapter B follows an adapter holding 3 items and inserts at its own position 0,
                // the ConcatAdapter reports 3, and 3 is what gets forwarded.
                concatAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() = notifyDataSetChanged()
                    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                        notifyItemRangeChanged(positionStart, itemCount)
                    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                        notifyItemRangeChanged(positionStart, itemCount, payload)
                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                        notifyItemRangeInserted(positionStart, itemCount)
                    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                        notifyItemRangeRemoved(positionStart, itemCount)
                    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                        notifyItemMoved(fromPosition, toPosition)
                    // When a nested adapter's policy changes, the ConcatAdapter recomputes the
                    // combined policy, and this adapter mirrors it so RecyclerView delays
                    // restoring state for as long as the combined policy asks.
                    override fun onStateRestorationPolicyChanged() =
                        internalSetStateRestorationPolicy(concatAdapter.stateRestorationPolicy)
                })
                // RecyclerView rejects a stable-id change while observers are registered. Running
                // it here in the constructor, before any RecyclerView attaches, avoids that. The
                // value is copied once and is not tracked afterwards.
                super.setHasStableIds(concatAdapter.hasStableIds())
                // The observer fires only on later changes, so the starting policy is copied here.
                internalSetStateRestorationPolicy(concatAdapter.stateRestorationPolicy)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        when (classId) {
            // The ConcatAdapter maps the global view type back to the nested adapter and local
            // type that produced it.
            0 -> return (mController as ConcatAdapter).onCreateViewHolder(parent, viewType)
            1 -> {
                // Both sizes are read from resources on every creation and given as fixed layout
                // params, so every color cell has the same size whatever it draws.
                val width = dimen(parent.context, R.dimen.attach_color_list_item_width)
                val height = dimen(parent.context, R.dimen.attach_color_list_item_height)
                val view = ColorListItemView(parent.context)
                view.layoutParams = ViewGroup.LayoutParams(width, height)
                return `ColorListAdapter$ItemViewHolder`(this, view)
            }
            2 -> {
                // A viewType outside Types.entries throws IndexOutOfBoundsException, and the cast
                // assumes inflate returns a RecyclerView.ViewHolder.
                return Types.entries[viewType].inflate(parent) as RecyclerView.ViewHolder
            }
            else -> throw IllegalStateException("kind $classId: created by no file")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (classId) {
            0 -> (mController as ConcatAdapter).onBindViewHolder(holder, position)
            1 -> {
                // Mode 1 reports a single view type, so every holder reaching here was made by the
                // mode 1 branch of onCreateViewHolder.
                val itemViewHolder = holder as `ColorListAdapter$ItemViewHolder`
                val item = (mController as ArrayList<*>)[position] as ColorPanelItem
                val listItemView = itemViewHolder.listItemView
                // The view keeps the item it shows; the branches below then give it either an icon
                // or a circle colour.
                listItemView.currItem = item
                when (item) {
                    is `ColorPanelItem$Image` -> {
                        // Image items show their icon resource centred, without scaling.
                        listItemView.setImageDrawable(androidx.core.os.getDrawable(listItemView.context, item.iconId))
                        listItemView.scaleType = ImageView.ScaleType.CENTER
                    }
                    is `ColorPanelItem$Color` -> {
                        // Colour items clear any drawable first, so a recycled cell that last
                        // showed an image does not keep the icon.
                        listItemView.setImageDrawable(null)
                        listItemView.circleColor = item.color
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Requests a redraw after the item and its appearance changed.
                listItemView.invalidate()
            }
            2 -> {
                val differ = mController as AsyncListDiffer<*>
                // The branch is chosen by holder class, then the item at the position is cast to
                // the matching item class. The holder came from the view type, which came from the
                // item's type, so a type that disagrees with the item's class gives a
                // ClassCastException. A holder that matches no branch is left unbound.
                if (holder is ProcessingHolder) {
                    val item = differ.currentList[position] as ProcessingItem
                    holder.titleText.text = item.text
                    _Collections.setTextColorRes(holder.titleText, item.textColor)
                    // The row is marked as an accessibility heading on every bind, not only on
                    // creation.
                    ViewCompat.setAccessibilityHeading(holder.root, true)
                } else if (holder is HeaderHolder) {
                    val item = differ.currentList[position] as HeaderItem
                    val languageButtonText = item.languageButtonText
                    val infoBtnClickListener = item.infoBtnClickListener
                    val root = holder.root
                    holder.infoTitleText.text = root.context.getString(item.titleTextRes)
                    val titleTextColor = item.titleTextColor
                    _Collections.setTextColorRes(holder.infoTitleText, titleTextColor)
                    holder.subtitleText.text = root.context.getString(item.subtitleTextRes)
                    _Collections.setTextColorRes(holder.subtitleText, item.subtitleTextColor)
                    val logoTintColor = item.logoTintColor
                    // Tint and drawable are applied only when present; when they are null, a
                    // recycled holder keeps whatever an earlier bind set.
                    if (logoTintColor != null) {
                        _Collections.setImageTintColorRes(holder.logo, logoTintColor.toInt())
                    }
                    val logoDrawableRes = item.logoDrawableRes
                    if (logoDrawableRes != null) {
                        holder.logo.setImageResource(logoDrawableRes.toInt())
                    }
                    // The info button is shown only when a listener exists, and a new listener is
                    // installed only in that case.
                    holder.infoBtn.visibility = if (infoBtnClickListener != null) View.VISIBLE else View.GONE
                    if (infoBtnClickListener != null) {
                        holder.infoBtn.setOnClickListener(
                            `PromoPopupAdapter$$ExternalSyntheticLambda1`(infoBtnClickListener, 2)
                        )
                    }
                    _Collections.setBackgroundTintColorRes(item.infoBtnBackgroundTintColorRes, holder.infoBtn)
                    _Collections.setImageDrawableRes(holder.infoBtn, item.infoBtnImageDrawableRes)
                    val languageButton = holder.languageButton
                    // Some header holders have no language button, hence the null check. A null
                    // text hides the button and sets an empty string. The button reuses the title
                    // colour.
                    if (languageButton != null) {
                        languageButton.visibility = if (languageButtonText == null) View.GONE else View.VISIBLE
                        languageButton.text = languageButtonText ?: ""
                        _Collections.setTextColorRes(languageButton, titleTextColor)
                        val languageButtonClickListener = item.languageButtonClickListener
                        if (languageButtonClickListener != null) {
                            languageButton.setOnClickListener(
                                `PromoPopupAdapter$$ExternalSyntheticLambda1`(languageButtonClickListener, 3)
                            )
                        }
                    }
                    ViewCompat.setAccessibilityHeading(holder.headerContainer, true)
                    // Accessibility focus is requested each time a header is bound, including when
                    // it is rebound after scrolling back into view.
                    holder.headerContainer.gainAccessibilityFocus()
                } else if (holder is ViewModeSelectorHolder) {
                    val item = differ.currentList[position] as ViewModeSelectorItem
                    // The selector takes its whole state from the item in one call.
                    holder.viewModeSelector.setViewModeSelectorItem(item)
                } else if (holder is TitleHolder) {
                    val item = differ.currentList[position] as TitleItem
                    holder.titleText.text = item.titleText
                    _Collections.setTextColorRes(holder.titleText, item.titleTextColor)
                    ViewCompat.setAccessibilityHeading(holder.root, true)
                } else if (holder is HeadingHolder) {
                    val item = differ.currentList[position] as HeadingItem
                    holder.textTv.text = item.text
                    holder.textTv.contentDescription = item.contentDescription
                    holder.timeCodeTv.text = item.timeCode
                    holder.timeCodeTv.isActivated = item.isActive
                    val itemView = holder.root
                    // The holder and item are wrapped in a FieldViewClickListener; the CLICK
                    // payload below builds the same listener again.
                    itemView.setOnClickListener(FieldViewClickListener(16, holder, item))
                    val clickActionLabel: Number? = item.click?.accessibilityActionLabel
                    // The custom label for ACTION_CLICK is set only when the item's click carries
                    // one.
                    if (clickActionLabel != null) {
                        itemView.setNewAccessibilityAction(
                            clickActionLabel.toInt(),
                            AccessibilityActionCompat.ACTION_CLICK
                        )
                    }
                    // Full binds enable the animator and call applyViewMode with false; the
                    // VIEW_MODE payload below instead disables the animator and passes true.
                    holder.applyTheme(item)
                    holder.applyCollapseClick(item)
                    holder.animator.isEnabled = true
                    holder.applyViewMode(item, false)
                    // For headings, the text view is marked as the accessibility heading, not the
                    // root.
                    ViewCompat.setAccessibilityHeading(holder.textTv, true)
                } else if (holder is ThesisArticleHolder) {
                    val item = differ.currentList[position] as ThesisArticleItem
                    val thesis = item.thesis
                    holder.textTv.text = thesis.text
                    // toString gives the plain text, so any spans in the thesis text are dropped
                    // from the content description.
                    holder.textTv.contentDescription = thesis.text.toString()
                    holder.applyClick(item)
                    _Collections.setTextColorRes(holder.textTv, item.thesisTextColor)
                    _Collections.setImageTintColorRes(holder.bullet, item.bulletTintColorRes)
                } else if (holder is ThesisVideoHolder) {
                    val item = differ.currentList[position] as ThesisVideoItem
                    val thesis = item.thesis
                    holder.textTv.text = thesis.text
                    holder.textTv.contentDescription = thesis.text.toString()
                    _Collections.setTextColorRes(holder.textTv, item.thesisTextColor)
                    val touch = item.touch
                    if (touch != null) {
                        // A touch listener is installed only when the item has a touch handler;
                        // otherwise a recycled holder keeps any earlier one.
                        holder.itemView.setOnTouchListener(`ControlsViewHolder$$ExternalSyntheticLambda0`(touch, 10))
                    }
                } else if (holder is ChapterHeadingHolder) {
                    val item = differ.currentList[position] as ChapterHeadingItem
                    holder.titleText.text = item.titleText
                    _Collections.setTextColorRes(holder.titleText, item.textColor)
                    ViewCompat.setAccessibilityHeading(holder.root, true)
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        when (classId) {
            2 -> {
                val differ = this.mController as AsyncListDiffer<*>
                // Only the first payload is examined. An empty list, a null entry or any other
                // payload type leads to super, which calls the two-argument onBindViewHolder for a
                // full bind.
                val firstOrNull = payloads.firstOrNull()
                if (firstOrNull == null || firstOrNull !is UpdateFields) {
                    super.onBindViewHolder(holder, position, payloads)
                    return
                }

                val payload = firstOrNull
                if (holder is ProcessingHolder) {
                    val item = differ.currentList[position] as ProcessingItem
                    // Each field name refreshes only its own part of the row, and unknown names
                    // are ignored. For example, a payload of {"TITLE"} sets the text and leaves
                    // the colour alone.
                    for (fieldName in payload.fieldsName as Set<String>) {
                        if (fieldName == "TITLE") {
                            holder.titleText.text = item.text
                        } else if (fieldName == "THEME") {
                            _Collections.setTextColorRes(holder.titleText, item.textColor)
                        }
                    }
                } else if (holder is HeaderHolder) {
                    val item = differ.currentList[position] as HeaderItem
                    val itemView = holder.root
                    val languageButtonText = item.languageButtonText
                    val infoBtnClickListener = item.infoBtnClickListener
                    val textColor = item.titleTextColor
                    for (fieldName in payload.fieldsName as Set<String>) {
                        // Each name refreshes one group of views. THEME reapplies colours, tint,
                        // logo and info-button look but no text. FORCE_GAIN_FOCUS requests focus
                        // again without touching content.
                        when (fieldName) {
                            "LANG_BTN_TEXT" -> {
                                // Uses the same rule as the full bind: null text hides the button
                                // and leaves an empty string. Holders without the button are
                                // skipped.
                                holder.languageButton?.visibility =
                                    if (languageButtonText != null) View.VISIBLE else View.GONE
                                holder.languageButton?.text = languageButtonText ?: ""
                            }
                            "SUBTITLE" -> {
                                holder.subtitleText.text = itemView.context
                                    .getString(item.subtitleTextRes)
                            }
                            "INFO_BTN_CLICK" -> {
                                // A listener is installed only when present, as in the full bind.
                                holder.infoBtn.visibility =
                                    if (infoBtnClickListener != null) View.VISIBLE else View.GONE
                                if (infoBtnClickListener != null) {
                                    holder.infoBtn.setOnClickListener(
                                        `PromoPopupAdapter$$ExternalSyntheticLambda1`(
                                            infoBtnClickListener,
                                            4
                                        )
                                    )
                                }
                            }
                            "LANG_BTN_CLICK" -> {
                                val languageButtonClickListener = item.languageButtonClickListener
                                if (languageButtonClickListener != null) {
                                    holder.languageButton?.setOnClickListener(
                                        `PromoPopupAdapter$$ExternalSyntheticLambda1`(
                                            languageButtonClickListener,
                                            5
                                        )
                                    )
                                }
                            }
                            "THEME" -> {
                                _Collections.setTextColorRes(holder.infoTitleText, textColor)
                                _Collections.setTextColorRes(holder.subtitleText, item.subtitleTextColor)
                                val logoTintColor = item.logoTintColor
                                if (logoTintColor != null) {
                                    _Collections.setImageTintColorRes(holder.logo, logoTintColor.toInt())
                                }
                                val logoDrawableRes = item.logoDrawableRes
                                if (logoDrawableRes != null) {
                                    holder.logo.setImageResource(logoDrawableRes.toInt())
                                }
                                _Collections.setImageDrawableRes(holder.infoBtn, item.infoBtnImageDrawableRes)
                                _Collections.setBackgroundTintColorRes(
                                    item.infoBtnBackgroundTintColorRes,
                                    holder.infoBtn
                                )
                                val languageButton = holder.languageButton
                                if (languageButton != null) {
                                    _Collections.setTextColorRes(languageButton, textColor)
                                }
                            }
                            "TITLE" -> holder.infoTitleText.text =
                                itemView.context.getString(item.titleTextRes)
                            "FORCE_GAIN_FOCUS" -> holder.headerContainer.gainAccessibilityFocus()
                            else -> {}
                        }
                    }
                } else if (holder is ViewModeSelectorHolder) {
                    val item = differ.currentList[position] as ViewModeSelectorItem
                    for (fieldName in payload.fieldsName as Set<String>) {
                        // Changes to MODE and THEME also reapply the change listener, so the
                        // selector's listener is always the one from the item just bound. For
                        // example, {"MODE"} calls setCurrentMode and then setChangeListener.
                        when (fieldName) {
                            "MODE" -> {
                                holder.viewModeSelector.setCurrentMode(item)
                                holder.viewModeSelector.setChangeListener(item)
                            }
                            "THEME" -> {
                                holder.viewModeSelector.setTheme(item)
                                holder.viewModeSelector.setChangeListener(item)
                            }
                            "MODE_CHANGE_LISTENER" -> holder.viewModeSelector.setChangeListener(item)
                        }
                    }
                } else if (holder is TitleHolder) {
                    val item = differ.currentList[position] as TitleItem
                    for (fieldName in payload.fieldsName as Set<String>) {
                        if (fieldName == "TITLE") {
                            holder.titleText.text = item.titleText
                        } else if (fieldName == "THEME") {
                            _Collections.setTextColorRes(holder.titleText, item.titleTextColor)
                        }
                    }
                } else if (holder is HeadingHolder) {
                    val item = differ.currentList[position] as HeadingItem
                    val animator = holder.animator
                    for (fieldName in payload.fieldsName as Set<String>) {
                        // THESIS_LIST takes the same path as the full bind: animator on,
                        // applyViewMode with false. VIEW_MODE turns the animator off, passes true
                        // and also refreshes the collapse click. Several names in one payload run
                        // in the set's iteration order.
                        when (fieldName) {
                            "TIME_CODE" -> holder.timeCodeTv.text = item.timeCode
                            "THESIS_LIST" -> {
                                animator.isEnabled = true
                                holder.applyViewMode(item, false)
                            }
                            "TEXT" -> {
                                holder.textTv.text = item.text
                                holder.textTv.contentDescription = item.contentDescription
                            }
                            "CLICK" -> {
                                // Rebuilds the click listener and the optional accessibility label
                                // exactly as the full bind does.
                                val itemView = holder.root
                                itemView.setOnClickListener(
                                    FieldViewClickListener(
                                        16,
                                        holder,
                                        item
                                    )
                                )
                                val clickActionLabel: Number? = item.click?.accessibilityActionLabel
                                if (clickActionLabel != null) {
                                    itemView.setNewAccessibilityAction(
                                        clickActionLabel.toInt(),
                                        AccessibilityActionCompat.ACTION_CLICK
                                    )
                                }
                            }
                            "THEME" -> holder.applyTheme(item)
                            "IS_ACTIVE" -> holder.timeCodeTv.isActivated = item.isActive
                            "VIEW_MODE" -> {
                                animator.isEnabled = false
                                holder.applyViewMode(item, true)
                                holder.applyCollapseClick(item)
                            }
                            "VIEW_MODE_CLICK" -> holder.applyCollapseClick(item)
                        }
                    }
                } else if (holder is ThesisArticleHolder) {
                    val textView = holder.textTv
                    val item = differ.currentList[position] as ThesisArticleItem
                    // TEXT updates text and content description together, so accessibility never
                    // reads stale thesis text.
                    for (fieldName in payload.fieldsName as Set<String>) {
                        if (fieldName == "TEXT") {
                            textView.text = item.thesis.text
                            textView.contentDescription = item.thesis.text.toString()
                        } else if (fieldName == "THEME") {
                            _Collections.setTextColorRes(textView, item.thesisTextColor)
                            _Collections.setImageTintColorRes(holder.bullet, item.bulletTintColorRes)
                        } else if (fieldName == "CLICK") {
                            holder.applyClick(item)
                        }
                    }
                } else if (holder is ThesisVideoHolder) {
                    val textView = holder.textTv
                    val item = differ.currentList[position] as ThesisVideoItem
                    for (fieldName in payload.fieldsName as Set<String>) {
                        if (fieldName == "TEXT") {
                            textView.text = item.thesis.text
                            textView.contentDescription = item.thesis.text.toString()
                        } else if (fieldName == "THEME") {
                            _Collections.setTextColorRes(textView, item.thesisTextColor)
                        } else if (fieldName == "TOUCH") {
                            // As in the full bind, a null touch handler leaves any earlier
                            // listener in place.
                            val touch = item.touch
                            if (touch != null) {
                                holder.itemView.setOnTouchListener(
                                    `ControlsViewHolder$$ExternalSyntheticLambda0`(touch, 10)
                                )
                            }
                        }
                    }
                } else {
                    // Holder types with no payload branch get a full bind instead.
                    super.onBindViewHolder(holder, position, payloads)
                }
            }
            else -> {
                // Modes 0 and 1 ignore payloads and always rebind fully through the two-argument
                // overload.
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (classId) {
            // Lets the nested adapters learn which RecyclerView they are attached to; the other
            // modes need no setup.
            0 -> (mController as ConcatAdapter).onAttachedToRecyclerView(recyclerView)
            else -> {
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        when (classId) {
            0 -> (mController as ConcatAdapter).onDetachedFromRecyclerView(recyclerView)
            else -> {
            }
        }
    }

    /**
     * Mode 0 routes the call to the adapter owning the holder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (classId) {
            0 -> (mController as ConcatAdapter).onViewAttachedToWindow(holder)
            else -> {
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (classId) {
            0 -> (mController as ConcatAdapter).onViewDetachedFromWindow(holder)
            else -> {
            }
        }
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        when (classId) {
            // Mode 0 returns the owning nested adapter's answer; the other modes use the base
            // result.
            0 -> return (mController as ConcatAdapter).onFailedToRecycleView(holder)
            else -> {
            }
        }
        return super.onFailedToRecycleView(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (classId) {
            // Lets the ConcatAdapter pass the recycle on to the nested adapter that bound this
            // holder.
            0 -> (mController as ConcatAdapter).onViewRecycled(holder)
            else -> {
            }
        }
    }

    fun setContent(items: List<ContentItem>) {
        // Only mode 2 can call this; other modes fail on the cast.
        val differ = this.mController as AsyncListDiffer<ContentItem>
        val newItems = items.mapNotNull { contentItem ->
            var newItem: ContentItem? = contentItem.takeIf { !it.isHidden }
            if (newItem is HeadingItem) {
                // Every visible heading is copied with its hidden video theses removed. For
                // example, [Title, Heading(theses a, hidden b), hidden Thesis] becomes [Title,
                // Heading(thesis a)].
                val heading = newItem
                val videoTheses = heading.videoTheses.filter { !it.isHidden }
                newItem = heading.copy(videoTheses = videoTheses)
            }
            newItem
        }
        // No commit callback is given, so callers cannot tell when currentList reflects the new
        // items; the diff result reaches this adapter as notify calls.
        differ.submitList(newItems, null)
    }

    fun selectItem(item: ColorPanelItem?) {
        val colorListItems = mController as ArrayList<*>
        // Requires exactly one item to be selected already and item to be in the list; otherwise
        // an index is -1 and the list access or notify call fails. For example, with the selection
        // at 2 and item at 5, positions 2 and 5 are cleared, set and notified.
        val currentItemIndex = colorListItems.indexOfFirst { (it as ColorPanelItem).isSelected }
        // Matching uses ColorPanelItem's equals, so an equal but different instance still finds
        // its position.
        val newItemIndex = colorListItems.indexOfFirst { (it as ColorPanelItem) == item }
        (colorListItems[currentItemIndex] as ColorPanelItem).isSelected = false
        // A null item throws here, after the old selection flag has already been cleared. If item
        // was already selected, both indexes are the same, so the flag ends true and that position
        // is notified twice.
        item!!.isSelected = true
        notifyItemChanged(currentItemIndex)
        notifyItemChanged(newItemIndex)
    }
}
