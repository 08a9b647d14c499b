package androidx.lifecycle

/** A [MutableLiveData] that doesn't hand its observers a value equal to the one it holds. */
class NonRepeatingLiveData<T>(initialValue: T) : MutableLiveData<T>(initialValue) {

    override fun setValue(value: T) {
        if (value != getValue()) super.setValue(value)
    }

    /** A [MediatorLiveData] holding [transform] of each value. */
    fun <Y> map(transform: (T) -> Y): MediatorLiveData<Y> {
        val result = MediatorLiveData<Y>()
        result.addSource(this) { result.value = transform(it) }
        return result
    }
}
