package androidx.lifecycle

/**
 * A read-only [LiveData] that always holds a value: it starts with one, or follows a source's
 * non-null values while it has active observers.
 */
open class SafeImmutableLiveData<T>(initialValue: T) : LiveData<T>(initialValue) {

    private var source: LiveData<T>? = null
    private val sourceObserver = Observer<T> { value -> if (value != null) setValue(value) }

    internal constructor(source: LiveData<T>, initialValue: T) : this(initialValue) {
        this.source = source
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T

    override fun onActive() {
        source?.observeForever(sourceObserver)
    }

    override fun onInactive() {
        source?.removeObserver(sourceObserver)
    }
}
