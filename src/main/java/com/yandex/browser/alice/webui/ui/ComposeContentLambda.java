/*
 * Serves as many Compose content lambdas through one Function2 class: invoke takes a Composer and
 * an Integer of changed flags, and classId picks which composable is called with the stored
 * modifier. Every case except 13 uses the flags only for a null check and passes a constant (1 or
 * 7) through AnchoredGroupPathApp.updateChangedFlags rather than forwarding the incoming value.
 * Case 13 reads the flags itself and calls shouldExecute and skipToGroupEnd, so it needs a
 * ComposerImpl. Every case returns Unit.INSTANCE, and any classId outside 0 to 21 renders the drag
 * handle of the default branch.
 */
package com.yandex.browser.alice.webui.ui;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import com.galraro.cookies.CommonKt;
import com.galraro.slab.SlabHooks;
import com.yandex.browser.autofill.accessorysheet.cards.ui.CardAccessoryBlockKt;
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeaderKt;
import com.yandex.browser.lib.customtab.omnibar.compose.view.menu.MenuItemKt;
import com.yandex.browser.profile.login.impl.internal.changeauth.view.ProfileLoginChangeAuthScreenKt;
import com.yandex.browser.profile.login.impl.internal.screen.view.SectionDividerKt;
import com.yandex.browser.yazeka.beta.mode.presentation.compose.YazekaBetaModeSuccessScreenKt;
import com.yandex.chatlist.presentation.chatlist.views.ChatListContentKt;
import com.yandex.contacts.task.Result;
import com.yandex.divpro.ShowSource;

import io.ktor.http.QueryAppKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.yandex.searchplugin.smartcamera.attachoptions.ui.AttachmentOptionsModalBottomSheetKt;

public final class ComposeContentLambda implements Function2 {

    // Selects which composable this lambda renders
    public final int classId;
    public final Modifier modifier;

    /**
     * This constructor always sets classId 13, so it always produces the SectionDivider case that
     * reads the flags directly.
     */
    public ComposeContentLambda(Modifier modifier) {
        this.classId = 13;
        this.modifier = modifier;
    }

    /**
     * Only i2 is stored as classId and i is never read; for example i2 = 4 renders
     * PasswordGeneratorPopupIcon, and i2 = 22 or any other value not in 0 to 21 reaches the
     * default DragHandle branch.
     */
    public ComposeContentLambda(Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        Integer num;
        // Each case casts obj to Composer and obj2 to Integer, so arguments of other types throw
        // ClassCastException before any composable is called.
        switch (this.classId) {
            case 0:
                composer = (Composer) obj;
                num = (Integer) obj2;
                // num.getClass() is the only use of the flags in this case; a null obj2 throws
                // NullPointerException here before the composable runs.
                num.getClass();
                // The incoming flags are not forwarded: the call always gets
                // updateChangedFlags(1), whatever value the caller passed in obj2.
                AliceWebUiBottomSheetHandleKt.AliceWebUiBottomSheetHandle(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                CardAccessoryBlockKt.Slash(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                AccessorySheetHeaderKt.AccessorySheetNothingFoundScreen(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                AccessorySheetHeaderKt.AccessorySheetSearchBar(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                QueryAppKt.PasswordGeneratorPopupIcon(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                // Cases 5, 6, 14, 19 and 20 pass the constant 7 instead of 1 through
                // updateChangedFlags; the other cases outside 13 use 1.
                QueryAppKt.PasswordGeneratorPopupTitle(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 6:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                QueryAppKt.PasswordGeneratorPopupSubtitle(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 7:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                Result.OmnibarStub(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 8:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                Result.TextLinesStub(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                MenuItemKt.MenuItemHighlightDot(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                MenuItemKt.SubMenuItemArrow(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                ProfileLoginChangeAuthScreenKt.ProfileLoginChangeAuthShowDeletingDataWarning(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                SectionDividerKt.ProfileLoginIdIcon(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                composer = (Composer) obj;
                // Without getClass(), a null obj2 here fails when it is unboxed to int on the next
                // line rather than through the explicit check.
                num = (Integer) obj2;
                // Unlike the other cases, this one reads the flags. Flags 2 give shouldExecute(false,
                // 0), flags 3 give (true, 1), and flags 0 give (true, 0).
                int intValue = num;
                // The cast needs the Composer to be a ComposerImpl, because shouldExecute and
                // skipToGroupEnd are called on that type; any other Composer implementation throws
                // ClassCastException.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Render the divider only when recomposition is needed, otherwise skip the group
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // SectionDivider gets the two trailing int arguments as 0 and 0 directly,
                    // unlike the other cases, which compute their flags with updateChangedFlags.
                    SectionDividerKt.SectionDivider(this.modifier, composerImpl, 0, 0);
                } else {
                    // skipToGroupEnd moves the composer past this group so that the content
                    // composed earlier is kept rather than drawn again.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                ShowSource.SavingTimeoutMessage(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 15:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                ProfileLoginChangeAuthScreenKt.LoadingMessage(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 16:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                YazekaBetaModeSuccessScreenKt.LogoAndDescriptionSection(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 17:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                YazekaBetaModeSuccessScreenKt.WaitlistTitleSection(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 18:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                YazekaBetaModeSuccessScreenKt.SuccessTitleSection(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 19:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                // ChatsAndTabsEmptyBlock, and ChatListShimmersList in the next case, are called
                // with the flags value 7 like the password generator title and subtitle.
                ChatListContentKt.ChatsAndTabsEmptyBlock(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 20:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                CommonKt.ChatListShimmersList(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 21:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                SlabHooks.LoadingScreen(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
            // The default branch covers every classId not matched above, including values produced
            // by the two-argument constructor with i2 outside 0 to 21.
            default:
                composer = (Composer) obj;
                num = (Integer) obj2;
                num.getClass();
                AttachmentOptionsModalBottomSheetKt.DragHandle(this.modifier, composer, AnchoredGroupPathApp.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
