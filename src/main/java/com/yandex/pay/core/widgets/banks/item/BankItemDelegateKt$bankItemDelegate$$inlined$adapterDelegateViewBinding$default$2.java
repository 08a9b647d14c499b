/*
 * Provides one shared, stateless function that takes a parent view and returns a LayoutInflater
 * built from that parent's context.
 */
package com.yandex.pay.core.widgets.banks.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class BankItemDelegateKt$bankItemDelegate$$inlined$adapterDelegateViewBinding$default$2 implements Function1 {
  public static final BankItemDelegateKt$bankItemDelegate$$inlined$adapterDelegateViewBinding$default$2 INSTANCE = new BankItemDelegateKt$bankItemDelegate$$inlined$adapterDelegateViewBinding$default$2();

  @Override
  public final Object invoke(Object parent) {
    // The argument must be a ViewGroup, or the cast throws ClassCastException.
    return LayoutInflater.from(((ViewGroup) parent).getContext());
  }
}
