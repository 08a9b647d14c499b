package com.yandex.searchapp.flexntp.layout

/**
 * Where [TornLayoutManager]'s next fill pass starts and how far it goes: the adapter position,
 * the direction in items and in layout, the space left, and the lanes' edge lines.
 */
class LayoutState {
    /** Whether views that scroll out are recycled after the pass. */
    @JvmField var mRecycle = false

    /** Pixels to fill. */
    @JvmField var mAvailable = 0

    /** Adapter position of the next item to lay out. */
    @JvmField var mCurrentPosition = 0

    /** ITEM_DIRECTION_HEAD or ITEM_DIRECTION_TAIL. */
    @JvmField var mItemDirection = 0

    /** LAYOUT_START or LAYOUT_END. */
    @JvmField var mLayoutDirection = 0

    /** Line the start-side fill begins at. */
    @JvmField var mStartLine = 0

    /** Line the end-side fill begins at. */
    @JvmField var mEndLine = 0

    /** Stop once a focusable view has been laid out. */
    @JvmField var mStopInFocusable = false

    /** Fill without a space limit, when the layout has no size limit. */
    @JvmField var mInfinite = false

    companion object {
        const val LAYOUT_START = -1
        const val LAYOUT_END = 1
        const val INVALID_LAYOUT = Int.MIN_VALUE
        const val ITEM_DIRECTION_HEAD = -1
        const val ITEM_DIRECTION_TAIL = 1
    }
}
