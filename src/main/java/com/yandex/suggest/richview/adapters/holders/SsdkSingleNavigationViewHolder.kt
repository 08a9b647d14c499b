/*
 * Binds a navigation suggest into one row: title, short-URL subtitle, badge views, a disclaimer
 * info button and a warning shown as either a vector image or text. init looks up the views,
 * stores resources and registers a layout listener that posts a WarningLayoutTask to size the
 * warning views once layout is known. bindSuggest must run after init; it fills the views and
 * resolves vectorWarning. It then calls updateAdInfoIcon and updateTextWarningView, which the
 * info-button click also calls. Those two methods read the shared isAddInfoVisible and
 * vectorWarning state, and the layout task reads vectorWarning and the current suggest.
 */
package com.yandex.suggest.richview.adapters.holders

import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.model.NavigationSuggest
import com.yandex.suggest.model.SuggestHelper
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.adapters.holders.navigation.VectorWarning
import com.yandex.suggest.richview.adapters.holders.navigation.VectorWarningProvider
import com.yandex.suggest.richview.view.ThemeAttrsRetriever
import com.yandex.suggest.utils.StringUtils
import com.yandex.suggest.utils.ViewUtils
import com.yandex.yazeka.R
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Row holder whose vectorProvider supplies the cache of VectorWarning objects, keyed by warning
 * length, that bindSuggest reads and fills.
 */
