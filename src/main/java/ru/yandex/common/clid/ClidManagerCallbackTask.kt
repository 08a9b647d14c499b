/*
 * A Runnable that runs one of several unrelated actions chosen by classId, casting value and
 * target to whatever that branch needs, so a wrong pair throws ClassCastException. Kind 0 replaces
 * clids in a ClidManager, 5 invalidates RecyclerView decorations, 6 removes a view and 8 sets a
 * view's translation. Kind 9 resumes a continuation, 17 runs a widget job after initialisation, 18
 * prunes the stored widget line elements and any other kind invokes a function with the target.
 */
package ru.yandex.common.clid

import android.app.job.JobParameters
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.yandex.iot.js.JsSerializers
import com.yandex.smartcamera.text.view.EntitiesTextBottomSheetResultsViewHolder
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import ru.yandex.searchlib.BackgroundLoggerWrapper
import ru.yandex.searchlib.SearchLibCommon
import ru.yandex.searchlib.SearchLibInternalCommon
import ru.yandex.searchlib.widget.ext.Battery
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl
import ru.yandex.searchlib.widget.ext.WidgetJobService
import ru.yandex.searchlib.widget.ext.WidgetUtils
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl
import java.util.ArrayList
import java.util.Collections

class ClidManagerCallbackTask(
    val classId: Int,
    val value: Any?,
    val target: Any?
) : Runnable {

    /**
     * The flag is ignored; the arguments are only reordered into the primary constructor.
     */
    constructor(target: Any?, classId: Int, value: Any?, flag: Boolean) : this(classId, value, target)

    override fun run() {
        val argument = value
        val connector = target
        when (classId) {
            0 -> {
                // An interrupt while overrideClidsSync waits for registration is ignored, and no
                // clids are changed.
                try {
                    (connector as ClidManager).overrideClidsSync(argument as ArrayMap<String, ClidItem>)
                } catch (e: InterruptedException) {
                }
            }
            // Kinds 1, 2, 3, 4, 7, 10, 11, 12, 13, 14, 15, 16 and 19: no file creates them, and
            // their classes are in no file or they are dead copies of library (engine) code; cut.
            5 -> {
                (connector as RecyclerView).invalidateItemDecorations()
            }
            // Removes the target frame from the ViewGroup held in the argument's empty property.
            6 -> {
                ((argument as JsSerializers).empty as ViewGroup).removeView(connector as FrameLayout)
            }
            8 -> {
                val view = argument as View
                val holder = connector as EntitiesTextBottomSheetResultsViewHolder
                val holderView = holder.view
                val top = holderView.top
                val halfExpandedOffset = holder.halfExpandedOffset
                // A view at or below the half-expanded offset moves up by that offset. Otherwise
                // buttonsOffset minus top is used: with offset 200.0, top 300 gives -200, while
                // top 100 and buttonsOffset 50 give -50.
                val translation = if (top >= halfExpandedOffset.toInt()) {
                    -halfExpandedOffset
                } else {
                    holder.buttonsOffset.toFloat() + -holderView.top.toFloat()
                }
                view.translationY = translation
            }
            9 -> {
                // resumeUndispatched resumes the continuation on the current thread rather than
                // dispatching when it belongs to this dispatcher.
                with(connector as CancellableContinuation<Unit>) {
                    (argument as ExecutorCoroutineDispatcher).resumeUndispatched(Unit)
                }
            }
            17 -> {
                val params = argument as JobParameters?
                val service = connector as WidgetJobService?
                try {
                    val logger: BackgroundLoggerWrapper =
                        SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
                    // Waits for library initialisation. A false startJob finishes the job without
                    // rescheduling; an interrupt finishes it asking for a reschedule.
                    SearchLibCommon.INITIALIZER_LATCH.await()
                    if (!service!!.startJob(params)) {
                        service.jobFinished(params, false)
                    }
                } catch (e: InterruptedException) {
                    service!!.jobFinished(params, true)
                }
            }
            18 -> {
                val context2 = argument as Context?
                val appWidgetIds = connector as IntArray?
                WidgetElementProviderImpl.AVAILABLE_ELEMENT_IDS
                SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
                val sideInformersProviders =
                    SearchLibCommon.impl()!!.mSideInformersProviders
                val elementsProvider =
                    WidgetElementProviderImpl(context2, sideInformersProviders)
                val availableElementIds = elementsProvider.availableElementIds
                for (widgetId in appWidgetIds!!) {
                    val widgetInfoProvider =
                        WidgetUtils.getWidgetInfoProvider(context2, widgetId)
                    // One fewer than maxLinesCount element lines are read; the count stored later
                    // adds that line back, as lines.size + 1.
                    val correlatedMaxRawsCount = widgetInfoProvider.maxLinesCount - 1
                    val lines: MutableList<List<String>> =
                        ArrayList(correlatedMaxRawsCount)
                    var noElements = false
                    for (i in 0 until correlatedMaxRawsCount) {
                        val lineElementsString =
                            Battery.get(context2).getString(
                                Battery.getEnabledElementsKey(i, widgetId),
                                null
                            )
                        // A missing or empty stored string gives an empty list; otherwise it is
                        // split on commas, with trailing empty parts dropped.
                        val lineElements = ArrayList(
                            if (lineElementsString != null) if (TextUtils.isEmpty(
                                    lineElementsString
                                )
                            ) Collections.emptyList<String>() else lineElementsString.split(",")
                                .dropLastWhile { element ->
                                    element.isEmpty()
                                } else Collections.emptyList<String>()
                        )
                        // retainAll reports true when any unavailable element was removed, and any
                        // removal triggers a rewrite of every line.
                        val isModified = lineElements.retainAll(availableElementIds)
                        if (isModified) {
                            noElements = true
                        }
                        if (!lineElements.isEmpty()) {
                            lines.add(lineElements)
                        }
                    }
                    if (noElements) {
                        // Non-empty lines are written to the front rows and the remaining rows are
                        // emptied. For example, rows [a,x], [], [b] with x unavailable become [a],
                        // [b], [] with a line count of 3.
                        for (i in 0 until correlatedMaxRawsCount) {
                            Battery.setEnabledElementIds(
                                context2,
                                if (i < lines.size) lines[i] else Collections.emptyList(),
                                i, widgetId
                            )
                        }
                        Battery.setLinesCount(context2, widgetId, lines.size + 1)
                    }
                }
            }
            else -> {
                ((argument as BaseUrlsManagerImpl?)!!.baseUrlsManagerByTrackType as (Any?) -> Any?)
                    .invoke(connector)
            }
        }
    }
}
