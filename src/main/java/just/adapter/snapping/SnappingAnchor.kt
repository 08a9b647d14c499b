package just.adapter.snapping

/** The edge of an item that snapping lines up. */
enum class SnappingAnchor { START, END }
