/*
 * Empty marker interface that the ViewModel factory variants extend.
 */
package com.yandex.pay.core.di.viewmodel;

public interface IViewModelFactory {
}
