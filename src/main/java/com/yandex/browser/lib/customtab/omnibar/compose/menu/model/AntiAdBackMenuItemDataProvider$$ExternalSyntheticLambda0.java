/*
 * One Function2 class holding two composable bodies, selected by the $r8$classId that each
 * constructor fixes. With id 0 it renders the anti-ad back menu row: the label and icon come from
 * the resource ids in f$1 and f$2, resolved through the context of the
 * AntiAdBackMenuItemDataProvider in f$0. With id 1 it calls BottomSheetButton with the stored
 * click function, value and changed flags. Both bodies return Unit.INSTANCE.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.menu.model;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.core.os.BundleCompatApp;

import com.galraro.cookies.CommonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.yandex.searchplugin.smartcamera.attachimage.ui.SmartCameraAttachImageModalBottomSheetKt;

public final class AntiAdBackMenuItemDataProvider$$ExternalSyntheticLambda0 implements Function2 {
    // Selects which of the merged lambda bodies runs in invoke
    public final int $r8$classId;
    public final Object f$0;
    public final int f$1;
    public final int f$2;

    /**
     * Id 1 form. f$0 holds the click Function0, and f$1 and f$2 pass through to BottomSheetButton.
     */
    public AntiAdBackMenuItemDataProvider$$ExternalSyntheticLambda0(Function0 onClick, int value, int changed) {
        this.$r8$classId = 1;
        this.f$1 = value;
        this.f$0 = onClick;
        this.f$2 = changed;
    }

    /**
     * Id 0 form. textRes and iconRes must be valid string and drawable resource ids for the
     * provider's context.
     */
    public AntiAdBackMenuItemDataProvider$$ExternalSyntheticLambda0(AntiAdBackMenuItemDataProvider contextHolder, int textRes, int iconRes) {
        this.$r8$classId = 0;
        this.f$0 = contextHolder;
        this.f$1 = textRes;
        this.f$2 = iconRes;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0:
                AntiAdBackMenuItemDataProvider contextHolder = (AntiAdBackMenuItemDataProvider) this.f$0;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Example: changed 2 passes false, letting shouldExecute skip the body so
                // skipToGroupEnd runs, while changed 0, 1 or 3 passes true.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    CommonKt.AntiAdBackMenuItemView(contextHolder.context.getResources().getString(this.f$1), BundleCompatApp.painterResource(this.f$2, composerImpl, 0), null, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // f$2 | 1 sets the lowest bit of the stored flags before updateChangedFlags
                // converts them for this call; for example, a stored 0 becomes 1.
                SmartCameraAttachImageModalBottomSheetKt.BottomSheetButton((Function0) this.f$0, this.f$1, composer2, AnchoredGroupPathApp.updateChangedFlags(this.f$2 | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