open class SsdkSingleNavigationViewHolder(
    val vectorProvider: VectorWarningProvider
) : BaseSingleViewHolderWithNetworkIcon<NavigationSuggest>() {
    @JvmField var titleView: TextView? = null
    @JvmField var subtitleView: TextView? = null
    var adsView: TextView? = null
    var verifyView: View? = null
    var yaServiceView: View? = null
    var ageView: TextView? = null
    var turboView: View? = null
    var installButton: View? = null
    var ratingViewGroup: View? = null
    var ratingTitleView: TextView? = null
    /**
     * Format pattern loaded in init and applied to rating.shownRating during bind.
     */
    var ratingTemplate = ""
    /**
     * Format pattern loaded in init and applied to the suggest's age during bind.
     */
    var ageTemplate = ""

    var warningView: TextView? = null
    var warningVectorView: ImageView? = null
    var mainNavPart: View? = null
    var suggestActionsContainer: View? = null
    var addInfoButtonView: ImageView? = null
    var addInfoButtonViewForApps: ImageView? = null
    /**
     * True while the disclaimer is expanded; it is reset to false on every bind and flipped by
     * info-button clicks, and it drives both the icon tint and the warning text.
     */
    var isAddInfoVisible = false
    /**
     * Resolved during bind from the warning length; when it is null, any warning is shown as text
     * instead of an image.
     */
    var vectorWarning: VectorWarning? = null
    /**
     * Set at the end of init; while it is null, bind leaves vectorWarning null, so no vector is
     * shown.
     */
    var resources: Resources? = null

    override fun provideRootLayoutId(): Int {
        return R.layout.suggest_richview_navigation_suggest_item
    }

    override fun init(
        inflater: LayoutInflater, provider: SuggestsAttrsProvider,
        group: ViewGroup, listener: SuggestViewActionListener
    ) {
        // The base init must run first so that rootView exists for the lookups below.
        super.init(inflater, provider, group, listener)
        val root = rootView
        titleView = ViewUtils.findViewById(R.id.suggest_richview_title, root)
        subtitleView = ViewUtils.findViewById(R.id.suggest_richview_subtitle, root)
        ageView = ViewUtils.findViewById(R.id.suggest_richview_shield_age, root)
        ageTemplate = rootView.context.getString(R.string.suggest_richview_shield_age_template)

        warningView = ViewUtils.findViewById(R.id.suggest_richview_warning, root)
        warningVectorView = ViewUtils.findViewById(R.id.suggest_richview_shield_vector_warning, root)
        mainNavPart = ViewUtils.findViewById(R.id.suggest_richview_navigation_main_part, root)
        suggestActionsContainer = ViewUtils.findViewById(R.id.suggest_richview_action_container, root)
        mainNavPart?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View, left: Int, top: Int,
                right: Int, bottom: Int,
                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
            ) {
                // Each layout change retires the pending task, both by flag and by dequeuing it,
                // so only the task for the latest geometry runs. Posting it defers the run until
                // after the current layout pass.
                updateWarnLayoutsTask?.isCanceled = true
                v.removeCallbacks(updateWarnLayoutsTask)
                updateWarnLayoutsTask = WarningLayoutTask().also {
                    v.post(it)
                }
            }
        })
        adsView = ViewUtils.findViewById(R.id.suggest_richview_shield_ads, root)
        ratingViewGroup = ViewUtils.findViewById(R.id.suggest_richview_shield_rating_group, root)
        ratingTitleView = ViewUtils.findViewById(R.id.suggest_richview_shield_rating_text, root)
        ratingTemplate = rootView.context.getString(R.string.suggest_richview_shield_rating_template)
        installButton = root.findViewById(R.id.suggest_richview_install_button)
        // Kept overridable so subclasses can resolve the badge views differently.
        initShields()
        resources = group.resources
    }

    open fun initShields() {
        verifyView = ViewUtils.findViewById(
            R.id.suggest_richview_shield_verify, rootView
        )
        turboView = ViewUtils.findViewById(
            R.id.suggest_richview_shield_turbo, rootView
        )
        yaServiceView = ViewUtils.findViewById(
            R.id.suggest_richview_shield_yaservice, rootView
        )
    }

    /**
     * Holders are reused, so every view's visibility is set both ways here rather than only
     * switched on.
     */
    override fun bindSuggest(
        query: String?, suggestWeCanBind: NavigationSuggest,
        position: SuggestPosition
    ) {
        super.bindSuggest(query, suggestWeCanBind, position)
        val tUrl = suggestWeCanBind.mShortUrl
        // An empty short URL switches the title to the no-URL style and hides the subtitle.
        val emptyUrl = StringUtils.isNullOrEmpty(tUrl)
        if (titleView != null) {
            titleView!!.text = suggestWeCanBind.mText
            titleView!!.setTextAppearance(
                if (emptyUrl) R.style.Suggest_TextAppearance_Navigation_NoUrlTitle else R.style.Suggest_TextAppearance_Navigation_Title
            )
        }

        ViewUtils.changeVisibility(subtitleView, !emptyUrl)
        subtitleView?.text = tUrl
        ViewUtils.changeVisibility(adsView, SuggestHelper.isAdSuggest(mSuggest))
        // Comparing with true hides each badge when meta or marks is null or lacks the mark.
        ViewUtils.changeVisibility(
            verifyView,
            (mSuggest).meta?.mMarks?.contains("verified") == true
        )
        ViewUtils.changeVisibility(
            yaServiceView,
            (mSuggest).meta?.mMarks?.contains("yaservice") == true
        )
        ViewUtils.changeVisibility(
            turboView,
            (mSuggest).meta?.mMarks?.contains("turbo") == true
        )
        // Only a server source of exactly "App_ad" shows the install button; the same test later
        // picks which info button to use.
        ViewUtils.changeVisibility(
            installButton,
            "App_ad" == mSuggest.mServerSrc
        )

        val age = mSuggest.meta?.mAge
        // The template is formatted only when meta and age exist; otherwise the null string counts
        // as empty below and hides the age view.
        val ageTemplate = if (mSuggest.meta != null && age != null) String.format(
            this.ageTemplate, age
        ) else null
        if (ageView != null) {
            val emptyAge = TextUtils.isEmpty(ageTemplate)
            ViewUtils.changeVisibility(ageView, !emptyAge)
            if (!emptyAge) {
                ageView!!.text = ageTemplate
            }
        }

        val rating = mSuggest.meta?.mRating
        ViewUtils.changeVisibility(ratingViewGroup, rating != null)
        if (rating != null && ratingTitleView != null) {
            ratingTitleView!!.text = String.format(ratingTemplate, rating.shownRating)
        }

        val meta = mSuggest.meta
        val disclaimerText = meta?.mDisclaimer
        // Each bind starts with the disclaimer collapsed, so a recycled holder does not keep the
        // previous row's state.
        isAddInfoVisible = false
        val isDisclaimerEmpty = StringUtils.isNullOrEmpty(disclaimerText)
        // Both stubs are inflated together on the first bind that has a disclaimer; the null check
        // stops a second inflate, since the ViewStub is gone afterwards. Later binds without a
        // disclaimer just hide them.
        if (!isDisclaimerEmpty && addInfoButtonView == null) {
            addInfoButtonView =
                (ViewUtils.findViewById(R.id.suggest_richview_ad_info, rootView) as ViewStub).inflate() as ImageView
            addInfoButtonViewForApps =
                (ViewUtils.findViewById(R.id.suggest_richview_shield_ad_addition, rootView) as ViewStub).inflate() as ImageView

            // Toggles the expanded state and redraws the tint and text. It then reports action 10
            // on open or 11 on close, with the adapter position read at click time.
            val infoClick = View.OnClickListener {
                isAddInfoVisible = !isAddInfoVisible
                updateAdInfoIcon()
                updateTextWarningView()
                val suggestPosition =
                    SuggestPosition(
                        mPosition.mPositionInContainer,
                        mAdapterPositionProvider.get(),
                        mPosition.mColumn
                    )
                mActionListener.onSuggestAction(
                    if (isAddInfoVisible) 10 else 11,
                    mSuggest, suggestPosition, "info"
                )
            }
            addInfoButtonView?.setOnClickListener(infoClick)
            addInfoButtonViewForApps?.setOnClickListener(infoClick)
        }
        val appAdMode = "App_ad" == mSuggest.mServerSrc
        // With a disclaimer present, only one of the two info buttons is visible: the app-ad one
        // when appAdMode is set, the regular one otherwise.
        ViewUtils.changeVisibility(
            addInfoButtonView,
            !isDisclaimerEmpty && !appAdMode
        )

        ViewUtils.changeVisibility(
            addInfoButtonViewForApps,
            !isDisclaimerEmpty && appAdMode
        )

        // Resets the tint to the collapsed color, because isAddInfoVisible was cleared above.
        updateAdInfoIcon()

        val res = resources
        val suggest = mSuggest

        // Looks up the cache by mWarnLen, using 0 when there is no warning. On a miss, length 1
        // builds the medicine drawable with 8, and length 2 builds the dietary-supplements
        // drawable with 10; both use the minimum-size dimension. Any other length gives null,
        // meaning a text warning. The result is stored under that length.
        vectorWarning = res?.let {
            val cache = vectorProvider.cache
            val length = suggest.meta?.mWarn?.mWarnLen ?: 0
            val cachedWarn = cache[length]
            if (cachedWarn != null) {
                cachedWarn
            } else {
                val cachingWarn: VectorWarning? = when (length) {
                    1 -> {
                        VectorWarning(
                            R.drawable.warning_medicine,
                            8,
                            it.getDimensionPixelSize(R.dimen.suggest_richview_navigation_warning_vector_min_size)
                        )
                    }
                    2 -> {
                        VectorWarning(
                            R.drawable.warning_dietary_supplements,
                            10,
                            it.getDimensionPixelSize(R.dimen.suggest_richview_navigation_warning_vector_min_size)
                        )
                    }
                    else -> {
                        null
                    }
                }
                cache.put(length, cachingWarn)
                cachingWarn
            }
        }

        ViewUtils.changeVisibility(warningVectorView, vectorWarning != null)
        vectorWarning?.also {
            val vectorView = warningVectorView
            if (vectorView != null) {
                vectorView.setImageResource(it.resId)

                // The image is tinted from the custom style's theme colors, and the warning text
                // becomes its content description because the image replaces the text.
                val themeAttrsRetriever =
                    ThemeAttrsRetriever.fromCustomStyle(
                        vectorView.rootView.context,
                        mSuggestsAttrsProvider.getCustomStyle()
                    )
                val color = themeAttrsRetriever.getColor(
                    58,
                    Int.MIN_VALUE
                )
                vectorView.drawable?.setTint(color)
                val warnText = mSuggest.meta?.mWarn?.mWarn
                vectorView.contentDescription = warnText
            }
        }

        // Runs last because it depends on vectorWarning and isAddInfoVisible, both settled above.
        updateTextWarningView()
    }

    /**
     * Does nothing until the stubs have been inflated; after that it tints both buttons with the
     * expanded or collapsed color.
     */
    fun updateAdInfoIcon() {
        if (addInfoButtonView == null || addInfoButtonViewForApps == null) {
            return
        }
        val themeAttrsRetriever = ThemeAttrsRetriever.fromCustomStyle(
            rootView.context,
            mSuggestsAttrsProvider.getCustomStyle()
        )
        val color = if (isAddInfoVisible) {
            themeAttrsRetriever.getColor(
                23,
                Int.MIN_VALUE
            )
        } else {
            themeAttrsRetriever.getColor(
                43,
                Int.MIN_VALUE
            )
        }
        addInfoButtonView?.also {
            it.drawable?.setTint(color)
        }
        addInfoButtonViewForApps?.also {
            it.drawable?.setTint(color)
        }
    }

    /**
     * The most recently posted layout task; it is replaced on every layout change of the main
     * navigation part.
     */
    var updateWarnLayoutsTask: WarningLayoutTask? = null

    // Positions and sizes the warning views next to the title once the navigation part is laid out.
    inner class WarningLayoutTask : Runnable {
        var isCanceled = false

        override fun run() {
            // Set when a newer layout change has superseded this task.
            if (isCanceled) return

            val hasInfo = !TextUtils.isEmpty(mSuggest.meta?.mDisclaimer)
            val hasWarn = !TextUtils.isEmpty(mSuggest.meta?.mWarn?.mWarn)

            // Nothing needs positioning when the suggest has neither a disclaimer nor warning
            // text.
            if (!hasInfo && !hasWarn) {
                return
            }
            // The warnings start at the title's x. Their width reaches the actions container but
            // is never less than the title width. Example: title x 48, container x 600 and title
            // width 400 give max(552, 400) = 552.
            val startX = (titleView?.x ?: 0f).toInt()
            val endX = (suggestActionsContainer?.x ?: (startX).toFloat()).toInt()

            val maxWidth = max(endX - startX, titleView?.width ?: 0)

            val usedWidth = maxWidth

            warningVectorView?.also { warningVectorView ->
                if (warningVectorView.visibility != View.VISIBLE) {
                    return@also
                }
                // The height is the positive root of 100·ratio·h² = percent·frameWidth·(h +
                // bottom), so the image area equals percent of the row area including bottom. It
                // is then raised to minHeightPx. Example: frameWidth 1000, ratio 1, bottom 0 and
                // percent 8 give h = 8·2000/200 = 80, and 80·80 is 8% of 1000·80.
                vectorWarning?.also { vector ->
                    val ratio = warningVectorView.drawable.intrinsicWidth /
                            warningVectorView.drawable.intrinsicHeight.toFloat()

                    val top = warningVectorView.y

                    val parentView = rootView
                    val frameWidth = parentView.width

                    val bottomMargin = (parentView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

                    val bottom = top + bottomMargin + parentView.paddingBottom

                    val requiredPercent = vector.requiredPercent
                    val percent = requiredPercent.toFloat()

                    var vectorHeight = maxOf(
                        (frameWidth + sqrt(
                            (frameWidth * 400 * ratio * bottom / percent +
                                    frameWidth * frameWidth).toDouble()
                        ).toFloat()) * percent / (200 * ratio),
                        vector.minHeightPx.toFloat()
                    )

                    var vectorWidth = ratio * vectorHeight

                    // When the width would exceed usedWidth, the width is clamped and the height
                    // is recomputed from frameWidth, bottom, requiredPercent and the clamped width
                    // offset by startX.
                    if (vectorWidth > usedWidth) {
                        vectorWidth = usedWidth.toFloat()
                        vectorHeight = requiredPercent * frameWidth * bottom /
                                ((100 - requiredPercent) * frameWidth - (frameWidth - usedWidth + startX) * 100)
                    }
                    // Rounding up keeps the pixel size from falling below the computed value.
                    vectorWidth = ceil(vectorWidth)
                    vectorHeight = ceil(vectorHeight)

                    // The cast requires the view's parent to be a ConstraintLayout; the left
                    // margin aligns the image with the title.
                    val lp = warningVectorView.layoutParams as ConstraintLayout.LayoutParams
                    lp.height = vectorHeight.toInt()
                    lp.leftMargin = startX
                    lp.width = vectorWidth.toInt()
                    warningVectorView.layoutParams = lp
                }
            }
            warningView?.also {
                // The text warning gets the same start and width as the image so the two line up.
                val lp = it.layoutParams as ConstraintLayout.LayoutParams
                lp.leftMargin = startX
                lp.width = usedWidth
                it.layoutParams = lp
            }
        }
    }

    /**
     * Builds the text warning from the warning text, which is left empty while a vector image
     * stands in for it. The disclaimer is appended on a new line when expanded. Example: warning
     * "A", disclaimer "B", no vector: expanded shows "A\nB" with unlimited lines, and collapsed
     * shows "A" on one line. With a vector and collapsed, the view is hidden.
     */
    fun updateTextWarningView() {

        val textWarning = vectorWarning?.let { "" } ?: mSuggest.meta?.mWarn?.mWarn

        val builder = StringBuilder(textWarning ?: "")

        val show = isAddInfoVisible || builder.isNotEmpty()
        ViewUtils.changeVisibility(warningView, show)

        if (show) {
            warningView?.also {
                // Only the collapsed state without mWarnExpanded limits the text to one line.
                val maxLines =
                    if (!isAddInfoVisible && mSuggest.meta?.mWarn?.mWarnExpanded != true) {
                        1
                    } else {
                        Integer.MAX_VALUE
                    }.also { _lines ->
                        it.maxLines = _lines
                    }

                if (isAddInfoVisible) {
                    if (builder.isNotEmpty()) {
                        builder.append("\n")
                    }
                    builder.append(mSuggest.meta?.mDisclaimer ?: "")
                }
                it.text = builder
            }
        }
    }
}
