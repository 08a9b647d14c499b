package androidx.lifecycle

/** A [SafeImmutableLiveData] whose owner sets the value; others get it through [toImmutable]. */
class SafeLiveData<T> : SafeImmutableLiveData<T> {

    constructor(initialValue: T) : super(initialValue)

    /** Follows [source], each value through [mapper] where one is given. */
    @Suppress("UNCHECKED_CAST")
    constructor(source: LiveData<T>, mapper: Function1<T, T>?) :
        super(source, mapper, source.value.let { if (it != null && mapper != null) mapper(it) else it } as T)

    public override fun setValue(value: T) {
        super.setValue(value)
    }

    public override fun postValue(value: T) {
        super.postValue(value)
    }

    fun toImmutable(): SafeImmutableLiveData<T> = this
}
