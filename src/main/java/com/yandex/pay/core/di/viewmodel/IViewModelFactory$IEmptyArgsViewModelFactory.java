/*
 * IViewModelFactory variant that creates a ViewModel from no arguments.
 */
package com.yandex.pay.core.di.viewmodel;

import androidx.lifecycle.ViewModel;

public interface IViewModelFactory$IEmptyArgsViewModelFactory extends IViewModelFactory {
   ViewModel create();
}
