package jason.statham

import jason.statham.model.JasonState

/**
 * The machine that script code runs on: an operand stack, a table of variables, the state the
 * code reads and changes, and the events it emits.
 */
class Context(
    var state: JasonState,
    var debugger: Any? = null,
    var printer: Any? = null,
) {
    val events = ArrayList<JasonEvent>()

    var table: Array<Any?> = arrayOfNulls(16)

    var stack: Array<Any?> = arrayOfNulls(16)

    /** Index of the top of the stack; -1 when it is empty. */
    var stackPeek: Int = -1

    fun pushToStack(value: Any?) {
        if (stackPeek + 1 == stack.size) stack = stack.copyOf(stack.size * 2)
        stack[++stackPeek] = value
    }

    fun popFromStack(): Any? {
        check(stackPeek > -1) { "Stack is empty" }
        val value = stack[stackPeek]
        stack[stackPeek--] = null
        return value
    }

    /** A path being built on the stack, one key or index at a time. */
    class Path(initial: Any?) {
        val fragments: ArrayList<Any?> = when (initial) {
            is List<*> -> ArrayList(initial)
            else -> arrayListOf(initial)
        }

        fun append(key: Any?) {
            fragments.add(key)
        }
    }
}
