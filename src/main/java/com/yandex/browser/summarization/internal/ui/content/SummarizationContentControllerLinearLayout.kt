/*
 * Drives the summarization bottom-sheet content: a loading state, a finished summary built from
 * thesis and container items, and the share, copy, info and reader buttons. The show methods
 * either change views directly or hand rendering actions to displayChain, whose chain is cancelled
 * before the content is replaced or hidden. render walks ThesisContent recursively, inflates one
 * of several layouts chosen by the design flags and dataType, and registers heading views with
 * HeadingUpdateController so that later heading updates reach them. updateTheme recolors both the
 * fixed views and every generated item by view id. showExistingContent must run before the share
 * and copy buttons are used, because it sets contentUrl, sharingText, pageTitle and dataType.
 */
package com.yandex.browser.summarization.internal.ui.content

import android.animation.AnimatorSet
import com.yandex.browser.summarization.ui.reader.`SummarizationReaderController$ClickResult`
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.core.view.forEach
import androidx.core.widget.NestedScrollView
import androidx.room.util.DBUtilApp
import com.yandex.browser.summarization.internal.ui.content.ThesisClickParams
import coil.util.setBackgroundDrawableRes
import coil.util.setBackgroundTintColorRes
import coil.util.setImageDrawableRes
import coil.util.setImageTintColorRes
import coil.util.setTextColorRes
import coil.util.setTextColorsRes
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.material.button.MaterialButton
import com.google.common.base.Joiner
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.accessibility.utils.gainAccessibilityFocus
import com.yandex.browser.accessibility.utils.setNewAccessibilityAction
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.video.pip.PictureInPictureAsyncClient
import com.yandex.browser.renderreload.RenderReloadSnackbarFactory
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl
import com.yandex.browser.summarization.data.model.SummarizationLanguage
import com.yandex.browser.summarization.data.model.SummarizationStateModel.DataType
import com.yandex.browser.summarization.internal.ui.container.SummarizationContainerViewProvider
import com.yandex.browser.summarization.internal.ui.content.`ThesisContent$Container` as Container
import com.yandex.browser.summarization.internal.ui.content.`ThesisContent$Container$Heading` as Heading
import com.yandex.browser.summarization.internal.ui.content.`ThesisContent$Thesis` as Thesis
import com.yandex.browser.summarization.internal.ui.content.error.ThemeChangedObserver
import com.yandex.browser.summarization.internal.ui.theme.SummarizationTheme2
import com.yandex.browser.summarization.internal.ui.theme.SummarizationThemeController
import com.yandex.browser.summarization.internal.ui.viewmode.SummarizationVideoViewModeController
import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode
import com.yandex.browser.summarization.report.SummarizationReporter
import com.yandex.browser.summarization.ui.SummarizationInfoTooltipController
import com.yandex.browser.summarization.ui.reader.SummarizationReaderController
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.Toast
import com.yandex.div.core.DivPreloader
import com.yandex.div.core.view2.divs.widgets.DivBorderDrawer
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import flex.command.Command
import io.ktor.util.pipeline.PipelinePhase
import jason.statham.core.Cursor
import javax.inject.Provider
import kotlinx.coroutines.delay
import org.chromium.base.CallbackController
import org.chromium.url.GURL
import yads.is2
import yads.k92

/**
 * Renders summarization result content in linear layout
 */
