/*
 * Runs one of three unrelated jobs, picked by the constructor that was used: polling for newly
 * placed app widgets, dispatching Div visibility actions for a view, or writing bytes into a temp
 * file in a shared directory. Each constructor fills only its own job's fields and leaves the rest
 * null, and run relies on this through its non-null assertions. The polling job works with
 * AppWidgetUtils.checkInstallResultDelayed. When no new widget id is seen, that method posts a
 * fresh task of this class after a backoff delay, so the check repeats until ids appear or the
 * backoff stops retrying.
 */
package ru.yandex.searchlib.widget.autoinstall

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import com.yandex.browser.utils.`DataCleaner$RemoveTask$$ExternalSyntheticLambda1`
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.DivVisibilityActionDispatcher
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.div.core.view2.divs.`DivStateBinder$bind$1$1`
import com.yandex.div.internal.KLog
import com.yandex.div.internal.Log
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivDisappearAction
import com.yandex.div2.DivSightAction
import com.yandex.voicereader.service.`VoiceReaderServiceHost$$ExternalSyntheticLambda0`
import org.chromium.ui.modaldialog.`ModalDialogManager$$ExternalSyntheticLambda2`
import ru.yandex.searchlib.splash.BarSplashComponent
import ru.yandex.searchlib.util.Uris
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

// type: 0 - widget install check, 1 - visibility actions dispatch, 2 - writing data into a shared temp file
class AppWidgetInstallTask : Runnable {
    private val packageName: String?
    private val providerClassName: String?
    private val installListener: AppWidgetInstallListener?
    private val backoff: InstallationCheckBackoff?
    private val capabilities: AppWidgetInstallerCapabilities?

    private var context: Context? = null
    /**
     * Widget ids seen before the install request; it is passed unchanged to every retry, so each
     * check compares against the same snapshot.
     */
    private var prevWidgetIds: IntArray? = null

    /**
     * Set once by each constructor and read only by run to choose the branch.
     */
    private var type = 0

    private var tracker: DivVisibilityActionTracker? = null
    private var view: View? = null
    private var viewDiv: Div2View? = null
    private var logId: String? = null
    private var resolver: ExpressionResolver? = null
    private var actionsMap: Map<String, DivSightAction>? = null
    private var viewActions: ArrayList<*>? = null

    private var tempFilePrefix: String? = null
    private var tempFileSuffix: String? = null
    private var dataSource: `VoiceReaderServiceHost$$ExternalSyntheticLambda0`? = null
    private var onFileWritten: `DataCleaner$RemoveTask$$ExternalSyntheticLambda1`? = null
    private var onFailure: `ModalDialogManager$$ExternalSyntheticLambda2`? = null
    private var tempFile: File? = null
    private var outputStream: FileOutputStream? = null

    constructor(
        context: Context?,
        packageName: String?,
        providerClassName: String?,
        installListener: AppWidgetInstallListener?,
        backoff: InstallationCheckBackoff?,
        capabilities: AppWidgetInstallerCapabilities?,
        prevWidgetIds: IntArray?
    ) {
        type = 0
        this.context = context
        this.packageName = packageName
        this.providerClassName = providerClassName
        this.installListener = installListener
        this.backoff = backoff
        this.prevWidgetIds = prevWidgetIds
        this.capabilities = capabilities
    }

    constructor(
        tempFilePrefix: String?,
        tempFileSuffix: String?,
        dataSource: `VoiceReaderServiceHost$$ExternalSyntheticLambda0`,
        onFileWritten: `DataCleaner$RemoveTask$$ExternalSyntheticLambda1`,
        onFailure: `ModalDialogManager$$ExternalSyntheticLambda2`
    ) {
        type = 2
        this.installListener = null
        this.backoff = null
        this.packageName = null
        this.providerClassName = null
        this.capabilities = null
        this.tempFilePrefix = tempFilePrefix
        this.tempFileSuffix = tempFileSuffix
        this.dataSource = dataSource
        this.onFileWritten = onFileWritten
        this.onFailure = onFailure
    }

    constructor(
        tracker: DivVisibilityActionTracker,
        view: View,
        viewDiv: Div2View,
        logId: String,
        resolver: ExpressionResolver,
        actionsMap: Map<String, DivSightAction>,
        viewActions: ArrayList<*>
    ) {
        type = 1
        this.installListener = null
        this.backoff = null
        this.packageName = null
        this.providerClassName = null
        this.capabilities = null
        this.tracker = tracker
        this.view = view
        this.viewDiv = viewDiv
        this.logId = logId
        this.resolver = resolver
        this.actionsMap = actionsMap
        this.viewActions = viewActions
    }

