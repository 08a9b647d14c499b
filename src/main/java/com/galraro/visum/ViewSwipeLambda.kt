/*
 * Dispatches on classId to one of many small callbacks, each combining the captured subject and
 * callback with the argument p1. The callbacks cover swipe handling, slot insertion, permission
 * state, variable binding, tab pager syncing, masked and filtered text input, screen dismissal,
 * storage metadata and HTTP client setup. The secondary constructors fix the classId and arrange
 * their arguments into subject and callback. Casts are unchecked until run time, so a classId
 * paired with the wrong subject or callback types throws ClassCastException when invoked.
 * Boolean-style branches return true or false, some return an object built from their inputs, and
 * the rest return Unit.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package com.galraro.visum

import android.content.pm.PackageManager
import android.text.Editable
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.getVariableController
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.galraro.slab.Slab
import com.galraro.slab.SlabSlot
import com.galraro.slab.SlotView
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.`PermissionsUtilKt$PermissionLifecycleCheckerEffect$1$invoke$$inlined$onDispose$1`
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.browser.base.utils.OneShotInvoker
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.div.`DivAction$$ExternalSyntheticOutline0`
import com.yandex.div.core.expression.variables.TwoWayVariableBinder
import com.yandex.div.core.expression.variables.VariableController
import com.yandex.div.core.expression.variables.VariableControllerImpl
import com.yandex.div.core.util.ImageRepresentation
import com.yandex.div.core.util.inputfilter.InputFiltersHolder
import com.yandex.div.core.util.mask.BaseInputMask
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.DivBinder
import com.yandex.div.core.view2.debugview.DebugViewModelProvider
import com.yandex.div.core.view2.debugview.State
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.core.view2.divs.widgets.DivBorderSupports
import com.yandex.div.core.view2.divs.widgets.DivInputView
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.core.view2.divs.widgets.DivTabsLayout
import com.yandex.div.core.view2.divs.widgets.DivWrapLayout
import com.yandex.div.core.view2.errors.VariableAdapter
import com.yandex.div.core.view2.errors.VariableModel
import com.yandex.div.core.view2.errors.VariableMonitor
import com.yandex.div.core.widget.LoadableImageView
import com.yandex.div.data.Variable
import com.yandex.div.internal.Log
import com.yandex.div.internal.widget.tabs.ScrollableViewPager
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.storage.DivDataRepository
import com.yandex.div.storage.database.`StorageStatements$isCardExists$1`
import com.yandex.div.storage.database.`StorageStatements$replaceCards$1`
import com.yandex.div2.Div
import com.yandex.div2.DivBase
import com.yandex.div2.DivSelect
import com.yandex.div2.DivTabs
import com.yandex.divpro.DismissSource
import com.yandex.divpro.FailReason
import com.yandex.divpro.core.ScreenViewController
import com.yandex.divpro.data.ScreenData
import com.yandex.divpro.divkit.DivProScreenSaver
import flex.engine.event.tracker.Event
import io.ktor.client.engine.okhttp.OkHttpConfig
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.coroutines.launch
import org.json.JSONArray
import com.yandex.div.core.view2.errors.`VariableAdapter$VariableViewHolder`

// Several lambdas share this class; classId selects which body runs.
class ViewSwipeLambda(
    val classId: Int,
    val subject: Any?,
    val callback: Any?,
): (Any?) -> Any? {

    /**
     * Used by branch 12: the view becomes subject and the DivBase becomes callback.
     */
    constructor(invoker: OneShotInvoker, view: View, base: DivBase) : this(12, view, base)

    /**
     * Used by branch 8: the callback receives the array variable's current JSONArray and must
     * return the replacement array.
     */
    constructor(view: Div2View, function: Function1<*, *>) : this(8, view, function)

    /**
     * Used by branch 20: the tabs' item count sets how many pages can be disabled.
     */
    constructor(layout: DivTabsLayout, binder: DivTabsBinder, tabs: DivTabs) : this(20, layout, tabs)

    /**
     * Used by branch 24: the IntRef accumulates the largest value the function returns.
     */
    constructor(ref: Ref.IntRef, function: Function2<*, *, *>) : this(24, ref, function)

    /**
     * Used by branch 10: the callback runs only for variables the controller does not already hold
     * by name.
     */
    constructor(controller: VariableControllerImpl, function: Function1<*, *>) : this(10, controller, function)

    /**
     * Any classId outside 0..28 falls through to the final branch, which expects p1 to be an
     * OkHttpConfig.
     */
    override fun invoke(p1: Any?): Any? {
        return when (classId) {
            0 -> {
                // Returns true only for DOWN. Other directions return false and run nothing.
                when (p1 as SwipeDirection) {
                    SwipeDirection.DOWN -> {
                        val coroutineScope = Event.getCoroutineScope(Event.getActivity(subject as ImageView))
                        // The suspend callback is launched in the activity's coroutine scope, so
                        // invoke returns true before the callback finishes.
                        coroutineScope.launch {
                            (callback as suspend () -> Unit).invoke()
                        }
                        true
                    }

                    else -> false
                }
            }
            // Inserts the slab into the slot view and forwards later inserts to the SlabSlot's
            // onInsert, then clears currentSlabSlotViewWrapper.
            1 -> {
                (p1 as SlotView)
                    .insert(callback as Slab)
                    .onInsertListener { slab, view, slot ->
                        (subject as SlabSlot).onInsert(slab, view, slot)
                    }

                (subject as SlabSlot).currentSlabSlotViewWrapper = null
                Unit
            }
            2 -> {
                val perm = subject as MutablePermissionState
                // Stores the launcher on the permission state, then returns an object built from
                // that state.
                perm.launcher = callback as ManagedActivityResultLauncher<String, Boolean>

                `AndroidPopup_androidKt$Popup$2$1$invoke$$inlined$onDispose$1`(perm, 10)
            }
            3 -> {
                val isGranted = p1 as Boolean
                val perm = subject as MutablePermissionState
                val permission = perm.permission
                // Status is re-read from the system with checkSelfPermission rather than taken
                // from isGranted. A denied status records whether a rationale should be shown.
                perm.status = if (ContextCompat.checkSelfPermission(perm.context, permission) == PackageManager.PERMISSION_GRANTED) {
                    PermissionStatus.Granted
                } else {
                    PermissionStatus.Denied(ActivityCompat.shouldShowRequestPermissionRationale(perm.activity, permission))
                }
                (callback as (Boolean) -> Unit).invoke(isGranted)
                Unit
            }
            4 -> {
                val lifecycle = subject as Lifecycle
                val permEffect = callback as LifecycleEventObserver
                // Registers the observer, then returns an object holding both the lifecycle and
                // the observer.
                lifecycle.addObserver(permEffect)

                `PermissionsUtilKt$PermissionLifecycleCheckerEffect$1$invoke$$inlined$onDispose$1`(
                    lifecycle,
                    permEffect,
                    0,
                )
            }
            5 -> {
                // Passes the index and the list element at that index; for example, p1 = 2 with
                // list [a, b, c] calls subject(2, c). An index outside the list throws.
                val num = (p1 as Number).toInt()
                (subject as (Int, Any?) -> Any?).invoke(num, (callback as List<Any?>)[num])
            }
            6 -> {
                val index = (p1 as Number).toInt()
                (subject as (Int, Any?) -> Any?).invoke(index, (callback as List<Any?>)[index])
            }
            7 -> {
                (p1 as MutableList<Any?>).add(subject as Int, callback)
                Unit
            }
            8 -> {
                val variable = p1 as Variable
                val view = subject as Div2View
                // Non-array variables are not changed; the error is logged on the view.
                if (variable !is Variable.ArrayVariable) {
                    view.getView()
                        .logError(IllegalArgumentException("Action requires array variable"))
                } else {
                    val original = variable.getValue() as? JSONArray
                    // An array variable whose value is not a JSONArray is also left unchanged and
                    // logged.
                    if (original == null) {
                        view.getView()
                            .logError(IllegalArgumentException("Invalid variable value"))
                    } else {
                        // If the callback returns something other than a JSONArray, this cast
                        // throws before setValue.
                        val updated = (callback as (JSONArray) -> Any?).invoke(original) as JSONArray
                        variable.setValue(updated)
                    }
                }

                // The variable is returned whether or not it was updated.
                variable
            }
            9 -> {
                val variable = p1 as Variable
                val ref = subject as Ref.ObjectRef<Any?>
                val nVal = variable.getValue()
                // The ref holds the last value seen, so repeating the same value does not call
                // onVariableChanged again. The comparison uses equals.
                if (ref.element != nVal) {
                    ref.element = nVal
                    (callback as TwoWayVariableBinder.Callbacks<Any?>).onVariableChanged(nVal)
                }
                Unit
            }
            10 -> {
                val nVar = p1 as Variable
                // Variables already registered under the same name are skipped.
                if ((subject as VariableControllerImpl).variables[nVar.name] == null) {
                    (callback as (Variable) -> Unit).invoke(nVar)
                }
                Unit
            }
            11 -> {
                val div = p1 as Div
                // Only state divs add an entry: their transition animation selector is evaluated
                // with the resolver and appended to the deque's end. True is returned for every
                // div.
                if (div is Div.State) {
                    (subject as ArrayDeque<Any?>).addLast(
                        (div.value.transitionAnimationSelector)
                            .evaluate((callback as ExpressionResolver))
                    )
                }
                true
            }
            12 -> {
                // Applies the checked state p1 to the view according to the DivBase.
                OneShotInvoker.applyCheckedState(
                    subject as View,
                    callback as DivBase,
                    p1 as Boolean,
                )
                Unit
            }
            13 -> {
                (subject as (ImageRepresentation) -> Any?).invoke(p1 as ImageRepresentation)
                (callback as LoadableImageView).setTag(com.yandex.yazeka.R.id.bitmap_load_references_tag, null)
                Unit
            }
            14 -> {
                val hotEnabled = p1 as Boolean
                val currentState = subject as State
                // A new state copy is set only when the hot reload flag actually changes.
                if (currentState.hotReloadActive != hotEnabled) {
                    (callback as DebugViewModelProvider).setState(
                        currentState.copy(hotReloadActive = hotEnabled)
                    )
                }
                Unit
            }
            15 -> {
                val view = p1 as View
                // Returns true for views that are not DivStateLayout and false for those that are.
                if (view !is DivStateLayout) {
                    true
                } else {
                    val div = view.div
                    if (div != null) {
                        val path = view.path
                        // A state layout is rebound only when it has both a div and a path. The
                        // rebind uses the path's parent state.
                        if (path != null) {
                            (subject as DivBinder).bind(
                                callback as BindingContext,
                                view,
                                div,
                                path.parentState(),
                            )
                        }
                    }
                    false
                }
            }
            16 -> {
                val opacity = (p1 as Number).toDouble()
                val view = callback as View
                // The double opacity becomes the view's float alpha. Views with border support
                // redraw their border afterwards.
                view.alpha = opacity.toFloat()
                (view as? DivBorderSupports)?.invalidateBorder()
                Unit
            }
            17 -> {
                (subject as DivWrapLayout).lineSpacing = LeftSheetDelegate.dpToPx(
                    (p1 as Number).toLong(),
                    callback as DisplayMetrics,
                )
                Unit
            }
            18 -> {
                val editable = p1 as Editable?
                val state = subject as NavigationBarSystemState
                val onValueChanged = callback as (String) -> Any?
                val textView = state.contrastEnforcer as DivInputView
                // A null editable is treated as an empty string.
                val newValue = editable?.toString() ?: ""
                val mask = state.window as BaseInputMask?
                if (mask != null) {
                    val oldValue = mask.value
                    // When the text already equals the mask's value, for example after the setText
                    // below, no reformatting happens.
                    if (oldValue != newValue) {
                        val oldStr = textView.text?.toString() ?: ""
                        // Applies the edit to the mask from the view's current text and selection
                        // start. The masked text and the mask's cursor are then written back to
                        // the view.
                        mask.applyChangeFrom(oldStr, textView.selectionStart)
                        textView.setText(mask.value)
                        textView.setSelection(mask.cursorPosition)
                        val newMaskedValue = mask.value

                        val newVm: VariableController? =
                            (state.windowInsetsController as BindingContext).expressionResolver.getVariableController()
                        (state.animator as String?)?.let { variableName ->
                            val mVar = newVm?.getMutableVariable(variableName)
                            mVar?.set(newMaskedValue)
                        }
                    }

                    // The raw value is reported even when nothing changed, with commas turned into
                    // dots; for example, "1,5" becomes "1.5".
                    onValueChanged.invoke(mask.rawValue.replace(',', '.'))
                } else {
                    val filterHolder = state.navBar as InputFiltersHolder?
                    if (filterHolder != null) {
                        // Text that equals the last accepted value is ignored.
                        if (filterHolder.currentValue != newValue) {
                            val isValid = filterHolder.checkValue(newValue)
                            // Valid text is accepted and its cursor is remembered. Rejected text
                            // restores the last accepted text and cursor.
                            if (isValid) {
                                filterHolder.currentValue = newValue
                                filterHolder.cursorPosition = textView.selectionStart
                                onValueChanged.invoke(newValue)
                            } else {
                                textView.setText(filterHolder.currentValue)
                                textView.setSelection(filterHolder.cursorPosition)
                            }
                        }
                    } else {
                        onValueChanged.invoke(newValue)
                    }
                }
                Unit
            }
            // True when the option's evaluated value equals the given string.
            19 -> (p1 as DivSelect.Option).value
                .evaluate((subject as ExpressionResolver)) == (callback as String)
            20 -> {
                val scrollEnabled = p1 as Boolean
                // Nothing happens until the layout has an adapter.
                val divTabsAdapter = (subject as DivTabsLayout).divTabsAdapter
                if (divTabsAdapter != null) {
                    val lastIndex = (callback as DivTabs).items.size - 1
                    val disabledPages: MutableSet<Int> =
                        if (scrollEnabled) LinkedHashSet() else IntRange(0, lastIndex).toMutableSet()
                    divTabsAdapter.mPager.setDisabledScrollPages(disabledPages)
                }
                Unit
            }
            21 -> {
                val tab = (p1 as Number).toLong()
                (subject as DivTabsBinder).oldDivSelectedTab = tab
                val adapter = (callback as DivTabsLayout).divTabsAdapter
                val pager = adapter?.pager
                if (pager != null) {
                    // Shifting right by 31 leaves 0 or -1 exactly when the Long fits in an Int.
                    // For example, 5 gives 0, -3 gives -1, and 2^31 gives 1, which clamps to
                    // Int.MAX_VALUE.
                    val high = tab shr 31
                    // Clamp values that do not fit into an Int.
                    val index = if (high == 0L || high == -1L) {
                        tab.toInt()
                    } else {
                        // The conversion message is logged only when logging is enabled.
                        if (Log.`sEnabled$1`) {
                            `DivAction$$ExternalSyntheticOutline0`.m(tab, "Unable convert '", "' to Int")
                        }
                        if (tab > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                    }
                    val viewPager = pager.unitParser as ScrollableViewPager
                    // The pager moves, with smooth scrolling, only when the index differs from its
                    // current item.
                    if (viewPager.currentItem != index) {
                        viewPager.setCurrentItem(index, true)
                    }
                }
                Unit
            }
            22 -> {
                val newValue = p1 as String
                val model = callback as VariableModel
                (subject as `VariableAdapter$VariableViewHolder`).variableMutator.invoke(
                    model.name,
                    model.path,
                    newValue,
                )
                Unit
            }
            23 -> {
                val v2 = p1 as Variable
                val vm = subject as VariableMonitor
                val sk = callback as String
                // Entries are keyed by the pair of string and variable name, so the same pair
                // replaces the earlier variable. Listeners are notified after the map changes.
                vm.variables[sk to v2.name] = v2
                vm.notifyOnChange()
                Unit
            }
            24 -> {
                val recyclerView = p1 as RecyclerView
                val maxRef = subject as Ref.IntRef
                val measure = callback as (RecyclerView.LayoutManager, View) -> Any?
                for (child in recyclerView.children) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        maxRef.element = max(maxRef.element, (measure.invoke(layoutManager, child) as Number).toInt())
                    }
                }
                Unit
            }
            25 -> {
                (p1 as MutableList<Any?>).add(
                    `StorageStatements$isCardExists$1`(
                        callback as List<Any?>,
                        `StorageStatements$replaceCards$1`.`INSTANCE$2`,
                    )
                )
                Unit
            }
            26 -> {
                (subject as ArrayList<String>).add(callback as String)
                Unit
            }
            27 -> {
                val swipe = p1 as DismissSource.Swipe
                val controller = subject as ScreenViewController
                val screenCallback =
                    (callback as (DismissSource.Swipe) -> ScreenViewController.Callback).invoke(swipe)
                val showingScreen: ScreenData? = controller.showingScreen
                if (showingScreen == null) {
                    screenCallback.onFail(FailReason.NoScreen)
                } else {
                    // The showing screen is cleared before onSuccess runs. When no screen is
                    // showing, the callback fails with NoScreen instead.
                    controller.showingScreen = null
                    screenCallback.onSuccess(showingScreen)
                }
                Unit
            }
            28 -> {
                val intercepted = p1 as Boolean
                // Only non-intercepted events look up stored data for the id. The first result's
                // metadata is marked preloaded; a missing entry or missing metadata changes
                // nothing.
                if (!intercepted) {
                    val meta = (subject as DivProScreenSaver).storage.get(listOf(callback as String))
                        .resultData.firstOrNull() as DivDataRepository.DivDataWithMeta?
                    if (meta != null) {
                        meta.metadata?.put("preloaded", true)
                    }
                }
                Unit
            }
            else -> {
                val config = p1 as OkHttpConfig
                (subject as (OkHttpConfig) -> Any?).invoke(config)
                (callback as (OkHttpConfig) -> Any?).invoke(config)
                Unit
            }
        }
    }
}
