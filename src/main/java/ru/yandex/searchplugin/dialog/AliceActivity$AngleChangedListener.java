package ru.yandex.searchplugin.dialog;

import com.yandex.attachments.common.ui.crop.AdvancedCropBrick;
import com.yandex.attachments.common.ui.crop.CropAngleWheel$OnAngleChangedListener;

/**
 * The crop brick's rotation wheel listener that AliceActivity$1 sets when it lays out the crop
 * controls. Moved out of com.yandex.alice.quark.impl.AliceQuarkInitializerLambda0 (kind 16), which
 * held no body for it: the listener interface declares no method, so it only holds the brick.
 */
public final class AliceActivity$AngleChangedListener implements CropAngleWheel$OnAngleChangedListener {
    public final AdvancedCropBrick target;

    public AliceActivity$AngleChangedListener(AdvancedCropBrick target) {
        this.target = target;
    }
}
