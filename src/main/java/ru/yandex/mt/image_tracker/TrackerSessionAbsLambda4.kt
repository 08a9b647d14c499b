package ru.yandex.mt.image_tracker

import android.graphics.Bitmap
import androidx.room.util.DBUtilApp
import com.yandex.alice.voice.ui.artists.MicrophoneArtistHolder
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl
import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen` as ActiveScreen
import com.yandex.browser.push.inapp.ui.InAppPushViewWrapper
import com.yandex.browser.session.session2.SessionModel2Impl
import com.yandex.browser.tabs.bookviewer.`BookViewerTabController$2`
import com.yandex.report.ReportManager
import com.yandex.smartcamera.docscanner.impl.DocScannerResultPresenterMultiPageImpl
import com.yandex.smartcamera.stories.StoriesControllerImpl
import com.yandex.smartcamera.stories.StoriesUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

class TrackerSessionAbsLambda4(
    private val number: Int,
    private val first: Any?,
    private val second: Any?,
    private val classId: Int,
) : () -> Any? {
    /**
     * Argument order differs from the primary constructor: number comes third.
     */
    constructor(first: Any?, second: Any?, number: Int, classId: Int) : this(number, first, second, classId)

    constructor(holder: MicrophoneArtistHolder, number: Int, integer: Int?) : this(number, holder, integer, 1)

    override fun invoke(): Any? {
        return when (classId) {
            // number carries the image angle, as passed from onHomographyMatrixUpdated.
            0 -> {
                val session = first as TrackerSessionAbs
                val matrix = second as HomographyMatrix
                session.activeResultView.setHomographyValues(matrix.values)
                val trackedPoints = matrix.trackedPoints
                if (trackedPoints != null) {
                    session.activeTrackerPointsView?.setTrackedPoints(trackedPoints, number)
                }
                Unit
            }
            1 -> {
                val holder = first as MicrophoneArtistHolder
                holder.createArtist(number, second as Int?)
            }
            2 -> {
                val controller = first as TabGroupControllerImpl
                val id = second as TabGroupId
                val model: ProfileInfo = controller.model
                val group = (model.mLifecycle as LinkedHashMap<*, *>)[id] as TabGroup?
                var currentIndex = -1
                if (group != null) {
                    var list: ArrayList<*>? = model.listFor(group)
                    if (list !== model.mPassportAccountsProvider as ArrayList<*>) {
                        list = null
                    }
                    if (list != null) {
                        var position = 0
                        for (item in list) {
                            if ((item as TabGroup).id == id) {
                                currentIndex = position
                                break
                            }
                            position++
                        }
                    }
                }
                val targetIndex = number
                if (currentIndex != targetIndex) {
                    @Suppress("UNCHECKED_CAST")
                    val groups = controller.model.mPassportAccountsProvider as ArrayList<TabGroup>
                    val indices = groups.indices
                    val last = indices.last
                    if (currentIndex <= last && currentIndex >= 0) {
                        if (targetIndex <= last && targetIndex >= 0) {
                            // This moves the group in place. For example, [A, B, C] moving A from
                            // 0 to 2 becomes [B, C] and then [B, C, A].
                            groups.add(targetIndex, groups.removeAt(currentIndex))
                        } else if (!DBUtilApp.assertsAreIgnored()) {
                            indices.toString()
                        }
                    } else if (!DBUtilApp.assertsAreIgnored()) {
                        indices.toString()
                    }
                    // The live data is updated and the move is launched in the background whenever
                    // the index differs, even if no move took place.
                    controller.updateLiveData()
                    val sessionModel: SessionModel2Impl = controller.sessionModel
                    val backgroundScope = sessionModel.backgroundScope
                    backgroundScope.launch(block = `BookViewerTabController$2`(sessionModel, id, targetIndex, null, 3))
                }
                Unit
            }
            3 -> {
                val wrapper = first as InAppPushViewWrapper
                val screen = second as ActiveScreen
                wrapper.pushContainerView.sendAccessibilityEvent(8)
                val pushData = wrapper.pushData
                val reporter = ReportManager.getReporter("main")
                val idPair = "id" to pushData.pushId
                val kindPair = "kind" to pushData.pushKind
                val activeScreenPair = "active_screen" to screen.toString()
                // Only numbers 1 to 3 are valid. Any other value throws NullPointerException
                // before anything is logged.
                val showSource = when (number) {
                    1 -> "DIRECT"
                    2 -> "FROM_QUEUE"
                    3 -> "ON_START"
                    else -> throw NullPointerException()
                }
                reporter.logEvent(
                    "in_app_push_shown",
                    mapOf(idPair, kindPair, activeScreenPair, "show_source" to showSource),
                )
                Unit
            }
            4 -> {
                val presenter = first as DocScannerResultPresenterMultiPageImpl
                val bitmap = second as Bitmap
                val view = presenter.view
                view.setError(number, bitmap)
                view.toggleError(true)
                Unit
            }
            5 -> {
                val state = first as StoriesUiState
                val scope = second as CoroutineScope
                // Returns the new controller rather than Unit.
                StoriesControllerImpl(number, state, scope)
            }
            else -> {
                // Builds one descriptor per enum entry, named serialName.entryName. For example,
                // "Color" with entry "RED" gives "Color.RED". number must not exceed
                // descriptor.elementsCount.
                val serialName = first as String
                val descriptor = second as SerialDescriptor
                val count = number
                val descriptors = arrayOfNulls<SerialDescriptor>(count)
                for (index in 0 until count) {
                    descriptors[index] = FrameMeta.buildSerialDescriptor(
                        serialName + "." + descriptor.getElementName(index),
                        StructureKind.MAP,
                        arrayOf<SerialDescriptor>(),
                    )
                }
                descriptors
            }
        }
    }
}
