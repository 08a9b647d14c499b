package com.yandex.browser.speech.api

import android.os.SystemClock
import androidx.work.EnumUnboxingLocalUtility
import com.yandex.yazeka.R
import java.lang.ref.WeakReference
import java.util.Collections
import ru.yandex.speechkit.Recognition
import ru.yandex.speechkit.Recognizer
import ru.yandex.speechkit.RecognizerListener
import ru.yandex.speechkit.Track
import ru.yandex.speechkit.Error as SpeechError

/**
 * The speech API's recognizer listener (the merged ScaffoldUpdate's kind 6, moved here): it
 * holds the API weakly and drives its speech view and client from the recognizer's events.
 */
class SpeechApiRecognizerListener(api: SpeechApi) : RecognizerListener {
    private val scaffold: WeakReference<SpeechApi> = WeakReference(api)
    private var refreshing = false
    private var shared: Any? = null

    override fun onRecordingBegin(recognizer: Recognizer) {
        val speechApi = scaffold.get()
        if (speechApi != null) {
            val speechApiClient = speechApi.mSpeechApiClient
            if (speechApiClient != null) {
                val speechViewController = speechApiClient.controller.mSpeechViewController
                speechViewController.onSpeechViewShown()
                val speechView = speechViewController.getSpeechView()
                if (speechView != null) {
                    speechView.title.setText(R.string.bro_common_speech_dialog_hint)
                    speechView.image.visibility = 0
                    speechView.progress.visibility = 4
                    val centerCancelView = speechView.mCenterCancelButton
                    val readyButton = speechView.readyButton
                    readyButton.visibility = 0
                    val rightCancelView = speechView.mRightCancelButton
                    if (rightCancelView != null && centerCancelView != null) {
                        rightCancelView.visibility = 0
                        centerCancelView.visibility = 4
                    }
                }
            }
        }
    }

