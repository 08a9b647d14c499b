/*
 * Holds a rating's display string and an optional color, and two ratings are equal when both
 * match. Hashing and text output also include a real-rating slot that is fixed at zero.
 */
package com.yandex.suggest.model.base

class Rating(
    @JvmField val shownRating: String,
    @JvmField val color: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (!(other is Rating)) return false
            if (!(shownRating == other.shownRating && color == other.color)) {
                return false
            }
        }
        return true
    }

    public override fun hashCode(): Int {
        // The real rating is not kept and always counts as 0.0
        val result = (shownRating.hashCode() * 31 + 0.0f.hashCode()) * 31
        // A null color adds 0, and 0.0f hashes to 0, so with no color the hash is
        // shownRating.hashCode() * 961.
        return result + (color?.hashCode() ?: 0)
    }

    public override fun toString(): String {
        return "Rating(shownRating=" + shownRating + ", realRating=0.0, color=" + color + ")"
    }
}
