package jason.statham

/**
 * Compiled script code: opcodes (strings) with their inline operands (ints), and the constants
 * that operands point at.
 */
data class JasonCode(val instructions: List<Any?>, val constants: List<Any?>)
