/*
 * Styles a suggest list by group: getItemOffsets adds a gap where a new group starts, onDraw
 * rounds corners where groups meet through a RoundOutlineProvider on each child, and onDrawOver
 * draws line dividers inside or after groups. Each pass finds groups with getItemGroup or
 * getChildGroup, and finds params with getOrDefault on the group's decoration key.
 */
package com.yandex.suggest.richview.decorations

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yandex.suggest.SuggestsContainer.Group
import com.yandex.suggest.richview.adapters.recycler.SuggestRecyclerAdapter
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ByGroupsDecoration
  (@JvmField val isSuggestReverted: Boolean, @JvmField val decorationParamsMap: Map<String?, DecorationParams>, orientation: Int) :
  DividerItemDecoration(false, orientation) {

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    if (parent.adapter == null) return

    val adapter = parent.adapter as SuggestRecyclerAdapter
    val position = parent.getChildViewHolder(view).bindingAdapterPosition
    val groupPrev = getItemGroup(adapter, position - 1)
    val groupNext = getItemGroup(adapter, position)

    val paramPrev = decorationParamsMap.getOrDefault(groupPrev?.mDecorationKey)
    val paramNext = decorationParamsMap.getOrDefault(groupNext?.mDecorationKey)

    // No gap for the first item, for an item inside the same group as the one above, or in a
    // reversed list.
    if (groupPrev == null || groupPrev == groupNext || isSuggestReverted) return

    // Non-negative offsets merge to the larger, e.g. bottom 8 and top 12 give 12; if either is
    // negative, the smaller absolute value wins, e.g. -8 and 12 give 8.
    outRect.top =
      if (paramPrev.bottomOffset >= 0 && paramNext.topOffset >= 0)
        max(abs(paramPrev.bottomOffset), abs(paramNext.topOffset))
      else
        min(abs(paramPrev.bottomOffset), abs(paramNext.topOffset))
  }

  // True only for a non-null group that differs from its neighbour, when either side's params hold
  // a positive radius; a null radius counts as none.
  fun hasCornersWithSibling(group: Group?, groupNeighbour: Group?): Boolean {
    if (group == null || group == groupNeighbour) return false

    return (decorationParamsMap.getOrDefault(groupNeighbour?.mDecorationKey).radius?.let { it > 0 } == true
      ) ||
      (decorationParamsMap.getOrDefault(group.mDecorationKey).radius?.let { it > 0 } == true)
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    if (parent.adapter == null) return

    // groupPrev is the group of the current child, groupBefore the group of the child above it
    var groupBefore: Group? = null
    var groupPrev: Group? = null
    var groupNext: Group? = null
    for (i in 0..<parent.childCount) {
      val child = parent.getChildAt(i)
      groupBefore = groupPrev
      // Reuses the group found as the previous step's next child, and looks it up again only if
      // that was null.
      groupPrev = groupNext ?: getChildGroup(parent, i)
      groupNext = getChildGroup(parent, i + 1)

      // Choose a radius
      val groupType = groupPrev?.mDecorationKey
      // Neighbour radii apply only when the resolved params hold a null radius; a missing key
      // still yields Default or NO_DECORATION_PARAMS with 0f.
      var radius = decorationParamsMap.getOrDefault(groupType).radius ?:
        groupBefore?.let { decorationParamsMap.getOrDefault(it.mDecorationKey).radius } ?:
        groupNext?.let { decorationParamsMap.getOrDefault(it.mDecorationKey).radius } ?: 0f

      // Corners that are on the borders are rounded
      val isRoundTop = radius > 0 && hasCornersWithSibling(groupBefore, groupPrev)
      // With no child above or below, as for the first and last child, that edge stays square.
      val isRoundBottom = radius > 0 && hasCornersWithSibling(groupNext, groupPrev)

      // A reversed list swaps a one-sided mode, e.g. only isRoundTop gives BOTTOM.
      val roundMode =
        if (isRoundTop && isRoundBottom) RoundOutlineProvider.RoundMode.ALL
        else RoundOutlineProvider.RoundMode.TOP.let { top ->
          RoundOutlineProvider.RoundMode.BOTTOM.let { bottom ->
            if (isRoundTop) {
              if (isSuggestReverted) bottom
              else top
            } else {
              if (!isRoundBottom) RoundOutlineProvider.RoundMode.NONE
              else when (isSuggestReverted) {
                true -> top
                false -> bottom
              }
            }
          }
        }

      // Round corners using the outline
      child.outlineProvider.let { outline ->
        if (outline is RoundOutlineProvider) {
          outline.roundMode = roundMode
          outline.outlineRadius = radius
          // invalidateOutline makes the view query getOutline again with the new values.
          child.invalidateOutline()
        }
        else {
          // Replaces any other outline provider; clipping to the outline hides the corners that
          // fall outside the round rect.
          child.outlineProvider = RoundOutlineProvider(radius, roundMode)
          child.clipToOutline = true
        }
      }
    }
  }

  override fun onDrawOver(canvas: Canvas, parent: RecyclerView) {
    if (parent.adapter == null) return

    var groupPrev: Group? = null
    var groupNext: Group?
    for (i in 0..<parent.childCount) {
      val child = parent.getChildAt(i)
      groupPrev = groupPrev ?: getChildGroup(parent, i)
      groupNext = getChildGroup(parent, i + 1)

      var lineDividerMode = decorationParamsMap.getOrDefault(groupPrev?.mDecorationKey).lineDivider

      // IN_GROUP draws below a child followed by the same group, including when both groups are
      // null; AFTER_GROUP draws only where a different non-null group follows, so never below the
      // last visible child.
      if (lineDividerMode == LineDividerMode.IN_GROUP && groupPrev == groupNext ||
          lineDividerMode == LineDividerMode.AFTER_GROUP && groupPrev != groupNext && groupNext != null
      ) {
        canvas.save()
        // Adding translationY keeps the line with animated children.
        canvas.translate(0f, child.bottom + child.translationY)
        getDivider(parent).draw(canvas)
        canvas.restore()
      }

      groupPrev = groupNext
    }
  }

  companion object {
    @JvmStatic
    fun getChildGroup(view: RecyclerView, index: Int): Group? {
      if (view.adapter == null) return null

      // Past the last child, getChildAt gives null, which maps to NO_POSITION and so to a null
      // group.
      val position = view.getChildAdapterPosition(view.getChildAt(index))
      if (position == RecyclerView.NO_POSITION) return null

      return getItemGroup(view.adapter as SuggestRecyclerAdapter, position)
    }
  }
}
