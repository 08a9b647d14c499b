package com.yandex.div.json.expressions

import com.yandex.div.core.Disposable
import com.yandex.div.evaluable.Evaluable
import com.yandex.div.json.ParsingErrorLogger

/** A value of a div card: a constant, or an expression resolved against the card's variables. */
abstract class Expression<T : Any> {
    /** The value as written in the JSON. */
    abstract val rawValue: Any

    abstract fun evaluate(resolver: ExpressionResolver): T

    /** Calls [callback] with each new value. */
    abstract fun observe(resolver: ExpressionResolver, callback: (T) -> Unit): Disposable

    /** Calls [callback] with the current value now, then with each new one. */
    open fun observeAndGet(resolver: ExpressionResolver, callback: (T) -> Unit): Disposable {
        callback(evaluate(resolver))
        return observe(resolver, callback)
    }

    override fun equals(other: Any?) = other is Expression<*> && rawValue == other.rawValue

    override fun hashCode() = rawValue.hashCode() * 16

    open class ConstantExpression<T : Any>(val value: T) : Expression<T>() {
        override val rawValue: Any get() = value

        override fun evaluate(resolver: ExpressionResolver): T = value

        override fun observe(resolver: ExpressionResolver, callback: (T) -> Unit) = Disposable.NULL

        override fun observeAndGet(resolver: ExpressionResolver, callback: (T) -> Unit): Disposable {
            callback(value)
            return Disposable.NULL
        }
    }

    /** A string constant whose text is kept as written; [logger] receives its parsing errors. */
    class StringConstantExpression(value: String, val logger: ParsingErrorLogger) : ConstantExpression<String>(value)

    /** An expression such as "@{name}", resolved each time it is read. */
    class MutableExpression<R, T : Any>(
        val expressionKey: String,
        val rawExpression: String,
        private val converter: ((R) -> T)?,
    ) : Expression<T>() {
        override val rawValue: Any get() = rawExpression

        override fun evaluate(resolver: ExpressionResolver): T = resolver.get(expressionKey, rawExpression, converter)

        override fun observe(resolver: ExpressionResolver, callback: (T) -> Unit): Disposable =
            resolver.subscribeToExpression(rawExpression, getVariablesName(resolver)) { callback(evaluate(resolver)) }

        /** The names of the variables that the expression reads. */
        fun getVariablesName(resolver: ExpressionResolver): List<String> =
            runCatching { Evaluable.prepare(rawExpression).variables.distinct() }.getOrDefault(emptyList())
    }

    companion object {
        @JvmStatic
        fun <T : Any> constant(value: T): Expression<T> = ConstantExpression(value)

        /** Whether [value] is written as an expression rather than a constant. */
        @JvmStatic
        fun mayBeExpression(value: Any?) = value is String && value.contains("@{")
    }
}
