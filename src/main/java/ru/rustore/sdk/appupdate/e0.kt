package ru.rustore.sdk.appupdate

/**
 * A holder whose fields serve the role its creator gives it: a store of the pay screens' view
 * models (a: config, c: state flow, d: side-effect channel, e: intent channel, f: store context,
 * g: read-only state, h: side-effect flow), or a view-model factory holding seven providers.
 */
class e0() {
    @JvmField var a: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null

    /** A factory's providers, in the order its view model's create() reads them. */
    constructor(a: Any?, c: Any?, d: Any?, e: Any?, f: Any?, g: Any?, h: Any?) : this() {
        this.a = a
        this.c = c
        this.d = d
        this.e = e
        this.f = f
        this.g = g
        this.h = h
    }
}
