package just.adapter.impl

import just.adapter.JustAdapterDelegate

/**
 * Makes the delegate's plugin payload containers. Moved, body unchanged, out of
 * ru.yandex.json.PaletteExternalSyntheticLambda0 (kind 19).
 */
class `JustAdapterWithSyncDiffer$PayloadsContainerFactory`(
    private val target: JustAdapterDelegate,
) : () -> Any? {
    // Only the capacity matches plugins.size; the list starts empty.
    override fun invoke(): Any? = ArrayList<Any?>((target.plugins as List<*>).size)
}
