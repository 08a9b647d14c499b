/*
 * Keeps a component inside a ViewModel, tying its lifetime to that ViewModel's store.
 */
package com.yandex.pay.core.di.components;

import androidx.lifecycle.ViewModel;

public final class ScopedComponentHolder extends ViewModel {
   public final Object component;

   public ScopedComponentHolder(Object component) {
      super();
      this.component = component;
   }
}
