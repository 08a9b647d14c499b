/*
 * Runs a tutorial made of pages that are time slices of one video, where each page starts at its
 * offsetInVideo and ends where the next page starts. A small state machine routes video, surface,
 * activity and tap events. Idle waits for the first rendered frame. VideoPageState maps the
 * playback position to page switches, title fades and progress updates. FinishedState ignores
 * everything. The init block wires this object into the view, the video controller and the audio
 * wrapper, and onViewCreated then sets up the preview layers, license, progress bar and starting
 * page before playback renders. The pageIndex and titleSwitched fields are shared by all states,
 * are changed through switchPage and are read by each position callback.
 */
package com.yandex.browser.tutorial.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.media.MediaMetadataRetriever
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.room.util.DBUtilApp
import coil.util._Collections
import com.galraro.cookies.parseColorSafely
import com.yandex.browser.accessibility.utils.gainAccessibilityFocus
import com.yandex.browser.base.ui.view.SausagesProgressBar
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.firstscreen.BackgroundVisibilityController
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener
import com.yandex.browser.tutorial.TutorialLifecycleAdapter
import com.yandex.browser.tutorial.reporter.TutorialReporter
import com.yandex.clid.ClidIntentReporter
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.morda.div2.Div2CardSpec
import com.yandex.report.ReportManager
import com.yandex.yazeka.R
import com.yandex.browser.tutorial.TutorialAnimatorFactory
import ru.rustore.sdk.appupdate.e0
import ru.yandex.searchplugin.morda.standalone.welcome.ExternalBrowserLicenseAgreement
import ru.yandex.searchplugin.welcome.SearchAppBaseVideoTutorialFragment
import yads.TutorialPageLogic
import yads.VideoTutorialView

