/*
 * Builds view models for a ViewModelProvider, with an integer mode fixed at construction choosing
 * one of three creation paths. Mode 0 runs a Callable for one expected class, while the other
 * modes build an exit-screen or license model from a ClickHandler and an ExtendedEventReporter.
 * The companion helpers use mode 0 with an activity's or fragment's view model store, so a model
 * already stored is reused.
 */
package com.yandex.passport.internal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.yandex.music.view.ClickHandler
import com.yandex.passport.internal.ui.BaseActivity
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.payment.divkit.exitscreen.ExitScreenViewModel
import com.yandex.payment.divkit.license.LicenseViewModel
import com.yandex.xplat.payment.sdk.ExtendedEventReporter

import io.appmetrica.analytics.impl.`Y$$ExternalSyntheticLambda0` as YExternalSyntheticLambda0

import java.util.concurrent.Callable

import yads.`mx$$ExternalSyntheticLambda0` as MxExternalSyntheticLambda0

/**
 * Both Any fields change meaning with classId, and the casts in create rely on that pairing.
 */
class PassportViewModelFactory(
    // 0: creates viewModelClass through the creator Callable, 1: exit screen, otherwise: license screen
    val classId: Int,
    val viewModelClass: Any,
    val creator: Any,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (classId) {
            0 -> {
                // The Callable's result is accepted only for the exact class given at
                // construction; any other requested class goes to the else branch.
                return if (modelClass == viewModelClass) {
                    try {
                        (creator as Callable<*>).call() as T
                    } catch (e: RuntimeException) {
                        // Runtime exceptions from the Callable propagate unchanged, while checked
                        // ones are passed to m.
                        throw e
                    } catch (e: Exception) {
                        MxExternalSyntheticLambda0.m(e)
                        null as T
                    }
                } else {
                    MxExternalSyntheticLambda0.`m$2`("Unknown ViewModel class")
                    null as T
                }
            }

            1 -> return if (modelClass == ExitScreenViewModel::class.java) {
                ExitScreenViewModel(viewModelClass as ClickHandler, creator as ExtendedEventReporter) as T
            } else {
                MxExternalSyntheticLambda0.`m$2`("Unknown view model")
                null as T
            }

            else -> {
                return if (modelClass == LicenseViewModel::class.java) {
                    LicenseViewModel(viewModelClass as ClickHandler, creator as ExtendedEventReporter) as T
                } else {
                    MxExternalSyntheticLambda0.`m$2`("Unknown view model")
                    null as T
                }
            }
        }
    }

    companion object {

        /**
         * The same class is both the lookup key and the factory's expected class, so the equality
         * check in create passes; creator runs only when the activity's store holds no model of
         * that class.
         */
        @JvmStatic
        fun from(activity: BaseActivity, viewModelClass: Class<out BaseViewModel>, creator: Callable<*>): BaseViewModel =
            ViewModelProvider(
                activity.viewModelStore,
                PassportViewModelFactory(
                    classId = 0,
                    viewModelClass = viewModelClass,
                    creator = creator,
                ),
                CreationExtras.Empty,
            )[viewModelClass.kotlin]

        /**
         * Runs creator right away, before the store is checked, to learn the concrete class to use
         * as the key. If a model of that class is already stored, that stored model is returned
         * and this new instance is not. Any exception from creator makes the result null.
         */
        @JvmStatic
        fun from(fragment: Fragment, creator: Callable<*>): BaseViewModel? {
            val model: BaseViewModel = try {
                creator.call() as BaseViewModel
            } catch (e: Exception) {
                MxExternalSyntheticLambda0.m(e)
                return null
            }
            val viewModelClass = model.javaClass
            return ViewModelProvider(
                fragment.viewModelStore,
                PassportViewModelFactory(
                    classId = 0,
                    viewModelClass = viewModelClass,
                    creator = YExternalSyntheticLambda0(model, 19),
                ),
                CreationExtras.Empty,
            )[viewModelClass.kotlin]
        }
    }
}
