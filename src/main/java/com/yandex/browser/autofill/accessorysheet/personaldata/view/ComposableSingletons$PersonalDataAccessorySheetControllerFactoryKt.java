/*
 * Holds one composable lambda that is created once when the class initializes and then shared by
 * every caller of the field.
 */
package com.yandex.browser.autofill.accessorysheet.personaldata.view;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.yandex.attachments.imageviewer.TextStickerPanelBrick$$ExternalSyntheticLambda3;

public abstract class ComposableSingletons$PersonalDataAccessorySheetControllerFactoryKt {
    public static final ComposableLambdaImpl lambda$1128593031;

    static {
        TextStickerPanelBrick$$ExternalSyntheticLambda3 lambda = new TextStickerPanelBrick$$ExternalSyntheticLambda3(16);
        // The first argument is the lambda's key, the same number that appears in the field name.
        lambda$1128593031 = new ComposableLambdaImpl(1128593031, false, lambda);
    }
}
