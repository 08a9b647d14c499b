package just.adapter.snapping

/** Direction of a list scroll: towards later items, towards earlier ones, or none. */
enum class ScrollDirection {
    FORWARD,
    BACKWARD,
    IDLE,
}

/** A positive delta scrolls forward, a negative one backward, and zero is idle. */
fun toScrollDirection(delta: Int): ScrollDirection = when {
    delta > 0 -> ScrollDirection.FORWARD
    delta < 0 -> ScrollDirection.BACKWARD
    else -> ScrollDirection.IDLE
}
