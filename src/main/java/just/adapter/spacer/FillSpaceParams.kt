package just.adapter.spacer

/**
 * An item that fills the space the list leaves after it, less [offset] dp.
 */
interface FillSpaceParams {
    val offset: Float
}
