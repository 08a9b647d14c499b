package com.yandex.quark.utils;

import kotlin.jvm.functions.Function0;

public final class Const {
   public final Function0 getter;

   /**
    * Only stores the getter; the constructor never invokes it.
    */
   public Const(Function0 getter) {
      super();
      this.getter = getter;
   }
}
