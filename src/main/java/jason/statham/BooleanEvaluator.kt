/*
 * Pairs a name with code as a JasonSource, compared by value.
 */
package jason.statham

data class BooleanEvaluator(override val name: String, override val code: JasonCode) : JasonSource
