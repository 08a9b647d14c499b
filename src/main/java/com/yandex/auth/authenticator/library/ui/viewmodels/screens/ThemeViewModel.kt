/*
 * Exposes the app theme as a StateFlow from one of two sources. With no override provider, state
 * mirrors a mutable flow seeded from ThemeSettings. With a provider, state comes only from the
 * provider's value. setTheme logs a metric, updates the mutable flow and persists the choice.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.library.di.ThemeProvider
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.settings.ThemeSettings
import com.yandex.auth.authenticator.ui.items.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

class ThemeViewModel(
    private val settings: ThemeSettings,
    private val reporter: IMetricaReporter,
    @ThemeProvider private val themeOverride: (() -> AppTheme)? = null,
) : ViewModel() {
    // region: flows
    private val mutableState: MutableStateFlow<AppTheme> by lazy {
        // Because of lazy, settings are read only on first access: during init when there is no
        // override, otherwise on the first setTheme call.
        MutableStateFlow(settings.appTheme)
    }
    val state: StateFlow<AppTheme>

    init {
        state = themeOverride?.let {
            // The provider is called once, here. Since sharing is Lazily, the state reports SYSTEM
            // until something starts collecting it.
            flowOf(it()).stateIn(viewModelScope, SharingStarted.Lazily, AppTheme.SYSTEM)
        } ?: mutableState.asStateFlow()
    }
    // endregion

    val isOverridden: Boolean
        get() = themeOverride != null

    // region: actions
    fun setTheme(theme: AppTheme) {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.CHANGE_THEME))
        // The in-memory flow is updated before persisting, so observers see the new theme even if
        // the write to settings lags.
        mutableState.value = theme
        settings.appTheme = theme
    }
    // endregion
}
