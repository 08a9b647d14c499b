package jason.statham

/** A named piece of compiled script code. */
interface JasonSource {
    val name: String
    val code: JasonCode
}
