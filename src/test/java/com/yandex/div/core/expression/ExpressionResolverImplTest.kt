package com.yandex.div.core.expression

import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.data.Variable
import com.yandex.div.data.VariableMutationException
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.ParsingException
import com.yandex.div.json.ParsingExceptionReason
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class ExpressionResolverImplTest {
    private val on = Variable.BooleanVariable("on", false)
    private val resolver = ExpressionResolverImpl(
        DivVariableController().apply { declare(Variable.IntegerVariable("n", 7), on) },
    )

    private fun reason(expr: String) =
        assertThrows(ParsingException::class.java) { resolver.get<Any, Any>("k", expr, null) }.reason

    @Test
    fun operatorsFollowPrecedenceAndShortCircuit() {
        assertEquals(17L, resolver.get<Any, Any>("k", "@{n * 2 + 3}", null))
        assertEquals(true, resolver.get<Any, Any>("k", "@{!on && n / 2 == 3 || missing}", null))
        assertEquals("big", resolver.get<Any, Any>("k", "@{n > 5 ? 'big' : 'small'}", null))
    }

    @Test
    fun failuresAreReportedWithTheirReason() {
        assertEquals(ParsingExceptionReason.MISSING_VARIABLE, reason("@{missing + 1}"))
        assertEquals(ParsingExceptionReason.INVALID_VALUE, reason("@{n / 0}"))
        assertEquals(ParsingExceptionReason.INVALID_VALUE, reason("@{n + 'a'}"))
    }

    @Test
    fun observersSeeEachChangeOnceUntilDisposed() {
        val seen = ArrayList<Boolean>()
        val subscription = Expression.MutableExpression<Any, Boolean>("k", "@{!on}", null).observe(resolver) { seen.add(it) }
        on.set("1")
        on.set("true")
        assertThrows(VariableMutationException::class.java) { on.set("yes") }
        subscription.close()
        on.set("0")
        assertEquals(listOf(false), seen)
    }
}
