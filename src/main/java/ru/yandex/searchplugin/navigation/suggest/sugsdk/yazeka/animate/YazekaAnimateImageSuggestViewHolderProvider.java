/*
 * Supplies the view holder for the animated image suggest row, and only for suggest type 15.
 * Before it builds a holder it initialises the div theme, if a theme controller is present. It
 * then pairs one shared Div2View with the current action handler. The Div2View is created on the
 * first request and kept in a field, so every later holder wraps that same view instance.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.animate;

import android.widget.FrameLayout;

import com.yandex.browser.lib.morda_div_theme.DivThemeController;
import com.yandex.yatagan.Lazy;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.DivActionHandler;
import com.yandex.div.core.view2.Div2View;
import com.yandex.suggest.adapter.BaseSuggestViewHolder;
import com.yandex.suggest.adapter.SuggestViewHolderProvider;
import com.yandex.yatagan.Optional;

public final class YazekaAnimateImageSuggestViewHolderProvider implements SuggestViewHolderProvider {

    public final Optional divThemeController;
    public final Lazy divActionHandler;
    public final Lazy div2Context;
    public Div2View divView;

    public YazekaAnimateImageSuggestViewHolderProvider(
            Lazy div2Context,
            Lazy divActionHandler,
            Optional divThemeController) {
        this.div2Context = div2Context;
        this.divActionHandler = divActionHandler;
        this.divThemeController = divThemeController;
    }

    @Override
    public final int getHolderType(int type) {
        // Type 15 maps to holder type 1, and every other type maps to 0.
        return type == 15 ? 1 : 0;
    }

    @Override
    public final BaseSuggestViewHolder provideHolder(int viewType) {

        // Other view types get null, which leaves them to other providers.
        if (viewType != 15) {
            return null;
        }

        // The theme is initialised before any Div2View is created, so the view is built with the
        // theme already set up.
        DivThemeController divThemeController = (DivThemeController) this.divThemeController.value;
        if (divThemeController != null) {
            divThemeController.ensureThemeInit();
        }

        Div2View divView;
        // A cached view is reused as it is, so its layout params and context stay the ones set
        // when it was first built.
        if (this.divView != null) {
            divView = this.divView;
        } else {
            divView = new Div2View((Div2Context) div2Context.get(), null, 0);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view fills the row width and
            // takes the height of its content.
            divView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
            this.divView = divView;
        }

        DivActionHandler divActionHandler = (DivActionHandler) this.divActionHandler.get();

        return new YazekaAnimateImageSuggestViewHolder(divView, divActionHandler);
    }
}
