/*
 * Wraps a getter function for a value of type T without calling it.
 */
package com.yandex.quark.utils;

import kotlin.jvm.functions.Function0;

public final class Const<T> {
   public final Function0<T> getter;

   public Const(Function0<T> getter) {
      super();
      this.getter = getter;
   }
}
