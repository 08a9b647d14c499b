/*
 * One Function1 class acts as two state mappers chosen by classId. For 0, it copies a
 * ComplimentsFeature.State with resultsScreenState replaced by resultsState. Any other id builds a
 * new ComplimentsResultsFeature.State.
 */
package com.yandex.smartcamera.compliments.arch

import com.yandex.smartcamera.search2.compliments.arch.ComplimentsResultsFeature

class ComplimentsFeatureLambda(
    val resultsState: ResultsScreenFeature.State,
    val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        when (classId) {
            // input must be a ComplimentsFeature.State, or the cast throws.
            0 -> return (input as ComplimentsFeature.State).copy(resultsScreenState = resultsState)
            else -> return ComplimentsResultsFeature.State(resultsState)
        }
    }
}
