/*
 * Shows the share action as a text item in the menu: show adds the item to the menu controller and
 * hide removes it. Both use the same lazily built item, so hide removes exactly the object that
 * show added.
 */
package com.yandex.smartcamera.bottomsheet.sharebutton;

import android.content.Context;

import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.menu.TextMenuItem;
import com.yandex.smartcamera.crop.CropImageView$$ExternalSyntheticLambda0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class MenuShareButtonController extends ShareButtonController {
    public final Context context;
    public final MenuControllerImpl menuController;
    public final Object shareMenuItem$delegate;

    public MenuShareButtonController(Context context, MenuControllerImpl menuController) {
        this.context = context;
        this.menuController = menuController;
        // The share menu item is created on first use
        shareMenuItem$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CropImageView$$ExternalSyntheticLambda0(this, 15));
    }

    @Override
    public final void show() {
        // LazyThreadSafetyMode.NONE adds no locking, so show and hide must be called from one
        // thread, or the item could be built twice.
        Object value = ((Lazy) shareMenuItem$delegate).getValue();
        menuController.addSpecificItem((TextMenuItem) value);
    }

    @Override
    public final void hide() {
        Object value = ((Lazy) shareMenuItem$delegate).getValue();
        menuController.removeSpecificItem((TextMenuItem) value);
    }
}
