package flex.theme

import android.graphics.Color
import flex.scaffold.de.fault.ColorValueListener

/**
 * Turns themed colours into colours for the current theme of [themeController], and repaints
 * the observers of a colour whenever the theme changes.
 */
class ThemedColorResolver(private val themeController: ThemeController) {

    /** Colours with the listener that gets each new value: a ColorValueListener or an (Int) -> Unit. */
    @JvmField
    val observers = ArrayList<Pair<ThemedColor, Any>>()

    init {
        themeController.addListener { notifyObservers() }
    }

    /** The colour for the current theme; transparent for no colour. */
    fun getColor(color: ThemedColor?): Int = when (color) {
        null -> Color.TRANSPARENT
        is SingleThemedColor -> Color.parseColor(color.value)
        is MultipleThemedColor -> {
            val values = color.values as Map<*, *>
            Color.parseColor((values[themeController.themeId] ?: values.values.first()).toString())
        }
        is DebugThemedColor -> Color.MAGENTA
        else -> throw IllegalArgumentException("Unknown themed color $color")
    }

    @Suppress("UNCHECKED_CAST")
    private fun notifyObservers() {
        for ((color, listener) in observers.toList()) {
            val value = getColor(color)
            when (listener) {
                is ColorValueListener -> listener.onValueResolved(value)
                is Function1<*, *> -> (listener as (Int) -> Unit)(value)
            }
        }
    }

    /** Keeps one observer registered until [unsubscribe]. */
    open class Subscription(private val resolver: ThemedColorResolver, private val observer: Pair<ThemedColor, Any>) {
        fun unsubscribe() {
            resolver.observers.remove(observer)
        }
    }
}

/** The handle of one colour observer of a [ThemedColorResolver]. */
class `ThemedColorResolver$$ExternalSyntheticLambda0`(resolver: ThemedColorResolver, observer: Pair<ThemedColor, Any>) :
    ThemedColorResolver.Subscription(resolver, observer)
