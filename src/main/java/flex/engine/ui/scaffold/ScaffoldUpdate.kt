/*
 * One class whose instances take on one of several roles, picked by the constructor used and by
 * classId, with the three untyped fields reused differently per role. It can load an image through
 * a Provider of an image manager, re-dispatch a touch event to a view's decor view in that view's
 * coordinates, act as an slf4j logger factory whose substitute loggers share one event queue, or
 * listen to a confirm infobar. Each method casts the fields without checks, so it must only be
 * called on an instance built with the matching layout.
 */
package flex.engine.ui.scaffold

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.galraro.time.peekDecorView
import com.yandex.images.ImageDownloadCallback
import com.yandex.div.legacy.`LegacyDivImageLoader$$ExternalSyntheticLambda0`
import java.util.concurrent.LinkedBlockingQueue
import javax.inject.Provider
import org.chromium.components.infobars.ConfirmInfoBar
import org.chromium.components.infobars.InfoBar
import org.chromium.components.infobars.`InfoBarListeners$Confirm`
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.event.SubstituteLoggingEvent
import org.slf4j.helpers.SubstituteLogger

/**
 * Several small helpers sharing one holder; [classId] tells which variant an instance is.
 * Kinds 1-3 moved to KeyboardRoot$OtherProcStart, TopToolbarView$IncognitoToggle and
 * OverlayWindowSettingsController$PipPermissionChecker. Kinds 4, 5, 6, 7, 12, 13, 14, 17, 20-22, 23
 * and 24 moved to RestoreFocusPhoneHelper,
 * ExecuteJsCommandCallback, SpeechApiRecognizerListener,
 * SummarizationVideoDataModelImpl.ErrorDataHolder, UploadProgressController, QrResultController,
 * AliceImageScaleListener, ServicePermissionPromoController, SpeechModeAudioSetter,
 * SmartCameraViewfinderViewVisibilityAnimator and TextSelectionRectHandlerFactory; the flex
 * scaffold controllers read ScaffoldStateUpdate. Cut: kinds 16, 18, 26 and 27 (the constructors taking a
 * BackHandlingFrameLayout, a MetricsState, an IOUtils lambda and a push-client callback holder)
 * with setupFocus and cancelDisableTimer: no file creates those kinds (the back-key focus helper
 * is PayloadRetriever, the accessibility timer is the engine's own handler).
 */
