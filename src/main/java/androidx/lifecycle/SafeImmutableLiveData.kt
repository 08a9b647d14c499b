package androidx.lifecycle

/**
 * A read-only [LiveData] that always holds a value: it starts with one, or follows a source
 * (mapped, where a mapper is given) while it has active observers.
 */
open class SafeImmutableLiveData<T>(initialValue: T) : LiveData<T>(initialValue) {

    private var source: LiveData<T>? = null
    private var mapper: Function1<T, T>? = null
    private val sourceObserver = Observer<T> { value -> if (value != null) setValue(mapper?.invoke(value) ?: value) }

    internal constructor(source: LiveData<T>, mapper: Function1<T, T>?, initialValue: T) : this(initialValue) {
        this.source = source
        this.mapper = mapper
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
