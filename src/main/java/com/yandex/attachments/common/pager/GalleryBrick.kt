/*
 * Shows attachments as a full-screen ViewPager of image and video preview fragments, with viewer,
 * editor and render overlays stacked on top, and moves them through a state machine of UI states.
 * File lists arrive from FileInfoLiveData into ContentAdapter. Each page selection unbinds the
 * previous preview fragment, binds the new one and sends UI events from its player or canvas, and
 * from the overlays, into the state machine. The transition actions fade overlays, play or pause
 * video, bind the editor or start an export, and the state held in stickAction also sets the
 * system bar flags. onBrickAttach wires the pager, observers and window listeners, and
 * onBrickDetach undoes them and restores the window flags captured at construction.
 */
package com.yandex.attachments.common.pager

import com.yandex.attachments.imageviewer.`VideoPlayerBrick$ViewHolder`
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.viewpager.widget.ViewPager
import com.yandex.attachments.common.AttachmentsSelection
import com.yandex.alice.io.TtsTracker
import com.yandex.alicekit.core.utils.UiThreadHandler
import com.yandex.attachments.base.FileInfo
import com.yandex.attachments.base.FileInfoLiveData
import com.yandex.attachments.base.data.Page
import com.yandex.attachments.base.logging.Metrica
import com.yandex.attachments.common.LoaderController
import com.yandex.attachments.common.export.ExportManager
import com.yandex.attachments.common.export.ExportTask
import com.yandex.attachments.common.model.Item
import com.yandex.attachments.common.state.`StateMachine$State` as State
import com.yandex.attachments.common.state.`StateMachine$State$Builder` as StateBuilder
import com.yandex.attachments.common.ui.EditorBrick
import com.yandex.attachments.common.ui.EditorBrickViewHolder
import com.yandex.attachments.common.ui.EntityState
import com.yandex.attachments.common.ui.RenderBrick
import com.yandex.attachments.common.ui.UiEvents
import com.yandex.attachments.common.ui.ViewerBrick
import com.yandex.attachments.imageviewer.PreviewFragment
import com.yandex.attachments.imageviewer.VideoPlayerBrick
import com.yandex.bricks.BrickGroup
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.firstscreen.tutorial.ViewPagerWithGestureDetector
import com.yandex.browser.tutorial.TutorialCloseListener
import com.yandex.browser.tutorial.TutorialFinalizer
import com.yandex.browser.tutorial.pages.page.TutorialPage
import com.yandex.browser.tutorial.pages.page.TutorialPagePreset
import com.yandex.browser.tutorial.reporter.TutorialReporter
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.images.ImageManagerImpl
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.yazeka.R
import dagger.Lazy
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.ExecutorService
import com.yandex.attachments.common.state.StateMachine
import org.chromium.base.UserDataHost
import yads.ContentErrors

/**
 * The Lazy bricks are resolved with get() at each use rather than held. mCurrentFileInfo is
 * replaced by preparePreviewScreen on every page change and is the file openEditor hands to
 * initEditor.
 */
