/*
 * Drives the summarization content bottom sheet. The summarization flow calls it for each stage
 * (start, loading, processing, title, theses, chapters, finish, existing content, hide), and it
 * forwards the content to the list view and switches the sheet, the loading container and the
 * button row on or off. Along the way it stores page state (content URL, data type, title, sharing
 * URL and text), which the share, copy and reader buttons read later. Those buttons therefore
 * depend on showStartContent, showTitleContent and showFinishContent, or on showExistingContent
 * alone, having run first. The theme is applied once at construction and again on every change
 * reported to the registered observer.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler

import com.yandex.browser.summarization.internal.ui.content.ReaderClickParams
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.Size
import android.view.View
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.`Transformations$$ExternalSyntheticLambda2`
import androidx.work.impl.`WorkDatabase$1`

import com.yandex.browser.summarization.internal.ui.content.ThesisClickParams
import coil.util._Collections

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.material.button.MaterialButton
import com.google.common.base.Joiner
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.video.pip.PictureInPictureAsyncClient
import com.yandex.yatagan.Lazy
import com.yandex.browser.renderreload.RenderReloadSnackbarFactory
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl
import com.yandex.browser.summarization.data.model.SummarizationLanguage
import com.yandex.browser.summarization.data.model.SummarizationStateModel.DataType
import com.yandex.browser.summarization.internal.ui.container.SummarizationContainerViewProvider
import com.yandex.browser.summarization.internal.ui.content.ChapterContent
import com.yandex.browser.summarization.internal.ui.content.SummarizationActiveViewModeInfoProvider
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentController
import com.yandex.browser.summarization.internal.ui.content.`ThesisContent$Container$Heading` as Heading
import com.yandex.browser.summarization.internal.ui.content.error.ThemeChangedObserver
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.ContentListView
import com.yandex.browser.summarization.internal.ui.theme.SummarizationTheme2
import com.yandex.browser.summarization.internal.ui.theme.SummarizationThemeController
import com.yandex.browser.summarization.internal.ui.viewmode.InitialArticleViewModeHolder
import com.yandex.browser.summarization.internal.ui.viewmode.InitialVideoViewModeHolder
import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode
import com.yandex.browser.summarization.report.SummarizationReporter
import com.yandex.browser.summarization.ui.SummarizationInfoTooltipController
import com.yandex.browser.summarization.ui.reader.`SummarizationReaderController$ClickResult` as ClickResult
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.utils.Toast
import com.yandex.chatlist.`UtilsKt$$ExternalSyntheticLambda6`
import com.yandex.div.core.DivPreloader.TicketImpl
import com.yandex.div.core.view2.divs.widgets.DivBorderDrawer.RoundedRectOutlineProvider
import com.yandex.browser.summarization.internal.ui.content.SummarizationDisplayChain
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.command.Command

import io.ktor.util.pipeline.PipelinePhase

import jason.statham.core.Cursor

import org.chromium.base.CallbackController
import org.chromium.url.GURL

import yads.is2
import yads.k92

/**
 * Acts as the content controller, the view-mode info provider and the list view's delegate. The
 * list view calls back into this object, so the delegate link made in init ties the two together
 * for the controller's lifetime.
 */
