/*
 * Combines two holder providers so that the external one is always asked first and the default one
 * only fills the gaps: a holder type of 0 or a null holder from the external provider sends the
 * same viewType on to the default provider.
 */
package com.yandex.suggest.richview.adapters.holders;

import androidx.annotation.NonNull;

import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;

public class CompositeViewHolderProvider implements SuggestViewHolderProvider {

    @NonNull
    public final SsdkViewHolderProvider mDefaultProvider;

    @NonNull
    public final SuggestViewHolderProvider mExternalProvider;

    public CompositeViewHolderProvider(@NonNull SsdkViewHolderProvider defaultProvider,
                                       @NonNull SuggestViewHolderProvider externalProvider) {
        mDefaultProvider = defaultProvider;
        mExternalProvider = externalProvider;
    }

    @Override
    public final int getHolderType(int viewType) {
        // A zero result counts as unhandled, so an external type of 0 can never override the
        // default mapping.
        int type = mExternalProvider.getHolderType(viewType);
        if (type == 0) {
            type = mDefaultProvider.getHolderType(viewType);
        }
        return type;
    }

    @NonNull
    @Override
    public final BaseSuggestViewHolder provideHolder(int viewType) {
        BaseSuggestViewHolder holder = mExternalProvider.provideHolder(viewType);
        if (holder == null) {
            holder = mDefaultProvider.provideHolder(viewType);
        }
        return holder;
    }

}
