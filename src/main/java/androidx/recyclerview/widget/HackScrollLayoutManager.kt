package androidx.recyclerview.widget

/** A [LinearLayoutManager] made without a context, which it doesn't need. */
open class HackScrollLayoutManager(orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(null, orientation, reverseLayout)
