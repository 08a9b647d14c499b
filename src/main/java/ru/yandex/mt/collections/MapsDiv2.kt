@file:JvmName("Maps")
@file:JvmMultifileClass

// The div part of Maps, kept apart so the other map helpers do not wait on the div2 model.
package ru.yandex.mt.collections

import com.yandex.div2.DivBase
import com.yandex.div2.DivExtension

@JvmName("_access\$getExtension")
fun getExtension(base: DivBase): DivExtension? {
    // Only the first matching extension is returned. The result is null when there are no
    // extensions or none matches.
    return base.extensions?.firstOrNull { it.id == "state_switch_with_progress_bar" }
}
