package com.yandex.xplat.xflags

/** An operator of a flag condition that takes two operands, e.g. equality or "contains". */
interface BinaryOperation {
    fun execute(left: Variable, right: Variable): Variable
}
