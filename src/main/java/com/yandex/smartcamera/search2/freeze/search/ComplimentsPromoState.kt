package com.yandex.smartcamera.search2.freeze.search

// The promo described by this state is always visible.
class ComplimentsPromoState {
    /**
     * All instances are equal, so none of them carries distinguishing state.
     */
    override fun equals(other: Any?): Boolean = this === other || other is ComplimentsPromoState

    /**
     * Constant hash, which keeps equal instances hashing alike as equals requires.
     */
    override fun hashCode(): Int = true.hashCode()

    /**
     * Fixed text, so logs cannot tell instances apart.
     */
    override fun toString(): String = "ComplimentsPromoState(isVisible=true)"
}
