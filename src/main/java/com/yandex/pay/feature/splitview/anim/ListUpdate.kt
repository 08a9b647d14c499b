package com.yandex.pay.feature.splitview.anim

import com.yandex.pay.feature.splitview.anim.AnimatedListLayout.ListEntry

/** One submitted list against the shown one: the entries to add, to keep with a new state, and to remove. */
internal class ListUpdate(
    val toAdd: List<ListEntry>,
    val toChange: List<ListEntry>,
    val toRemove: List<ListEntry>,
)
