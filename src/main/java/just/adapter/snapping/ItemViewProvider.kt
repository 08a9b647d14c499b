package just.adapter.snapping

import androidx.recyclerview.widget.RecyclerView

/** The view holder laid out at an adapter position, or null when there is none. */
typealias ItemViewProvider = (position: Int) -> RecyclerView.ViewHolder?
