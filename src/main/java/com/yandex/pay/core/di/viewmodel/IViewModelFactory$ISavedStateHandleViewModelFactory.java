/*
 * IViewModelFactory variant that creates a ViewModel from a SavedStateHandle passed to create.
 */
package com.yandex.pay.core.di.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface IViewModelFactory$ISavedStateHandleViewModelFactory extends IViewModelFactory {
   ViewModel create(SavedStateHandle handle);
}
