package just.adapter.sticky

/** The edge of the list that a sticky item sticks to. */
enum class StickyGravity { START, END }
