/*
 * General-purpose callback whose classId picks the action and how first, second and number are
 * read. Kind 0 pushes a homography matrix to a tracker session's active view; the other kinds
 * create a microphone artist, log an in-app push impression, show a document-scanner error, build
 * a stories controller or build enum element descriptors. Each branch casts first and second to
 * the types it expects, so a mismatched construction fails with ClassCastException on invoke.
 * Kinds 0, 3 and 4 return Unit, and the rest return what they build.
 */
package ru.yandex.mt.image_tracker

import android.graphics.Bitmap
import com.yandex.alice.voice.ui.artists.MicrophoneArtistHolder
import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen` as ActiveScreen
import com.yandex.browser.push.inapp.ui.InAppPushViewWrapper
import com.yandex.report.ReportManager
import com.yandex.smartcamera.docscanner.impl.DocScannerResultPresenterMultiPageImpl
import com.yandex.smartcamera.stories.StoriesControllerImpl
import com.yandex.smartcamera.stories.StoriesUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind

class TrackerSessionAbsLambda4(
    private val number: Int,
    private val first: Any?,
    private val second: Any?,
    private val classId: Int,
) : () -> Any? {
    /**
     * Takes number third, matching TrackerSessionAbs's call order of session, matrix, angle and
     * kind.
     */
    constructor(first: Any?, second: Any?, number: Int, classId: Int) : this(number, first, second, classId)

    /**
     * Always builds kind 1.
     */
    constructor(holder: MicrophoneArtistHolder, number: Int, integer: Int?) : this(number, holder, integer, 1)

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val session = first as TrackerSessionAbs
                val matrix = second as HomographyMatrix
                session.activeResultView.setHomographyValues(matrix.values)
                val trackedPoints = matrix.trackedPoints
                if (trackedPoints != null) {
                    // number is the image angle here.
                    session.activeTrackerPointsView?.setTrackedPoints(trackedPoints, number)
                }
                Unit
            }
            1 -> {
                val holder = first as MicrophoneArtistHolder
                holder.createArtist(number, second as Int?)
            }
            // Kind 2 (moving a tab group through BookViewerTabController$2) is cut: no file creates
            // it, and that class and ProfileInfo.listFor exist in no file.
            3 -> {
                val wrapper = first as InAppPushViewWrapper
                val screen = second as ActiveScreen
                wrapper.pushContainerView.sendAccessibilityEvent(8)
                val pushData = wrapper.pushData
                val reporter = ReportManager.getReporter("main")
                val idPair = "id" to pushData.pushId
                val kindPair = "kind" to pushData.pushKind
                val activeScreenPair = "active_screen" to screen.toString()
                // Only 1, 2 and 3 are mapped; any other value throws NullPointerException before
                // logEvent, so no event is sent.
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
                // The error content is set before the error is toggled on.
                view.setError(number, bitmap)
                view.toggleError(true)
                Unit
            }
            5 -> {
                val state = first as StoriesUiState
                val scope = second as CoroutineScope
                StoriesControllerImpl(number, state, scope)
            }
            else -> {
                // Builds one descriptor per enum entry, named serialName.entryName. For example,
                // "Color" with entry "RED" gives "Color.RED". number must not exceed
                // descriptor.elementsCount.
                val serialName = first as String
                val descriptor = second as SerialDescriptor
                val count = number
                // A count of zero gives an empty array.
                val descriptors = arrayOfNulls<SerialDescriptor>(count)
                for (index in 0 until count) {
                    // Each entry is a MAP-kind descriptor with no element descriptors.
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