class SummarizationContentControllerLinearLayout(
    val displayChain: SummarizationDisplayChain,
    activity: YandexBrowserMainActivity,
    val viewProvider: SummarizationContentViewProviderLL,
    val themeController: SummarizationThemeController,
    val summarizationReporter: SummarizationReporter,
    val summarizationShareController: RenderReloadSnackbarFactory,
    val summarizationInfoTooltipController: Optional<SummarizationInfoTooltipController>,
    val viewModeControllerFactory: Optional<Provider<SummarizationVideoViewModeController>>,
    val activeTabProvider: com.yandex.yatagan.Lazy<*>,
    containerProvider: SummarizationContainerViewProvider
) : SummarizationContentController, SummarizationActiveViewModeInfoProvider {

    val activity: Activity = activity

    /**
     * Pause in milliseconds that render waits through onReady after each visible item; the config
     * default of 0 means no pause unless the param is set.
     */
    val thesisDelay: Long =
        ConfigCore.getParam_kN8jCws(Features.SUMMARIZATION, "thesis_delay_millis", 0).toLong()
    val animationDuration: Long =
        ConfigCore.getParam_kN8jCws(Features.SUMMARIZATION, "thesis_animation_duration_millis", 0).toLong()
    /**
     * Half of the thesis animation, e.g. a configured 300 ms gives a 150 ms container fade.
     */
    val containerAnimationDuration: Long = animationDuration / 2
    /**
     * Both design flags are read once at construction, so a feature change only takes effect in a
     * new controller.
     */
    val isV2DesignActive: Boolean = Features.SUMMARIZATION_2.isEnabled
    val isAliceRedesign: Boolean = Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled
    /**
     * Resolved on first use; it is only touched from view code on the UI thread, so no locking
     * mode is needed.
     */
    val thesisPadding by lazy(LazyThreadSafetyMode.NONE) {
        activity.resources.getDimensionPixelOffset(R.dimen.summarization_thesis_margin_top)
    }

    /**
     * These lateinit values are first assigned in showExistingContent; reading one earlier, for
     * example from a share tap, throws UninitializedPropertyAccessException.
     */
    lateinit var contentUrl: GURL
    lateinit var sharingUrl: String
    lateinit var pageTitle: String

    lateinit var sharingText: String
    lateinit var dataType: DataType
    /**
     * Set to true for video summaries in showExistingContent, so that exactly one scroll report is
     * sent per shown video summary; hide clears it.
     */
    var reportScroll: Boolean = false

    /**
     * A temporary processing text view in summarizationLinear; renderTickets removes it before
     * adding the first real item.
     */
    var processingView: TextView? = null

    /**
     * Exists only while a video summary is shown and a controller factory is present; addTitleView
     * creates it, and showExistingContent and showLoading drop it.
     */
    var viewModeController: SummarizationVideoViewModeController? = null

    val headingUpdateController = HeadingUpdateController()

    init {
        // The flag is cleared before reporting, so later scroll events send nothing until
        // showExistingContent arms it again.
        val scrollListener = NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (reportScroll) {
                reportScroll = false
                summarizationReporter.reportScroll(dataType)
            }
        }

        // Registering before the first updateTheme call lets later theme changes recolor the views
        // through the observer.
        themeController.themeChangedObservers.addObserver(ThemeChangedObserver(this, 1))
        updateTheme()

        // The page URL for the report comes from the active tab, while the shared link is the
        // summary's sharingUrl.
        viewProvider.summarizationShareButton.setOnClickListener {
            summarizationReporter.reportShareButtonTap(
                dataType,
                (activeTabProvider.get() as SummarizationActiveTabImpl).pageUrl()
            )
            summarizationShareController.share(sharingUrl, sharingText, pageTitle)
        }

        viewProvider.summarizationCopyTextButton.setOnClickListener {
            summarizationReporter.reportCopyButtonTap(
                dataType,
                (activeTabProvider.get() as SummarizationActiveTabImpl).pageUrl()
            )
            // Copied text is sharingText on the first line, then every text view under
            // summarizationLinear in depth-first order, one per line, including the title,
            // headings, time codes and theses hidden by the short view mode.
            val textBuilder = StringBuilder()
            textBuilder.append(sharingText).append('\n')
            viewProvider.summarizationLinear.onEachTextItem {
                textBuilder.append(it.text).appendLine()
            }
            Command.copyStringToClipboard(activity, textBuilder.toString())
            // The 0 passed here is the short toast duration.
            Toast.makeText(activity, R.string.summarization_copy_toast_text, 0).show()
        }

        viewProvider.summarizationScroll.setOnScrollChangeListener(scrollListener)

        // In the V2 design the bottom sheet drags by the content view, and the top area of the
        // given dimensions always starts a drag.
        if (isV2DesignActive) {
            val bottomSheetBehavior = containerProvider.containerBehavior
            bottomSheetBehavior.realBottomSheetView = viewProvider.summarizationContent

            val resources = activity.resources
            val forceDragZoneWidth = resources.getDimensionPixelSize(
                R.dimen.summarization_bottom_sheet_top_force_drag_zone_width_v2
            )
            val forceDragZoneHeight = resources.getDimensionPixelSize(
                R.dimen.summarization_bottom_sheet_top_force_drag_zone_height_v2
            )
            bottomSheetBehavior.forcedDragZoneSize = Size(forceDragZoneWidth, forceDragZoneHeight)

            viewProvider.summarizationContent.apply {
                // The outline provider rounds the content corners, and clipToOutline makes the
                // children respect that shape.
                outlineProvider = DivBorderDrawer.RoundedRectOutlineProvider(
                    this@SummarizationContentControllerLinearLayout
                )
                clipToOutline = true
            }
        }
    }

    /**
     * Shows the content bubble with a fade-in, once, if the content container is still hidden.
     */
    private fun showAnimatedContentBubble() {
        viewProvider.apply {
            if (summarizationLinearContainer.visibility != VISIBLE) {
                val transition = LayoutTransition().apply {
                    disableTransitionType(LayoutTransition.APPEARING)
                    disableTransitionType(LayoutTransition.DISAPPEARING)
                    disableTransitionType(LayoutTransition.CHANGE_APPEARING)
                    disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
                    setAnimateParentHierarchy(false)
                    enableTransitionType(LayoutTransition.CHANGING)
                }
                summarizationLinearContainer.layoutTransition = transition
                summarizationLinearBubble?.layoutTransition = transition
                summarizationLinear.layoutTransition = createLayoutTransition()
                summarizationLinearContainer.visibility = VISIBLE
                summarizationLinearBubble?.apply {
                    alpha = 0f
                    animate().alpha(1f).setDuration(containerAnimationDuration).start()
                }
            }
        }
    }

    /**
     * Inflates without attaching, so the layout params come from this LinearLayout, then appends
     * the view as its last child.
     */
    fun LinearLayout.doAddTextView(textLayout: Int, text: CharSequence): TextView {
        val view = LayoutInflater.from(activity).inflate(textLayout, this, false) as TextView
        view.text = text
        addView(view)
        return view
    }

    fun addTitleView(container: LinearLayout, title: String) {
        // The Alice redesign takes precedence over V2, and the plain layout is used when neither
        // flag is on.
        val layout = when {
            isAliceRedesign -> R.layout.summarization_title_item_alice_ai
            isV2DesignActive -> R.layout.summarization_title_item_v2
            else -> R.layout.summarization_title_item
        }

        val titleTextView = container.doAddTextView(layout, title)

        titleTextView.let {
            ViewCompat.setAccessibilityHeading(it, true)
            it.setTextColorRes(themeController.theme.defaultColor)
        }

        // Throws IllegalStateException if an earlier controller was not cleared;
        // showExistingContent clears it just before calling this.
        check(viewModeController == null)
        // Without a factory no collapse arrows or view modes exist, and render keeps every thesis
        // visible.
        val factory = viewModeControllerFactory.value ?: return
        // dataType must already be set, which is why showExistingContent assigns it before adding
        // the title.
        if (dataType == DataType.VIDEO) {
            viewModeController = factory.get()
                .apply {
                    observers.addObserver(ViewModeReporter())
                }
        }
    }

    override val currentArticleViewMode: ViewMode?
        get() = null

    /**
     * Article summaries never report a view mode here; for video it is null until addTitleView has
     * created a controller.
     */
    override val currentVideoViewMode: ViewMode?
        get() = viewModeController?.globalViewMode()

    /**
     * Only APPEARING stays enabled, because CHANGING is off by default in LayoutTransition, so new
     * rows fade in while sliding down from twice the thesis margin above.
     */
    fun createLayoutTransition() =
        LayoutTransition().apply {
            // For example, a margin of 12 px starts each new view at a translation of -24 px and
            // moves it to 0.
            val thesisInitialTranslation = -thesisPadding.toFloat() * 2
            val translationTransition = ObjectAnimator
                .ofFloat(
                    null,
                    View.TRANSLATION_Y,
                    thesisInitialTranslation,
                    0f
                )
            val alphaTransition = ObjectAnimator.ofFloat(null, View.ALPHA, 0f, 1f)

            val appearingAnimation = AnimatorSet().apply {
                playTogether(alphaTransition, translationTransition)
            }
            setAnimator(LayoutTransition.APPEARING, appearingAnimation)
            setDuration(LayoutTransition.APPEARING, animationDuration)
            setStartDelay(LayoutTransition.APPEARING, 0L)

            // Don't animate disappearing views or layout changes
            disableTransitionType(LayoutTransition.DISAPPEARING)
            disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
            disableTransitionType(LayoutTransition.CHANGE_APPEARING)

            // Keeps the bubble and scroll parents from animating their own bounds when a child is
            // added.
            setAnimateParentHierarchy(false)
        }

    override fun hide() {
        // The chain is cancelled before the views change, as in showExistingContent and
        // showLoading.
        displayChain.cancelChain()

        reportScroll = false
        viewProvider.summarizationContent.visibility = GONE
    }

    override fun hideInfoBtn() {
        viewProvider.summarizationInfoBtn.visibility = GONE
    }

    /** A tap hands the thesis id to the click params. */
    private fun thesisClickListener(params: ThesisClickParams, id: String) =
        View.OnClickListener { params.onClick(id) }

    /**
     * Gathers every text view under summarizationLinear, one per line and without the sharingText
     * header that the copy button adds, and passes it with contentUrl to the reader delegate.
     */
    fun onReaderButtonClicked(readerData: ReaderClickParams) {
        @Suppress("UNCHECKED_CAST")
        val onReaderClick = readerData.delegate as (String, GURL, Boolean) -> Any?
        val textBuilder = StringBuilder()
        viewProvider.summarizationLinear.onEachTextItem {
            textBuilder.append(it.text).appendLine()
        }
        val result = onReaderClick(textBuilder.toString(), contentUrl, false)
            as `SummarizationReaderController$ClickResult`?
        // The first click result switches the video summary to the detailed view mode
        if (result?.ordinal == 0) {
            // Article summaries have no view mode controller, so the switch is skipped for them.
            val controller = viewModeController ?: return
            val controllerViewProvider = controller.viewProvider
            controller.applyGlobalViewModeWithScrollPreservation(ViewMode.Detailed)
            try {
                DBUtilApp.assertsAreIgnored()
                // The flag is lowered while the radio buttons are flipped by code, and the finally
                // block restores it even if flipping throws.
                controller.isInitialViewModeMutable = false
                controllerViewProvider.buttonShort.isChecked = false
                ((controllerViewProvider.animator as Lazy<*>).value as RadioButton).isChecked = true
            } finally {
                DBUtilApp.assertsAreIgnored()
                controller.isInitialViewModeMutable = true
            }
        }
    }

    override fun showLanguageButton(
        language: SummarizationLanguage,
        onReaderButton: (SummarizationLanguage) -> Unit,
    ) {
        // The language button is not shown by this layout.
        DBUtilApp.assertsAreIgnored()
    }

    override fun showChaptersContent(
        initialThesis: CallbackController,
        viewport: ThesisClickParams,
    ) {
    }

    override fun showViewModeSelectorIfNeeded() {
    }

    override fun showInfoBtn(
        appId: Long,
        alertDialogBuilder: AlertDialogBuilder,
    ) {
        // The page URL is captured now, so the tooltip reports the page that was open when the
        // button was set up.
        val pageUrl = (activeTabProvider.get() as SummarizationActiveTabImpl).pageUrl()
        // Without a tooltip controller the button keeps its current visibility and listener.
        val controller = summarizationInfoTooltipController.value ?: return
        viewProvider.summarizationInfoBtn.apply {
            visibility = VISIBLE
            val clickListener = InfoTooltipClickListener(
                controller,
                appId,
                this@SummarizationContentControllerLinearLayout,
                pageUrl,
                alertDialogBuilder,
            )
            setOnClickListener(clickListener)
        }
    }

    override fun showStartContent(
        summarizationStateMachine: Barrier,
    ) {
        // The action is built now but runs when displayChain reaches it, after any earlier queued
        // content.
        val action = startContentAction(summarizationStateMachine)
        displayChain.doInChain(action)
    }

    override fun showProcessingContent(
        cursor: PipelinePhase,
    ) {
        val action = processingContentAction(cursor)
        displayChain.doInChain(action)
    }

    override fun showReaderButtonContent(
        readerData: k92,
    ) {
        val theme = themeController.theme
        with (viewProvider) {
            // Branch 0 fills the button with the default color and tints the icon with the
            // controls background, branch 1 swaps the two colors, and any other ordinal throws
            // NoWhenBranchMatchedException.
            when (readerData.a.ordinal) {
                0 -> {
                    setBackgroundTintColorRes(theme.defaultColor, summarizationReaderButton)
                    summarizationReaderButton.setImageTintColorRes(theme.bottomControlsBackgroundColor)
                    summarizationReaderButton.invalidate()
                }

                1 -> {
                    setBackgroundTintColorRes(theme.bottomControlsBackgroundColor, summarizationReaderButton)
                    summarizationReaderButton.setImageTintColorRes(theme.defaultColor)
                    summarizationReaderButton.invalidate()
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun showExistingContent(
        data: PictureInPictureAsyncClient,
        theses: ThesisClickParams,
        viewport: ThesisClickParams,
        readerData: ReaderClickParams?,
    ) {
        // Each field of data is cast to the type this method needs, and a different runtime type
        // throws ClassCastException; the shared link comes from mInitBounds while contentUrl comes
        // from mActivity.
        val url = data.mInitBounds as GURL
        val dataType = data.mViewController as DataType
        displayChain.cancelChain()
        viewProvider.apply {
            // With no layout transitions, the whole saved summary appears at once, and render
            // gives containers no transition of their own because their parent has none.
            summarizationLinear.layoutTransition = null
            summarizationLinearContainer.layoutTransition = null
            summarizationLinearBubble?.layoutTransition = null
            summarizationLinear.removeAllViews()

            // The old controller stops receiving theme changes, and clearing the field lets the
            // check in addTitleView pass.
            viewModeController?.apply {
                themeController.themeChangedObservers.removeObserver(themeListener)
            }
            viewModeController = null
            contentUrl = data.mActivity as GURL
            // dataType is set before addTitleView, because addTitleView uses it to decide whether
            // to create a view mode controller.
            this@SummarizationContentControllerLinearLayout.dataType = dataType

            val title = data.mOverlayViewHolder as String
            addTitleView(summarizationLinear, title)
            pageTitle = title

            // Heading views from a previous summary are dropped before the new theses register
            // their own.
            headingUpdateController.layouts.clear()
            headingUpdateController.pendingHeadings.clear()

            // Theses render through the chain with no onReady, so no delay is applied between
            // items.
            displayChain.doInChain {
                renderClientTheses(data, theses)
            }

            sharingUrl = url.validSpecOrEmpty
            // mMaxWidth is used as a string resource id for the sharing text.
            sharingText = activity.getString(data.mMaxWidth)

            summarizationContent.visibility = VISIBLE
            summarizationLoadingViewContainer.visibility = GONE
            summarizationButtons.visibility = VISIBLE
            // Sharing is possible only for a valid URL; copying stays enabled either way.
            val enableSharing = url.mIsValid
            summarizationShareButton.isEnabled = enableSharing

            summarizationLinearContainer.visibility = VISIBLE
            summarizationLinearBubble?.visibility = VISIBLE

            val header = summarizationHeader
            ViewCompat.setAccessibilityHeading(header, true)
            header.gainAccessibilityFocus()
            // New content always starts at the top.
            summarizationScroll.scrollTo(0, 0)

            if (dataType == DataType.VIDEO) {
                reportScroll = true
            }

            // Without reader data the reader button keeps its previous visibility and listener.
            readerData?.let {
                viewProvider.summarizationReaderButton.visibility = VISIBLE
                viewProvider.summarizationReaderButton.setOnClickListener(
                    ReaderButtonClickListener(this@SummarizationContentControllerLinearLayout, it)
                )
            }
        }
    }

    override fun showTitleContent(
        title: Joiner,
    ) {
        val action = titleContentAction(title)
        displayChain.doInChain(action)
    }

    override fun showThesesContent(
        text: DivPreloader.TicketImpl,
        viewport: ThesisClickParams,
    ) {
        // Unlike saved content, streamed tickets pass onReady, so each visible item waits
        // thesisDelay before the next one.
        displayChain.doInChain {
            renderTickets(text, viewport)
        }
    }

    override fun showFinishContent(
        error: is2,
        shareResults: ((Any?) -> Unit)?,
        readerData: ReaderClickParams,
    ) {
        val action = finishContentAction(error, shareResults, readerData)
        displayChain.doInChain(action)
    }

    override fun showLoading(
        loading: Cursor,
    ) {
        displayChain.cancelChain()

        viewProvider.apply {
            // The cursor's count and position values are used as string resource ids for the title
            // and subtitle.
            summarizationInfoTitleText.text = activity.getString(loading.count)
            summarizationInfoSubtitleText.text = activity.getString(loading.position)

            summarizationContent.visibility = VISIBLE
            summarizationLoadingViewContainer.visibility = VISIBLE
            summarizationButtons.visibility = GONE
            summarizationLinearContainer.visibility = GONE
            // The heading maps are not cleared here; showExistingContent clears them before the
            // next render.
            summarizationLinear.removeAllViews()
            viewModeController?.apply {
                themeController.themeChangedObservers.removeObserver(themeListener)
            }
            viewModeController = null
        }
    }

    override fun updateHeading(heading: Heading) {
        headingUpdateController.updateHeading(heading)
    }

    fun updateTheme() {
        val theme = themeController.theme
        // Both calls resolve a color resource against the current theme.
        val loadingMainColor = activity.resources.getColor(theme.defaultColor, null)
        val loadingBackgroundColor = activity.getColor(theme.backgroundColor)

        // SRC_IN keeps the fade drawable's alpha but replaces its color, so the fade blends into
        // the themed background.
        val colorFilter =
            PorterDuffColorFilter(loadingBackgroundColor, PorterDuff.Mode.SRC_IN)

        viewProvider.apply {
            val loadingView = summarizationLoadingView
            // The key path "**" matches every layer of the Lottie animation, so the whole loader
            // takes the main color.
            loadingView.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(SimpleColorFilter(loadingMainColor))
            )
            summarizationInfoTitleText.setTextColorRes(theme.defaultColor)
            summarizationInfoSubtitleText.setTextColorRes(theme.subtitleTextColor)
            summarizationInfoLogo.apply {
                theme.iconTint?.let {
                    setImageTintColorRes(it)
                }
                theme.iconRes?.let {
                    setImageResource(it)
                }
            }
            summarizationContentBottomFade.background?.setColorFilter(colorFilter)
            summarizationLinearBubbleBackgroundRectangle?.let {
                setBackgroundTintColorRes(theme.bubbleBackgroundColor, it)
            }
            summarizationLinearBubbleBackgroundArrow?.setImageTintColorRes(
                theme.bubbleBackgroundColor
            )
            summarizationInfoBtn.apply {
                setBackgroundTintColorRes(theme.bubbleBackgroundColor, this)
                setImageDrawableRes(theme.infoBtnIcon)
            }
            setBackgroundTintColorRes(theme.bottomControlsBackgroundColor, summarizationLoadingViewBackground)
            summarizationCopyTextButton.apply {
                setBackgroundTintColorRes(theme.bottomControlsBackgroundColor, this)
                // The copy button can be a MaterialButton with icon and text or a bare
                // ImageButton, and each gets the matching tint calls.
                when (this) {
                    is MaterialButton -> {
                        setIconTintResource(theme.defaultColor)
                        setTextColorsRes(theme.sharingButtonTextColorStateList)
                    }

                    is ImageButton -> {
                        setImageTintColorRes(theme.defaultColor)
                    }
                }
            }
            summarizationShareButton.apply {
                setBackgroundTintColorRes(theme.bottomControlsBackgroundColor, this)
                setTextColorsRes(theme.sharingButtonTextColorStateList)
                if (this is MaterialButton) {
                    setIconTintResource(theme.defaultColor)
                }
            }
            summarizationReaderButton.apply {
                setBackgroundTintColorRes(theme.bottomControlsBackgroundColor, this)
                setImageTintColorRes(theme.defaultColor)
            }
            // Generated items are recolored by view id; text views with other ids keep their
            // color.
            summarizationLinear.onEachTextItem { textView ->
                when (textView.id) {
                    R.id.summarization_title_item_text ->
                        textView.setTextColorRes(theme.defaultColor)

                    R.id.summarization_thesis_item_text ->
                        textView.setTextColorRes(theme.thesisColor)

                    R.id.summarization_heading_item_text ->
                        textView.setTextColorRes(theme.headingColor)

                    // Time code views exist only in the V2 layouts, and this cast requires the
                    // current theme to be a SummarizationTheme2, otherwise ClassCastException is
                    // thrown.
                    R.id.summarization_heading_item_timecode_v2 -> (theme as SummarizationTheme2).also {
                        textView.setTextColorsRes(it.timeCodeTextColorsV2)
                        textView.setBackgroundDrawableRes(it.timeCodeBackgroundDrawableV2)
                    }
                }
            }
            summarizationLinear.apply {
                // Only direct children of summarizationLinear are checked, which is where render
                // adds top-level containers.
                forEach { child ->
                    (child as? LinearLayout)
                        ?.takeIf { it.id == R.id.summarization_container_item }
                        ?.let {
                            it.setBackgroundDrawableRes(theme.itemContainerBackground)
                        }
                }
            }
            summarizationLinear.onEachImageView { imageView ->
                when (imageView.id) {
                    R.id.summarization_heading_collapse_arrow -> {
                        imageView.setImageTintColorRes(theme.defaultColor)
                        imageView.setBackgroundDrawableRes(theme.itemContainerBackground)
                    }
                    R.id.paragraph_bullet -> { // V2 design bullet icon
                        imageView.setImageTintColorRes(theme.defaultColor)
                    }
                }
            }
        }
    }

    /**
     * Suspending, because onReady can delay between items.
     */
    private suspend fun renderTickets(
        ticket: DivPreloader.TicketImpl,
        viewport: ThesisClickParams?,
    ) {
        // The processing placeholder is removed once, before the first thesis of a ticket is
        // shown.
        processingView?.let {
            viewProvider.summarizationLinear.removeView(it)
            processingView = null
        }
        // Each ref must be a ThesisContent; any other type throws ClassCastException.
        ticket.refs.forEach { thesesChild ->
            render(
                content = thesesChild as ThesisContent,
                linear = viewProvider.summarizationLinear,
                viewport = viewport,
                onReady = { delay(thesisDelay) }
            )
        }
    }

    private suspend fun renderClientTheses(
        data: PictureInPictureAsyncClient,
        viewport: ThesisClickParams?,
    ) {
        (data.mTab as ArrayList<*>).forEach { thesesChild ->
            render(
                content = thesesChild as ThesisContent,
                linear = viewProvider.summarizationLinear,
                viewport = viewport,
                onReady = null,
            )
        }
    }

    /**
     * Keeps heading views by heading id, so that heading updates can be applied to them;
     * updates for headings which are not rendered yet are kept until they are.
     */
    class HeadingUpdateController {

        /**
         * Maps heading id to its rendered views, in insertion order.
         */
        val layouts = LinkedHashMap<String, Layout>()
        /**
         * Holds only the latest early update per heading id, because a later one for the same id
         * overwrites the entry.
         */
        val pendingHeadings = LinkedHashMap<String, Heading>()

        /**
         * For example, an update for id "h2" that arrives before h2 is rendered is parked; when
         * render registers h2 it removes the parked update and applies it here.
         */
        fun updateHeading(heading: Heading) {
            val layout = layouts[heading.id]
            if (layout == null) {
                pendingHeadings[heading.id] = heading
                return
            }
            // An active heading shows its marker image and activates its time code so the state
            // drawable changes; an inactive one hides and deactivates them.
            layout.activeView?.visibility = if (heading.active) VISIBLE else GONE
            layout.timeCodeView?.isActivated = heading.active
        }

        class Layout(
            val text: TextView,
            val activeView: ImageView?,
            val timeCodeView: TextView?,
        )
    }

    /**
     * Reports key point view mode changes of this layout's video content; [contentLayout] is the
     * layout whose reporter and active tab the report uses.
     */
    inner class ViewModeReporter {
        val contentLayout: SummarizationContentControllerLinearLayout
            get() = this@SummarizationContentControllerLinearLayout
    }

    /**
     * Adds the views for one content item to linear and recurses into container children; onReady,
     * when present, is awaited after each visible item to pace the output.
     */
    suspend fun render(
        content: ThesisContent,
        linear: LinearLayout,
        viewport: ThesisClickParams?,
        onReady: (suspend () -> Unit)?
    ) {
        fun doAddTextView(textLayout: Int, text: CharSequence): TextView {
            return linear.doAddTextView(textLayout, text)
        }

        // Inflated without attaching, like doAddTextView, so the container is added later after
        // its listeners are set.
        fun doAddLayout(): LinearLayout {
            val view = LayoutInflater.from(activity).inflate(
                R.layout.summarization_container_item,
                linear,
                false
            )
            view as LinearLayout
            return view
        }

        // Captured once per call, so every thesis in this call follows the mode that was current
        // when it started.
        val viewMode = currentVideoViewMode
        // In the short view mode a thesis is hidden and skips onReady, so hidden items add no
        // delay; e.g. with thesisDelay 200 in short mode theses appear with no wait.
        suspend fun setLayoutParams(textView: TextView) {
            textView.setTextColorRes(themeController.theme.thesisColor)
            textView.visibility = if (viewMode == ViewMode.Short) GONE else VISIBLE
            if (viewMode != ViewMode.Short) {
                onReady?.invoke()
            }
        }

        when (content) {
            is Thesis -> {
                // For example, with V2 on and Alice off, a video thesis uses the video V2 layout,
                // an article thesis the article V2 layout with a bullet, and any other type the
                // plain item; the Alice layout is picked only for video.
                val resource = when {
                    isAliceRedesign && dataType == DataType.VIDEO -> {
                        R.layout.summarization_thesis_item_video_alice_ai
                    }
                    isV2DesignActive && dataType == DataType.VIDEO -> {
                        R.layout.summarization_thesis_item_video_v2
                    }
                    isV2DesignActive -> {
                        when (dataType) {
                            DataType.ARTICLE -> R.layout.summarization_thesis_item_article_v2
                            else -> R.layout.summarization_thesis_item
                        }
                    }
                    else -> {
                        R.layout.summarization_thesis_item
                    }
                }
                val contentTextList = content.text
                // The accessibility description is the plain string of the thesis text, without
                // spans.
                val contentDescription = contentTextList.toString()
                // Theses are clickable only when viewport is given; container children are
                // rendered with a null viewport, so only the container itself responds to taps.
                val clickHandler = viewport?.let {
                    thesisClickListener(it, content.id)
                }
                val clickActionId = viewport?.accessibilityActionLabel
                // Only the V2 article layout is a compound view with a bullet, so its text view is
                // looked up inside it; every other layout is a single TextView.
                if (isV2DesignActive && dataType == DataType.ARTICLE) {
                    LayoutInflater.from(activity).inflate(resource, linear, false).apply {
                        linear.addView(this)

                        val itemBulletView =
                            findViewById<ImageView>(R.id.paragraph_bullet)
                        itemBulletView.setImageTintColorRes(themeController.theme.defaultColor)

                        val itemTextView = findViewById<TextView>(R.id.summarization_thesis_item_text)
                        itemTextView.text = contentTextList
                        itemTextView.contentDescription = contentDescription
                        clickHandler?.let {
                            itemTextView.isClickable = true
                            itemTextView.setOnClickListener(it)
                        }
                        clickActionId?.let {
                            itemTextView.setNewAccessibilityAction(
                                it,
                                AccessibilityActionCompat.ACTION_CLICK,
                            )
                        }

                        setLayoutParams(itemTextView)
                    }
                } else {
                    doAddTextView(resource, contentTextList).also {
                        it.contentDescription = contentDescription
                        clickHandler?.let { listener ->
                            it.isClickable = true
                            it.setOnClickListener(listener)
                        }
                        clickActionId?.let { id ->
                            it.setNewAccessibilityAction(
                                id,
                                AccessibilityActionCompat.ACTION_CLICK,
                            )
                        }

                        setLayoutParams(it)
                    }
                }
            }

            is Container -> {
                // A tap on the container passes the heading id, not a thesis id, to the click
                // params.
                val clickHandler = viewport?.let {
                    thesisClickListener(it, content.heading.id)
                }
                val clickActionId = viewport?.accessibilityActionLabel
                val containerLayout = doAddLayout()
                if (clickHandler != null) {
                    containerLayout.apply {
                        isClickable = true
                        setOnClickListener(clickHandler)
                    }
                }
                clickActionId?.let {
                    containerLayout.setNewAccessibilityAction(
                        it,
                        AccessibilityActionCompat.ACTION_CLICK,
                    )
                }
                containerLayout.setBackgroundDrawableRes(themeController.theme.itemContainerBackground)
                // The container animates its own children only when the parent list is animating,
                // so saved summaries from showExistingContent stay static.
                if (linear.layoutTransition != null) {
                    containerLayout.layoutTransition = createLayoutTransition()
                }
                linear.addView(containerLayout)

                val heading = content.heading
                val id = heading.id
                // The heading id is stored as the tag so the container can be identified from the
                // view.
                containerLayout.tag = id
                val text = heading.text
                val timeCode = heading.timeCode
                val isActive = heading.active
                val contentDescription = heading.contentDescription
                val headingResource = when {
                    isAliceRedesign -> R.layout.summarization_heading_item_alice_ai
                    isV2DesignActive -> R.layout.summarization_heading_item_v2
                    else -> R.layout.summarization_heading_item
                }
                val headingView = LayoutInflater.from(activity).inflate(
                    headingResource,
                    containerLayout,
                    false,
                ) as ViewGroup
                val headingTextView = headingView.findViewById<TextView>(R.id.summarization_heading_item_text)
                val headingActiveView = headingView.findViewById<ImageView>(R.id.summarization_heading_item_active_image)
                headingTextView.text = text

                // Time codes are shown only in the V2 design; otherwise the heading layout has no
                // time code and updates skip it.
                val timeCodeView = when {
                    isV2DesignActive -> {
                        val timeCodeTextView =
                            headingView.findViewById<TextView>(R.id.summarization_heading_item_timecode_v2)
                        timeCodeTextView.text = timeCode
                        timeCodeTextView.isActivated = isActive
                        // set drawable and color via theme as well
                        val theme: SummarizationTheme2 = themeController.theme as SummarizationTheme2
                        timeCodeTextView.setBackgroundDrawableRes(theme.timeCodeBackgroundDrawableV2)
                        timeCodeTextView.setTextColorsRes(theme.timeCodeTextColorsV2)
                        timeCodeTextView
                    }
                    else -> null
                }

                // A collapse arrow appears only for video summaries with a view mode controller
                // and only if the heading layout contains the button; it collapses this container
                // and starts in the current global mode.
                viewModeController?.let { controller ->
                    headingView.findViewById<ImageButton>(R.id.summarization_heading_collapse_arrow)
                        ?.let { collapseButton ->
                            collapseButton.visibility = VISIBLE
                            collapseButton.setImageTintColorRes(themeController.theme.defaultColor)
                            collapseButton.setBackgroundDrawableRes(themeController.theme.itemContainerBackground)
                            containerLayout.id
                            DBUtilApp.assertsAreIgnored()
                            collapseButton.id
                            DBUtilApp.assertsAreIgnored()
                            collapseButton.setOnClickListener {
                                controller.collapse(containerLayout)
                            }
                            controller.applyViewModeToButton(collapseButton, controller.globalViewMode())
                        }
                }

                contentDescription?.let { headingTextView.contentDescription = it }
                containerLayout.addView(headingView)

                val headingLayout =
                    HeadingUpdateController.Layout(headingTextView, headingActiveView, timeCodeView)
                ViewCompat.setAccessibilityHeading(headingTextView, true)
                headingTextView.setTextColorRes(themeController.theme.headingColor)
                headingActiveView?.visibility = if (isActive) VISIBLE else GONE
                // Registering the layout and then replaying a parked update means an update that
                // arrived before rendering is not lost.
                headingUpdateController.layouts[id] = headingLayout
                headingUpdateController.pendingHeadings.remove(id)?.let {
                    headingUpdateController.updateHeading(it)
                }

                // The heading itself waits once before its children start.
                onReady?.invoke()
                content.children.forEachIndexed { index, thesis ->
                    val setOnReadyForLastItem = if(isV2DesignActive && index != content.children.lastIndex) null else onReady
                    render(
                        content = thesis,
                        linear = containerLayout,
                        viewport = null,
                        onReady = setOnReadyForLastItem
                    )
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun ViewGroup.onEachImageView(action: (ImageView) -> Unit) {
            for (i in 0 until childCount) {
                when (val child = getChildAt(i)) {
                    is ImageView -> action(child)
                    is ViewGroup -> child.onEachImageView(action)
                }
            }
        }

        @JvmStatic
        fun ViewGroup.onEachTextItem(action: (TextView) -> Unit) {
            for (i in 0 until childCount) {
                when (val child = getChildAt(i)) {
                    is TextView -> action(child)
                    is ViewGroup -> child.onEachTextItem(action)
                }
            }
        }
    }
}