internal class SummarizationContentRvController(
    activity: YandexBrowserMainActivity,
    private val darkTheme: DarkTheme,
    private val displayInfo: DisplayInfo,
    private val viewProvider: SummarizationContentRvViewProvider,
    internal val themeController: SummarizationThemeController,
    @JvmField internal val summarizationReporter: SummarizationReporter,
    private val summarizationShareController: RenderReloadSnackbarFactory,
    private val summarizationInfoTooltipController: Optional<SummarizationInfoTooltipController>,
    @JvmField internal val activeTabProvider: Lazy<*>,
    private val initialVideoViewModeHolderOptional: Optional<InitialVideoViewModeHolder>,
    @JvmField internal val initialArticleViewModeHolderOptional: Optional<InitialArticleViewModeHolder>,
    internal val contentDisplayChain: SummarizationDisplayChain,
    provider: SummarizationContainerViewProvider,
    private val languageManager: `WorkDatabase$1`,
) : SummarizationContentController, SummarizationActiveViewModeInfoProvider, ContentListView.Delegate {
    /**
     * Kept for resources, strings, clipboard access and toasts.
     */
    private val activity: AppCompatActivity = activity
    /**
     * Stays null until showStartContent or showExistingContent runs. While it is null, share and
     * copy taps skip reporting and currentViewMode is null.
     */
    internal var dataType: DataType? = null
    /**
     * Snapshot of the view mode taken right after the reader starts playing. The next reader tap
     * compares against it to tell whether the user changed mode since then.
     */
    private var viewModeWhenReaderStarted: ViewMode? = null
    /**
     * Set by showStartContent or showExistingContent. showFinishContent and the reader button read
     * it, and reading it before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var contentUrl: GURL
    /**
     * Set by showFinishContent or showExistingContent. A share or copy tap before either of these
     * has run throws.
     */
    private lateinit var sharingText: String
    /**
     * Set by showTitleContent or showExistingContent, and read by both the share and copy actions.
     */
    private lateinit var pageTitle: String
    /**
     * Empty when the share URL is not valid; in that case the share button is also disabled.
     */
    private lateinit var sharingUrl: String

    override val theme: SummarizationTheme2
        get() = themeController.theme as SummarizationTheme2

    override val initialVideoViewModeHolder: InitialVideoViewModeHolder?
        get() = initialVideoViewModeHolderOptional.value

    /**
     * Picks the view-mode holder that matches dataType. For example, ARTICLE with no article
     * holder gives null, and a null dataType or any type other than VIDEO and ARTICLE also gives
     * null.
     */
    private val currentViewMode: ViewMode?
        get() = when (dataType) {
            DataType.VIDEO -> initialVideoViewModeHolderOptional.value?.viewMode
            DataType.ARTICLE -> initialArticleViewModeHolderOptional.value?.viewMode
            else -> null
        }

    /**
     * Unlike currentViewMode, this and the next property ignore dataType and read their holder
     * directly.
     */
    override val currentArticleViewMode: ViewMode?
        get() = initialArticleViewModeHolderOptional.value?.viewMode

    override val currentVideoViewMode: ViewMode?
        get() = initialVideoViewModeHolderOptional.value?.viewMode

    init {
        // The delegate must be set before anything else. hide() and showChaptersContent cast it
        // back to this controller and reach its contentDisplayChain through it.
        viewProvider.contentListView.delegate = this

        // Registering the observer makes later theme changes reach this controller. updateTheme is
        // then called once so the current theme applies right away instead of waiting for the
        // first change.
        val observer = ThemeChangedObserver(this, 2)
        with(themeController) {
            themeChangedObservers.addObserver(observer)
            updateTheme(theme as SummarizationTheme2)
        }

        // Reporting happens only when the data type is known, but sharing always runs and needs
        // sharingUrl, sharingText and pageTitle to be set already.
        viewProvider.summarizationShareButton.setOnClickListener {
            dataType?.let { dataType ->
                summarizationReporter.reportShareButtonTap(
                    dataType,
                    (activeTabProvider.get() as SummarizationActiveTabImpl).pageUrl()
                )
            }
            summarizationShareController.share(sharingUrl, sharingText, pageTitle)
        }

        // One listener serves both the regular and the wide copy buttons.
        val onCopyClickListener = View.OnClickListener {
            dataType?.let { dataType ->
                summarizationReporter.reportCopyButtonTap(
                    dataType,
                    (activeTabProvider.get() as SummarizationActiveTabImpl).pageUrl()
                )
            }
            // Layout is sharing text, page title, then the list content, each followed by a
            // newline. For example, "Summary" and "Page" give "Summary\nPage\n<content>\n".
            val result = buildString {
                append(sharingText)
                append('\n')
                append(pageTitle)
                append('\n')
                append(viewProvider.contentListView.contentAsString())
                append('\n')
            }
            Command.copyStringToClipboard(activity, result)
            Toast.makeText(activity, R.string.summarization_copy_toast_text, 0).show()
        }
        viewProvider.summarizationCopyTextButton.setOnClickListener(onCopyClickListener)
        // The wide copy button may not exist in the current layout, so it only gets the listener
        // when it is present.
        viewProvider.summarizationWideCopyTextButton?.setOnClickListener(onCopyClickListener)

        // Hands the content view to the container behavior as the actual bottom sheet, and sets
        // the forced drag zone from two dimensions: width first, then height.
        with(provider.containerBehavior) {
            realBottomSheetView = viewProvider.summarizationContent
            forcedDragZoneSize = activity.resources.run {
                Size(
                    getDimensionPixelSize(R.dimen.summarization_bottom_sheet_top_force_drag_zone_width_v2),
                    getDimensionPixelSize(R.dimen.summarization_bottom_sheet_top_force_drag_zone_height_v2),
                )
            }
        }

        // Rounded-rect outline with clipping, so children are cut to the sheet's rounded shape.
        viewProvider.summarizationContent.run {
            this.outlineProvider = RoundedRectOutlineProvider(this@SummarizationContentRvController)
            this.clipToOutline = true
        }
    }

    /**
     * Cancels the display chain before hiding, and turns off scroll reporting so that scrolling a
     * hidden list is not reported.
     */
    override fun hide() {
        with(viewProvider) {
            contentListView.run {
                (delegate as SummarizationContentRvController)
                    .contentDisplayChain.cancelChain()
                reportScroll = false
            }

            summarizationContent.visibility = View.GONE
        }
    }

    override fun hideInfoBtn() {
        // A null listener removes the click handling from the info button.
        viewProvider.contentListView.setInfoBtnClickListener(null)
    }

    /**
     * The page URL is read once, when this method runs, and is captured by both tooltip callbacks.
     * If no tooltip controller is present, no listener is set and any earlier listener stays in
     * place.
     */
    override fun showInfoBtn(viewModesCount: Long, expand: AlertDialogBuilder) {
        val tabId = (activeTabProvider.get() as SummarizationActiveTabImpl).pageUrl()
        summarizationInfoTooltipController.value?.let { tooltipManager ->
            viewProvider.contentListView.setInfoBtnClickListener { anchor ->
                tooltipManager.tryShowInfoTooltip(
                    viewModesCount,
                    `SummarizationContentRvController$AnchorProvider`(anchor),
                    `UtilsKt$$ExternalSyntheticLambda6`(4, this, tabId),
                    `SummarizationContentRvController$RefreshClickAction`(this, expand, tabId)
                )
            }
        }
    }

    override fun showLanguageButton(
        language: SummarizationLanguage,
        action: Function1<*, *>,
    ) {
        with(viewProvider) {
            contentListView.run {
                // The button shows the language's shortTitle. The click listener wraps this
                // controller, the language and the given action.
                setLanguageButtonText(language.shortTitle)
                setLanguageButtonClickListener(
                    `Transformations$$ExternalSyntheticLambda2`(this@SummarizationContentRvController, language, action, 22)
                )
            }
        }
    }

    /**
     * The URL and data type are pulled from the barrier's fields by cast, so any other field types
     * throw ClassCastException. The sheet opens with the loading container visible.
     */
    override fun showStartContent(barrier: Barrier) {
        this.contentUrl = barrier.mBarriers as GURL
        val type = barrier.mOnBarrierStateChangedListener as DataType
        this.dataType = type
        with(viewProvider) {
            contentListView.showStartContent(type)
            summarizationContent.visibility = View.VISIBLE
            summarizationLoadingViewContainer.visibility = View.VISIBLE
        }
    }

    /**
     * The copy button's class tells which of two button layouts is in use. With an ImageButton,
     * the share-and-copy group and the wide copy button get opposite visibility, so only one of
     * them shows. With a MaterialButton, only the share button is toggled. Any other type leaves
     * everything unchanged.
     */
    private fun setupButtons() {
        with(viewProvider) {
            val copyButton = summarizationCopyTextButton
            when (copyButton) {
                is ImageButton -> {
                    summarizationShareAndCopyButtons?.let { layout ->
                        layout.visibility = if (isShareButtonShown()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    summarizationWideCopyTextButton?.let { button ->
                        button.visibility = if (isShareButtonShown()) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }
                }
                is MaterialButton -> {
                    summarizationShareButton.visibility = if (isShareButtonShown()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }

    override fun showTitleContent(title: Joiner) {
        // The title comes from the Joiner's separator field and is kept for the share and copy
        // actions.
        this.pageTitle = title.separator
        viewProvider.contentListView.showTitleContent(pageTitle)
    }

    override fun showThesesContent(thesesContent: TicketImpl, cache: ThesisClickParams) {
        viewProvider.contentListView.showThesesContent(thesesContent.refs, cache)
    }

    /**
     * Clears the list's processing value first, then renders each entry, cast to ChapterContent,
     * with the flag set to true. The theses appearance animation is attempted once, after all
     * chapters are rendered.
     */
    override fun showChaptersContent(
        controller: CallbackController,
        cache: ThesisClickParams,
    ) {
        with(viewProvider.contentListView) {
            processing = null
            for (content in controller.mCancelables) {
                render(content as ChapterContent, cache, true)
            }
            tryToStartAppearingThesesItemAnimation()
        }
    }

    override fun showProcessingContent(phase: PipelinePhase) {
        viewProvider.contentListView.showProcessingContent(phase.name)
    }

    /**
     * Restores the whole state in one call, unlike the start → title → finish sequence: the list
     * content, URL, data type, title and sharing data all come from the client's fields by cast.
     */
    override fun showExistingContent(
        client: PictureInPictureAsyncClient,
        facebookCache: ThesisClickParams,
        otherCache: ThesisClickParams,
        loader: ReaderClickParams?,
    ) {
        val type = client.mViewController as DataType
        viewProvider.contentListView.showExistingContent(
            client.mOverlayViewHolder as String,
            client.mTab as ArrayList<*>,
            client.mScreenLockWatcher as List<*>,
            type,
            facebookCache,
            otherCache
        )
        // Stored so that a later reader tap and copy/share actions work without showStartContent
        // having run.
        contentUrl = client.mActivity as GURL
        dataType = type
        pageTitle = client.mOverlayViewHolder as String
        val shareUrl = client.mInitBounds as GURL
        sharingUrl = shareUrl.validSpecOrEmpty
        // The string resource ID comes from the client, so the sharing text follows the current
        // locale.
        sharingText = activity.getString(client.mMaxWidth)
        with(viewProvider) {
            summarizationContent.visibility = View.VISIBLE
            summarizationLoadingViewContainer.visibility = View.GONE
            // setupButtons runs before the button row is made visible, so the row appears with its
            // final button set.
            setupButtons()
            summarizationButtons.visibility = View.VISIBLE
            // An invalid share URL disables the button; the same value also leaves sharingUrl
            // empty.
            summarizationShareButton.isEnabled = shareUrl.isValid
            // With a null loader, the reader button's visibility and listener are left as they
            // were before.
            loader?.let { pdfLoader ->
                summarizationReaderButton.run {
                    visibility = View.VISIBLE
                    setOnClickListener { onReaderButtonClicked(pdfLoader) }
                }
            }
        }
    }

    /**
     * Hides the loading container and shows the buttons. It also reads the share URL and sharing
     * text from the result object.
     */
    override fun showFinishContent(
        decodeResult: is2,
        callback: Function1<GURL, Unit>?,
        loader: ReaderClickParams?,
    ) {
        with(viewProvider) {
            summarizationContent.visibility = View.VISIBLE
            summarizationLoadingViewContainer.visibility = View.GONE
            setupButtons()
            summarizationButtons.visibility = View.VISIBLE
            // sharingUrl and sharingText are controller fields; they are assigned inside this
            // block only because the share button's scope is open here.
            with(summarizationShareButton) {
                val shareUrl = decodeResult.c as GURL
                isEnabled = shareUrl.isValid
                sharingUrl = shareUrl.validSpecOrEmpty
                sharingText = activity.getString(decodeResult.a)
            }
            // Passes the URL stored by showStartContent or showExistingContent. If neither has
            // run, this throws.
            callback?.invoke(contentUrl)

            loader?.let { pdfLoader ->
                summarizationReaderButton.run {
                    visibility = View.VISIBLE
                    setOnClickListener { onReaderButtonClicked(pdfLoader) }
                }
            }
        }
    }

    /**
     * With the international feature off, sharing is always shown. With it on, a null language
     * gives false; otherwise the result is whether the configured "languages_with_sharing" value
     * contains the language. For example, a value of "ru,en" with language "en" gives true.
     */
    fun isShareButtonShown(): Boolean =
        if (!Features.INTERNATIONAL_SUMMARIZATION.isEnabled()) {
            true
        } else {
            languageManager.getLanguage()?.let { language ->
                ConfigCore.getParam(
                    Features.INTERNATIONAL_SUMMARIZATION,
                    "languages_with_sharing",
                    ""
                ).contains(language)
            } ?: false
        }

    override fun showViewModeSelectorIfNeeded() {
        viewProvider.contentListView.showViewModeSelectorIfNeeded()
    }

    override fun updateHeading(heading: Heading) {
        viewProvider.contentListView.updateHeading(heading)
    }

    /**
     * The button row stays hidden while loading, so copy and share cannot act on partial content.
     */
    override fun showLoading(cursor: Cursor) {
        with(viewProvider) {
            contentListView.showLoading(cursor)
            summarizationContent.visibility = View.VISIBLE
            summarizationLoadingViewContainer.visibility = View.VISIBLE
            summarizationButtons.visibility = View.GONE
        }
    }

    /**
     * Only ordinals 0 and 1 are handled, and any other ordinal throws. Ordinal 0 puts defaultColor
     * first and bottomControlsBackgroundColor second; ordinal 1 swaps them.
     */
    override fun showReaderButtonContent(content: k92) {
        val theme = themeController.theme

        // The first color tints the button background, the second one tints its image
        val (symbolColor, backgroundColor) = when (content.a.ordinal) {
            0 -> {
                theme.defaultColor to theme.bottomControlsBackgroundColor
            }
            1 -> {
                theme.bottomControlsBackgroundColor to theme.defaultColor
            }
            else -> throw NoWhenBranchMatchedException()
        }

        with(viewProvider) {
            _Collections.setBackgroundTintColorRes(symbolColor, summarizationReaderButton)
            _Collections.setImageTintColorRes(summarizationReaderButton, backgroundColor)
            // Forces a redraw so the new tints show immediately.
            summarizationReaderButton.invalidate()
        }
    }

    /**
     * On the first tap the snapshot is still null, so any known mode counts as changed. For
     * example, Brief against null gives true, and Brief against Brief gives false.
     */
    private fun onReaderButtonClicked(loader: ReaderClickParams) {
        val viewModeChangedInReader = currentViewMode != null && currentViewMode != viewModeWhenReaderStarted
        // The delegate is treated as a function that takes the list text, the content URL and the
        // changed flag, and returns a click result or null.
        @Suppress("UNCHECKED_CAST")
        val readerProcessState = (loader.delegate as Function3<String, GURL, Boolean, ClickResult?>).invoke(
            viewProvider.contentListView.contentAsString(),
            contentUrl,
            viewModeChangedInReader,
        )
        when (readerProcessState) {
            ClickResult.StartedPlaying -> {
                val contentListView = viewProvider.contentListView
                // Uses the list view's data type, not this controller's dataType field. Video goes
                // through the video holder if one exists; every other type switches all headings.
                when (contentListView.dataType) {
                    DataType.VIDEO -> {
                        contentListView.delegate.initialVideoViewModeHolder?.let { viewModeHolder ->
                            contentListView.applyVideoSummarizationNewMode(ViewMode.Detailed, viewModeHolder)
                        }
                    }
                    else -> contentListView.applyToAllHeadings(ViewMode.Detailed)
                }
                // The snapshot is taken after the switch to Detailed, so later comparisons measure
                // changes away from Detailed.
                viewModeWhenReaderStarted = currentViewMode
                _Collections.setContentDescription(
                    R.string.summarization_button_reader_in_progress_accessibility_text,
                    viewProvider.summarizationReaderButton
                )
            }
            // Restores the idle accessibility text; view modes are left as they are.
            ClickResult.StoppedPlaying -> {
                _Collections.setContentDescription(
                    R.string.summarization_button_reader_accessibility_text,
                    viewProvider.summarizationReaderButton
                )
            }
            // A null result changes nothing.
            null -> {}
        }
    }

    /**
     * Applies one theme to the list and every control on the sheet. Both color lookups resolve
     * resource IDs through the activity.
     */
    fun updateTheme(theme: SummarizationTheme2) {
        with(viewProvider) {
            contentListView.updateTheme(theme)

            val accentColor = activity.resources.getColor(theme.defaultColor, null)
            val backgroundColor = theme.backgroundColor.let { activity.getColor(it) }
            val backgroundColorFilter = PorterDuffColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN)

            // The "**" key path matches every layer, so the accent color filter tints the whole
            // loading animation.
            summarizationLoadingView.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback(SimpleColorFilter(accentColor))
            )

            // SRC_IN keeps the fade drawable's alpha shape and replaces its color with the
            // background color. A fade view without a background is skipped.
            summarizationContentBottomFade.background?.run {
                colorFilter = backgroundColorFilter
            }

            _Collections.setBackgroundTintColorRes(theme.bottomControlsBackgroundColor, summarizationLoadingViewBackground)

            // The copy button's tinting depends on its class: a MaterialButton gets icon and text
            // colors, an ImageButton gets an image tint.
            summarizationCopyTextButton.run {
                _Collections.setBackgroundTintColorRes(theme.bottomControlsBackgroundColor, this)
                when (this) {
                    is MaterialButton -> {
                        setIconTintResource(theme.defaultColor)
                        _Collections.setTextColorsRes(this, theme.sharingButtonTextColorStateList)
                    }
                    is ImageButton -> {
                        _Collections.setImageTintColorRes(this, theme.defaultColor)
                    }
                }
            }

            // Text colors apply whatever the share button's class is; the icon tint applies only
            // to a MaterialButton.
            summarizationShareButton.run {
                _Collections.setBackgroundTintColorRes(theme.bottomControlsBackgroundColor, this)
                _Collections.setTextColorsRes(this, theme.sharingButtonTextColorStateList)
                if (this is MaterialButton) {
                    setIconTintResource(theme.defaultColor)
                }
            }

            // The wide copy button may be absent, and then it is skipped.
            summarizationWideCopyTextButton?.run {
                _Collections.setBackgroundTintColorRes(theme.bottomControlsBackgroundColor, this)
                _Collections.setTextColorsRes(this, theme.sharingButtonTextColorStateList)
            }

            // The reader button starts with the default scheme here; showReaderButtonContent can
            // recolor it afterwards.
            summarizationReaderButton.run {
                _Collections.setBackgroundTintColorRes(theme.bottomControlsBackgroundColor, this)
                _Collections.setImageTintColorRes(this, theme.defaultColor)
            }
        }
    }
}
