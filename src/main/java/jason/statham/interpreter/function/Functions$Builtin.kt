package jason.statham.interpreter.function

import com.android.tools.r8.RecordTag
import jason.statham.core.DirtyList
import jason.statham.interpreter.Context
import jason.statham.interpreter.expression.None
import jason.statham.utils.JsonUtils

/**
 * The built-in functions now, trim, pop, float, push, startswith and substring (kinds 20-26);
 * moved, bodies unchanged, out of org.chromium.base.MultiFunctionAdapter beside their only
 * creator, Functions.
 */
@Suppress("UNCHECKED_CAST")
class `Functions$Builtin`(private val classId: Int) : Function {

    /**
     * In every branch the argument count is checked before types, so a wrong count reports only
     * the count.
     */
    override fun call(
        context: Context,
        args: DirtyList<*>
    ): Any {
        when (classId) {
            20 -> {
                if (args.size != 0) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"now\" requires 0 arguments but "))
                }
                // Milliseconds since the Unix epoch, as a Long.
                return System.currentTimeMillis()
            }
            21 -> {
                if (args.size != 1) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"trim\" requires 1 argument but "))
                }
                val value0 = args.container[0]
                // Only strings are accepted; trim strips whitespace from both ends.
                if (value0 is String) {
                    val str = value0 as String
                    return str.trim()
                }
                throw RecordTag.m(value0, "Function \"trim\" is not defined for ")
            }
            22 -> {
                if (args.size != 1) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"pop\" requires 1 argument but "))
                }
                val value0 = args.container[0]
                if (value0 is MutableList<*>) {
                    // Removes the last element from the caller's list in place; an empty list
                    // throws instead of returning null.
                    val last = (value0 as MutableList<Any?>).removeLastOrNull()
                        ?: throw RecordTag.argumentError("Attempt to pop element while list is empty")
                    return last
                }
                throw RecordTag.argumentError("Function \"pop\" is not defined for " + JsonUtils.stringify(value0))
            }
            23 -> {
                if (args.size != 1) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"float\" requires 1 argument but "))
                }
                val value0 = args.container[0]
                var result = 0.0
                // Integers must arrive as Long; another numeric type falls to the error below. A
                // non-numeric String throws NumberFormatException, e.g. "1e3" gives 1000.0 but
                // "abc" throws.
                if (value0 is Long) {
                    result = value0.toDouble()
                } else if (value0 is String) {
                    result = (value0 as String).toDouble()
                } else if (value0 is Boolean) {
                    // true becomes 1.0 and false becomes 0.0.
                    if (value0 == true) {
                        result = 1.0
                    } else if (value0 == false) {
                        result = 0.0
                    }
                } else if (value0 is Double) {
                    result = value0 as Double
                } else {
                    throw RecordTag.m(value0, "Function \"float\" is not defined for ")
                }
                return result
            }
            24 -> {
                if (args.size != 2) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"push\" requires 2 argument but "))
                }
                val value0 = args.container[0]
                val value1 = args.container[1]
                if (value0 is MutableList<*>) {
                    (value0 as MutableList<Any?>).add(value1)
                    // The list is extended in place; the call itself yields None.
                    return None.INSTANCE
                }
                throw RecordTag.argumentError("Function \"push\" is not defined for " + JsonUtils.stringify(value0) + ", " + JsonUtils.stringify(value1))
            }
            25 -> {
                if (args.size != 2) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"startswith\" requires 2 argument but "))
                }
                val value0 = args.container[0]
                val value1 = args.container[1]
                if (value0 is String && value1 is String) {
                    // Case-sensitive prefix test; an empty prefix always matches.
                    return (value0 as String).startsWith(value1)
                }
                throw RecordTag.argumentError("Function \"startswith\" is not defined for $value0, $value1")
            }
            else -> {
                if (args.size != 3) {
                    throw RecordTag.m(args.size, " arguments passed", StringBuilder("Function \"substring\" requires 3 argument but "))
                }
                val value0 = args.container[0]
                val value1 = args.container[1]
                val value2 = args.container[2]
                // Both indices must be Long; an Int or Double index reaches the not-defined error.
                if (value0 is String && value1 is Long && value2 is Long) {
                    // Checks run in order start >= 0, end <= length, start <= end. Together they
                    // keep both toInt calls within Int and stop substring from throwing.
                    if (value1 < 0L) {
                        throw RecordTag.argumentError("Range start " + value1 + " is less than zero")
                    } else {
                        val value22 = value0.length
                        if (value2 > value22) {
                            throw RecordTag.argumentError("Range end $value2 is more than string length $value22")
                        }
                        // End is exclusive and start == end gives "". Example: "hello", 1, 3 gives
                        // "el".
                        if (value1 <= value2) {
                            val substring =
                                (value0 as String).substring(value1.toInt(), value2.toInt())

                            return substring
                        } else {
                            throw RecordTag.argumentError("Range start $value1 is more than end $value2")
                        }
                    }
                }
                throw RecordTag.argumentError("Function \"substring\" is not defined for $value0, $value1, $value2")
            }
        }
    }
}
