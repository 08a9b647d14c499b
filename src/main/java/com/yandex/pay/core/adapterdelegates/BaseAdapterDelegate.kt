package com.yandex.pay.core.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A delegate written as a class: it takes the items whose class is its first type argument, I,
 * and binds each through onBind.
 */
abstract class BaseAdapterDelegate<I : T, T, V : ViewBinding> : AdapterDelegate<List<T>>() {

    private val itemClass: Class<*> by lazy {
        var subclass: Class<*> = javaClass
        while (subclass.superclass != BaseAdapterDelegate::class.java) {
            subclass = subclass.superclass
        }
        val argument = (subclass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        (argument as? ParameterizedType)?.rawType as? Class<*> ?: argument as Class<*>
    }

    abstract fun binding(inflater: LayoutInflater, parent: ViewGroup): V

    abstract fun createViewHolder(parent: ViewGroup): BaseDelegateViewHolder<I, V>

    abstract fun V.onBind(item: I, position: Int)

    /**
     * Matches on the erased class, so delegates for Foo<A> and Foo<B> both take any Foo, and the
     * first added wins.
     */
    override fun isForViewType(items: List<T>, position: Int): Boolean = itemClass.isInstance(items[position])

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = createViewHolder(parent)

    /**
     * Assumes the holder came from this delegate's createViewHolder; payloads are not passed on,
     * so a partial update rebinds the whole row.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(items: List<T>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as BaseDelegateViewHolder<I, V>).binding.onBind(items[position] as I, position)
    }
}
