/*
 * Helpers that map positions to shown groups and resolve DecorationParams by key.
 */
@file:JvmName("ByGroupsDecorationKt")

package com.yandex.suggest.richview.decorations

import com.yandex.suggest.SuggestsContainer.Group
import com.yandex.suggest.richview.adapters.recycler.SuggestRecyclerAdapter

@JvmField
val NO_DECORATION_PARAMS = DecorationParams(0, 0f)

fun getItemGroup(adapter: SuggestRecyclerAdapter, position: Int): Group? =
  when {
    // Null for positions outside itemCount or the shown list, such as -1 above the first item; a
    // null shown list counts as empty.
    position in 0..<adapter.itemCount ->
      if (position in 0..<(adapter.mAdapterItemsShown?.size ?: 0))
        adapter.mAdapterItemsShown!![position].itemGroup
      else
        null

    else -> null
  }

/**
 * The first key with an entry wins, then the Default entry, then zero params.
 */
fun Map<String?, DecorationParams>.getOrDefault(vararg types: String?): DecorationParams =
  types
    .firstNotNullOfOrNull { type -> this.get(type) }
    ?: get("Default")
    ?: NO_DECORATION_PARAMS
