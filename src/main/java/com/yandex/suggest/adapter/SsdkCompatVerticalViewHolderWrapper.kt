/*
 * Delegates both calls to an optional client provider; without one, the holder type is 0 and the
 * holder is null.
 */
package com.yandex.suggest.adapter

class SsdkCompatVerticalViewHolderWrapper(
    val clientViewHolder: SuggestViewHolderProvider?
) : SuggestViewHolderProvider {

    override fun getHolderType(position: Int): Int = clientViewHolder?.getHolderType(position) ?: 0

    override fun provideHolder(position: Int): BaseSuggestViewHolder<*>? =
        clientViewHolder?.provideHolder(position)

}
