/*
 * Shows a URL-actions suggest row from its own layout. On each bind it places a wrapped click
 * listener on the root view, and that listener receives this holder and the bound suggest.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.urlactions;

import android.view.View;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.suggest.adapter.BaseSingleViewHolder;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.yazeka.R;

import yads.n0$$ExternalSyntheticLambda0;

public final class UrlActionsSuggestViewHolder extends BaseSingleViewHolder {
    @Override
    public final void bindSuggest(String query, BaseSuggest suggest, SuggestPosition position) {
        // The cast expects a UrlActionsSuggest. The provider hands out this holder only for type
        // 1005, which is the type UrlActionsSuggest reports.
        UrlActionsSuggest urlActionsSuggest = (UrlActionsSuggest) suggest;
        super.bindSuggest(query, urlActionsSuggest, position);
        View view = this.mRootView;
        // When the root view is null, binding still runs but no click listener is attached.
        if (view != null) {
            view.setOnClickListener(AsmOnClick.wrapClickListener(new n0$$ExternalSyntheticLambda0(5, this, urlActionsSuggest)));
        }
    }

    @Override
    public final int provideRootLayoutId() {
        return R.layout.view_url_actions_suggest;
    }
}
