/*
 * Type predicates for the history adapter's delegates. Each shared instance answers whether an
 * item belongs to its delegate and returns the result as a boxed Boolean.
 */
package com.yandex.smartcamera.multiplatform.history;

import com.yandex.smartcamera.multiplatform.history.arch.HistoryHeader;
import com.yandex.smartcamera.multiplatform.history.arch.HistoryListItem;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class HistoryListAdapterKt$itemDelegate$$inlined$adapterDelegate$default$1 implements Function3 {

  /**
   * With classId 1 the predicate matches HistoryHeader items, and INSTANCE with classId 0 matches
   * HistoryListItem items.
   */
  public static final HistoryListAdapterKt$itemDelegate$$inlined$adapterDelegate$default$1 HEADER_INSTANCE = new HistoryListAdapterKt$itemDelegate$$inlined$adapterDelegate$default$1(1);
  public static final HistoryListAdapterKt$itemDelegate$$inlined$adapterDelegate$default$1 INSTANCE = new HistoryListAdapterKt$itemDelegate$$inlined$adapterDelegate$default$1(0);
  public final int classId;

  public HistoryListAdapterKt$itemDelegate$$inlined$adapterDelegate$default$1(final int classId) {
    this.classId = classId;
  }

  @Override
  public final Object invoke(final Object item, Object items, final Object integer) {
    switch (classId) {
      case 0:
        // The list and position arguments are cast even though their values are unused. Passing
        // anything other than a List and a Number throws ClassCastException.
        items = (List)items;
        ((Number)integer).intValue();
        return item instanceof HistoryListItem;
      // Any classId other than 0 takes the header check.
      default:
        items = (List)items;
        ((Number)integer).intValue();
        return item instanceof HistoryHeader;
    }
  }
}
