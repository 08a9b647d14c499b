package com.yandex.auth.authenticator.experiments

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The experiments screen's state: every flag of [KeyFlags.allFlags], by section, with the value the
 * current session reads, serialized as the stores hold it. An override is stored and the session
 * rebuilt at once, so the screen and the app read the new value.
 */
class ExperimentsScreenViewModel(
    private val flagRepository: FlagRepository,
) : ViewModel() {

    data class FlagItem(val flag: Flag<*>, val value: String?)

    private val mutableSections = MutableStateFlow(readSections())
    val sections: StateFlow<Map<String, List<FlagItem>>> = mutableSections.asStateFlow()

    /** A null value drops the flag's override. */
    fun override(flag: Flag<*>, value: String?) {
        flagRepository.override(flag.key, value)
        flagRepository.update()
        mutableSections.value = readSections()
    }

    private fun readSections(): Map<String, List<FlagItem>> =
        KeyFlags.allFlags().mapValues { (_, flags) -> flags.map { FlagItem(it, currentValue(it)) } }

    private fun <T> currentValue(flag: Flag<T>): String? = flag.serialize(flagRepository[flag])
}
