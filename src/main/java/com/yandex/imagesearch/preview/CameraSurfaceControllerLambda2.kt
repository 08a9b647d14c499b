/*
 * Wraps one target object and an integer kind so that a single class can stand in for many
 * unrelated callback interfaces. Methods that only one kind uses cast the target straight to the
 * type they need. The shared methods accept(o), call, authToken and onApplyWindowInsets switch on
 * classId, and their else branch catches every id not listed. Most methods hand the work to the
 * target or to a static helper. Several launch a coroutine in the target's own scope and return
 * before that work runs. The touch adapter is the only method that changes state: it reads and
 * writes fields on the scroll controller across successive touch events.
 */
package com.yandex.imagesearch.preview

import com.yandex.yatagan.`Optional$Consumer`
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.ValueCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.room.util.DBUtilApp
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.yandex.browser.base.ui.view.BottomSheetDialog
import com.yandex.browser.base.utils.Function
import com.yandex.browser.rtm.RTMUploadScheduler
import com.yandex.browser.session.api.CompleteCallback
import com.yandex.browser.utils.DataCleaner.RemoveTask
import com.yandex.browser.webview.NestedScrollViewContainerController
import com.yandex.camera.CameraApi
import com.yandex.div.core.view2.divs.widgets.DivPagerView.OnItemsUpdatedCallback
import com.yandex.div.internal.KLog
import com.yandex.div.internal.Log
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout
import com.yandex.div.internal.widget.tabs.TabView.MaxWidthProvider
import com.yandex.div.legacy.view.DivView
import com.yandex.div.legacy.view.tab.TabsDivBlockViewBuilder
import com.yandex.divpro.core.RTMReporter
import com.yandex.divpro.core.RTMReporterRtmLib11
import com.yandex.experiments.ExperimentsLoader
import com.yandex.experiments.ExperimentsLoaderLambda7
import com.yandex.feedback.network.FeedbackApiImplSend2
import com.yandex.io.DirectiveObserver
import com.yandex.io.JniDirectiveObservable
import com.yandex.io.JniDirectiveObservable.DirectiveConsumer
import com.yandex.io.JniDirectiveObservable.Function as JniFunction
import com.yandex.io.JniVocalizerCapability
import com.yandex.io.`JniVocalizerCapability$ConsumerCompat` as ConsumerCompat
import com.yandex.io.VocalizerListener
import com.yandex.io.speechkit.SoundBuffer
import com.yandex.iot.common.insets.InsetsWrapper
import com.yandex.messenger.websdk.internal.auth.AuthenticationImpl
import com.yandex.messenger.websdk.internal.di.WebMessengerComponent
import com.yandex.messenger.websdk.internal.webview.ChatWebViewController
import com.yandex.music.view.VisibilityController
import com.yandex.passport.R
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.AccountNotAuthorizedActivity
import com.yandex.passport.internal.ui.AutoLoginActivity
import com.yandex.passport.internal.ui.BaseActivity
import com.yandex.passport.internal.ui.SocialApplicationBindActivity
import com.yandex.passport.internal.ui.SocialBindActivity
import com.yandex.passport.internal.ui.base.BaseNotificationActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.legacy.Logger
import com.yandex.passport.legacy.lx.Action1
import com.yandex.passport.legacy.lx.Func1
import com.yandex.pay.base.api.YPay
import com.yandex.report.ReportManager
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import flex.utils.kotlin.CoroutinesDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.chromium.content_public.browser.JavaScriptCallback
import ru.yandex.quasar.protobuf.Directive
import ru.yandex.searchplugin.GdprHandlerRunnable
import ru.yandex.searchplugin.experiments.SimpleMordaExperimentsLoader
import ru.yandex.searchplugin.settings.config.FutureVersionConfigUpdater
import ru.yandex.searchplugin.utils.DialogUtilsLambda0
import yads.DialogClickLambda0

/**
 * One adapter for many callback interfaces. classId picks the branch in the multi-branch methods,
 * and target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException on first use. Kind 12 (the flash button's listener) is
 * CameraApiFlashModeChangeListener now.
 */
