/*
 * Holds a SurfaceSize as a Kotlin property delegate and logs every assignment, with old and new
 * value, under the YP:Capping tag.
 */
package ru.yandex.video.preload_manager.helpers

import android.util.Log
import ru.yandex.video.player.provider.model.SurfaceSize
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CappingSizeObservable(
    defaultSize: SurfaceSize
) : ObservableProperty<SurfaceSize>(defaultSize) {
    /**
     * ObservableProperty calls this after storing the new value on every set, even when the new
     * size equals the old one.
     */
    override fun afterChange(property: KProperty<*>, oldValue: SurfaceSize, newValue: SurfaceSize) {
        Log.i("YP:Capping", "Capping adjusted: $oldValue -> $newValue")
    }
}
