/*
 * Keeps a localization id and an accessory sheet view model, and defers building the sheet: the
 * constructor only wraps a lambda capturing the activity, this controller, the parent view group
 * and the dark theme in a LazyKt.lazy value.
 */
package com.yandex.browser.autofill.accessorysheet.cards.view;

import android.app.Activity;
import android.view.ViewGroup;

import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.music.view.RealStrategy$$ExternalSyntheticLambda0;

import kotlin.LazyKt;

public final class CardsAccessorySheetController {

    public final int localizationId;

    public final AccessorySheetViewModel viewModel;
    /**
     * Typed Object but holds the lazy wrapper, so the lambda's work runs through that wrapper
     * rather than in this constructor.
     */
    public final Object sheet;

    public CardsAccessorySheetController(Activity activity, ViewGroup parent,
                                         DarkTheme darkTheme, AccessorySheetViewModel viewModel,
                                         int localizationId) {
        int mode;
        this.localizationId = localizationId;
        this.viewModel = viewModel;
        mode = 3;
        this.sheet = LazyKt.lazy(mode,
                new RealStrategy$$ExternalSyntheticLambda0(activity, this, parent, darkTheme, 1));
    }
}
