/*
 * No-op ToolbarController shared as a single instance; setToolbarVisibility ignores its argument,
 * so toolbar visibility never changes through it.
 */
package ru.yandex.searchplugin.smartcamera;

import com.yandex.smartcam.ToolbarController;

public final class ToolbarControllerStub implements ToolbarController {

    public static final ToolbarControllerStub INSTANCE = new ToolbarControllerStub();

    @Override
    public final void setToolbarVisibility(boolean visible) {

    }

}
