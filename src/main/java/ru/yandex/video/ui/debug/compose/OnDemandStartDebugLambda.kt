/*
 * Wraps the arguments of one of two debug composables in a (Composer, Int) lambda, so either one
 * can be called again with the same flag and modifier; the file-level suppression gives access to
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.yandex.video.ui.debug.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class OnDemandStartDebugLambda(
    private val isOnDemand: Boolean?,
    private val modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") changed: Int,
    // Selects which debug composable is restarted: 0 for on-demand start, otherwise start from cache
    private val classId: Int
) : (Composer, Int) -> Unit {

    /**
     * The incoming parameter is not forwarded; every call builds its changed mask from
     * updateChangedFlags(1).
     */
    override fun invoke(composer: Composer, parameter: Int) {
        when (classId) {
            0 -> OnDemandStartDebug(isOnDemand, modifier, composer, updateChangedFlags(1))
            else -> IsStartFromCacheDebug(isOnDemand, modifier, composer, updateChangedFlags(1))
        }
    }
}
