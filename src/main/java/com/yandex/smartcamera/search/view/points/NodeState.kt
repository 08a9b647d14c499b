package com.yandex.smartcamera.search.view.points

/** How a detected centre's node is drawn; NodeInfo keeps it as ordinal + 1. */
enum class NodeState {
    REGULAR,
    SELECTED,
    SELECTION_IN_PROGRESS,
}
