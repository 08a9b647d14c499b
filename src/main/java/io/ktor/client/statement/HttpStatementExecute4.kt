/*
 * Small suspending helpers: one returns a response via its call's save(), most emit one fixed
 * action value into a FlowCollector, and the last feeds a producer channel on a timer. The helpers
 * share no state. Each emit helper is a single emit call, so it suspends until the collector has
 * taken the value and rethrows anything the collector throws. The timer producer runs until its
 * coroutine is cancelled or its channel refuses a send.
 */
package io.ktor.client.statement

import com.yandex.pay.base.api.YPay
import com.yandex.smartcamera.camera.tracking.TrackerFeature.Action.DetectionEmpty
import com.yandex.smartcamera.camera.tracking.TrackerFeature.Action.DetectionFinished
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.Action.CloseMultimodalInput
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.Action.Delegated
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.Action.Start
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature.DelegatedAction.Close
import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature.Action.Delegated as HomeworkDelegated
import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature.DelegatedAction.Close as HomeworkClose
import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature.Action.RequestRecognition as HomeworkRequestRecognition
import com.yandex.smartcamera.search2.freeze.search.SearchFeature.Action.Delegated as SearchDelegated
import com.yandex.smartcamera.search2.freeze.search.SearchFeature.DelegatedAction.Close as SearchClose
import com.yandex.smartcamera.search2.freeze.search.SearchFeature.DelegatedAction.CloseMultimodalInput as SearchCloseMultimodalInput
import com.yandex.smartcamera.search2.freeze.search.SearchFeature.DelegatedAction.OpenCompliments
import com.yandex.smartcamera.search2.freeze.text.TextFeature.Action.RequestRecognition as TextRequestRecognition
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature.Action.Delegated as LiveDelegated
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature.DelegatedAction.Close as LiveClose
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature.Action.Tracker
import com.yandex.smartcamera.search2.takepicture.TakePictureFeature.Action.Delegated as PictureDelegated
import com.yandex.smartcamera.search2.takepicture.TakePictureFeature.DelegatedAction.Close as PictureClose

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls save() on the response's call with YPay as the receiver in scope, so a save declared on
 * YPay can resolve, then returns the response read from what save() returns.
 */
public suspend fun saveResponse(response: HttpResponse): HttpResponse = with(YPay) { response.call.save() }.response

/**
 * Close is wrapped in Delegated for collectors typed on Delegated, while CloseMultimodalInput and
 * Start below are emitted bare.
 */
public suspend fun FlowCollector<Delegated>.emitFreezeClose() {
    emit(Delegated(Close))
}

public suspend fun FlowCollector<CloseMultimodalInput>.emitFreezeCloseMultimodalInput() {
    emit(CloseMultimodalInput)
}

public suspend fun FlowCollector<Start>.emitFreezeStart() {
    emit(Start)
}

public suspend fun FlowCollector<HomeworkRequestRecognition>.emitHomeworkRequestRecognition() {
    emit(HomeworkRequestRecognition)
}

public suspend fun FlowCollector<HomeworkDelegated>.emitHomeworkDelegated() {
    emit(HomeworkDelegated(HomeworkClose))
}

/**
 * Emits the same HomeworkRequestRecognition value as emitHomeworkRequestRecognition, so a
 * collector cannot tell the two calls apart.
 */
public suspend fun FlowCollector<HomeworkRequestRecognition>.emitHomeworkRequestRecognitionAgain() {
    emit(HomeworkRequestRecognition)
}

/**
 * Each call sends OpenCompliments built with the same argument, 3, wrapped as a search Delegated
 * action.
 */
public suspend fun FlowCollector<SearchDelegated>.emitSearchOpenCompliments() {
    emit(SearchDelegated(OpenCompliments(3)))
}

public suspend fun FlowCollector<SearchDelegated>.emitSearchCloseMultimodalInput() {
    emit(SearchDelegated(SearchCloseMultimodalInput))
}

public suspend fun FlowCollector<SearchDelegated>.emitSearchClose() {
    emit(SearchDelegated(SearchClose))
}

public suspend fun FlowCollector<TextRequestRecognition>.emitTextRequestRecognition() {
    emit(TextRequestRecognition)
}

/**
 * Emits the same TextRequestRecognition value as emitTextRequestRecognition.
 */
public suspend fun FlowCollector<TextRequestRecognition>.emitTextRequestRecognitionAgain() {
    emit(TextRequestRecognition)
}

// emitTextDelegated: no file calls it, and the text feature's Delegated action it emitted is in
// no file: cut.

public suspend fun FlowCollector<LiveDelegated>.emitLiveClose() {
    emit(LiveDelegated(LiveClose))
}

/**
 * Emits the same LiveDelegated(LiveClose) as emitLiveClose.
 */
public suspend fun FlowCollector<LiveDelegated>.emitLiveCloseAgain() {
    emit(LiveDelegated(LiveClose))
}

// emitChangeHintAfterDelay: no file calls it, and the realtime feature's ChangeHint action it
// emitted (after five seconds) is in no file: cut.

public suspend fun FlowCollector<Tracker>.emitTrackerDetectionEmpty() {
    emit(Tracker(DetectionEmpty))
}

public suspend fun FlowCollector<Tracker>.emitTrackerDetectionFinished() {
    emit(Tracker(DetectionFinished))
}

public suspend fun FlowCollector<PictureDelegated>.emitPictureClose() {
    emit(PictureDelegated(PictureClose))
}

/**
 * Waits one second before the first send, so the earliest tick arrives about a second after the
 * producer starts.
 */
public suspend fun ProducerScope<Unit>.sendEverySecond() {
    delay(1.seconds)
    // Never exits by itself: it ends when cancellation makes delay or send throw
    // CancellationException, or when send throws because the channel was closed.
    while (true) {
        // Suspends while the channel has no room, and the next delay starts only after send
        // returns, so a slow consumer stretches the gap: with no buffer and a consumer spending 2
        // s per tick, hand-offs happen at about 1, 3 and 5 s.
        channel.send(Unit)
        delay(1.seconds)
    }
}
