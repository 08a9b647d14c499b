package com.yandex.div.evaluable

/** An expression of a div card that can't be read or evaluated. */
open class EvaluableException @JvmOverloads constructor(message: String, cause: Exception? = null) :
    RuntimeException(message, cause)

/** The source of an expression is cut short: a closing brace or quote is missing. */
class TokenizingException @JvmOverloads constructor(message: String, cause: Exception? = null) :
    EvaluableException(message, cause)

/** An expression reads a variable that the card doesn't declare. */
class MissingVariableException @JvmOverloads constructor(val variableName: String, cause: Exception? = null) :
    EvaluableException("Variable '$variableName' is missing.", cause)
