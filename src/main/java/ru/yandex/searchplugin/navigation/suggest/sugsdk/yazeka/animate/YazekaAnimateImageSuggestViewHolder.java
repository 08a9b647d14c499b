/*
 * Renders a YazekaAnimateImageSuggest by handing its DivData to a Div2View, which also serves as
 * the holder's root view. The constructor installs an action handler on the view, bindSuggest
 * loads the suggest's layout under a fixed tag, and cleanup releases the view's content. The
 * provider passes its one cached Div2View to every holder it builds, so holders can end up sharing
 * the same view.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.alice.ui.cloud2.div.AliceCloud2DivActionHandler;
import com.yandex.div.DivDataTag;
import com.yandex.div.core.DivActionHandler;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div2.DivData;
import com.yandex.suggest.adapter.BaseSingleViewHolder;
import com.yandex.suggest.adapter.Cleanable;
import com.yandex.suggest.model.BaseSuggest;
import com.yandex.suggest.mvp.SuggestPosition;

public final class YazekaAnimateImageSuggestViewHolder extends BaseSingleViewHolder implements Cleanable {

    public final DivActionHandler divActionHandler;
    public final Div2View divView;

    public YazekaAnimateImageSuggestViewHolder(Div2View div2View,
                                               DivActionHandler divActionHandler) {
        this.divView = div2View;
        this.divActionHandler = divActionHandler;
        // The installed handler wraps this holder itself, not the injected divActionHandler field.
        divView.setActionHandler(new AliceCloud2DivActionHandler(this, 7));
    }

    @Override
    public final void bindSuggest(String text, BaseSuggest suggest, SuggestPosition suggestPosition) {
        // The cast throws ClassCastException if any other suggest type reaches this holder,
        // because provideHolder builds it only for view type 15.
        YazekaAnimateImageSuggest imageSuggest = (YazekaAnimateImageSuggest) suggest;
        super.bindSuggest(text, imageSuggest, suggestPosition);

        DivData divData = imageSuggest.divData;
        // A new tag with the same fixed id is created on every bind.
        DivDataTag divDataTag = new DivDataTag("suggest_animate_image");

        this.divView.setData(divDataTag, divData);
    }

    @Override
    public final View provideRootView(LayoutInflater inflater,
                                      ViewGroup parent) {
        return this.divView;
    }

    @Override
    public final void cleanup() {
        this.divView.cleanup();
    }
}
