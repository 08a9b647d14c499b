/*
 * Holds one personal-data entry: an id, a heading, and an immutable list of its suggestions.
 */
package com.yandex.browser.autofill.accessorysheet.personaldata.data

import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion
import kotlinx.collections.immutable.ImmutableList

data class PersonalData(
    val guid: String,
    val headLine: String,
    val suggestions: ImmutableList<AccessorySheetSuggestion>,
)
