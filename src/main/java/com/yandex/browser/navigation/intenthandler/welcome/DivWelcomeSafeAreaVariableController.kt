/*
 * Exposes the welcome screen's top and bottom insets as two double div variables in dp, on top of
 * the variables the parent SafeAreaVariableController already supplies. Each creator reads the
 * current insets LiveData value, stores it in its variable and returns that variable.
 * subscribeOnChanges then keeps both variables in step with later emissions.
 */
package com.yandex.browser.navigation.intenthandler.welcome

import android.util.DisplayMetrics
import androidx.appcompat.app.AppCompatActivity
import com.evraro.cookies.doubleVariable
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.divntp.variables.SafeAreaVariableController
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as ProviderImpl
import com.yandex.div.data.Variable
import ru.yandex.searchplugin.stories.DivWelcomeInsetsObservable

class DivWelcomeSafeAreaVariableController(
    activity: YandexBrowserMainActivity,
    divConfiguration: ProviderImpl,
    val insetsObservable: DivWelcomeInsetsObservable
) : SafeAreaVariableController(divConfiguration) {
    val activity: AppCompatActivity = activity

    /**
     * Density is read once at construction and then divides every pixel inset, e.g. 96 px at
     * density 3.0 gives 32.0.
     */
    val displayMetrics: DisplayMetrics = activity.resources.displayMetrics

    val safeAreaTop: Variable.DoubleVariable = "safe_area_top".doubleVariable()

    val safeAreaBottom: Variable.DoubleVariable = "safe_area_bottom".doubleVariable()

    override fun getVariablesCreator(): Map<String, () -> Variable> {
        // Map plus lets the right-hand entries win, so these two creators replace any parent
        // creator with the same key.
        return super.getVariablesCreator() + mapOf(
            "safe_area_top" to {
                // A null insets value counts as 0, so the variable becomes 0.0 until insets
                // arrive.
                val storiesInsets = insetsObservable.insetsLiveData.value
                // Insets are in pixels, div variables are in dp
                safeAreaTop.set(
                    ((storiesInsets?.top ?: 0) / displayMetrics.density).toDouble()
                )
                // The creator returns the same field instance on every call, so later set calls in
                // subscribeOnChanges update that object.
                safeAreaTop
            },
            "safe_area_bottom" to {
                val storiesInsets = insetsObservable.insetsLiveData.value
                safeAreaBottom.set(
                    ((storiesInsets?.bottom ?: 0) / displayMetrics.density).toDouble()
                )
                safeAreaBottom
            }
        )
    }

    override fun subscribeOnChanges() {
        // The activity is the lifecycle owner, so LiveData delivers updates only while it is
        // active and drops the observer once it is destroyed. Null insets reset both values to
        // 0.0.
        insetsObservable.insetsLiveData.observe(activity) { storiesInsets ->
            safeAreaTop.set(
                ((storiesInsets?.top ?: 0) / displayMetrics.density).toDouble()
            )
            safeAreaBottom.set(
                ((storiesInsets?.bottom ?: 0) / displayMetrics.density).toDouble()
            )
        }
    }
}
