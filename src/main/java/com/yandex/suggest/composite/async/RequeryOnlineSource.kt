/*
 * Fetches online suggestions on a background executor and, when the ad configuration allows it,
 * follows the first result with a second request through a separate requery API. The first result
 * always goes to the listener. The second is reported only if it is non-empty and arrives within
 * the configured latency limit, and onFinish is sent after whichever step ends the chain.
 * requestStart is shared by both stages and rewritten by each. Both subscriptions go into one
 * CompositeSubscription, which cancelLastGetSuggests tears down.
 */
package com.yandex.suggest.composite.async

import android.os.SystemClock
import android.text.TextUtils

import com.yandex.searchlib.reactive.CompositeSubscription
import com.yandex.searchlib.reactive.InterruptExecutor
import com.yandex.searchlib.reactive.Observable
import com.yandex.searchlib.reactive.Subscriber
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.composite.OnlineSuggestsSource
import com.yandex.suggest.composite.SuggestsSource
import com.yandex.suggest.composite.SuggestsSourceException
import com.yandex.suggest.composite.SuggestsSourceListener
import com.yandex.suggest.composite.SuggestsSourceResult
import com.yandex.suggest.composite.online.SsdkRequeryOnlineRemoteApi
import com.yandex.suggest.model.IntentSuggest
import com.yandex.suggest.mvp.SuggestState

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

class RequeryOnlineSource(
	val onlineSuggestsSource: OnlineSuggestsSource,
	val requeryRemoteApi: SsdkRequeryOnlineRemoteApi,
	state: SuggestState,
	service: ExecutorService
) : SuggestsSource, IAsyncSuggestsSource
{
	val adsConfiguration = state.mAdsConfiguration
	val executor = InterruptExecutor(service)
	val subscription = CompositeSubscription()
	// Start time of the current stage, in elapsedRealtime milliseconds. It is reset before the
	// requery, so the second latency covers the artificial delay plus the request.
	@Volatile
	var requestStart: Long = 0

	/**
	 * Does the origin request and, if its result may contain ads, redoes the request after the requery delay
	 */
	override fun getSuggestsAsync(query: String, position: Int, listener: SuggestsSourceListener) {
		requestStart = SystemClock.elapsedRealtime()

		//Do first request
		val originRequest: Observable<SuggestsSourceResult> =
			Observable { onlineSuggestsSource.getSuggests(position, query) }
		val originSubscriber: Subscriber<SuggestsSourceResult> = object : Subscriber<SuggestsSourceResult> {
			override fun onResult(result: SuggestsSourceResult) {
				val firstRequestLatency = SystemClock.elapsedRealtime() - requestStart
				//Report to listener
				listener.onResultReady(result)

				//Redo request if necessary
				val latencyFits = firstRequestLatency < 10 * adsConfiguration.mRequeryDelay
				// The requery is skipped and the chain finished unless three conditions hold:
				// requery is enabled, the result is flagged as possibly containing ads, and the
				// first latency is under ten times mRequeryDelay. For example, with mRequeryDelay
				// 300, a first response taking 3000 ms or more ends here.
				if (adsConfiguration.mHasRequery == false || !result.mSuggestsContainer.mMayBeAds || !latencyFits) {
					listener.onFinish()
					return
				}

				requestStart = SystemClock.elapsedRealtime()

				val requeryDelay = if (TextUtils.isEmpty(query)) {
					adsConfiguration.mZeroRequeryDelay
				} else {
					adsConfiguration.mRequeryDelay
				}
				// Time already spent on the first request counts towards the delay. With a delay
				// of 300 and a first latency of 120, the sleep is 180; a first latency of 400
				// gives a negative value, so there is no sleep.
				val compensatedRequeryDelay = requeryDelay - firstRequestLatency

				val requeryRequestAsync: Observable<SuggestsSourceResult> = Observable {
					//Artificial delay
					if (compensatedRequeryDelay > 0) {
						TimeUnit.MILLISECONDS.sleep(compensatedRequeryDelay)
					}

					//do request
					val second = requeryRemoteApi.getSuggests(position, query)

					//calculating latency
					val latency = SystemClock.elapsedRealtime() - requestStart
					val maxRequeryLatencyMs = adsConfiguration.mMaxRequeryLatencyMs

					return@Observable if (latency < maxRequeryLatencyMs) {
						second.requestResult
					} else {
						// A late requery becomes an empty result, which the subscriber below
						// drops, so only onFinish reaches the listener.
						SuggestsSourceResult(SuggestsContainer.createEmptyContainer("ONLINE"), null)
					}
				}
				val requeryRequestSubscriber = object : Subscriber<SuggestsSourceResult> {
					override fun onResult(result: SuggestsSourceResult) {
						if (!result.mSuggestsContainer.mSuggests.isEmpty()) {
							listener.onResultReady(result)
						}
						listener.onFinish()
					}

					// Requery failures are not passed to onError; the listener already has the
					// first result and only sees the chain finish.
					override fun onError(e: Throwable) {
						listener.onFinish()
					}
				}
				subscription.add(requeryRequestAsync.subscribeOn(executor)
					.subscribe(requeryRequestSubscriber))
			}

			override fun onError(e: Throwable) {
				val se = SuggestsSourceException(type, "GET", e)
				listener.onError(se)
				listener.onFinish()
			}
		}
		subscription.add(originRequest.subscribeOn(executor).subscribe(originSubscriber))
	}

	override fun getSuggests(position: Int, query: String): SuggestsSourceResult {
		return onlineSuggestsSource.getSuggests(position, query)
	}

	override fun cancelLastGetSuggests() {
		subscription.unsubscribe()
		executor.cancelLastCommand()
	}

	override fun addSuggest(suggest: IntentSuggest) {
		//stub
	}

	override fun deleteSuggest(suggest: IntentSuggest) {
		//stub
	}

	override fun getType(): String {
		return "ONLINE"
	}

	override fun deleteAllSuggests() {
		//stub
	}

	override fun unsubscribe() {
		//stub
	}
}
