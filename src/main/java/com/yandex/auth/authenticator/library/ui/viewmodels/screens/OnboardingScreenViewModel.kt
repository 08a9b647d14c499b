/*
 * Runs an onboarding pager whose page list depends on the migrator's status: Migrated selects the
 * single-page list, and any other status selects the two-page list. The index lives in
 * currentPage, and the page on screen is published through the page StateFlow. onNext advances the
 * pager and steps back with onBack. One step past the last page, onNext marks onboarding as shown
 * and navigates onward, routing by biometry availability when newInstall is true.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import androidx.lifecycle.ViewModel
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.di.ViewModelScoped
import com.yandex.auth.authenticator.library.migration.Migrator
import com.yandex.auth.authenticator.library.security.Authenticator
import com.yandex.auth.authenticator.library.security.Biometry
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import com.yandex.auth.authenticator.settings.ISettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@ViewModelScoped
class OnboardingScreenViewModel(
        migrator: Migrator,
        private val settings: ISettings,
        private val navigator: Navigator,
        private val reporter: IMetricaReporter,
        private val biometry: Biometry) : ViewModel() {


    private var currentPage = 0
    /**
     * Keys the pages map below; true exactly when the migrator reports Migrated.
     */
    private val newInstall = migrator.status == Migrator.Status.Migrated
    private val pages = mapOf(
            false to listOf(
                    Page(
                            title = R.string.yandex_key_onboarding_updated_key_screen_1_title,
                            details = R.string.yandex_key_onboarding_updated_key_screen_1_details,
                            image = R.drawable.yandex_key_onboarding_keys,
                            button = R.string.yandex_key_next_button_title),
                    Page(
                            title = R.string.yandex_key_onboarding_updated_key_screen_2_title,
                            details = R.string.yandex_key_onboarding_updated_key_screen_2_details,
                            image = R.drawable.yandex_key_onboarding_shield,
                            button = R.string.yandex_key_start_using_button_title)),
            true to listOf(
                    Page(
                            title = R.string.yandex_key_onboarding_new_key_screen_title,
                            details = R.string.yandex_key_onboarding_new_key_screen_details,
                            image = R.drawable.yandex_key_onboarding_keys,
                            button = R.string.yandex_key_confirm_button_title)))

    /**
     * Must stay declared after pages and newInstall, because initialPage reads both through
     * pagesSet during construction and would fail on them if they were not yet assigned.
     */
    private val mutablePage = MutableStateFlow(initialPage)
    val page: StateFlow<Page> = mutablePage.asStateFlow()


    private val initialPage get() = pagesSet.first()
    /**
     * The !! holds because pages has entries for both boolean keys.
     */
    private val pagesSet get() = pages[newInstall]!!


    /**
     * Reached only on finishing with newInstall true. UNAVAILABLE clears the back stack before
     * asking the authenticator to check; any status other than the three listed leaves navigation
     * unchanged.
     */
    private fun setupProtectionType(authenticator: Authenticator) {
        when(biometry.getAvailabilityStatus()) {
            Biometry.Status.UNAVAILABLE -> {
                navigator.popToRoot()
                authenticator.checkAuthentication(true)
            }
            Biometry.Status.ENABLED,
            Biometry.Status.DISABLED -> {
                navigator.navigateTo(Screen.ProtectionTypeSelectionScreen, true)
            }
            else -> {}
        }
    }

    fun onBack(): Boolean {
        // Returning true means the pager did not consume the back press: there is one page, or the
        // first page is already shown.
        if (pagesSet.size == 1 || currentPage == 0) {
            return true
        }
        if (currentPage > 0) {
            currentPage--
        }
        // With two pages after finishing, currentPage is 2, so a back press moves it to 1 and
        // republishes the last page.
        mutablePage.value = pagesSet[currentPage]
        return false
    }

    fun onNext(authenticator: Authenticator) {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.NEXT))
        // Pre-increment. With two pages, taps move 0→1 (show page two), then 1→2 (finish); a third
        // tap makes 3, which exceeds the size, so only the log happens.
        if (++currentPage > pagesSet.size) {
            return
        }
        if (currentPage == pagesSet.size) {
            // Recorded before either route is taken.
            settings.onboardingShown = true
            if (newInstall) {
                setupProtectionType(authenticator)
            } else {
                navigator.navigateTo(Screen.MigrationPrompt, true)
            }
        } else {
            mutablePage.value = pagesSet[currentPage]
        }
    }

    /**
     * Each field holds an Android resource id: string ids for title, details and button, and a
     * drawable id for image.
     */
    data class Page(
            val title: Int,
            val details: Int,
            val image: Int,
            val button: Int)
}
