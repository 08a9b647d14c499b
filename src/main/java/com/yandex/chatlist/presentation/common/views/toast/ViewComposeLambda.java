/*
 * Holds one captured object and one int so that Compose can later re-run one of eight composable
 * calls through the two-argument function interface. The settings field, fixed at construction,
 * picks the call inside invoke. editable is cast to the type that call expects, so a mismatched
 * pairing throws ClassCastException only when invoke runs. Depending on the branch, value is
 * either a plain argument or the changed flags handed on.
 */
package com.yandex.chatlist.presentation.common.views.toast;

import android.graphics.Bitmap;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;

import coil.util._SvgUtils;

import com.yandex.browser.autofill.accessorysheet.cards.ui.CardAccessoryBlockKt;
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel;
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel;
import com.yandex.browser.autofill.accessorysheet.passwords.ui.PasswordAccessoryBlockKt;
import com.yandex.browser.autofill.accessorysheet.passwords.viewmodel.PasswordsAccessorySheetViewModel;
import com.yandex.browser.autofill.accessorysheet.personaldata.ui.PersonalDataAccessoryBlockKt;
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logininfo.ProfileLoginInfoViewState;
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment;
import com.yandex.browser.yazeka.attachments.presentation.views.YazekaAttachmentKt;
import com.yandex.smartcamera.compliments.view.ComplimentsBalloonKt;
import com.yandex.smartcamera.multiplatform.arch.Store;

import io.ktor.http.URLBuilderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.yandex.searchplugin.smartcamera.screenshotshare.view.v2.ScreenshotShareViewKt;

public final class ViewComposeLambda implements Function2 {
    public final /* synthetic */ Object editable;
    public final /* synthetic */ int settings;
    public final /* synthetic */ int value;

    /**
     * Takes an extra int that is not stored; otherwise it matches the three-argument constructor.
     */
    public ViewComposeLambda(Object editable, int value, int ignored, int settings) {
        this.settings = settings;
        this.editable = editable;
        this.value = value;
    }

    public ViewComposeLambda(Object editable, int value, int settings) {
        this.settings = settings;
        this.editable = editable;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        // Branches 0 and 6 pass value as an ordinary argument and build their flags from
        // constants. Branches 1 to 5 and the default use value as the stored flags. Any settings
        // outside 0 to 6 reaches the default, which expects a Bitmap.
        switch (this.settings) {
            case 0:
                // The cast happens on every invoke, not at construction.
                Animatable animatable = (Animatable) this.editable;
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // The flags are fixed at 8 | 1, which is 9, whatever value holds; value itself
                // goes to Timer as its second argument.
                _SvgUtils.Timer(animatable, this.value, composer, AnchoredGroupPathApp.updateChangedFlags(8 | 1));
                return Unit.INSTANCE;
            case 1:
                CardsAccessorySheetViewModel cardsAccessorySheetViewModel = (CardsAccessorySheetViewModel) this.editable;
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                // The lowest bit is set before updateChangedFlags, so value 0 becomes 1 and value
                // 6 becomes 7. The view-model, login-state and attachment branches below repeat
                // this pattern.
                CardAccessoryBlockKt.CardsAccessorySheet(cardsAccessorySheetViewModel, composer2, AnchoredGroupPathApp.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 2:
                PasswordsAccessorySheetViewModel passwordsAccessorySheetViewModel = (PasswordsAccessorySheetViewModel) this.editable;
                Composer composer3 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                PasswordAccessoryBlockKt.PasswordsAccessorySheet(passwordsAccessorySheetViewModel, composer3, AnchoredGroupPathApp.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 3:
                AccessorySheetViewModel accessorySheetViewModel = (AccessorySheetViewModel) this.editable;
                Composer composer4 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                PersonalDataAccessoryBlockKt.PersonalDataAccessorySheet(accessorySheetViewModel, composer4, AnchoredGroupPathApp.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 4:
                ProfileLoginInfoViewState profileLoginInfoViewState = (ProfileLoginInfoViewState) this.editable;
                Composer composer5 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                URLBuilderKt.ProfileLoginInfoAvatarView(profileLoginInfoViewState, composer5, AnchoredGroupPathApp.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 5:
                YazekaSsdkOmniboxAttachment yazekaSsdkOmniboxAttachment = (YazekaSsdkOmniboxAttachment) this.editable;
                Composer composer6 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                YazekaAttachmentKt.AttachmentInfo(yazekaSsdkOmniboxAttachment, composer6, AnchoredGroupPathApp.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            case 6:
                // The Store branch passes value positionally, and its flags are
                // updateChangedFlags(1) with nothing taken from the fields.
                Store store = (Store) this.editable;
                Composer composer7 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                ComplimentsBalloonKt.ComplimentsContainerView(store, this.value, composer7, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Reached for settings 7 and every other unmatched value, so an editable that is
                // not a Bitmap fails here with ClassCastException.
                Bitmap bitmap = (Bitmap) this.editable;
                Composer composer8 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                ScreenshotShareViewKt.ScreenshotShareImage(bitmap, composer8, AnchoredGroupPathApp.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
        }
    }
}
