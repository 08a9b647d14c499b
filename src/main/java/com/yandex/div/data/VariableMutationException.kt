package com.yandex.div.data

/** A variable could not take the given value. */
class VariableMutationException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)

/** A variable could not be declared, e.g. because one of that name exists. */
class VariableDeclarationException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