class `CameraSurfaceController$$ExternalSyntheticLambda2`(
    @JvmField val target: Any?,
    @JvmField val classId: Int
) : CompleteCallback, JavaScriptCallback,
    Function, OnItemsUpdatedCallback, MaxWidthProvider,
    CacheWriter.ProgressListener, RTMUploadScheduler,
    `Optional$Consumer`<Any?>, DirectiveConsumer,
    JniFunction, ConsumerCompat, OnApplyWindowInsetsListener, Action1,
    Func1 {

    /**
     * Builds a kind-8 instance with the builder as target; the view argument is not stored, so
     * nothing here can reach it later.
     */
    constructor(builder: TabsDivBlockViewBuilder, view: DivView) : this(builder, 8)

    /**
     * Hands the observer and directive to a static binder, using the target as the result holder
     * it fills.
     */
    override fun accept(observer: DirectiveObserver?, directive: Directive?) {
        JniDirectiveObservable.bindTargetToObserver(target as DirectiveObserver.Result, observer, directive)
    }

    /**
     * Treats the incoming object as the Context and the target as the login settings, and returns
     * the resulting intent without starting it.
     */
    override fun call_2(o: Any?): Any? {
        val properties = target as LoginProperties
        val context = o as Context
        return GlobalRouterActivity.createLoginIntent(context, properties, true, null, null)
    }

    /**
     * Kind 11 loads experiments, kind 16 passes a sound buffer to the listener, and every other id
     * is treated as an error report, so an unexpected id fails at the Error cast.
     */
    override fun accept(o: Any?) {
        when (classId) {
            11 -> {
                val loader = target as ExperimentsLoader
                // Calling get() here resolves the lazy loader when the callback runs, not when the
                // callback is built.
                val mordaLoader = (o as Lazy<*>).get() as SimpleMordaExperimentsLoader
                val experimentsManager = loader.mExperimentsManager
                // Both callbacks wrap the same experiments manager and differ only by their kind
                // argument of 0 or 1.
                val callback = ExperimentsLoaderLambda7(experimentsManager, 0)
                val secondaryCallback = ExperimentsLoaderLambda7(experimentsManager, 1)
                val futureVersionConfigUpdater = mordaLoader.futureVersionConfigUpdater
                // Without an updater, the denial is logged to the main reporter and only the first
                // callback is posted to the UI thread; with one, both callbacks go to the
                // updater's load.
                if (!futureVersionConfigUpdater.isPresent()) {
                    DBUtilApp.assertsAreIgnored()
                    ReportManager.getReporter("main")
                        .logEvent("future version config", mapOf("action" to "denied"))
                    YPay.runOnUiThread(GdprHandlerRunnable(16, callback, null), 6)
                } else {
                    val dispatchers = CoroutinesDispatchers(secondaryCallback, mordaLoader, callback)
                    (futureVersionConfigUpdater.get() as FutureVersionConfigUpdater).load(dispatchers)
                }
            }
            16 -> JniVocalizerCapability.notifySoundBuffer(target as SoundBuffer, o as VocalizerListener)
            else -> JniVocalizerCapability.notifyError(
                target as com.yandex.io.speechkit.Error,
                o as VocalizerListener
            )
        }
    }

    /**
     * Forwards a touch event to the web contents behind the scroll container and returns whether
     * it was consumed, or false when there are no web contents.
     */
    override fun apply(o: Any?): Any? {
        val controller = target as NestedScrollViewContainerController
        var event = o as MotionEvent
        val contentTouchDispatcher = controller.mContentTouchDispatcher
        // 2 is MotionEvent.ACTION_MOVE
        if (controller.mDownEvent != null && event.action == 2) {
            val downEvent = controller.mDownEvent
            val y = event.y
            val downY = downEvent.y
            val dy = y - downY
            val absDy = Math.abs(dy)
            val touchSlop = controller.mTouchSlop
            // Shift the move so that it starts just past the touch slop
            controller.mTouchSlopOvercomeDy = if (absDy <= touchSlop) {
                (touchSlop + 1.0f) * (if (dy == 0.0f) -1.0f else Math.signum(dy)) + downY - y
            } else {
                0.0f
            }
            val pendingDownEvent = controller.mDownEvent
            val scrollView = contentTouchDispatcher.target
            val webContents = scrollView.webContents
            if (webContents != null) {
                webContents.eventForwarder.onTouchEvent(pendingDownEvent)
            }
            // The down event is recycled and cleared only after forwarding, so it is replayed once
            // and never reused.
            val downEventToRecycle = controller.mDownEvent
            if (downEventToRecycle != null) {
                downEventToRecycle.recycle()
                controller.mDownEvent = null
            }
        }
        // The shift stays on the controller, so later events that skip the first branch are still
        // offset by it.
        if (controller.mTouchSlopOvercomeDy != 0.0f) {
            val pointerCount = event.pointerCount
            val properties = Array(pointerCount) { MotionEvent.PointerProperties() }
            val coords = Array(pointerCount) { MotionEvent.PointerCoords() }
            for (i in 0 until pointerCount) {
                event.getPointerProperties(i, properties[i])
                event.getPointerCoords(i, coords[i])
                coords[i].y += controller.mTouchSlopOvercomeDy
            }
            // Only the first pointer's x is pinned to the recorded down x; the other pointers keep
            // their own x.
            coords[0].x = controller.mDownX
            // A copy is built because the incoming event's coordinates are not changed in place;
            // every other field is carried over unchanged.
            event = MotionEvent.obtain(
                event.downTime, event.eventTime, event.action, pointerCount,
                properties, coords, event.metaState, event.buttonState, event.xPrecision,
                event.yPrecision, event.deviceId, event.edgeFlags, event.source,
                event.flags
            )
        }
        val scrollView = contentTouchDispatcher.target
        val webContents = scrollView.webContents
        return if (webContents != null) webContents.eventForwarder.onTouchEvent(event) else false
    }

    /**
     * Kind 20 reads the token through the messenger component's authentication, and any other id
     * reads it through the chat controller.
     */
    fun authToken(): String? {
        return when (classId) {
            20 -> ((target as WebMessengerComponent).authentication as AuthenticationImpl).authToken
            else -> (target as ChatWebViewController).authenticationImpl.authToken
        }
    }

    /**
     * Kinds 24 and 25 show an avatar, 26 warns about an invalid app signature, 27 finishes an
     * app-bind flow, and any other id handles a social-bind error.
     */
    override fun call(o: Any?) {
        when (classId) {
            24 -> {
                val activity: BaseNotificationActivity = target as AccountNotAuthorizedActivity
                // A null bitmap is passed on as is, which clears the image.
                val bitmap = o as Bitmap?
                activity.imageAvatar.setImageBitmap(bitmap)
            }
            25 -> {
                val activity: BaseNotificationActivity = target as AutoLoginActivity
                val bitmap = o as Bitmap?
                activity.imageAvatar.setImageBitmap(bitmap)
            }
            26 -> {
                val activity = target as BaseActivity
                // The incoming value is a package name; when it is null, no dialog is shown.
                var appName = o as String?
                if (appName != null) {
                    val packageManager = activity.packageManager
                    try {
                        // The flag 128 is PackageManager.GET_META_DATA, and the lookup turns the
                        // package name into its visible label.
                        appName = packageManager.getApplicationLabel(
                            packageManager.getApplicationInfo(appName, 128)
                        ).toString()
                    } catch (e: PackageManager.NameNotFoundException) {
                        // the package name is shown instead of the label
                    }
                    val message = activity.resources
                        .getString(R.string.passport_invalid_signature_dialog_text, appName)
                    val builder = AlertDialog.Builder(activity)
                    builder.setMessage(message)
                    // Because the dialog cannot be cancelled, it is closed through the OK button,
                    // which uses DialogClickLambda0 with the activity.
                    builder.setCancelable(false)
                    builder.setTitle(R.string.passport_invalid_signature_dialog_title)
                    builder.setPositiveButton(android.R.string.ok, DialogClickLambda0(activity, 14))
                        .setOnCancelListener(DialogUtilsLambda0(activity, 9)).create()
                        .show()
                }
            }
            27 -> {
                val activity = target as SocialApplicationBindActivity
                val bound = o as Boolean
                // A true result sets RESULT_OK (−1) with an empty intent and reports success;
                // false reports cancelled and sets RESULT_CANCELED (0). The activity finishes in
                // both cases.
                if (bound) {
                    activity.setResult(-1, Intent())
                    activity.appBindReporter.reportResult("success")
                } else {
                    activity.appBindReporter.reportResult("cancelled")
                    activity.setResult(0)
                }
                activity.finish()
            }
            else -> {
                val activity = target as SocialBindActivity
                val e = o as Throwable
                Logger.e("Error getting master token on binding social to passport account", e)
                // The failure is reported with a configuration derived from the activity's binding
                // settings, then the activity closes as cancelled.
                activity.socialReporter.reportSocialBindingFailed(
                    SocialConfiguration.from(activity.socialBindProperties.socialBindingConfiguration),
                    e
                )
                activity.setResult(0)
                activity.finish()
            }
        }
    }

    override fun getMaxWidth(): Int {
        return BaseIndicatorTabLayout.maxTabWidth(target as BaseIndicatorTabLayout)
    }

    /**
     * The script result, which may be null, goes to the wrapped ValueCallback unchanged.
     */
    override fun handleJavaScriptResult(s: String?) {
        @Suppress("UNCHECKED_CAST")
        (target as ValueCallback<String?>).onReceiveValue(s)
    }

    override fun invoke(): String {
        return JniDirectiveObservable.bindTargetToJni(target as JniDirectiveObservable)
    }

    /**
     * Every branch returns the insets it received, so nothing is consumed here.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        return when (classId) {
            18 -> {
                val wrapper = target as InsetsWrapper
                // The work runs in a coroutine on the wrapper's scope, so the insets are returned
                // before that block runs.
                val scope = wrapper.scope
                @Suppress("UNCHECKED_CAST")
                scope.launch(
                    block = FeedbackApiImplSend2(wrapper, compat, null, 12) as suspend CoroutineScope.() -> Unit
                )
                compat
            }
            22 -> {
                (target as VisibilityController).applyInsets(view, compat)
                compat
            }
            else -> {
                val dialog = target as BottomSheetDialog
                // Only the bottom sheet gets padding, taken from all four sides of the selected
                // inset types; the dialog's root view is left alone.
                val insets = compat.getInsets(519)
                val bottomSheet = dialog.bottomSheet
                val left = insets.left
                val right = insets.right
                bottomSheet.setPadding(left, insets.top, right, insets.bottom)
                compat
            }
        }
    }

    /**
     * The data updater is told about the tab removal before the task's removal callback runs.
     */
    override fun onComplete() {
        val task = target as RemoveTask
        (task.dataCleaner.dataUpdater as CameraApi).updateData("Tabs removed")
        task.onRemoveCallback()
    }

    override fun onProgress(requestLength: Long, bytesCached: Long, newBytesCached: Long) {
        val uri = target as Uri
        // The division is done in floating point, so 500 of 2000 bytes gives 25.0; a requestLength
        // of 0 gives infinity or NaN instead of throwing. newBytesCached is not used.
        val percentage = bytesCached * 100.0 / requestLength
        // The message is built and printed only when this log level check passes.
        if (Log.isAtLeast(4)) {
            KLog.print(3, "DivExoPlayerCacheManager", "downloadPercentage $percentage videoUri: $uri")
        }
    }

    /**
     * The payload is handed to a coroutine on the reporter's scope, and schedule returns right
     * away.
     */
    override fun schedule(data: String?) {
        val scope = (target as RTMReporter).scope
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = RTMReporterRtmLib11(data, null, 0) as suspend CoroutineScope.() -> Unit)
    }
}

/**
 * Gives the backtick-quoted class name a plain alias so other code can refer to it without
 * quoting.
 */
typealias CameraSurfaceControllerLambda2 = `CameraSurfaceController$$ExternalSyntheticLambda2`
