package com.yandex.browser.alice.tab.error;

import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function0;

/**
 * Builds the error stub's compose view in the controller's activity; its content is set when the
 * error is shown.
 */
final class AliceTabErrorViewFactory implements Function0<ComposeView> {
    private final AliceTabErrorController mController;

    AliceTabErrorViewFactory(AliceTabErrorController controller) {
        mController = controller;
    }

    @Override
    public ComposeView invoke() {
        return new ComposeView(mController.activity, null, 0);
    }
}