open class ScaffoldUpdate : `InfoBarListeners$Confirm`,
    ILoggerFactory {
    /**
     * Selects the role; the shown code gives kinds 10, 15, 25 and 28 their own setup or output.
     */
    @JvmField
    val classId: Int
    /**
     * Main object of the role: a Provider, a View, the logger map, the confirm Runnable or a Set.
     */
    @JvmField
    var scaffold: Any? = null
    /**
     * Image force-cache flag, substitute-logger flag, or marks that an infobar button was already
     * handled.
     */
    @JvmField
    var refreshing = false
    /**
     * Image group string, location buffer, logger event queue, or the decline Runnable.
     */
    @JvmField
    var shared: Any? = null

    /**
     * Settings go onto the request before intoImpl starts loading into the view; the returned
     * wrapper carries tag 1, the listener variant uses 0.
     */
    fun loadImage(url: String, view: ImageView): `LegacyDivImageLoader$$ExternalSyntheticLambda0` {
        // The manager is fetched from the Provider on every call; a null result throws at the next
        // line.
        val impl = (scaffold as Provider<*>).get() as ImageManagerImplAlias?
        val creator = impl!!.load(url)
        val shared = this.shared as String?
        val mNetImage = creator.mNetImage
        mNetImage.mImageGroup = shared
        mNetImage.mForceCache = refreshing
        creator.intoImpl(view, null)
        return `LegacyDivImageLoader$$ExternalSyntheticLambda0`(creator, 1)
    }

    /**
     * The flag is ignored; the other fields keep their defaults.
     */
    constructor(classId: Int, flag: Boolean) {
        this.classId = classId
    }

    constructor(scaffold: Any?, shared: Any?, refreshing: Boolean, classId: Int) {
        this.classId = classId
        this.scaffold = scaffold
        this.shared = shared
        this.refreshing = refreshing
    }

    constructor(classId: Int) {
        this.classId = classId
        // Kind 28 prepares the logger-factory state and kind 25 a list, a linked set and a true
        // flag; all other kinds get an empty set.
        when (classId) {
            28 -> {
                this.refreshing = false
                this.shared = LinkedBlockingQueue<SubstituteLoggingEvent>()
                this.scaffold = HashMap<String, SubstituteLogger>()
            }
            25 -> {
                this.shared = ArrayList<Any?>()
                this.scaffold = LinkedHashSet<Any?>()
                this.refreshing = true
            }
            else -> this.scaffold = emptySet<Any>()
        }
    }

    constructor(view: View) {
        this.classId = 10
        this.scaffold = view
        // Reused by every dispatch as the getLocationOnScreen output, so no array is allocated per
        // event.
        this.shared = IntArray(2)
    }

    constructor(classId: Int, scaffold: Any?, shared: Any?) {
        this.classId = classId
        this.scaffold = scaffold
        this.shared = shared
    }

    // Kind 2 (the incognito toggle) moved to com.yandex.browser.omnibar.bars.tool.TopToolbarView$IncognitoToggle.

    // Kind 1 (the keyboard process's start state) moved to com.yandex.browser.root.KeyboardRoot$OtherProcStart.

    // Kind 3 (the PiP permission check) moved to com.yandex.browser.preferences.views.overlaywindow.OverlayWindowSettingsController$PipPermissionChecker.

    fun dispatchMotionEvent(motionEvent: MotionEvent): Boolean {
        val pattern = shared as IntArray
        // Returns false when the view has no decor view yet.
        val peekDecorView: View = peekDecorView(scaffold as View) ?: return false
        peekDecorView.getLocationOnScreen(pattern)
        val f = pattern[0].toFloat()
        val f2 = pattern[1].toFloat()
        // rawX minus x is the screen x of the receiving view's origin; subtracting the decor's
        // screen x gives the shift into decor coordinates, e.g. rawX 120, x 20, decor at 30 gives
        // 100 - 30 = 70, putting the event at 90.
        val rawX = motionEvent.rawX - motionEvent.x
        val rawY = motionEvent.rawY - motionEvent.y
        val f3 = rawX - f
        val f4 = rawY - f2
        // The copy is shifted so the caller's event stays intact, and it is recycled in finally
        // even if dispatch throws.
        val obtain = MotionEvent.obtain(motionEvent)
        return try {
            obtain.offsetLocation(f3, f4)
            peekDecorView.dispatchTouchEvent(obtain)
        } finally {
            obtain.recycle()
        }
    }

    /**
     * Synchronized so concurrent requests for one name share a single logger, which later ones
     * find in the map.
     */
    @Synchronized
    override fun getLogger(name: String): Logger {
        var existingSubLogger = (scaffold as HashMap<String, SubstituteLogger>)[name]
        if (existingSubLogger == null) {
            // Every new logger gets the same queue, so events from all of them collect in one
            // place.
            existingSubLogger = SubstituteLogger(name, shared as LinkedBlockingQueue<SubstituteLoggingEvent>, refreshing)
            (scaffold as HashMap<String, SubstituteLogger>)[name] = existingSubLogger
        }
        return existingSubLogger
    }

    fun loadImage(
        url: String,
        listener: ImageDownloadCallback?
    ): `LegacyDivImageLoader$$ExternalSyntheticLambda0` {
        val impl = (scaffold as Provider<*>).get() as ImageManagerImplAlias?
        val localNetImageCreator = impl!!.load(url)
        val shared = shared as String?
        val mNetImage = localNetImageCreator.mNetImage
        mNetImage.mImageGroup = shared
        mNetImage.mForceCache = refreshing
        // Priority 0 and no target view; the result reaches only the callback.
        mNetImage.mPriority = 0
        localNetImageCreator.intoImpl(null, listener)
        return `LegacyDivImageLoader$$ExternalSyntheticLambda0`(localNetImageCreator, 0)
    }

    override fun onInfoBarDismissed(infoBar: InfoBar) {
        // Runs the confirm Runnable only when no button was handled first, so it never runs twice
        // for one infobar.
        if (!refreshing) {
            (scaffold as Runnable).run()
        }
        infoBar.dismissJavaOnlyInfoBar()
    }

    /**
     * true runs scaffold, false runs shared; setting refreshing afterwards stops a later dismissal
     * from running scaffold again.
     */
    override fun onConfirmInfoBarButtonClicked(infoBar: ConfirmInfoBar, z: Boolean) {
        if (z) {
            (scaffold as Runnable).run()
        } else {
            (shared as Runnable).run()
        }
        refreshing = true
        infoBar.dismissJavaOnlyInfoBar()
    }

    override fun toString(): String {
        return when (classId) {
            // Kind 15 reads the fields as a usable flag, a revision and a track set; mismatched
            // types throw here.
            15 -> "LikeStorageEntry(isUsable=${this.refreshing}, revision=${this.shared as Int?}, tracks=${this.scaffold as Set<*>?})"
            else -> super.toString()
        }
    }
}

private typealias ImageManagerImplAlias = com.yandex.images.ImageManagerImpl
