package com.yandex.div.data

import android.graphics.Color
import android.net.Uri
import com.yandex.div.evaluable.types.Color as EvaluableColor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/** A named value of div cards that expressions read and actions change; observers hear each change. */
sealed class Variable {
    abstract val name: String

    private val observers = CopyOnWriteArrayList<(Variable) -> Unit>()

    abstract fun getValue(): Any

    /** Sets the value written as [newValue], parsed to the variable's type. */
    fun set(newValue: String) {
        val parsed = try {
            parse(newValue)
        } catch (e: Exception) {
            throw VariableMutationException("Unable to set '$newValue' to variable '$name'", e)
        }
        assign(parsed)
    }

    /** Takes the value of [from], which must be of the same type. */
    fun setValue(from: Variable) {
        if (from.javaClass != javaClass) {
            throw VariableMutationException("Unable to set value of type ${from.javaClass.simpleName} to $name")
        }
        assign(from.getValue())
    }

    fun addObserver(observer: (Variable) -> Unit) {
        observers.add(observer)
    }

    fun removeObserver(observer: (Variable) -> Unit) {
        observers.remove(observer)
    }

    protected abstract fun parse(value: String): Any

    protected abstract fun store(value: Any)

    private fun assign(value: Any) {
        if (value == getValue()) return
        store(value)
        observers.forEach { it(this) }
    }

    protected fun changed(value: Any) = assign(value)

    override fun toString() = "${javaClass.simpleName}($name=${getValue()})"

    /** Writes "type", "name" and "value" the way DivVariable.fromJson reads them. */
    fun writeToJSON(): JSONObject = JSONObject()
        .put("type", when (this) {
            is StringVariable -> "string"
            is IntegerVariable -> "integer"
            is BooleanVariable -> "boolean"
            is DoubleVariable -> "number"
            is ColorVariable -> "color"
            is UrlVariable -> "url"
            is DictVariable -> "dict"
            is ArrayVariable -> "array"
        })
        .put("name", name)
        .put("value", if (this is ColorVariable || this is UrlVariable) getValue().toString() else getValue())

    class StringVariable(override val name: String, val defaultValue: String) : Variable() {
        private var value = defaultValue
        override fun getValue(): Any = value
        override fun parse(value: String): Any = value
        override fun store(value: Any) { this.value = value as String }
    }

    class IntegerVariable(override val name: String, val defaultValue: Long) : Variable() {
        private var value = defaultValue
        override fun getValue(): Any = value
        fun set(value: Long) = changed(value)
        override fun parse(value: String): Any = value.toLong()
        override fun store(value: Any) { this.value = (value as Number).toLong() }
    }

    class BooleanVariable(override val name: String, val defaultValue: Boolean) : Variable() {
        private var value = defaultValue
        override fun getValue(): Any = value
        fun set(value: Boolean) = changed(value)
        override fun parse(value: String): Any = when (value) {
            "true", "1" -> true
            "false", "0" -> false
            else -> throw IllegalArgumentException("Not a boolean: $value")
        }
        override fun store(value: Any) { this.value = value as Boolean }
    }

    class DoubleVariable(override val name: String, val defaultValue: Double) : Variable() {
        private var value = defaultValue
        override fun getValue(): Any = value
        fun set(value: Double) = changed(value)
        override fun parse(value: String): Any = value.toDouble()
        override fun store(value: Any) { this.value = (value as Number).toDouble() }
    }

    class ColorVariable(override val name: String, val defaultValue: Int) : Variable() {
        private var value = defaultValue
        override fun getValue(): Any = EvaluableColor(value)
        fun set(value: Int) = changed(EvaluableColor(value))
        override fun parse(value: String): Any = EvaluableColor(Color.parseColor(value))
        override fun store(value: Any) { this.value = (value as EvaluableColor).value }
    }

    class UrlVariable(override val name: String, val defaultValue: Uri) : Variable() {
        private var value = defaultValue
        override fun getValue(): Any = value
        fun set(value: Uri) = changed(value)
        override fun parse(value: String): Any = Uri.parse(value)
        override fun store(value: Any) { this.value = value as Uri }
    }

    class DictVariable(override val name: String, val defaultValue: JSONObject) : Variable() {
        private var value = defaultValue
        override fun getValue(): Any = value
        fun set(value: JSONObject) = changed(value)
        override fun parse(value: String): Any = try {
            JSONObject(value)
        } catch (e: JSONException) {
            throw IllegalArgumentException(e)
        }
        override fun store(value: Any) { this.value = value as JSONObject }
    }

    class ArrayVariable(override val name: String, val defaultValue: JSONArray) : Variable() {
        private var value = defaultValue
        override fun getValue(): Any = value
        fun set(value: JSONArray) = changed(value)
        override fun parse(value: String): Any = try {
            JSONArray(value)
        } catch (e: JSONException) {
            throw IllegalArgumentException(e)
        }
        override fun store(value: Any) { this.value = value as JSONArray }
    }
}
