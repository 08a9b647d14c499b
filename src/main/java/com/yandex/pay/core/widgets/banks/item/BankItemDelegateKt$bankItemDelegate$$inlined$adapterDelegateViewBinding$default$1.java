package com.yandex.pay.core.widgets.banks.item;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class BankItemDelegateKt$bankItemDelegate$$inlined$adapterDelegateViewBinding$default$1 implements Function3 {
  public static final BankItemDelegateKt$bankItemDelegate$$inlined$adapterDelegateViewBinding$default$1 INSTANCE = new BankItemDelegateKt$bankItemDelegate$$inlined$adapterDelegateViewBinding$default$1();

  @Override
  public final Object invoke(Object obj, Object items, Object position) {
    List list = (List) items;
    ((Number) position).intValue();
    // True only for BankItemContract.Item; the list and position are cast and read but never
    // change the answer.
    return obj instanceof BankItemContract.Item;
  }
}
