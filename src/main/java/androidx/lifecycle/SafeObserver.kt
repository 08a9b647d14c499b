package androidx.lifecycle

/** An [Observer] that hands [onValueChanged] a value: a null one becomes [defaultValue] where one is given. */
abstract class SafeObserver<T> @JvmOverloads constructor(private val defaultValue: T? = null) : Observer<T> {

    abstract fun onValueChanged(value: T)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        onValueChanged((value ?: defaultValue) as T)
    }
}
