package androidx.lifecycle

import androidx.pdf.view.`PdfView$$ExternalSyntheticLambda2`
import com.evraro.slab.`SlabSlot$$ExternalSyntheticLambda0`
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as an [Observer]; [`$r8$classId`] tells which kind of function it holds. */
public final class `SafeLiveDataKt$sam$androidx_lifecycle_Observer$0` public constructor(
    @JvmField public val function: Function1<Any?, Any?>,
    @JvmField public val `$r8$classId`: Int
) : Observer<Any?>, FunctionAdapter {

    /**
     * Wrappers are equal when their delegates are equal, so two wrappers of the same function
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean {
        when (`$r8$classId`) {
            0 -> return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            1 -> return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            else -> return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
        }
    }

    /**
     * For ids 0 and 1 the cast throws ClassCastException if the function is not of the expected
     * lambda type.
     */
    override fun getFunctionDelegate(): Function<*> {
        when (`$r8$classId`) {
            0 -> return function as `SlabSlot$$ExternalSyntheticLambda0`
            1 -> return function as `PdfView$$ExternalSyntheticLambda2`
            else -> return function
        }
    }

    /**
     * Uses the delegate's hash so that it agrees with equals.
     */
    override fun hashCode(): Int {
        when (`$r8$classId`) {
            0 -> return getFunctionDelegate().hashCode()
            1 -> return getFunctionDelegate().hashCode()
            else -> return getFunctionDelegate().hashCode()
        }
    }

    /**
     * The value is passed to the function unchanged; what the function returns is ignored.
     */
    override fun onChanged(value: Any?) {
        when (`$r8$classId`) {
            0 -> (function as `SlabSlot$$ExternalSyntheticLambda0`).invoke(value)
            1 -> (function as `PdfView$$ExternalSyntheticLambda2`).invoke(value)
            else -> function.invoke(value)
        }
    }
}
