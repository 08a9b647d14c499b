package com.yandex.browser.preferences

import androidx.appcompat.app.AppCompatActivity
import androidx.webkit.`WebViewCompat$$ExternalSyntheticLambda2`
import com.yandex.browser.startup.BarrierHolder
import com.yandex.experiments.ExperimentsLoader
import com.yandex.experiments.`ExperimentsLoader$$ExternalSyntheticLambda1`
import com.yandex.experiments.`ExperimentsLoader$$ExternalSyntheticLambda2`
import com.yandex.yatagan.Lazy
import ru.yandex.searchplugin.experiments.SimpleMordaExperimentsLoader
import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox
import ru.yandex.searchplugin.settings.config.`ConfigUpdater$UpdateStrategy`
import yads.UpdateParams
import yads.UpdateRequest

/**
 * Reloads the experiments after a manual country change (the merged AppLaunchInfo's kind 1, moved
 * here): activity is the settings activity, experimentsLoader the app's loader, and snackbarHolder
 * the reload snackbar's holder, cleared when the activity is destroyed.
 */
class CountryChangeSynchronizer(activity: AppCompatActivity, loader: ExperimentsLoader) {
    @JvmField
    val activity: AppCompatActivity = activity

    @JvmField
    val experimentsLoader: ExperimentsLoader = loader

    @JvmField
    var snackbarHolder: Any? = null

    init {
        activity.lifecycle.addObserver(`CountryChangeSynchronizer$LifecycleObserver`(this))
    }

    /**
     * Replaces the stored startup fetcher on every call. The experiments reload runs only when a
     * morda loader is present; otherwise the call does nothing further.
     */
    fun onCountryChanged() {
        snackbarHolder = BarrierHolder(activity)
        val loader = experimentsLoader
        val onLoaded = `CountryChangeSynchronizer$ReloadSnackbarRunnable`(this)
        val onFailed = `WebViewCompat$$ExternalSyntheticLambda2`(1)
        val value = loader.mMordaExperimentsLoader.value
        if (value != null) {
            val mordaLoader = (value as Lazy<*>).get() as SimpleMordaExperimentsLoader
            val onSuccess = `ExperimentsLoader$$ExternalSyntheticLambda1`(loader, onLoaded, onFailed)
            val onError = `ExperimentsLoader$$ExternalSyntheticLambda2`(loader, onFailed, 0)
            val configUpdater = mordaLoader.configUpdater
            val request = UpdateRequest()
            request.params = UpdateParams(`ConfigUpdater$UpdateStrategy`.FORCE_ASYNC, 0)
            configUpdater.load(request, DivBenderOmnibox(2, onSuccess, onError))
        }
    }
}
