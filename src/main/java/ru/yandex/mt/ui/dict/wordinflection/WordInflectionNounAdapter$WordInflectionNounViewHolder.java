/*
 * Holds one row's item view for a RecyclerView adapter, together with a listener and five lazily
 * computed values, each produced on first access by a FinishZoomTouchLambda given the item view
 * and its own integer.
 */
package ru.yandex.mt.ui.dict.wordinflection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.div.zoom.FinishZoomTouchLambda;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.yandex.mt.ui.dict.MtUiDictAdapter$DictAdapterListener;

public final class WordInflectionNounAdapter$WordInflectionNounViewHolder extends RecyclerView.ViewHolder {
    public final MtUiDictAdapter$DictAdapterListener adapterListener;
    /**
     * Each delegate field holds a Kotlin Lazy typed as Object; its value is computed on the first
     * read and then cached for the life of this holder.
     */
    public final Object exampleMulti$delegate;
    public final Object exampleSingle$delegate;
    public final Object header$delegate;
    public final Object multiDescription$delegate;
    public final Object singleDescription$delegate;

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these delegates must be read from a single
     * thread; no value is computed during construction.
     */
    public WordInflectionNounAdapter$WordInflectionNounViewHolder(View view, MtUiDictAdapter$DictAdapterListener adapterListener) {
        super(view);
        this.adapterListener = adapterListener;
        // The integer given to FinishZoomTouchLambda differs for each field. Keep
        // each number paired with its own field when reordering.
        this.header$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FinishZoomTouchLambda(3, view));
        this.exampleSingle$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FinishZoomTouchLambda(2, view));
        this.exampleMulti$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FinishZoomTouchLambda(1, view));
        this.singleDescription$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FinishZoomTouchLambda(5, view));
        this.multiDescription$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FinishZoomTouchLambda(4, view));
    }
}
