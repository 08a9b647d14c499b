/*
 * Adapts a one-argument function into an Observer, so each value given to onChanged goes straight
 * to that function. Equality and hashing both go through getFunctionDelegate, so two adapters
 * wrapping equal functions compare equal whatever their ids.
 */
package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter

/** Wraps a function as an [Observer]; [`$r8$classId`] tells which kind of function it holds. */
public final class `SafeLiveDataKt$sam$androidx_lifecycle_Observer$0` public constructor(
    @JvmField public val function: Function1<Any?, Any?>,
    @JvmField public val `$r8$classId`: Int
) : Observer<Any?>, FunctionAdapter {

    /**
     * Every id branch runs the same test: other must be both an Observer and a FunctionAdapter,
     * and then only the wrapped functions are compared, never the ids.
     */
    override fun equals(other: Any?): Boolean {
        when (`$r8$classId`) {
            0 -> return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            1 -> return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
            else -> return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
        }
    }

    /**
     * Each branch returns the same wrapped function, so the id does not change the delegate.
     */
    override fun getFunctionDelegate(): Function<*> {
        when (`$r8$classId`) {
            0 -> return function
            1 -> return function
            else -> return function
        }
    }

    /**
     * The hash is taken from the delegate, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        when (`$r8$classId`) {
            0 -> return getFunctionDelegate().hashCode()
            1 -> return getFunctionDelegate().hashCode()
            else -> return getFunctionDelegate().hashCode()
        }
    }

    /**
     * The function's result is discarded, and any exception it throws propagates to the caller.
     */
    override fun onChanged(value: Any?) {
        when (`$r8$classId`) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }
}
