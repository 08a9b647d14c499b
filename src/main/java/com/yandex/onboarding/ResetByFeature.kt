/*
 * Turns the feature's popup reset list into the set of popup ids to reset and a map from each id
 * to its raw entry. Duplicate ids collapse, and the map keeps the later entry.
 */
package com.yandex.onboarding

import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.FeatureVariant

class ResetByFeature(
    val preferences: CommonPreferencesWrapperImpl,
    features: FeatureVariant
) {

    // A trailing '_' is dropped to get the popup id
    val idsToSave =
        features.popupResetList.map {
            (if (it.endsWith('_')) it.substringBeforeLast("_") else it) to it
        }.toMap()

    val popupsToReset = features.popupResetList.map {
        if (it.endsWith('_')) it.substringBeforeLast("_") else it
    }.toSet()

}
