/*
 * Keeps one pool per adapter item kind so rebuilt lists reuse item objects instead of allocating
 * new ones. AdapterItemPool pairs an androidx SimplePool, filled by releases from
 * AdapterItemConstructor, with a Provider that makes a new item when the pool is empty.
 */
package com.yandex.suggest.richview.adapters.adapteritems;

import androidx.core.util.Pools;

import com.yandex.suggest.div.DivUtils$$ExternalSyntheticLambda0;
import com.yandex.suggest.helpers.Provider;

class AdapterItemFactory {
    public final AdapterItemPool<GroupTitleAdapterItem> mGroupTitleItemPool = new AdapterItemPool<>(10,new DivUtils$$ExternalSyntheticLambda0(25));
    public final AdapterItemPool<SingleAdapterItem> mSingleItemPool = new AdapterItemPool<>(20, new DivUtils$$ExternalSyntheticLambda0(26));
    public final AdapterItemPool<HorizontalAdapterItem> mHorizontalItemPool = new AdapterItemPool<>(5, new DivUtils$$ExternalSyntheticLambda0(27));
    public final AdapterItemPool<CutAdapterItem> mCutAdapterItemPool = new AdapterItemPool<>(5, new DivUtils$$ExternalSyntheticLambda0(28));

    public AdapterItemFactory() {}

    public static class AdapterItemPool<T extends AdapterItem> {
        public final Provider<T> mFactoryMethod;
        public final Pools.SimplePool<T> mPool;

        /**
         * inUseNum caps how many released items the pool keeps; SimplePool.release drops items
         * past that cap and throws if the same instance is released twice while pooled.
         */
        public AdapterItemPool(int inUseNum, Provider<T> factoryMethod) {
            mPool = new Pools.SimplePool<T>(inUseNum);
            mFactoryMethod = factoryMethod;
        }

        /**
         * A pooled item keeps whatever fields it had, so callers must overwrite them before use.
         */
        public final T getItem() {
            T item = mPool.acquire();
            if (item != null) {
                return item;
            }
            return mFactoryMethod.get();
        }
    }
}
