package androidx.compose.material

import android.app.ActivityManager
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.common.core.Environment
import kotlin.math.sqrt

/** The public passport environment with this environment's id. */
fun Environment.toPassportEnvironmentImpl(): PassportEnvironmentImpl = PassportEnvironmentImpl.from(integer)

/** The internal passport environment with this environment's id. */
fun PassportEnvironment.toEnvironment(): Environment = Environment.from(integer)

fun getActivityManager(context: Context): ActivityManager =
    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

/** Focuses this view and asks the input method to show the keyboard for it. */
fun View.showSoftKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Sets the given paddings; each one left out keeps its current value. */
fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom,
) {
    setPadding(left, top, right, bottom)
}

/** The three-component vector scaled to unit length; a zero vector gives NaN components. */
fun getNormalized_AxcwkcE(vector: FloatArray): FloatArray {
    val length = sqrt(vector[0] * vector[0] + vector[1] * vector[1] + vector[2] * vector[2])
    return floatArrayOf(vector[0] / length, vector[1] / length, vector[2] / length)
}

/** The three-component vector as "(x; y; z)". */
fun toString_impl(vector: FloatArray): String = "(${vector[0]}; ${vector[1]}; ${vector[2]})"
