/*
 * Extends the safe-area div variable controller with two double variables, morda_height and
 * morda_width, filled from the dimensions provider. Each variable gets its value when its creator
 * in the merged map is called. subscribeOnChanges registers an activity callback listener that
 * recalculates both and writes them into the same variable instances, so div expressions bound to
 * them see the new values.
 */
package ru.yandex.searchplugin.morda.div

import com.evraro.cookies.doubleVariable
import com.yandex.browser.divntp.variables.SafeAreaVariableController
import com.yandex.div.data.Variable
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ConfigurationChange

import ru.yandex.searchplugin.morda.newage.MordaDimensionsProvider
import ru.yandex.searchplugin.morda.standalone.OnNtpDependenciesCreate

class DimensionVariableController(
    component: com.yandex.yatagan.Lazy<Any>,
    private val activityCallbackDispatcher: ActivityCallbackDispatcher,
    private val dimensionsProvider: DoubleCheck,
) : SafeAreaVariableController(component), OnNtpDependenciesCreate {

    private val mordaHeightVariable: Variable.DoubleVariable = "morda_height".doubleVariable()
    private val mordaWidthVariable: Variable.DoubleVariable = "morda_width".doubleVariable()

    /**
     * Map plus keeps the right-hand entry on a key clash, so these two creators replace any parent
     * creator with the same name.
     */
    private val variablesCreator: Map<String, () -> Variable> = super.getVariablesCreator() + mapOf(
        "morda_height" to {
            // The current height is set before the variable is handed out, so it already holds a
            // real value on its first read.
            mordaHeightVariable.set((dimensionsProvider.get() as MordaDimensionsProvider).calculate().height().toDouble())
            mordaHeightVariable
        },
        "morda_width" to {
            mordaWidthVariable.set((dimensionsProvider.get() as MordaDimensionsProvider).calculate().width().toDouble())
            mordaWidthVariable
        })

    override fun getVariablesCreator(): Map<String, () -> Variable> = variablesCreator

    override fun subscribeOnChanges() {
        // Each configuration change triggers a fresh calculation. Height and width both come from
        // that one calculate() result, so they always describe the same layout.
        activityCallbackDispatcher.addListener(ConfigurationChange {
            val dimensions = (dimensionsProvider.get() as MordaDimensionsProvider).calculate()
            mordaHeightVariable.set(dimensions.height().toDouble())
            mordaWidthVariable.set(dimensions.width().toDouble())
        })
    }
}
