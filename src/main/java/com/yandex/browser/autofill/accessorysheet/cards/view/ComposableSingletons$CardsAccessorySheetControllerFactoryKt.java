/*
 * Holds one shared ComposableLambdaImpl in a static field, created once when the class is
 * initialized, so every read returns the same instance.
 */
package com.yandex.browser.autofill.accessorysheet.cards.view;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.yandex.attachments.imageviewer.TextStickerPanelBrick$$ExternalSyntheticLambda3;

public abstract class ComposableSingletons$CardsAccessorySheetControllerFactoryKt {

    public static final ComposableLambdaImpl lambda;

    static {
        TextStickerPanelBrick$$ExternalSyntheticLambda3 content = new TextStickerPanelBrick$$ExternalSyntheticLambda3(3);
        lambda = new ComposableLambdaImpl(2017205750, false, content);
    }

}