    override fun onPowerUpdated(recognizer: Recognizer, value: Float) {
        val speechApi = scaffold.get()
        if (speechApi != null) {
            val speechApiClient = speechApi.mSpeechApiClient
            if (speechApiClient != null) {
                val viewController = speechApiClient.controller.mSpeechViewController
                val speechView = viewController.getSpeechView()
                if (speechView != null) {
                    // elapsedRealtime is monotonic, so wall-clock changes cannot stall or speed up
                    // the throttle below.
                    val l = SystemClock.elapsedRealtime()
                    // Circle updates are throttled to one per 250 ms
                    if (l - speechView.rmsTime >= 250L) {
                        speechView.rmsTime = l
                        // Input power is scaled by 40 and clamped to 0..1, so a value of 20 gives
                        // 0.5 and anything at or above 40 gives 1.0; zero or negative power gives
                        // 0.
                        var level = if (value > 0.0f) value / 40.0f else 0.0f
                        var scale = 1.0f
                        if (level > 1.0f) {
                            level = 1.0f
                        }
                        val circles = speechView.circles
                        val maxRadiuses = circles.mMaxRadiuses
                        val currentRadiuses = circles.mCurrentRadiuses
                        val minRadius = circles.mMinRadius
                        // With a zero minimum radius no circle is added or trimmed on this update.
                        if (minRadius != 0.0f) {
                            if (level == 0.0f) {
                                circles.mAverage = 0.0f
                                scale = level
                            } else {
                                // Running average that halves the weight of older readings each
                                // update: an average of 0.2 followed by a level of 0.6 becomes
                                // 0.4.
                                circles.mAverage = (circles.mAverage + level) / 2.0f
                                // Non-zero levels are lifted by 0.5 before becoming the scale, so
                                // a level of 0.25 draws at 0.75; anything that would exceed 1.0
                                // leaves scale at 1.0.
                                level += 0.5f
                                if (!(level > 1.0f)) {
                                    scale = level
                                }
                            }
                            var maxRadius = circles.mMaxRadius
                            val range = maxRadius - minRadius
                            // Target radius sits between min and max by scale: min 10, max 50 and
                            // scale 0.75 give 40. The result is capped at mMaxRadius.
                            val radius = range * scale + minRadius
                            if (!(radius > maxRadius)) {
                                maxRadius = radius
                            }
                            // Circles are spaced more tightly when the current scale is above the
                            // running average: a range of 40 gives a step of about 6.67 instead of
                            // 8.
                            val step = range / (if (scale > circles.mAverage) 6.0f else 5.0f)
                            val lastOffset = (if (currentRadiuses.isEmpty()) circles.mMinRadius
                                else (EnumUnboxingLocalUtility.getFromEnd(1, currentRadiuses) as Float)) - circles.mMinRadius
                            // A new circle starts once the newest one has grown by at least one step
                            if (currentRadiuses.isEmpty() || !(lastOffset < step)) {
                                currentRadiuses.add(circles.mMinRadius)
                                maxRadiuses.add(maxRadius)
                                // At most six circles are kept. The oldest entry is dropped from
                                // both lists together so each current radius stays index-aligned
                                // with its maximum.
                                if (currentRadiuses.size > 6) {
                                    currentRadiuses.removeAt(0)
                                    maxRadiuses.removeAt(0)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPartialResults(recognizer: Recognizer, recognition: Recognition, z: Boolean) {
        // Only recognitions passed with the flag set are kept for onRecognitionDone.
        if (z) {
            shared = recognition
        }
    }

    override fun onRecordingDone(recognizer: Recognizer) {
        val speechApi = scaffold.get()
        if (speechApi != null) {
            val speechApiClient = speechApi.mSpeechApiClient
            if (speechApiClient != null) {
                if (speechApi.mRecordingRoutineRunning) {
                    val viewController = speechApiClient.controller.mSpeechViewController
                    viewController.onSpeechViewShown()
                    val speechView = viewController.getSpeechView()
                    if (speechView != null) {
                        speechView.showAsRecognizingInProgress()
                    }
                }
            }
        }
    }

    override fun onRecognitionDone(recognizer: Recognizer) {
        val speechApi = scaffold.get()
        if (speechApi != null) {
            val speechApiClient = speechApi.mSpeechApiClient
            if (speechApiClient != null) {
                // refreshing is set by onSpeechDetected; if no speech was detected, an error is
                // reported instead of results.
                if (refreshing) {
                    val recognition = shared as Recognition?
                    if (recognition != null) {
                        val hypotheses = recognition.hypotheses
                        // Normalized hypotheses are de-duplicated in their original order and
                        // capped at five: a, a, b becomes a, b.
                        val set = LinkedHashSet<String>(hypotheses.size)
                        for (hypothesis in hypotheses) {
                            set.add(hypothesis.normalized)
                        }
                        val list = ArrayList(set)
                        val i = Math.min(list.size, 5)
                        val arrayList = ArrayList(list.subList(0, i))
                        speechApi.mSpeechApiClient!!.onResultsReceived(arrayList)
                    } else {
                        speechApiClient.onResultsReceived(Collections.emptyList())
                    }
                    // Internal state is reset after both results and errors so the next
                    // recognition starts fresh.
                    speechApi.resetInternalState()
                    return
                }
                speechApiClient.onError(
                    SpeechError(
                        9,
                        ""
                    )
                )
                speechApi.resetInternalState()
            }
        }
    }

    override fun onMusicResults(recognizer: Recognizer, track: Track) {
        // Music results end the session the same way as ordinary recognition.
        onRecognitionDone(recognizer)
    }

    override fun onSpeechDetected(recognizer: Recognizer) {
        refreshing = true
    }

    override fun onRecognizerError(recognizer: Recognizer, error: SpeechError) {
        val speechApi = scaffold.get()
        if (speechApi != null) {
            if (speechApi.mRecordingRoutineRunning) {
                val speechApiClient = speechApi.mSpeechApiClient
                if (speechApiClient != null) {
                    speechApiClient.onError(error)
                    speechApi.resetInternalState()
                }
            }
        }
    }

    override fun onSpeechEnds(recognizer: Recognizer) {
    }
}
