package com.yandex.div

/** The identity of a card bound to a div view: views rebind only when it changes. */
class DivDataTag(@JvmField val mId: String) {
    val id: String get() = mId

    override fun equals(other: Any?) = other is DivDataTag && other.mId == mId

    override fun hashCode() = mId.hashCode()

    override fun toString() = mId

    companion object {
        /** The tag of a view that holds no card. */
        @JvmField
        val INVALID = DivDataTag("")
    }
}
