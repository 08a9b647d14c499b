/*
 * Implements Function2 and renders one of several small composables, chosen by $r8$classId,
 * passing each the captured Modifier, the captured Function0 and the Composer. Ids 0 and 7 draw
 * TopBar and TopBar$1, and 1 draws AccessorySheetEditButton. Id 2 draws NotLoggedInWarning, 3 and
 * 5 draw the two CloseButton functions, 4 draws ProfileLoginSearchappClearDataButton and 6 draws
 * IHaveCodeButton. Every constructor stores the same three fields, f$0, f$1 and f$2.
 */
package com.yandex.smartcamera.multimodal.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeaderKt;
import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.WarningsKt;
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.buttons.CloseButtonKt;
import com.yandex.browser.profile.login.impl.internal.screen.searchapp.ProfileLoginSearchappScreenKt;
import com.yandex.browser.yazeka.attachments.presentation.views.YazekaAttachmentKt;
import com.yandex.browser.yazeka.beta.mode.presentation.compose.YazekaBetaModeSuccessScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FuturisInputDialogFullscreenKt$$ExternalSyntheticLambda6 implements Function2 {
    public final int $r8$classId;
    public final Modifier f$0;
    public final Function0 f$1;
    /**
     * Used in two ways: in most cases it is ORed with 1 and passed to updateChangedFlags, but for
     * ids 2 and 4 it is passed as a separate trailing argument.
     */
    public final int f$2;

    public FuturisInputDialogFullscreenKt$$ExternalSyntheticLambda6(Modifier modifier, Function0 function0, int ignored, int value, int classId) {
        this.$r8$classId = classId;
        this.f$0 = modifier;
        this.f$1 = function0;
        this.f$2 = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier;
        Function0 function0;
        switch (this.$r8$classId) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                modifier = this.f$0;
                function0 = this.f$1;
                // ORing with 1 sets the lowest bit first, e.g. an f$2 of 6 reaches
                // updateChangedFlags as 7, while 7 stays 7.
                TextFieldKt.TopBar(modifier, function0, composer, AnchoredGroupPathApp.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                modifier = this.f$0;
                function0 = this.f$1;
                AccessorySheetHeaderKt.AccessorySheetEditButton(modifier, function0, composer, AnchoredGroupPathApp.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // For this id the flags are fixed at updateChangedFlags(1), and f$2 travels as its
                // own last argument instead of being merged into the flags.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                WarningsKt.NotLoggedInWarning(this.f$0, this.f$1, composer, updateChangedFlags, this.f$2);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                modifier = this.f$0;
                function0 = this.f$1;
                CloseButtonKt.CloseButton(modifier, function0, composer, AnchoredGroupPathApp.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Same argument shape as id 2: fixed flags, with f$2 passed last.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                ProfileLoginSearchappScreenKt.ProfileLoginSearchappClearDataButton(this.f$0, this.f$1, composer, updateChangedFlags, this.f$2);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                modifier = this.f$0;
                function0 = this.f$1;
                YazekaAttachmentKt.CloseButton(modifier, function0, composer, AnchoredGroupPathApp.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                modifier = this.f$0;
                function0 = this.f$1;
                YazekaBetaModeSuccessScreenKt.IHaveCodeButton(modifier, function0, composer, AnchoredGroupPathApp.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            }
            // Any id above 6 lands here, not only 7, and draws TopBar$1.
            default: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                modifier = this.f$0;
                function0 = this.f$1;
                TextFieldKt.TopBar$1(modifier, function0, composer, AnchoredGroupPathApp.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fills the same fields as the other constructors; only the parameter order differs, with the
     * Function0 coming before the Modifier.
     */
    public FuturisInputDialogFullscreenKt$$ExternalSyntheticLambda6(Function0 function0, Modifier modifier, int value, int classId) {
        this.$r8$classId = classId;
        this.f$1 = function0;
        this.f$0 = modifier;
        this.f$2 = value;
    }

    public FuturisInputDialogFullscreenKt$$ExternalSyntheticLambda6(Modifier modifier, Function0 function0, int value, int classId) {
        this.$r8$classId = classId;
        this.f$0 = modifier;
        this.f$1 = function0;
        this.f$2 = value;
    }
}