class StoriesVideoTutorialLogic(
    val context: Context,
    launchIntentReporter: ClidIntentReporter,
    val parameters: VideoTutorialParameters,
    val finishListener: OnFirstScreenFinishListener,
    val backgroundVisibilityController: BackgroundVisibilityController,
    val licenseAgreementOpener: ExternalBrowserLicenseAgreement,
    val view: VideoTutorialView,
    controller: StoriesPlaybackController,
    val videoController: e0,
    val progressController: ProgressController,
    audioTrackWrapper: SafeAudioTrackWrapper,
    reporter: TutorialReporter,
    fragment: SearchAppBaseVideoTutorialFragment

) : TutorialPageLogic(14) {
    /**
     * Taken from parameters.pages in init and indexed by pageIndex; the offsetInVideo of page i +
     * 1 marks where page i ends.
     */
    val pages: List<PageInfo>
    /**
     * Guards the early title fade in onPositionChanged so it starts at most once per page;
     * switchPage and the loop restart reset it.
     */
    var titleSwitched: Boolean = false

    /** The page being shown: set in onViewCreated, then only by switchPage. */
    var pageIndex: Int = 0

    override val currentPage: Int
        get() = pageIndex

    /**
     * Read once from fragment.shouldLoop(). When true, next and prev taps are ignored, the
     * progress bar gets a single sausage, no events listener is set on the playback controller,
     * and the video restarts at pageIndexAfterLoop when it ends.
     */
    val isLoopMode: Boolean

    val fragment: SearchAppBaseVideoTutorialFragment
    val reporter: TutorialReporter

    /**
     * Preview layers are placed behind the video container's other children in onViewCreated and
     * removed when the first frame is about to render or when playback fails.
     */
    var videoFirstFramePreview: ImageView? = null
    var colorPreview: View? = null

    /**
     * Every video and user event goes through this field, so assigning a new state changes how all
     * later callbacks behave.
     */
    var state: State = Idle()

    /**
     * Every callback has an empty default body, so a state overrides only the events it reacts to
     * and silently drops the rest.
     */
    interface State {
        fun onBeforeVideoRendered() {
        }

        fun onSurfaceDestroyed() {
        }

        fun onVideoPrepared() {
        }

        fun onPositionChanged(position: Int) {
        }

        fun onVideoEnded() {
        }

        fun onMediaPlayerError(errorCode: Int) {
        }

        fun pause() {
        }

        fun resume() {
        }

        fun next() {
        }

        fun prev() {
        }

        fun onActivityPaused() {
        }
    }

    /**
     * Active before the video draws anything: it starts playback once the video is prepared and
     * hands over to VideoPageState on the first render.
     */
    inner class Idle : State {
        /**
         * The state is replaced first, so later callbacks reach VideoPageState. The seek uses the
         * pageIndex stored by onViewCreated, or the one kept when the surface was destroyed, so
         * playback resumes on the page that was showing.
         */
        override fun onBeforeVideoRendered() {
            view.showContent()

            state = VideoPageState()

            val currentPageIndex = pageIndex
            (videoController.f as `VideoControllerImpl$State`).seekTo(pages[currentPageIndex].offsetInVideo)
            updateTitleAnimated(currentPageIndex, true) {}
            switchPage(currentPageIndex)

            // Remove frame from mediaPlayer
            if (videoFirstFramePreview != null) {
                getPreviewContainer()?.removeView(videoFirstFramePreview)
            }
            videoFirstFramePreview = null

            // Remove color from preview container
            if (colorPreview != null) {
                getPreviewContainer()?.removeView(colorPreview)
            }
            colorPreview = null

            val titleView = view.titleView as TextView
            // Focus on the title plus a polite live region lets screen readers announce each new
            // title that updateTitleAnimated sets.
            titleView.gainAccessibilityFocus()
            titleView.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        }

        override fun onVideoPrepared() {
            (videoController.f as `VideoControllerImpl$State`).play()

            // Both full-mode durations get the whole video length. The loop-mode value sums the
            // offsets of pages 1 through pageIndexAfterLoop; for offsets [0, 2000, 5000] and
            // pageIndexAfterLoop 2 it becomes 2000 + 5000 = 7000. With pageIndexAfterLoop 0 the
            // range 1..0 is empty and the value stays 0.
            val parameters = progressController.parameters
            val controller = progressController.videoController
            progressController.videoModeFullDuration =
                (controller.f as `VideoControllerImpl$State`).duration().toLong()
            progressController.videoModeDurationWithoutFirstPage =
                (controller.f as `VideoControllerImpl$State`).duration().toLong()
            // Sum of page offsets up to the page the video loops back to
            progressController.videoModeFirstVideoPageDuration = 0L
            for (i in 1..parameters.pageIndexAfterLoop) {
                progressController.videoModeFirstVideoPageDuration += parameters.pages[i].offsetInVideo.toLong()
            }
        }

        /**
         * A playback error ends the tutorial right away: the previews are removed so the content
         * shows, the code is logged, and FinishedState is set before finish() so any later video
         * callbacks are ignored.
         */
        override fun onMediaPlayerError(errorCode: Int) {
            view.showContent()

            // Remove frame from mediaPlayer
            if (videoFirstFramePreview != null) {
                getPreviewContainer()?.removeView(videoFirstFramePreview)
            }
            videoFirstFramePreview = null

            // Remove color from preview container
            if (colorPreview != null) {
                getPreviewContainer()?.removeView(colorPreview)
            }
            colorPreview = null

            // Send error code to metrica
            ReportManager.getReporter("main")
                .logEvent("tutorial2 media player error", "error code", errorCode.toString())
            state = FinishedState()
            finish()
        }
    }

    /**
     * Active while the video plays. Page changes come from position updates, from the end of the
     * video, and from next and prev taps.
     */
    inner class VideoPageState : State {

        /**
         * Falling back to Idle means the next render seeks to the current pageIndex again and
         * repeats the first-render setup.
         */
        override fun onSurfaceDestroyed() {
            state = Idle()
        }

        /**
         * A page ends at the next page's offset, or at the video duration on the last page. The
         * title fade starts titleChangeAnimationDuration before that end so that the fade-out
         * finishes at the boundary. For example, with the next offset at 5000 and a duration of
         * 300, the fade starts at the first position of 4700 or more.
         */
        override fun onPositionChanged(position: Int) {
            val isLastPage = pageIndex == pages.size - 1
            val endPosition = if (isLastPage) {
                (videoController.f as `VideoControllerImpl$State`).duration()
            } else {
                pages[pageIndex + 1].offsetInVideo
            }
            val startTimeAnimatingByForJump =
                endPosition - parameters.titleChangeAnimationDuration
            if (!titleSwitched && position >= startTimeAnimatingByForJump) {
                titleSwitched = true
                // No next title is faded in for a single-page tutorial or on the last page without
                // looping. On the last page in loop mode, the title fades to the page the loop
                // returns to.
                if (pages.size != 1 && (!isLastPage || isLoopMode)) {
                    val index = if (isLastPage) parameters.pageIndexAfterLoop else pageIndex + 1
                    updateTitleAnimated(index, true) {}
                }
            }
            // On a page other than the last, reaching the next offset advances exactly one page
            // per callback. For example, if page 1 ends at 5000, position 5020 switches to page 2,
            // and the progress is then updated for page 2. The last page never advances here; it
            // is left to onVideoEnded.
            if (isLastPage || position < endPosition) {
                progressController.state.updateProgress(pageIndex, position)
            } else {
                // video not finished but page ended
                reporter.slideMethod = "timer"
                reporter.onNext(pageIndex + 1)
                switchPage(pageIndex + 1)
                progressController.state.updateProgress(pageIndex, position)
                titleSwitched = false
            }
        }

        /**
         * The progress state is told the video ended before either branch runs, and slideMethod is
         * set to "timer" so that the loop's onNext or the final onPassed is reported as
         * timer-driven.
         */
        override fun onVideoEnded() {
            val pages = pages
            val slaProgressController = progressController
            slaProgressController.state.onVideoEnded()
            reporter.slideMethod = "timer"
            // Looping seeks to the loop page, resets the page and restarts playback. Otherwise the
            // last page's progress is filled to the full duration, and the state moves to
            // FinishedState before finish().
            if (isLoopMode) {
                (videoController.f as `VideoControllerImpl$State`)
                    .seekTo(pages[parameters.pageIndexAfterLoop].offsetInVideo)
                switchPage(parameters.pageIndexAfterLoop)
                (videoController.f as `VideoControllerImpl$State`).play()
                titleSwitched = false
                reporter.onNext(parameters.pageIndexAfterLoop)
            } else {
                val lastPageOffset = (videoController.f as `VideoControllerImpl$State`).duration()
                slaProgressController.state.updateProgress(pages.size - 1, lastPageOffset)
                reporter.onPassed()
                state = FinishedState()
                finish()
            }
        }

        /**
         * Pausing also hides the start button, title and license from accessibility services;
         * resume undoes both the playback pause and the accessibility change.
         */
        override fun pause() {
            (videoController.f as `VideoControllerImpl$State`).pause()
            val startButton = view.startButton as Button
            startButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
            (view.titleView as TextView).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            (view.licenseView as TextView).importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        override fun resume() {
            (videoController.f as `VideoControllerImpl$State`).play()
            val startButton = view.startButton as Button
            startButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            (view.titleView as TextView).importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            (view.licenseView as TextView).importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        /**
         * Manual taps are ignored in loop mode. On the last page, the progress is filled to the
         * full duration and the tutorial finishes; otherwise playback jumps to the next page's
         * offset.
         */
        override fun next() {

            if (isLoopMode) {
                return
            }
            reporter.slideMethod = "tap"
            if (pageIndex == pages.size - 1) {
                progressController.state.updateProgress(
                    pages.size - 1,
                    (videoController.f as `VideoControllerImpl$State`).duration(),
                )
                reporter.onPassed()
                finish()
                return
            }
            val newPageIndex = pageIndex + 1
            (videoController.f as `VideoControllerImpl$State`).seekTo(pages[newPageIndex].offsetInVideo)
            if (newPageIndex != pageIndex) {
                val forward = pageIndex <= newPageIndex
                updateTitleAnimated(newPageIndex, forward) {}
                switchPage(newPageIndex)
            }
            reporter.onNext(newPageIndex)
        }

        /**
         * On page 0 the tap just seeks back to the start of page 0, with no page switch or title
         * change. On a later page, the page change is logged with the reporter's position and
         * timestamp before moving back one page.
         */
        override fun prev() {

            if (isLoopMode) {
                return
            }
            reporter.slideMethod = "tap"
            val newPageIndex = if (pageIndex > 0) {
                val previousPageIndex = pageIndex - 1
                reporter.logPageChanged("tap", previousPageIndex, false)
                reporter.currentPosition = previousPageIndex
                reporter.slideTimestamp = System.currentTimeMillis()
                previousPageIndex
            } else {
                0
            }
            (videoController.f as `VideoControllerImpl$State`).seekTo(pages[newPageIndex].offsetInVideo)

            if (newPageIndex != pageIndex) {
                val forward = pageIndex <= newPageIndex
                updateTitleAnimated(newPageIndex, forward) {}
                switchPage(newPageIndex)
            }
        }

        /**
         * Reports to the reporter and pauses playback only; unlike pause(), it leaves the
         * accessibility settings untouched.
         */
        override fun onActivityPaused() {
            // Logging slog on activity paused
            reporter.onActivityPaused()
            (videoController.f as `VideoControllerImpl$State`).pause()
        }
    }

    /**
     * All defaults, so after finishing every event is ignored.
     */
    class FinishedState : State

    /**
     * Returns null when the fragment has no view or the view has no such container; callers then
     * skip adding or removing previews.
     */
    fun getPreviewContainer(): FrameLayout? {
        return fragment.view?.findViewById(R.id.welcome_video_preview_container)
    }

    /**
     * Asks for the background to become visible, then tells the finish listener that this
     * fragment's screen is done.
     */
    fun finish() {
        backgroundVisibilityController.onBackgroundVisibilityRequested(true)
        finishListener.onScreenFinished(
            fragment,
            3
        )
    }

    /**
     * Builds the layers shown before playback, namely an optional first-frame image and an
     * optional solid color. It then applies the license, progress bar, start button and title
     * settings, and stores the starting page that Idle will seek to.
     */
    override fun onViewCreated(pageIndex: Int) {
        val progressBar = view.progressBar as SausagesProgressBar
        val contentView = view.contentView as View
        val licenseView = view.licenseView as TextView

        val arguments = fragment.arguments
        if (arguments?.getBoolean(ARG_USE_VIDEO_FIRST_FRAME_AS_PREVIEW) == true) {
            // Takes the frame at time 0 from the bundled video asset; the asset descriptor is
            // closed by use, and the retriever is released as soon as the frame is read.
            val retr = MediaMetadataRetriever()

            context.resources.assets.openFd(parameters.multimediaResourceName).use {
                retr.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
            val frame = retr.getFrameAtTime(0)
            retr.release()

            if (frame != null) {
                // Explicitly initialize imageview with frame of mediaplayer
                val preview = ImageView(context)
                videoFirstFramePreview = preview
                preview.scaleType = ImageView.ScaleType.FIT_XY
                preview.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                preview.setImageBitmap(frame)

                // Add frame as silhouette to the mediaplayer
                val container = getPreviewContainer()
                if (container != null) {
                    // Inserting at index 0 puts the frame first in drawing order, beneath the
                    // container's existing children.
                    container.addView(preview, 0)

                    // Set visual settings for frame once the content is laid out
                    val cropStyle = parameters.cropStyle
                    // The preview's width and height are 0 until layout, so the crop scale and
                    // vertical offset are computed only after the content has been laid out.
                    contentView.doOnLayout {
                        val viewParameters =
                            VideoTutorialView.createVideoCropParameters(
                                cropStyle,
                                frame.width,
                                frame.height,
                                preview.width,
                                preview.height
                            )

                        preview.scaleX = viewParameters.scaleX
                        preview.scaleY = viewParameters.scaleY

                        preview.translationX = 0f
                        preview.translationY = viewParameters.translateY
                    }
                }
            } else {
                DBUtilApp.assertsAreIgnored()
            }
        }

        // Setup preview color
        val previewColor = fragment.arguments?.getString(ARG_VIDEO_TUTORIAL_PREVIEW_COLOR)
            ?.takeIf(String::isNotBlank)
        // A blank argument counts as absent. A color that parseColorSafely cannot read gives null,
        // and then no color layer is added.
        if (previewColor != null) {
            val backgroundColor = parseColorSafely(previewColor) {}

            if (backgroundColor != null) {
                // Explicitly initialize view filled with the preview color
                colorPreview = View(context)
                colorPreview?.layoutParams =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                colorPreview?.setBackgroundColor(backgroundColor.toInt())

                // Add color as silhouette to the mediaplayer
                val container = getPreviewContainer()
                if (container != null) {
                    // The color layer is also inserted at index 0, after the frame. This pushes
                    // the frame to index 1, so the frame draws over the color.
                    container.addView(colorPreview, 0)
                }
            }
        }

        if (parameters.shouldShowLicense) {
            with(licenseView) {
                visibility = View.VISIBLE
                text = parameters.licenseText
                setTextColor(parameters.licenceTextColor)
            }
        }

        if (parameters.shouldShowProgressOnVideo) {
            progressBar.visibility = View.VISIBLE
            // Loop mode shows one segment; otherwise there is one segment per page.
            progressBar.sausageCount = if (isLoopMode) 1 else pages.size
        }

        val startButton = view.startButton as Button
        if (parameters.startButtonText != null) {
            startButton.text = parameters.startButtonText
        } else {
            _Collections.gone(startButton)
            _Collections.gone(view.startButtonShadow as View)
        }

        if (!parameters.shouldShowTitle) {
            val titleView = view.titleView as TextView
            _Collections.gone(titleView)
        }

        // Must be set before the first render, because Idle.onBeforeVideoRendered seeks to this
        // page.
        this.pageIndex = pageIndex

        // Only on the first page with neither preview: the content starts fully transparent. When
        // a preview layer exists, the content keeps its alpha.
        if (pageIndex == 0) {
            val previewColor = fragment.arguments?.getString(ARG_VIDEO_TUTORIAL_PREVIEW_COLOR)
                ?.takeIf(String::isNotBlank)
            val removeAnimation =
                previewColor != null || (fragment.arguments?.getBoolean(ARG_USE_VIDEO_FIRST_FRAME_AS_PREVIEW) == true)

            if (!removeAnimation) {
                contentView.alpha = 0f
            }
        }
    }

    /**
     * Fades the title out over titleChangeAnimationDuration, then swaps its text and size and
     * fades it back in over the same duration, so a change takes twice that time. Page 0 uses its
     * own text size. announceText runs right after the new text is set.
     */
    fun updateTitleAnimated(
        newPageIndex: Int,
        forward: Boolean,
        announceText: () -> Unit
    ) {
        val textSize = if (newPageIndex == 0) {
            parameters.firstPageTextSizeInPx
        } else {
            parameters.defaultPageTextSizeInPx
        }

        val newTitle = pages[newPageIndex].title

        val duration = parameters.titleChangeAnimationDuration

        // The title view is read again inside each listener through this captured view, so the
        // listeners always act on the current title view.
        val view = view
        val callbackController = view.callbackController as TutorialAnimatorFactory
        val fadeOutAnimation = callbackController.createValueAnimator()
        fadeOutAnimation.setFloatValues(1f, 0f)
        fadeOutAnimation.setInterpolator(FastOutSlowInInterpolator())
        fadeOutAnimation.setDuration(duration)

        val fadeInAnimation = callbackController.createValueAnimator()
        fadeInAnimation.setFloatValues(0f, 1f)
        fadeInAnimation.setInterpolator(FastOutSlowInInterpolator())
        fadeInAnimation.setDuration(duration)

        fadeOutAnimation.addUpdateListener { valueAnimator ->
            (view.titleView as TextView).alpha = valueAnimator.animatedValue as Float
        }
        fadeInAnimation.addUpdateListener { valueAnimator ->
            (view.titleView as TextView).alpha = valueAnimator.animatedValue as Float
        }
        fadeInAnimation.addListener(StoriesVideoTutorialView.FadeOutAnimatorListener(view, 1))

        // Swap the title once it has faded out, then fade the new one in
        fadeOutAnimation.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val titleView = view.titleView as TextView
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                titleView.text = newTitle
                announceText()
                fadeInAnimation.start()
            }
        })

        fadeOutAnimation.start()
    }

    /**
     * Does not seek; callers seek the video themselves. Resetting titleSwitched lets the new page
     * start its own early title fade, and the progress state learns about the new page.
     */
    fun switchPage(pageIndex: Int) {
        titleSwitched = false
        this.pageIndex = pageIndex
        progressController.state.onPageSwitched(pageIndex)
    }

    /**
     * Logs the skip and returns false.
     */
    override fun onBackPressed(): Boolean {
        reporter.logSkipped("back", null, null)
        return false
    }

    /**
     * Copies the pages and reads the loop mode before wiring any listeners, since the callbacks
     * read both. The playback controller's events listener is set only outside loop mode, and the
     * progress state is put in tutorial mode only then.
     */
    init {
        this.fragment = fragment
        this.reporter = reporter
        val pages: List<PageInfo> = parameters.pages
        this.pages = pages
        isLoopMode = fragment.shouldLoop()
        reporter.onShown("VideoTutorial " + parameters.multimediaResourceName)

        @Suppress("UNCHECKED_CAST")
        (audioTrackWrapper.delegate as SingleIteratorObserverList<Any>)
            .addObserver(TutorialLifecycleAdapter(this, 3))
        view.viewListener = `StoriesVideoTutorialLogic$ViewListener`(this)

        if (!isLoopMode) {
            controller.eventsListener = Div2CardSpec(this, 9)
        }

        videoController.g = `StoriesVideoTutorialLogic$VideoEventsTarget`(this)
        progressController.state.updateTutorialMode(!isLoopMode)
        // The close button may be missing from the layout; if present, it is shown or hidden
        // according to shouldShowCloseButton.
        val closeButton = view.closeButton as ImageView?
        if (parameters.shouldShowCloseButton) {
            closeButton?.visibility = View.VISIBLE
        } else if (closeButton != null) {
            _Collections.gone(closeButton)
        }

        // The title and the optional subtitle share the same color.
        val titleColor = parameters.titleColor
        val titleView = view.titleView as TextView
        titleView.setTextColor(titleColor)

        val subtitleView = view.subtitleView as TextView?
        subtitleView?.setTextColor(titleColor)
    }

    /**
     * Keys for boolean and string values read from fragment.arguments in onViewCreated.
     */
    private companion object {
        private const val ARG_USE_VIDEO_FIRST_FRAME_AS_PREVIEW = "use_video_first_frame_as_preview"
        private const val ARG_VIDEO_TUTORIAL_PREVIEW_COLOR = "video_tutorial_preview_color"
    }
}
