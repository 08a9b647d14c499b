package androidx.lifecycle

/** A [SafeImmutableLiveData] whose owner sets the value; others get it through [toImmutable]. */
class SafeLiveData<T> : SafeImmutableLiveData<T> {

    constructor(initialValue: T) : super(initialValue)

    /** Follows [source]; until it has a value, holds the one [defaultValue] gives, where one is given. */
    @Suppress("UNCHECKED_CAST")
    constructor(source: LiveData<T>, defaultValue: Function0<T>?) :
        super(source, (source.value ?: defaultValue?.invoke()) as T)

    public override fun setValue(value: T) {
        super.setValue(value)
    }

    public override fun postValue(value: T) {
        super.postValue(value)
    }

    fun toImmutable(): SafeImmutableLiveData<T> = this
}