    override fun run() {
        when (type) {
            0 -> {
                // Ids from Uris.subtractArray of the provider's current widget ids and the
                // snapshot; a non-empty result is reported to the listener as an installed widget.
                val newWidgetIds: IntArray? = Uris.subtractArray(
                    AppWidgetManager.getInstance(context).getAppWidgetIds(
                        ComponentName(
                            packageName,
                            providerClassName
                        )
                    ),
                    prevWidgetIds
                )
                if (!Uris.isEmpty(newWidgetIds)) {
                    installListener!!.onAppWidgetInstalled(
                        packageName,
                        providerClassName,
                        0,
                        newWidgetIds,
                        capabilities!!.checkCapability(256)
                    )
                } else {
                    // Nothing new yet: this either schedules another check after the backoff delay
                    // or, once the backoff stops retrying, reports status 3 to the listener.
                    AppWidgetUtils.checkInstallResultDelayed(
                        context!!,
                        packageName!!,
                        providerClassName!!,
                        installListener!!,
                        backoff!!,
                        capabilities!!,
                        prevWidgetIds
                    )
                }
            }
            1 -> {
                val visibilityDivs =
                    tracker!!.appearedForDisappearActions
                // The message, including the joined action ids, is built only when
                // Log.isAtLeast(3) holds.
                if (Log.isAtLeast(3)) {
                    KLog.print(
                        4,
                        "DivVisibilityActionTracker",
                        "dispatchActions: id=" + actionsMap!!.keys.joinToString()
                    )
                }
                // Removes this view's DivDisappearAction entries from its pending set. For
                // example, pending {d1, d2} with viewActions [s1, d1] leaves {d2}. viewActions
                // [d1, d2] empties the set, and the view is dropped from both tracker maps.
                val disappearActions = visibilityDivs[view]
                if (disappearActions != null) {
                    val disappearActionsForDiv = disappearActions
                    for (action in viewActions!!.filterIsInstance<DivDisappearAction>()) {
                        disappearActionsForDiv.remove(action)
                    }
                    if (disappearActionsForDiv.isEmpty()) {
                        visibilityDivs.remove(view)
                        tracker!!.divWithWaitingDisappearActions.remove(view)
                    }
                }
                // Actions are dispatched only if the Div2View still carries the log id captured at
                // construction; a view re-bound to another id in the meantime gets nothing.
                if (viewDiv!!.logId == logId) {
                    val visibilityActionDispatcher: DivVisibilityActionDispatcher =
                        tracker!!.visibilityActionDispatcher
                    val scope = viewDiv
                    val resolver = resolver
                    val view = view
                    // All sight actions from actionsMap go to the dispatcher inside one
                    // bulkActions call on the Div2View.
                    scope!!.`bulkActions$div_release`(
                        `DivStateBinder$bind$1$1`(
                            actionsMap!!.values.toTypedArray(),
                            visibilityActionDispatcher,
                            scope,
                            resolver,
                            view,
                            3
                        )
                    )
                }
            }
            else -> {
                // onFailure receives null on every failure path: directory creation fails, the
                // file is missing, or an IOException is thrown.
                val callback = onFailure
                try {
                    var f: File?
                    val cacheDir = BarSplashComponent.getSharedFilesDirectory()
                    // File.mkdir creates only the last path element, so a missing parent directory
                    // also leads to the failure callback.
                    if (!cacheDir.exists() && !cacheDir.mkdir()) {
                        f = null
                    } else {
                        // File.createTempFile requires a prefix of at least three characters and
                        // uses ".tmp" when the suffix is null.
                        f = File.createTempFile(tempFilePrefix!!, tempFileSuffix, cacheDir)
                    }
                    tempFile = f
                    val file = tempFile
                    if (file != null && file.exists()) {
                        val stream = FileOutputStream(file)
                        outputStream = stream
                        // The data source's field must hold a ByteArray; the cast fails otherwise.
                        stream.write(dataSource!!.`f$0` as ByteArray)
                        // The stream is closed before onFileWritten runs, so the callback gets a
                        // file that this task no longer holds open.
                        org.chromium.base.Log.closeQuietly(outputStream)
                        onFileWritten!!.onResult(file)
                    } else {
                        org.chromium.base.Log.closeQuietly(outputStream)
                        callback!!.onResult(null)
                    }
                } catch (e: IOException) {
                    // The stream is kept in a field so that a stream opened before the exception
                    // can still be closed here.
                    org.chromium.base.Log.closeQuietly(outputStream)
                    callback!!.onResult(null)
                }
            }
        }
    }
}