class GalleryBrick(
    val mActivity: FragmentActivity,
    val mMetrica: Metrica,
    val mViewerBrick: Lazy<ViewerBrick>,
    val mRenderBrick: Lazy<RenderBrick>,
    val mEditorBrick: Lazy<EditorBrick>,
    val mImageManager: ImageManagerImpl,
    var mCurrentFileInfo: FileInfo,
    val mUseExternalUi: Boolean,
    val mEditOnlyMode: Boolean,
    var mIsFromCamera: Boolean,
    val mFileInfoLiveData: FileInfoLiveData,
    val mResultReceiver: LoaderController,
) : BrickGroup<Any>() {
    /**
     * mFiles and the adapter receive the same list, so a pager position indexes the same FileInfo
     * in both. notifyDataSetChanged makes the pager ask getCount and getItemPosition again.
     */
    val mFileInfoListObserver = Observer<List<FileInfo>> { fileInfoList ->
        mFiles = fileInfoList
        val adapter = mContentAdapter
        adapter.mFileInfoList = fileInfoList
        adapter.notifyDataSetChanged()
    }

    /**
     * -2 is a key that no page has, so getFragmentAtPosition returns null. Until the first
     * preparePreviewScreen, play, pauseVideo and the progress and play/pause animations find no
     * fragment and do nothing.
     */
    var mLastCurrentPosition = -2
    /**
     * Each overlay keeps its own animator, so a new fade cancels only the running fade of the same
     * overlay. The editor field is shared by startEdittorAnimateTo and
     * startEditorWithoutPlayAnimateTo, so either one cancels the other.
     */
    var mCurrentViewerAnimator: ObjectAnimator? = null
    var mCurrentEditorAnimator: ObjectAnimator? = null
    var mCurrentRenderAnimator: ObjectAnimator? = null
    var mCurrentProgressAnimator: ObjectAnimator? = null
    var mCurrentPlayPauseAnimator: ObjectAnimator? = null
    /**
     * Holds the latest list from the LiveData and stays null until the first emission. While it is
     * null, preparePreviewScreen returns at once and the editor's selected-item click finds no
     * position.
     */
    var mFiles: List<FileInfo>? = null

    /**
     * Prepares the new page before reporting it, so notifyPageChanged sees the adapter already
     * bound to the selected position. This mirrors PageChangedListener with classId 0.
     */
    val mPageChangedListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            preparePreviewScreen(position)
            notifyPageChanged(position)
        }
    }

    /**
     * Releases the fragment on the pager's current item, not mLastCurrentPosition, before asking
     * the viewer controller to close with an empty Intent.
     */
    fun cleanupAndBackPressViewer() {
        // With an empty list the pager has no current fragment to look up, so the release is
        // skipped and only the viewer is closed.
        if (mContentAdapter.mFileInfoList.size > 0) {
            val adapter = mContentAdapter
            val currentFragment = adapter.getFragmentAtPosition(
                (mViewHolder as ViewHolder).viewPager.currentItem
            )
            if (currentFragment != null) {
                (currentFragment as PreviewFragment).release()
            }
        }
        mViewerBrick.get().mViewerController.closeViewer(0, Intent())
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup): Any {
        // Inflating with a root attaches the layout to container, which is why the overlays and
        // the pager are then found by id inside container itself.
        inflater.inflate(R.layout.attach_content_pager_layout, container)

        val viewerInterfaceContainer =
            container.findViewById<View>(R.id.interface_container) as ViewGroup
        attach(viewerInterfaceContainer, mViewerBrick.get())

        val editorLayout = container.findViewById<View>(R.id.editor_layout) as ViewGroup
        attach(editorLayout, mEditorBrick.get())
        val editor = mEditorBrick.get()
        // The editor starts hidden and fully transparent. openEditor and the later transitions
        // fade it in through startEdittorAnimateTo.
        editor.hide()
        editor.setAlpha(0f)
        // clicking a file in the editor's selected list switches the pager to it
        mEditorBrick.get().mOnSelectedItemClickedListener = { fileInfo ->
            val position = mFiles?.indexOf(fileInfo) ?: -1
            if (position != -1) {
                (mViewHolder as ViewHolder).viewPager.currentItem = position
            }
        }

        val renderLayout = container.findViewById<View>(R.id.render_layout) as ViewGroup
        attach(renderLayout, mRenderBrick.get())
        val render = mRenderBrick.get()
        // The render overlay stays GONE and transparent until startRender makes it visible and
        // fades it in.
        render.mContainer.visibility = View.GONE
        render.setAlpha(0f)

        return ViewHolder(container.findViewById<View>(R.id.content_pager) as ViewPager)
    }

    /**
     * Added to the machine only in onBrickAttach when mUseExternalUi is set. It keeps the system
     * UI shown and drives the viewer UI alpha to 0.
     */
    val mStateExternalUi: State
    /**
     * Checked against stickAction when a video page is bound or unbound, to decide whether the
     * player's progress and play/pause overlays are hidden. Only the states listed here count.
     */
    val mEditorStates: HashSet<State?>
    /**
     * A no-argument Handler binds to the looper of the constructing thread. onBrickAttach uses it
     * to defer preparePreviewScreen in edit-only mode.
     */
    val mHandler: Handler
    /**
     * Built and wired in the init block below. Every event from the bricks and fragments goes
     * through its step(), and its stickAction is read as the current State everywhere in this
     * class.
     */
    val mStateMachine: StateMachine
    /**
     * Reapplies the system bar flags of the current state whenever the window regains focus,
     * because the flags can be lost while focus is elsewhere.
     */
    val mOnWindowFocusChangeListener: ViewTreeObserver.OnWindowFocusChangeListener

    init {
        // The editor, drag, saving and cancel states set only mShowSystemUi. The editor play and
        // pause states set only mIsPlay, the pause ones included, and leave every other field at
        // the builder's defaults.
        val stateEditorOff = State(StateBuilder("editor_ui").apply { mShowSystemUi = true })
        val stateEditorOffWithoutUi = State(StateBuilder("editor_no_ui").apply { mShowSystemUi = true })
        val stateEditorOffDragVideoInitialUi = State(
            StateBuilder("editor_drag_ui_initial").apply { mShowSystemUi = true }
        )
        val stateEditorOffDragVideoInitialWithoutUi = State(
            StateBuilder("editor_drag_no_ui_initial").apply { mShowSystemUi = true }
        )
        val stateEditorOffDragVideoPlayingUi = State(
            StateBuilder("editor_drag_ui_playing").apply { mShowSystemUi = true }
        )
        val stateEditorOffDragVideoPlayingWithoutUi = State(
            StateBuilder("editor_drag_no_ui_playing").apply { mShowSystemUi = true }
        )
        val stateEditorOffDragPauseUi = State(
            StateBuilder("editor_drag_ui_pause").apply { mShowSystemUi = true }
        )
        val stateEditorOffDragPauseWithoutUi = State(
            StateBuilder("editor_drag_no_ui_pause").apply { mShowSystemUi = true }
        )
        val stateEditorOffDragVideoPlayingWithoutPlay = State(
            StateBuilder("editor_drag_playing_no_play_button").apply { mShowSystemUi = true }
        )
        val stateSavingChanges = State(StateBuilder("saving_changes").apply { mShowSystemUi = true })
        val stateCancelEditor = State(StateBuilder("cancel_editor").apply { mShowSystemUi = true })
        val stateCancelRendererDialog = State(
            StateBuilder("cancel_renderer_dialog").apply { mShowSystemUi = true }
        )
        val statePlayVideoNoUi = State(
            StateBuilder("editor_playing_no_play").apply { mIsPlay = true }
        )
        val statePlayVideoUiOff = State(StateBuilder("editor_playing_ui_off").apply { mIsPlay = true })
        val statePlayVideoUiOn = State(StateBuilder("editor_playing_ui_on").apply { mIsPlay = true })
        val statePauseVideoUiOff = State(StateBuilder("editor_pause_ui_off").apply { mIsPlay = true })
        val statePauseVideoUiOn = State(StateBuilder("editor_pause_ui_on").apply { mIsPlay = true })
        // The only state that sets both mShowSystemUi and a viewer UI alpha of 0, so the viewer
        // controls stay invisible while the system bars show.
        mStateExternalUi = State(StateBuilder("state_external_ui").apply {
            mShowSystemUi = true
            mViewerUiAlpha = 0f
        })
        // Used only for membership tests, so repeating a state in the list has no effect on the
        // set.
        mEditorStates = HashSet(
            Arrays.asList<State?>(
                stateEditorOff,
                stateEditorOffWithoutUi,
                stateSavingChanges,
                stateCancelEditor,
                stateCancelRendererDialog,
                stateEditorOffDragVideoInitialUi,
                stateEditorOffDragVideoInitialWithoutUi,
                statePlayVideoNoUi,
                statePlayVideoUiOff,
                statePlayVideoUiOn,
                statePauseVideoUiOff,
                statePauseVideoUiOn,
                stateEditorOffDragPauseWithoutUi,
                stateEditorOffDragPauseUi,
                stateEditorOffDragVideoPlayingUi,
                stateEditorOffDragPauseUi,
                stateEditorOffDragVideoPlayingWithoutPlay
            )
        )
        mHandler = Handler()
        val params = StateMachine()
        // Of the five viewer states, initial and pause_ui differ only in progress alpha (0 against
        // 1). playing_no_ui and pause_no_ui both hide the viewer UI and the system bars, but
        // pause_no_ui keeps the video UI at 1 and playing_no_ui drops it to 0.
        val state = State(StateBuilder("initial").apply {
            mVideoUiAlpha = 1f
            mProgressAlpha = 0f
            mViewerUiAlpha = 1f
            mShowSystemUi = true
            mIsPlay = false
        })
        val stateNoUi = State(StateBuilder("playing_no_ui").apply {
            mVideoUiAlpha = 0f
            mProgressAlpha = 0f
            mViewerUiAlpha = 0f
            mShowSystemUi = false
            mIsPlay = true
        })
        val statePlayVideo = State(StateBuilder("playing_ui").apply {
            mVideoUiAlpha = 1f
            mProgressAlpha = 1f
            mViewerUiAlpha = 1f
            mShowSystemUi = true
            mIsPlay = true
        })
        val statePauseVideo = State(StateBuilder("pause_ui").apply {
            mVideoUiAlpha = 1f
            mProgressAlpha = 1f
            mViewerUiAlpha = 1f
            mShowSystemUi = true
            mIsPlay = false
        })
        val statePauseVideoNoUi = State(StateBuilder("pause_no_ui").apply {
            mVideoUiAlpha = 1f
            mProgressAlpha = 0f
            mViewerUiAlpha = 0f
            mShowSystemUi = false
            mIsPlay = false
        })
        // Every state is registered before any connect call. The check below requires the start
        // state to be found in the machine's hideOnScroll set.
        params.addState(state)
        params.addState(stateNoUi)
        params.addState(statePlayVideo)
        params.addState(statePauseVideo)
        params.addState(statePauseVideoNoUi)
        params.addState(stateEditorOff)
        params.addState(stateEditorOffWithoutUi)
        params.addState(stateSavingChanges)
        params.addState(stateCancelEditor)
        params.addState(stateCancelRendererDialog)
        params.addState(stateEditorOffDragVideoInitialUi)
        params.addState(stateEditorOffDragVideoInitialWithoutUi)
        params.addState(statePlayVideoNoUi)
        params.addState(statePlayVideoUiOff)
        params.addState(statePlayVideoUiOn)
        params.addState(statePauseVideoUiOff)
        params.addState(statePauseVideoUiOn)
        params.addState(stateEditorOffDragPauseUi)
        params.addState(stateEditorOffDragVideoPlayingUi)
        params.addState(stateEditorOffDragPauseWithoutUi)
        params.addState(stateEditorOffDragVideoPlayingWithoutUi)
        params.addState(stateEditorOffDragVideoPlayingWithoutPlay)

        // applies the ui alphas and playback flag of the current viewer state
        fun applyViewerState() {
            val current = mStateMachine.stickAction as State
            startViewerAnimationTo(current.viewerUiAlpha)
            startVideoUiAnimationTo(current.videoUiAlpha)
            startProgressAnimationTo(current.progressAlpha)
            updateSystemUiState(current.mShowSystemUi)
            // Playback follows isPlay on every viewer transition, so moving between two playing
            // states calls play again. play does nothing while an end-of-stream rewind is pending.
            if (current.isPlay) {
                play()
            } else {
                pauseVideo()
            }
        }

        // Video is paused first, then initEditor binds the editor to the current page's player or
        // photo controller. Only after that do the viewer, video UI and progress overlays fade out
        // and the editor fade in.
        fun openEditor() {
            pauseVideo()
            initEditor(mCurrentFileInfo)
            startViewerAnimationTo(0f)
            startVideoUiAnimationTo(0f)
            startProgressAnimationTo(0f)
            startEdittorAnimateTo(1f, null)
        }

        // Restores the viewer and video UI to full alpha and shows the system UI. Progress alpha
        // is not restored here, so it stays where openEditor left it until a later viewer
        // transition applies a state.
        fun closeEditor() {
            pauseVideo()
            startEdittorAnimateTo(0f, null)
            startViewerAnimationTo(1f)
            startVideoUiAnimationTo(1f)
            updateSystemUiState(true)
        }

        // Viewer-only transitions: each pairs two of the five viewer states, including self-pairs
        // under event 5, and runs applyViewerState. statePlayVideo to statePauseVideo, and
        // stateNoUi to statePauseVideo, are each registered under both event 4 and event 3.
        params.connect(state, state, 5) { applyViewerState() }
        params.connect(stateNoUi, statePauseVideoNoUi, 5) { applyViewerState() }
        params.connect(statePlayVideo, state, 5) { applyViewerState() }
        params.connect(statePauseVideo, state, 5) { applyViewerState() }
        params.connect(statePauseVideoNoUi, statePauseVideoNoUi, 5) { applyViewerState() }
        params.connect(state, statePauseVideoNoUi, 1) { applyViewerState() }
        params.connect(state, stateNoUi, 2) { applyViewerState() }
        params.connect(stateNoUi, statePlayVideo, 1) { applyViewerState() }
        params.connect(statePlayVideo, stateNoUi, 1) { applyViewerState() }
        params.connect(stateNoUi, statePauseVideo, 4) { applyViewerState() }
        params.connect(statePlayVideo, statePauseVideo, 4) { applyViewerState() }
        params.connect(statePlayVideo, statePauseVideo, 3) { applyViewerState() }
        params.connect(statePauseVideo, stateNoUi, 2) { applyViewerState() }
        params.connect(statePauseVideo, statePauseVideoNoUi, 1) { applyViewerState() }
        params.connect(statePauseVideoNoUi, statePauseVideo, 1) { applyViewerState() }
        params.connect(statePauseVideoNoUi, stateNoUi, 2) { applyViewerState() }
        params.connect(stateNoUi, statePauseVideo, 3) { applyViewerState() }
        // Event 101 leads from each of the five viewer states into stateEditorOff and always runs
        // openEditor, so the editor is bound to the current file whichever viewer state it was
        // entered from.
        params.connect(state, stateEditorOff, 101) { openEditor() }
        // Event 102 leads from the editor states listed here into stateCancelEditor and only
        // pauses video. The editor stays visible until event 105 or 106 decides the outcome.
        params.connect(stateEditorOff, stateCancelEditor, 102) { pauseVideo() }
        params.connect(stateEditorOffWithoutUi, stateCancelEditor, 102) { pauseVideo() }
        params.connect(statePlayVideoNoUi, stateCancelEditor, 102) { pauseVideo() }
        params.connect(statePlayVideoUiOff, stateCancelEditor, 102) { pauseVideo() }
        params.connect(statePlayVideoUiOn, stateCancelEditor, 102) { pauseVideo() }
        params.connect(statePauseVideoUiOn, stateCancelEditor, 102) { pauseVideo() }
        // Event 105 returns from these editor states, or from the cancel state, to the initial
        // viewer state through closeEditor.
        params.connect(statePlayVideoNoUi, state, 105) { closeEditor() }
        params.connect(stateCancelEditor, state, 105) { closeEditor() }
        params.connect(stateEditorOff, state, 105) { closeEditor() }
        params.connect(stateEditorOffWithoutUi, state, 105) { closeEditor() }
        params.connect(statePlayVideoUiOff, state, 105) { closeEditor() }
        params.connect(statePlayVideoUiOn, state, 105) { closeEditor() }
        params.connect(statePauseVideoUiOn, state, 105) { closeEditor() }
        // Leaving the cancel state back into the editor fades the editor in again.
        params.connect(stateCancelEditor, stateEditorOff, 106) { startEdittorAnimateTo(1f, null) }
        params.connect(statePauseVideo, stateEditorOff, 101) { openEditor() }
        params.connect(statePlayVideo, stateEditorOff, 101) { openEditor() }
        params.connect(stateNoUi, stateEditorOff, 101) { openEditor() }
        params.connect(statePauseVideoNoUi, stateEditorOff, 101) { openEditor() }
        // Self-pairs with empty actions under events 5 and 4 keep stateEditorOff unchanged without
        // touching any overlay.
        params.connect(stateEditorOff, stateEditorOff, 5) { }
        params.connect(stateEditorOff, stateEditorOffWithoutUi, 1) { startEdittorAnimateTo(0f, null) }
        params.connect(stateEditorOffWithoutUi, stateEditorOff, 1) { startEdittorAnimateTo(1f, null) }
        // Starting playback from the editor runs the play button animation with false and plays
        // without fading the editor overlay.
        params.connect(stateEditorOff, statePlayVideoNoUi, 2) {
            mEditorBrick.get().startPlayButtonAnimation(false)
            play()
        }
        // Inside the editor's UI-on states, events 3 and 2 pause or play the video. Event 4 to the
        // same pause state only animates the play button and leaves the player as it is.
        params.connect(statePlayVideoUiOn, statePauseVideoUiOn, 3) { pauseVideo() }
        params.connect(statePauseVideoUiOn, statePlayVideoUiOn, 2) { play() }
        params.connect(statePlayVideoUiOn, statePauseVideoUiOn, 4) {
            mEditorBrick.get().startPlayButtonAnimation(true)
        }
        // Event 4 from the UI-off or no-play-button playing states fades the editor in without
        // pausing. Event 3 from statePlayVideoNoUi both pauses and fades the editor in.
        params.connect(statePlayVideoUiOff, statePauseVideoUiOn, 4) { startEdittorAnimateTo(1f, null) }
        params.connect(statePlayVideoNoUi, statePauseVideoUiOn, 4) { startEdittorAnimateTo(1f, null) }
        params.connect(statePlayVideoNoUi, statePauseVideoUiOn, 3) {
            pauseVideo()
            startEdittorAnimateTo(1f, null)
        }
        // Events 103 and 104 both lead to stateSavingChanges with the same pause and render steps.
        // They differ only in the useAux flag passed to startRender: false for 103 and true for
        // 104.
        params.connect(statePauseVideoUiOn, stateSavingChanges, 103) {
            pauseVideo()
            startRender(false)
        }
        params.connect(statePlayVideoNoUi, stateSavingChanges, 103) {
            pauseVideo()
            startRender(false)
        }
        params.connect(statePlayVideoUiOn, stateSavingChanges, 103) {
            pauseVideo()
            startRender(false)
        }
        params.connect(statePauseVideoUiOn, stateSavingChanges, 104) {
            pauseVideo()
            startRender(true)
        }
        params.connect(statePlayVideoNoUi, stateSavingChanges, 104) {
            pauseVideo()
            startRender(true)
        }
        params.connect(statePlayVideoUiOn, stateSavingChanges, 104) {
            pauseVideo()
            startRender(true)
        }
        // Uses the variant that fades the editor without its play button, so the button's own
        // animation is left untouched.
        params.connect(statePlayVideoNoUi, statePlayVideoUiOff, 1) { startEditorWithoutPlayAnimateTo(0f) }
        params.connect(statePlayVideoUiOff, statePlayVideoUiOn, 1) { startEdittorAnimateTo(1f, null) }
        params.connect(statePlayVideoUiOn, statePlayVideoUiOff, 1) { startEdittorAnimateTo(0f, null) }
        // The drag states come in pairs: event 107 enters a drag state and 108 returns to the
        // state it came from. The UI-on variants fade the editor out and back in, and the no-UI
        // variants have empty actions because the editor is already hidden.
        params.connect(stateEditorOffDragVideoInitialUi, stateEditorOff, 108) {
            startEdittorAnimateTo(1f, null)
        }
        params.connect(statePauseVideoUiOn, statePauseVideoUiOff, 1) { startEdittorAnimateTo(0f, null) }
        params.connect(statePauseVideoUiOff, statePauseVideoUiOn, 1) { startEdittorAnimateTo(1f, null) }
        params.connect(stateEditorOff, stateEditorOff, 4) { }
        params.connect(stateEditorOff, stateSavingChanges, 103) {
            pauseVideo()
            startRender(false)
        }
        params.connect(stateEditorOff, stateSavingChanges, 104) {
            pauseVideo()
            startRender(true)
        }
        params.connect(stateEditorOffWithoutUi, stateEditorOffDragVideoInitialWithoutUi, 107) { }
        params.connect(stateEditorOffDragVideoInitialWithoutUi, stateEditorOffWithoutUi, 108) { }
        params.connect(stateEditorOff, stateEditorOffDragVideoInitialUi, 107) {
            startEdittorAnimateTo(0f, null)
        }
        params.connect(statePlayVideoUiOn, stateEditorOffDragVideoPlayingUi, 107) {
            startEdittorAnimateTo(0f, null)
        }
        params.connect(stateEditorOffDragVideoPlayingUi, statePlayVideoUiOn, 108) {
            startEdittorAnimateTo(1f, null)
        }
        params.connect(statePlayVideoUiOff, stateEditorOffDragVideoPlayingWithoutUi, 107) { }
        params.connect(stateEditorOffDragVideoPlayingWithoutUi, statePlayVideoUiOff, 108) { }
        params.connect(statePauseVideoUiOn, stateEditorOffDragPauseUi, 107) {
            startEdittorAnimateTo(0f, null)
        }
        params.connect(stateEditorOffDragPauseUi, statePauseVideoUiOn, 108) {
            startEdittorAnimateTo(1f, null)
        }
        params.connect(statePauseVideoUiOff, stateEditorOffDragPauseWithoutUi, 107) { }
        params.connect(stateEditorOffDragPauseWithoutUi, statePauseVideoUiOff, 108) { }
        params.connect(statePlayVideoNoUi, stateEditorOffDragVideoPlayingWithoutPlay, 107) {
            startEditorWithoutPlayAnimateTo(0f)
        }
        params.connect(stateEditorOffDragVideoPlayingWithoutPlay, statePlayVideoNoUi, 108) {
            startEditorWithoutPlayAnimateTo(1f)
        }
        // While saving, events 200 and 102 fade the render overlay out for the cancel dialog, and
        // events 201 and 202 fade it back in. Event 203 returns to the editor by fading the render
        // out and the editor in.
        params.connect(stateSavingChanges, stateCancelRendererDialog, 200) { startRenderAnimateTo(0f, null) }
        params.connect(stateCancelRendererDialog, stateSavingChanges, 202) { startRenderAnimateTo(1f, null) }
        params.connect(stateCancelRendererDialog, stateSavingChanges, 201) { startRenderAnimateTo(1f, null) }
        params.connect(stateSavingChanges, stateCancelRendererDialog, 102) { startRenderAnimateTo(0f, null) }
        params.connect(stateSavingChanges, stateEditorOff, 203) {
            startRenderAnimateTo(0f, null)
            startEdittorAnimateTo(1f, null)
        }
        // Fails construction if the start state is missing from hideOnScroll. This check runs
        // before the state is made current.
        if (!(params.hideOnScroll as ArraySet<*>).contains(state)) {
            throw IllegalArgumentException("Can't find state")
        }
        // The machine starts in the initial viewer state, which is what every stickAction read in
        // this class sees until the first step.
        params.isStickyStart = true
        params.stickAction = state
        mStateMachine = params
        // Only regaining focus triggers the reapply. Losing focus leaves the flags untouched.
        mOnWindowFocusChangeListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus: Boolean ->
            if (hasFocus) {
                updateSystemUiState((mStateMachine.stickAction as State).mShowSystemUi)
            }
        }
    }

    override fun onBrickAttach() {
        super.onBrickAttach()

        // With external UI, the viewer overlay fades out and the external state is registered and
        // made current, with the same hideOnScroll membership check as at construction. From then
        // on, every stickAction read returns this state.
        if (mUseExternalUi) {
            startViewerAnimationTo(0f)
            val toState: State = mStateExternalUi
            updateSystemUiState(toState.mShowSystemUi)
            val observerParams: StateMachine = mStateMachine
            observerParams.addState(toState)
            if (!(observerParams.hideOnScroll as ArraySet<*>).contains(toState)) {
                throw IllegalArgumentException("Can't find state")
            }
            observerParams.stickAction = toState
            observerParams.isStickyEnd = true
        }
        (mViewHolder as ViewHolder).viewPager.adapter = mContentAdapter
        (mViewHolder as ViewHolder).viewPager.addOnPageChangeListener(mPageChangedListener)

        // observeForever ignores lifecycles, so this observer stays active until onBrickDetach
        // removes it. The first list delivered fills mFiles and the adapter.
        mFileInfoLiveData.observeForever(mFileInfoListObserver)
        if (mIsEditorOn) {
            // Edit-only mode prepares the current page one message later rather than now. If no
            // list has arrived by then, preparePreviewScreen returns without binding.
            mHandler.post { preparePreviewScreen((mViewHolder as ViewHolder).viewPager.currentItem) }
        }
        mActivity.window.decorView.viewTreeObserver.addOnWindowFocusChangeListener(
            mOnWindowFocusChangeListener
        )
        // Enters immersive sticky fullscreen with the status bar hidden and the layout extended
        // under both bars. The navigation bar stays until a state with mShowSystemUi false adds
        // HIDE_NAVIGATION.
        mActivity.window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    /**
     * Undoes onBrickAttach in reverse: clears the visibility listener set at construction and
     * restores the visibility flags captured then. It also removes the focus listener and LiveData
     * observer, and detaches the adapter and page listener.
     */
    override fun onBrickDetach() {
        super.onBrickDetach()
        mActivity.window.decorView.setOnSystemUiVisibilityChangeListener(null)
        mActivity.window.decorView.systemUiVisibility = mSystemUiVisibility
        mActivity.window.decorView.viewTreeObserver
            .removeOnWindowFocusChangeListener(mOnWindowFocusChangeListener)

        mFileInfoLiveData.removeObserver(mFileInfoListObserver)
        (mViewHolder as ViewHolder).viewPager.adapter = null
        (mViewHolder as ViewHolder).viewPager.removeOnPageChangeListener(mPageChangedListener)
    }

    override fun onBrickResume() {
        super.onBrickResume()
        // Reapplies the bar flags of the current state, since the window may have come back from
        // another screen with different flags.
        updateSystemUiState((mStateMachine.stickAction as State).mShowSystemUi)
    }

    override fun onBrickStop() {
        super.onBrickStop()
        // Stepping the machine with EVENT_TAPPED_PAUSE on stop lets whichever transitions the
        // current state defines for that event pause playback.
        mStateMachine.step(UiEvents.EVENT_TAPPED_PAUSE)
    }

    /**
     * Targets the page bound by the last preparePreviewScreen, not the pager's current item. Image
     * pages, missing player bricks and players not yet created are skipped silently.
     */
    fun pauseVideo() {
        val fr = mContentAdapter.getFragmentAtPosition(mLastCurrentPosition)
        if (fr is VideoPreviewFragment) {
            val videoPlayer = fr.mVideoPlayerBrick
            if (videoPlayer != null) {
                val playerController = videoPlayer.mPlayerController
                val player = playerController.mPlayer
                if (player != null) {
                    // Clearing the pending-rewind flag lets the next play call start playback
                    // again instead of being ignored.
                    playerController.mWaitEosRewind = false
                    player.playWhenReady = false
                }
            }
        }
    }

    /**
     * Applies to the last bound page. Nothing happens when no fragment is cached there, when the
     * player is not yet created, or while mWaitEosRewind is set.
     */
    fun play() {
        val fr = mContentAdapter.getFragmentAtPosition(mLastCurrentPosition) as VideoPreviewFragment?
        val videoPlayer = fr?.mVideoPlayerBrick
        if (videoPlayer != null) {
            val playerController = videoPlayer.mPlayerController
            val player = playerController.mPlayer
            if (player != null && !playerController.mWaitEosRewind) {
                // rewind to the start (or trim start) when playback has already ended
                if (player.playbackState == Player.STATE_ENDED) {
                    // Marks the rewind as pending and returns without setting playWhenReady, so
                    // playback does not start from this call. Later play calls are ignored until
                    // something clears the flag, as pauseVideo does.
                    playerController.mWaitEosRewind = true
                    player.seekTo(if (playerController.mIsTrimming) playerController.mTrimStart else 0L)
                    return
                }
                // A trimmed video at or past its trim end restarts from the trim start. For
                // example, with a trim of 2000 to 5000 ms and a position of 5200 ms, the player
                // seeks to 2000 and then plays.
                if (playerController.mIsTrimming && player.currentPosition >= playerController.mTrimEnd) {
                    player.seekTo(playerController.mTrimStart)
                }
                player.playWhenReady = true
            }
        }
    }

    /**
     * Only the LoaderController reached through this listener's observers is used, to page in more
     * gallery files. When the listener is null, page changes do not trigger any loading.
     */
    var mOnPageSelectedListener: TtsTracker? = null

    fun notifyPageChanged(position: Int) {
        val listener = mOnPageSelectedListener
        if (listener != null) {
            val size = mContentAdapter.mFileInfoList.size
            val loaderController = listener.observers as LoaderController
            // load the next gallery page when close to the end of the loaded files
            if (size != 0 && position + 10 > size && ContextCompat.checkSelfPermission(
                    loaderController.mActivity,
                    "android.permission.READ_EXTERNAL_STORAGE"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Requests 25 more files after the last loaded one. With 30 loaded, selecting
                // position 21 gives 31 > 30 and fetches from offset 30, while position 20 gives 30
                // and fetches nothing. An empty list never fetches.
                loaderController.mFileInfoDataSource.fetchGallery(size, 25, Page.AFTER)
            }
        }
    }

    /**
     * Rebinds the pager's preview for position: unbinds the fragment of the last position,
     * prepares the new one, records it as current, then routes its events and the overlays' events
     * into the state machine.
     */
    fun preparePreviewScreen(position: Int) {
        if (mFiles == null) {
            return
        }
        // The content-change event reaches the machine before any unbinding, so its transitions
        // run while the previous page is still bound.
        mStateMachine.step(UiEvents.EVENT_CHANGED_CONTENT)
        val lastCurrentPosition = mLastCurrentPosition
        val fr = mContentAdapter.getFragmentAtPosition(
            lastCurrentPosition
        ) as PreviewFragment?
        val editorStates = mEditorStates
        val viewerBrick = mViewerBrick
        val editorBrick = mEditorBrick
        // On the first call the last position is -2 and there is no old fragment, so the release
        // and the LiveData replacement below are skipped.
        if (fr != null) {
            fr.release()
            // unbind video
            if (fr is VideoPreviewFragment) {
                val videoPreviewFragment = fr
                val videoPlayer = videoPreviewFragment.mVideoPlayerBrick
                videoPlayer?.setProgressLayoutViewHolder(null)
                viewerBrick.get().mUiEvents.removeObservers(fr)
                editorBrick.get().mObservable.removeObservers(fr)
                // Leaving a video page while in an editor state restores the old player's overlays
                // to progress 0 and play/pause 1.
                if (editorStates.contains(mStateMachine.stickAction as State) && videoPlayer != null) {
                    videoPlayer.setProgressAlpha(0f)
                    videoPlayer.setPlayPauseAlpha(1f)
                }
            }
            // unbind image
            if (fr is ImagePreviewFragment) {
                val imagePreviewFragment = fr
                viewerBrick.get().mUiEvents.removeObservers(imagePreviewFragment)
                editorBrick.get().mObservable.removeObservers(imagePreviewFragment)
            }
            // Observers registered on the previous LiveData instances, including those owned by
            // the activity, stay on those instances. The next page therefore starts with empty
            // ones on the viewer and editor.
            viewerBrick.get().mUiEvents = MutableLiveData()
            editorBrick.get().mObservable = MutableLiveData()
        }

        val adapter = mContentAdapter
        val newFragment = adapter.getFragmentAtPosition(position) as PreviewFragment?
        if (newFragment != null) {
            newFragment.prepare(mImageManager)
        }
        // position must be inside mFiles, otherwise the list access throws. The file becomes
        // current even when no fragment is cached for the position yet, and then no observers are
        // bound below.
        val fileInfo = mFiles!![position]
        mCurrentFileInfo = fileInfo
        // Updated before binding, so play, pauseVideo and the progress and play/pause animations
        // triggered by the events below target the new page.
        mLastCurrentPosition = position
        // bind video
        if (newFragment is VideoPreviewFragment) {
            val videoPreviewFragment = newFragment
            val videoPlayer = videoPreviewFragment.mVideoPlayerBrick
            if (videoPlayer != null) {
                videoPlayer.setProgressLayoutViewHolder(
                    (viewerBrick.get().mViewHolder as ViewerBrick.ViewHolder).mProgressLayoutViewHolder
                )
                // Player events, viewer UI events, editor events and render events each feed the
                // state machine. Only the player's observer is specific to this fragment.
                videoPlayer.mEventObservable.observe(
                    mActivity
                ) { uiEvent: UiEvents -> mStateMachine.step(uiEvent) }// react on playing status and editor

                // Entering a video page while in an editor state hides the player's own progress
                // and play/pause overlays, because the editor overlay is shown instead.
                if (editorStates.contains(mStateMachine.stickAction as State)) {
                    videoPlayer.setProgressAlpha(0f)
                    videoPlayer.setPlayPauseAlpha(0f)
                }
                viewerBrick.get().mUiEvents.observe(mActivity)
                { uiEvent: UiEvents -> mStateMachine.step(uiEvent) }
                viewerBrick.get().mCurrentFile = fileInfo
                viewerBrick.get().updateCheckedStatus()
                editorBrick.get().mObservable.observe(
                    mActivity
                ) { uiEvent: UiEvents -> mStateMachine.step(uiEvent) }
                mRenderBrick.get().mObservable.observe(
                    mActivity
                ) { uiEvent: UiEvents -> mStateMachine.step(uiEvent) }
            }
        } else if (newFragment is ImagePreviewFragment) {
            // The image branch binds the canvas brick's events in place of a player's. The viewer,
            // editor and render observers are wired the same way as in the video branch.
            val imagePreviewFragment = newFragment
            val canvasBrick = imagePreviewFragment.mCanvasBrick
            if (canvasBrick != null) {
                canvasBrick.mEventObservable.observe(
                    mActivity
                ) { uiEvent: UiEvents -> mStateMachine.step(uiEvent) }
                viewerBrick.get().mUiEvents.observe(mActivity)
                { uiEvent: UiEvents -> mStateMachine.step(uiEvent) }
                viewerBrick.get().mCurrentFile = fileInfo
                viewerBrick.get().updateCheckedStatus()
                editorBrick.get().mObservable.observe(
                    mActivity
                ) { uiEvent: UiEvents -> mStateMachine.step(uiEvent) }
                mRenderBrick.get().mObservable.observe(
                    mActivity
                ) { uiEvent: UiEvents -> mStateMachine.step(uiEvent) }
            }
        }
    }

    /**
     * The adapter and the window flags to restore on detach are set in the init block below, which
     * runs after the state machine is built.
     */
    val mContentAdapter: ContentAdapter
    val mSystemUiVisibility: Int
    val mIsEditorOn: Boolean

    init {
        val fragmentManager = mActivity.supportFragmentManager
        // The window flags in place before this brick changes them are captured here, and
        // onBrickDetach restores them.
        mSystemUiVisibility = mActivity.window.decorView.systemUiVisibility
        mContentAdapter = ContentAdapter(fragmentManager)
        mContentAdapter.mFragments = SparseArray()
        mContentAdapter.mFileInfoList = emptyList()
        // Fixed at construction from mEditOnlyMode. It only decides whether onBrickAttach prepares
        // the current page.
        mIsEditorOn = mEditOnlyMode
        mActivity.window.decorView
            .setOnSystemUiVisibilityChangeListener { visibility: Int ->
                // the system bars were brought back, restore the flags of the current state
                if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    updateSystemUiState((mStateMachine.stickAction as State).mShowSystemUi)
                }
            }
    }

    /**
     * Both branches set immersive sticky fullscreen with a stable layout under both bars. Hiding
     * adds only HIDE_NAVIGATION, so the status bar is hidden in every state and only the
     * navigation bar follows showSystemUi. A finishing activity is left untouched.
     */
    fun updateSystemUiState(showSystemUi: Boolean) {
        if (mActivity.isFinishing) {
            return
        }
        if (showSystemUi) {
            mActivity.window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_FULLSCREEN)
        } else {
            mActivity.window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * Starts from the viewer container's current alpha, so a fade reversed halfway continues from
     * where it stopped instead of jumping. The animator sets the brick's alpha property.
     */
    fun startViewerAnimationTo(alpha: Float) {
        if (mCurrentViewerAnimator != null) {
            mCurrentViewerAnimator!!.cancel()
        }
        mCurrentViewerAnimator = ObjectAnimator.ofFloat(
            mViewerBrick.get(), "alpha",
            (mViewerBrick.get().mViewHolder as ViewerBrick.ViewHolder).container.alpha, alpha
        )
        mCurrentViewerAnimator!!.start()
    }

    /**
     * Releases the current page's fragment, then swaps the editor overlay for the render overlay
     * before handing the edited selected files to a background export.
     */
    fun startRender(useAux: Boolean) {
        val adapter = mContentAdapter
        val fr = adapter.getFragmentAtPosition((mViewHolder as ViewHolder).viewPager.currentItem)
        if (fr != null) {
            (fr as PreviewFragment).release()
        }
        // The render container is made visible before its fade-in starts, because it was GONE
        // rather than just transparent.
        startEdittorAnimateTo(0f, null)
        mRenderBrick.get().mContainer.visibility = View.VISIBLE
        startRenderAnimateTo(1f, null)

        val renderBrick = mRenderBrick.get()
        renderBrick.mUseAux = useAux
        // only files that have edits are exported
        @Suppress("UNCHECKED_CAST")
        val selectedFiles = AttachmentsSelection.getInstance().getSelectedFiles() as Set<FileInfo>
        val filesToExport = ArrayList<FileInfo>()
        for (info in selectedFiles) {
            if (UserDataHost.getInstance().getInfo(info) != null) {
                filesToExport.add(info)
            }
        }
        // Progress is reset to 0 before the task is queued, so the render overlay does not show a
        // value from an earlier export.
        renderBrick.handleProgressChanged(0)
        val exportManager = ExportManager.getInstance()
        val applicationContext = renderBrick.mActivity.applicationContext
        val imageManager = renderBrick.mImageManager
        val moshi = renderBrick.mMoshi
        val advancedCrop = renderBrick.mAdvancedCrop
        val storeInCacheFile = renderBrick.mStoreInCacheFile
        // Only one export may exist at a time. A second call before the task's completion callback
        // clears mCurrentExport throws IllegalStateException, and the lock keeps the check and the
        // assignment together.
        synchronized(exportManager) {
            if (exportManager.mCurrentExport as ExportTask? != null) {
                throw IllegalStateException()
            }
            exportManager.mCurrentExport = ExportTask(
                applicationContext.applicationContext, imageManager, moshi,
                filesToExport, { exportManager.mCurrentExport = null }, advancedCrop, storeInCacheFile
            )
            (exportManager.mExportExecutor as ExecutorService).execute(exportManager.mCurrentExport as ExportTask)
        }
    }

    /**
     * Fades the editor from the current alpha of its stickers view. The play button animation is
     * also started, with true for any target above 0 and false for 0.
     */
    fun startEdittorAnimateTo(alpha: Float, listener: Animator.AnimatorListener?) {
        if (mCurrentEditorAnimator != null) {
            mCurrentEditorAnimator!!.cancel()
        }
        mCurrentEditorAnimator = ObjectAnimator.ofFloat(
            mEditorBrick.get(), "alpha",
            (mEditorBrick.get().mViewHolder as EditorBrickViewHolder).stickers.alpha, alpha
        )
        if (listener != null) {
            mCurrentEditorAnimator!!.addListener(listener)
        }
        mCurrentEditorAnimator!!.start()
        mEditorBrick.get().startPlayButtonAnimation(alpha != 0f)
    }

    /**
     * Same fade as startEdittorAnimateTo, but through the alphaWithoutPlayButton property and
     * without starting the play button animation. It shares the editor animator slot, so each
     * cancels the other.
     */
    fun startEditorWithoutPlayAnimateTo(alpha: Float) {
        if (mCurrentEditorAnimator != null) {
            mCurrentEditorAnimator!!.cancel()
        }
        mCurrentEditorAnimator = ObjectAnimator.ofFloat(
            mEditorBrick.get(), "alphaWithoutPlayButton",
            (mEditorBrick.get().mViewHolder as EditorBrickViewHolder).stickers.alpha, alpha
        )
        mCurrentEditorAnimator!!.start()
    }

    /**
     * Fades from the render container's current alpha. The container's visibility is left as it
     * is, so fading to 0 leaves it VISIBLE but transparent.
     */
    fun startRenderAnimateTo(alpha: Float, listener: Animator.AnimatorListener?) {
        if (mCurrentRenderAnimator != null) {
            mCurrentRenderAnimator!!.cancel()
        }
        mCurrentRenderAnimator = ObjectAnimator.ofFloat(
            mRenderBrick.get(), "alpha",
            mRenderBrick.get().mContainer.alpha, alpha
        )
        if (listener != null) {
            mCurrentRenderAnimator!!.addListener(listener)
        }
        mCurrentRenderAnimator!!.start()
    }

    /**
     * Any running progress fade is cancelled even when the last bound page is not a video and no
     * new fade starts. Without a progress layout holder, the fade starts from 0.
     */
    fun startProgressAnimationTo(alpha: Float) {
        if (mCurrentProgressAnimator != null) {
            mCurrentProgressAnimator!!.cancel()
        }

        val fr = mContentAdapter.getFragmentAtPosition(mLastCurrentPosition)
        if (fr is VideoPreviewFragment) {
            val videoPlayer = fr.mVideoPlayerBrick
            if (videoPlayer != null) {
                val progressLayout = videoPlayer.mProgressLayoutViewHolder
                mCurrentProgressAnimator = ObjectAnimator.ofFloat(
                    videoPlayer, "progressAlpha",
                    if (progressLayout == null) 0f
                    else (progressLayout.applicationContext as ViewGroup).alpha,
                    alpha
                )
                mCurrentProgressAnimator!!.start()
            }
        }
    }

    /**
     * Fades the player's play/pause overlay from the current alpha of its view. For image pages,
     * or pages without a player brick, this only cancels the previous fade.
     */
    fun startVideoUiAnimationTo(alpha: Float) {
        if (mCurrentPlayPauseAnimator != null) {
            mCurrentPlayPauseAnimator!!.cancel()
        }

        val fr = mContentAdapter.getFragmentAtPosition(mLastCurrentPosition)
        if (fr is VideoPreviewFragment) {
            val videoPlayer = fr.mVideoPlayerBrick
            if (videoPlayer != null) {
                mCurrentPlayPauseAnimator = ObjectAnimator.ofFloat(
                    videoPlayer, "playPauseAlpha",
                    (videoPlayer.mViewHolder as `VideoPlayerBrick$ViewHolder`).playPauseView.alpha, alpha
                )
                mCurrentPlayPauseAnimator!!.start()
            }
        }
    }

    /**
     * Binds the editor to the pager's current item, using its player controller for video and its
     * photo controller for image, then restores or resets that file's saved edits.
     */
    fun initEditor(fileInfo: FileInfo) {
        val currentFragment =
            mContentAdapter.getFragmentAtPosition(
                (mViewHolder as ViewHolder).viewPager.currentItem
            ) as PreviewFragment?

        val videoPlayer = if (currentFragment is VideoPreviewFragment) {
            currentFragment.mVideoPlayerBrick
        } else null

        val playerController = videoPlayer?.mPlayerController
        val canvasBrick = if (currentFragment is ImagePreviewFragment) {
            currentFragment.mCanvasBrick
        } else null

        val photoController = canvasBrick?.mPhotoController

        val editorBrick = mEditorBrick.get()
        // Setup runs only if the needed controller exists. A video without a player controller or
        // an image without a photo controller is skipped, and a file that is neither passes. Play
        // button sizing below runs in every case.
        var playerOk = playerController != null || !fileInfo.isVideo
        playerOk = playerOk && (photoController != null || !fileInfo.isImage)

        // prepare editor for new controller
        if (playerOk) {
            // Canvas entities are saved, and observers are removed from the previous player
            // controller before the new one is assigned. Otherwise the old player would keep
            // updating the editor.
            editorBrick.saveCanvasEntities()
            if (editorBrick.mPlayerController != null) {
                (UiThreadHandler.INSTANCE.syncId as Handler).removeCallbacks(editorBrick.mLiveTrackingPlayerUpdateTask)
                editorBrick.mPlayerController.mStatusObservers.removeObserver(editorBrick.mPlayerStatusObserver)
                editorBrick.mPlayerController.mPositionObservers.removeObserver(editorBrick.mPlayerPositionObserver)
                editorBrick.mPlayerController.mVideoSizeObservers.removeObserver(editorBrick.mVideoSizeObserver)
                editorBrick.mPlayerController.mAccurateDurationObservers
                    .removeObserver(editorBrick.mAccurateDurationObserver)
                editorBrick.mPlayerController.mPlaybackFinishedObservers
                    .removeObserver(editorBrick.mPlaybackFinishedObserver)
            }
            editorBrick.mFileInfo = fileInfo
            editorBrick.mPlayerController = playerController
            editorBrick.mPhotoController = photoController
            val editorViewHolder = editorBrick.mViewHolder as EditorBrickViewHolder
            if (fileInfo.isVideo) {
                editorViewHolder.trim.setUri(editorBrick.mFileInfo.uri)
                editorViewHolder.trim.setTrackingListener(editorBrick.mTimelineListener)
                val controller = editorBrick.mPlayerController
                // A zero dimension means the player has not reported the size yet. The width is
                // scaled by the pixel aspect ratio, so 720 by 480 with a ratio of 1.5 gives a
                // frame of 1080 by 480.
                if (controller.mVideoWidth != 0 && controller.mVideoHeight != 0) {
                    editorViewHolder.editor.setFrameSize(
                        (controller.mVideoWidth * controller.mPixelAspectRatio).toInt(),
                        controller.mVideoHeight
                    )
                }
                editorBrick.mPlayerController.mStatusObservers.addObserver(editorBrick.mPlayerStatusObserver)
                editorBrick.mPlayerController.mPositionObservers.addObserver(editorBrick.mPlayerPositionObserver)
                editorBrick.mPlayerController.mVideoSizeObservers.addObserver(editorBrick.mVideoSizeObserver)
                val player = editorBrick.mPlayerController.mPlayer
                // C.TIME_UNSET or any non-positive duration counts as unknown. A known duration
                // clamps the trim end and current marker, so with a duration of 8000 ms an end of
                // 10000 becomes 8000.
                if ((if (player != null) player.duration else C.TIME_UNSET) > 0L) {
                    val trim = editorViewHolder.trim
                    val currentPlayer = editorBrick.mPlayerController.mPlayer
                    val durationMs = if (currentPlayer != null) currentPlayer.duration else C.TIME_UNSET
                    trim.mDurationMs = durationMs
                    if (trim.mEndMs > durationMs) {
                        trim.mEndMs = durationMs
                    }
                    if (trim.mCurrentMs > durationMs) {
                        trim.mCurrentMs = durationMs
                    }
                    trim.invalidate()
                } else {
                    // the duration is reported later by the player
                    editorBrick.mPlayerController.mAccurateDurationObservers
                        .addObserver(editorBrick.mAccurateDurationObserver)
                }
                editorBrick.mPlayerController.mPlaybackFinishedObservers
                    .addObserver(editorBrick.mPlaybackFinishedObserver)
            } else {
                editorViewHolder.trim.setTrackingListener(null)
                editorViewHolder.editor.setFrameSize(editorBrick.mFileInfo.width, editorBrick.mFileInfo.height)
            }
            // restore previously saved edits of this file
            val info = UserDataHost.getInstance().getInfo(editorBrick.mFileInfo)
            if (info != null) {
                val crop = info.crop
                val keepAudio = info.keepAudio
                val endMs = info.endMs
                val startMs = info.startMs
                if (editorBrick.mFileInfo.isVideo) {
                    editorViewHolder.trim.setCurrentPosition(startMs)
                    editorViewHolder.trim.setLeftPosition(startMs)
                    editorViewHolder.trim.setRightPosition(endMs)
                    val soundIcon = if (keepAudio) R.drawable.attach_sound_enabled else R.drawable.attach_sound_disabled
                    editorViewHolder.sound.setCompoundDrawablesWithIntrinsicBounds(0, soundIcon, 0, 0)
                    editorViewHolder.sound.setText(
                        if (keepAudio) R.string.attach_remove_sound_text else R.string.attach_return_sound_text
                    )
                    // Trim bounds and volume are applied to the player only when the saved range
                    // differs from the whole clip. A full-length range keeps the player's current
                    // bounds and volume.
                    if (startMs != 0L || endMs != editorBrick.mFileInfo.durationMillis) {
                        editorBrick.mPlayerController.setTrimBounds(startMs, endMs)
                        val volume = if (keepAudio) 1f else 0f
                        val trimmedPlayer = editorBrick.mPlayerController.mPlayer
                        if (trimmedPlayer != null) {
                            trimmedPlayer.volume = volume
                        }
                    }
                }
                // A saved crop is applied together with its transform, and the editor frame takes
                // the crop's rounded size. Without a saved crop, the photo controller's crop is
                // reset.
                if (editorBrick.mFileInfo.isImage) {
                    editorViewHolder.crop.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.attach_crop, 0, 0)
                    val editorPhotoController = editorBrick.mPhotoController
                    if (crop != null) {
                        val cropTransform = info.cropTransform
                        editorPhotoController.setCrop(
                            crop, cropTransform.minX, cropTransform.minY, cropTransform.width,
                            cropTransform.height, editorBrick.mIsAdvancedCropEnabled
                        )
                        editorViewHolder.editor.setFrameSize(Math.round(crop.width()), Math.round(crop.height()))
                    } else {
                        editorPhotoController.resetCrop()
                    }
                }
                editorViewHolder.stickers
                    .setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.attach_sticker_button, 0, 0)
                editorViewHolder.textSticker
                    .setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.attach_text_sticker_button, 0, 0)
                editorViewHolder.fingerPaint
                    .setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.attach_brush, 0, 0)
                val editor = editorViewHolder.editor
                val renderer = editor.renderer
                // The renderer is emptied and then given the editor's removeEntity back before
                // saved entities are re-added, so that entity is present once whatever was drawn
                // before.
                renderer.entities.clear()
                renderer.addEntity(editor.removeEntity)
                editor.invalidate()
                val adapter = editorBrick.mMoshi.adapter(Item::class.java)
                // Each saved entity holds its item as JSON, decoded with the Moshi adapter for
                // Item and placed at its saved position.
                for (entity in info.entities) {
                    val entityState = entity as EntityState
                    try {
                        val item = adapter.fromJson(entityState.item)!!
                        editorBrick.addToEditor(item, entityState.position)
                    } catch (e: IOException) {
                        // entities that can't be parsed are skipped
                    }
                }
            } else {
                editorBrick.resetEditor()
            }
            // Only when the editor overlay is visible, which is judged by its stickers view alpha,
            // are its UI and, for video, the play icon refreshed.
            if (editorViewHolder.stickers.alpha != 0f) {
                editorBrick.showUi()
                if (editorBrick.mFileInfo.isVideo) {
                    editorViewHolder.playButton.setImageResource(R.drawable.attach_video_play)
                }
            }
            // highlight the current file in the list of selected files
            val selectedListAdapter = editorBrick.mSelectedListAdapter
            val selectedIndex = AttachmentsSelection.getInstance().getOrderedSelectedFiles().indexOf(editorBrick.mFileInfo)
            val previousSelected = selectedListAdapter.mSelectedItem
            // -1 stands for no selection. The old row and the new row are both refreshed, so
            // exactly the current file's row is highlighted when it is in the ordered selection.
            if (previousSelected != -1) {
                selectedListAdapter.notifyItemChanged(previousSelected)
            }
            selectedListAdapter.mSelectedItem = selectedIndex
            if (selectedIndex != -1) {
                selectedListAdapter.notifyItemChanged(selectedIndex)
            }
            editorViewHolder.editor.setTextEditListener { editorBrick.showUi() }
            if (editorBrick.shouldBeCropped()) {
                editorBrick.showCropScreen()
            }
        }
        // add player button
        val hasVideo = playerController != null
        // The button size follows whether a player controller was found, not the file type: a
        // video page gives the dimension resource's size and any other page gives 0 by 0.
        val params = (editorBrick.mViewHolder as EditorBrickViewHolder).playButton.layoutParams
        val side = if (hasVideo)
            (editorBrick.mViewHolder as EditorBrickViewHolder).playButton.context.resources
                .getDimension(R.dimen.attach_play_button_side)
                .toInt()
        else 0
        params.height = side
        params.width = side
        (editorBrick.mViewHolder as EditorBrickViewHolder).playButton.layoutParams = params
    }

    /**
     * Builds one preview fragment per FileInfo and records each instantiated fragment by position,
     * because the base adapter does not expose the fragments it creates.
     */
    class ContentAdapter(manager: FragmentManager) : FragmentStatePagerAdapter(manager) {

        lateinit var mFileInfoList: List<FileInfo>

        lateinit var mFragments: SparseArray<Fragment>

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Removing the entry when the page is destroyed keeps mFragments limited to the
            // fragments the pager currently holds.
            mFragments.remove(position)
            super.destroyItem(container, position, obj)
        }

        override fun getCount(): Int = mFileInfoList.size

        /**
         * Returns null for any position with no live fragment, including -2 and positions outside
         * the list.
         */
        fun getFragmentAtPosition(position: Int): Fragment? = mFragments.get(position)

        /**
         * The file is passed as a parcelable argument under a key chosen by type. isVideo is
         * checked first, so a file reporting both types is shown as a video.
         */
        override fun getItem(position: Int): Fragment {
            val info = mFileInfoList[position]
            if (info.isVideo()) {
                val bundle = Bundle()
                bundle.putParcelable("video_data", info)
                val fragment: Fragment = VideoPreviewFragment()
                fragment.arguments = bundle
                return fragment
            }
            if (info.isImage()) {
                val bundle = Bundle()
                bundle.putParcelable("image_uri", info)
                val fragment: Fragment = ImagePreviewFragment()
                fragment.arguments = bundle
                return fragment
            }
            // A file that is neither video nor image is reported through ContentErrors and then
            // stops the call with IllegalStateException.
            ContentErrors.unsupportedContent()
            throw IllegalStateException()
        }

        /**
         * Returns an index only for a FileInfo found in mFileInfoList. Any other object, or a
         * FileInfo no longer listed, gives POSITION_NONE, which ViewPager treats as a page to
         * remove when the data set changes.
         */
        override fun getItemPosition(obj: Any): Int {
            if (obj !is FileInfo) {
                return POSITION_NONE
            }
            val indexOf = mFileInfoList.indexOf(obj)
            if (indexOf >= 0) {
                return indexOf
            }
            return POSITION_NONE
        }

        /**
         * The base call may return a fragment restored from saved state instead of calling
         * getItem. Recording whatever it returns keeps getFragmentAtPosition in step with the
         * pager.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            mFragments.put(position, fragment)
            return fragment
        }
    }

    /**
     * Shared page listener; [classId] selects the owner: 0 a [GalleryBrick], 1 a [ViewPagerWithGestureDetector],
     * 2 and 3 a tutorial [NavigationBarSystemState].
     */
    class PageChangedListener(
        @JvmField val owner: Any,
        @JvmField val classId: Int,
    ) : ViewPager.SimpleOnPageChangeListener() {

        /**
         * Only classId 1 reacts, storing the raw scroll state on its pager. Every other id ignores
         * scroll state changes.
         */
        override fun onPageScrollStateChanged(state: Int) {
            when (classId) {
                1 -> (owner as ViewPagerWithGestureDetector).mPagerScrollState = state
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            when (classId) {
                2 -> {
                    val state = owner as NavigationBarSystemState
                    val animator = state.animator as SingleIteratorObserverList<*>
                    // lastIndex is the index of the last tutorial page. With 4 pages, positions 0
                    // to 2 report 0 to the observers, position 3 reports the pixel offset, and
                    // position 4 finishes the tutorial.
                    val lastIndex = ((state.windowInsetsController as NavigationBarSystemState).navBar as TutorialPagePreset)
                        .pages.size - 1
                    if (position < lastIndex) {
                        for (observer in animator) {
                            @Suppress("UNCHECKED_CAST")
                            (observer as (Int) -> Unit).invoke(0)
                        }
                        return
                    }
                    if (position > lastIndex) {
                        // Scrolled past the last page: the tutorial is done.
                        (state.contrastEnforcer as TutorialReporter).onPassed()
                        for (listener in (state.navBar as SafeAudioTrackWrapper).delegate as SingleIteratorObserverList<*>) {
                            (listener as TutorialCloseListener).onClose()
                        }
                        (state.window as TutorialFinalizer).finish(3)
                        return
                    }
                    // Only while scrolling from the last page do observers receive the live pixel
                    // offset. Earlier pages report 0 in the branch above.
                    for (observer in animator) {
                        @Suppress("UNCHECKED_CAST")
                        (observer as (Int) -> Unit).invoke(positionOffsetPixels)
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            when (classId) {
                // Prepares the new preview before reporting the page, the same order as
                // mPageChangedListener.
                0 -> {
                    val brick = owner as GalleryBrick
                    brick.preparePreviewScreen(position)
                    brick.notifyPageChanged(position)
                }
                3 -> {
                    val state = owner as NavigationBarSystemState
                    val navBar = state.navBar as TutorialPagePreset
                    // Positions outside the page list are ignored, so observers and the reporter
                    // only ever see a valid page.
                    if (position < navBar.pages.size) {
                        for (observer in state.animator as SingleIteratorObserverList<*>) {
                            @Suppress("UNCHECKED_CAST")
                            (observer as (Int) -> Unit).invoke(position)
                        }
                        val reporter = state.window as TutorialReporter
                        val id = (navBar.pages[position] as TutorialPage).id
                        // The log uses the slide method held before this call. Afterwards it is
                        // set to "swipe" with the current time, so later logs report a swipe
                        // unless the value is changed again.
                        reporter.logPageChanged(reporter.slideMethod, position, pageId = id)
                        reporter.currentPosition = position
                        reporter.slideMethod = "swipe"
                        reporter.slideTimestamp = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    /**
     * mViewHolder is cast to this type wherever the pager is needed, so inflate must keep
     * returning it.
     */
    class ViewHolder(@JvmField val viewPager: ViewPager)
}
