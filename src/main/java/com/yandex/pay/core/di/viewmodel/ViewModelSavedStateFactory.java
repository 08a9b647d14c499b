/*
 * A saved-state ViewModel factory that hands construction to a function which receives a
 * SavedStateHandle. The owner and bundle go to the base class, and the base class passes a handle
 * for each key into create. When the four-argument constructor supplies an entry handle, create
 * uses that handle instead. The function's result is cast to the requested class, so a result of
 * another type throws ClassCastException.
 */
package com.yandex.pay.core.di.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.functions.Function1;

public final class ViewModelSavedStateFactory extends AbstractSavedStateViewModelFactory {
   public final SavedStateHandle entryHandle;
   public final Function1<? super SavedStateHandle, ?> viewModelProvider;

   public ViewModelSavedStateFactory(SavedStateRegistryOwner owner, Bundle bundle, SavedStateHandle entryHandle,
         Function1<? super SavedStateHandle, ?> viewModelProvider) {
      super(owner, bundle);
      this.entryHandle = entryHandle;
      this.viewModelProvider = viewModelProvider;
   }

   /**
    * entryHandle stays null here, so create always uses the handle that the base class supplies.
    */
   public ViewModelSavedStateFactory(SavedStateRegistryOwner activity, Bundle bundle, Function1<? super SavedStateHandle, ?> viewModelProvider) {
      super(activity, bundle);
      this.entryHandle = null;
      this.viewModelProvider = viewModelProvider;
   }

   // prefers the entry's own handle over the one created by the factory
   @Override
   protected final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
      SavedStateHandle entryHandle = this.entryHandle;
      if(entryHandle != null) {
         handle = entryHandle;
      }

      return modelClass.cast(this.viewModelProvider.invoke(handle));
   }
}
