package com.yandex.passport.internal.util.storage

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KProperty

/**
 * The delegate that gives a property its [PersistableMap] (kind 9 of the merged
 * com.yandex.music.view.MusicBarSwitch, moved here with its body unchanged): [controllers] and
 * [supportedControllers] are the to-bytes and from-bytes converters, [currentController] the map's
 * name or null, [listener] the map once built.
 */
@Suppress("UNCHECKED_CAST")
class `PersistableMap$Delegate`(
    @JvmField var controllers: Any?,
    @JvmField var supportedControllers: Any?,
    @JvmField var currentController: Any?,
    @JvmField var listener: Any?,
) {

    // Generic so each delegated property gets the type it declares.
    operator fun <T> getValue(thisRef: Any, property: KProperty<*>): T {
        // The map is built on first access and then reused. If currentController holds no key,
        // the key is the owner's class name plus the property name plus ".persistableMap".
        var listener = this.listener as PersistableMap?
        if (listener == null) {
            listener = PersistableMap(
                ConcurrentHashMap(),
                (currentController as String?)
                    ?: (thisRef.javaClass.name + "." + property.name + ".persistableMap"),
                controllers as (Any?) -> Any?,
                supportedControllers as (Any?) -> Any?
            )
            this.listener = listener
        }
        return listener as T
    }
}
