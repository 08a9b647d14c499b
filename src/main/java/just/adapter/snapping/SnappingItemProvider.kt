package just.adapter.snapping

/** Tells whether the item at an adapter position can be snapped to (its view holder is there). */
typealias SnappingItemProvider = (position: Int) -> Boolean
