package com.yandex.suggest.richview.adapters.holders;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;

import java.util.List;

/**
 * The app's view holder providers as one: for each type the first provider, in list order, that
 * handles it (a holder type other than 0) decides. A type none of them handles gives 0 and no
 * holder, so the SDK's own provider is used for it.
 */
public class SsdkCompositeViewHolderProvider implements SuggestViewHolderProvider {

    @NonNull
    public final List<SuggestViewHolderProvider> mProviders;

    public SsdkCompositeViewHolderProvider(@NonNull List<SuggestViewHolderProvider> providers) {
        mProviders = providers;
    }

    @Override
    public final int getHolderType(int viewType) {
        for (SuggestViewHolderProvider provider : mProviders) {
            int type = provider.getHolderType(viewType);
            if (type != 0) {
                return type;
            }
        }
        return 0;
    }

    @Nullable
    @Override
    public final BaseSuggestViewHolder provideHolder(int viewType) {
        for (SuggestViewHolderProvider provider : mProviders) {
            if (provider.getHolderType(viewType) != 0) {
                return provider.provideHolder(viewType);
            }
        }
        return null;
    }

    @Override
    public final void cleanUpCaches() {
        for (SuggestViewHolderProvider provider : mProviders) {
            provider.cleanUpCaches();
        }
    }
}
