/*
 * Holds one composable lambda that is built once at class initialisation from a fixed integer key,
 * a false flag and a lambda object, so every reader shares it.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.view;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.yandex.attachments.imageviewer.TextStickerPanelBrick$$ExternalSyntheticLambda3;

public abstract class ComposableSingletons$PasswordsAccessorySheetControllerFactoryKt {

    public static final ComposableLambdaImpl passwordsAccessorySheetControllerFactoryLambda =
            new ComposableLambdaImpl(
                    247752235,
                    false,
                    new TextStickerPanelBrick$$ExternalSyntheticLambda3(13));

}
