/*
 * Decides whether the feedback promo may be shown. It refuses unless the lifecycle is at least
 * started. It then takes the show-history repository from the given ViewModelStore and, on a coin
 * flip, allows the promo unless the history is full and its oldest entry is less than a day old.
 */
package ru.yandex.mt.feedback.impl.promo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import com.yandex.pay.core.di.viewmodel.ViewModelProviderFactory

import kotlin.random.Random
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class FeedbackPromoShowHandlerImpl(
    private val lifecycle: Lifecycle,
    val viewModelStore: ViewModelStore,
    val feedbackPromoReporter: PhotoTranslateFeedbackPromoReporter,
    val feedbackPromoDataStore: DataStore<Preferences>,
) {
    fun shouldShowFeedbackPromo(): Boolean {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            return false
        }

        val viewModelProvider = ViewModelProvider.create(
            store = viewModelStore,
            factory = ViewModelProviderFactory(feedbackPromoDataStore, 5),
            extras = CreationExtras.Empty,
        )

        // ViewModelProvider returns the instance already kept in this store for the class, so
        // repeated calls share one repository and its flow.
        val repository = viewModelProvider[PhotoTranslateFeedbackPromoRepository::class]

        return if (Random.nextBoolean()) {
            val lastPromoShowTimes = repository.lastPromoShowTimes.value
            val minTime = lastPromoShowTimes.minOrNull()

            // Example with the cap of two: stored times of three hours ago and one hour ago fill
            // the history, and the oldest is under a day old, so the result is false. If the
            // oldest were 25 hours old, the result would be true. With no stored times, minTime is
            // null and the promo is allowed.
            val exceedsRemembered = lastPromoShowTimes.size >= repository.lastShowTimesMaxCount
            val withinFrequency =
                if (minTime != null) System.currentTimeMillis() - minTime < 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds else false

            if (exceedsRemembered && withinFrequency) {
                false
            } else {
                true
            }
        } else {
            false
        }
    }
}
