/*
 * Wraps a ComplimentsResultsFeature state as one State case, with no default constructor.
 */
package com.yandex.smartcamera.search2.arch

import com.yandex.smartcamera.search2.compliments.arch.ComplimentsResultsFeature

data class ComplimentsResults(
    val state: ComplimentsResultsFeature.State,
) : State
