package flex.feature.divkit.scaffold

/** A scaffold padding: [Absolute] in dp, or [Relative] as a share of the padding view's height. */
sealed class PaddingValue {
    class Absolute(@JvmField val absolute: Float) : PaddingValue()

    class Relative(@JvmField val relative: Float) : PaddingValue()
}
