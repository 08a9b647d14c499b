/*
 * Draws, depending on settings, either a themed icon or a padded menu-item row with an optional
 * icon and text, as a two-argument composable function of composer and changed flags. Each branch
 * checks its flags, lets the composer either run the body or skip to the end of its group, and
 * draws from the captured painter and label. A settings of 0 selects the icon, and any other value
 * selects the row.
 */
package com.yandex.chatlist.presentation.common.views.topbar;

import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.core.os.BundleAppKt;

import com.yandex.browser.lib.customtab.omnibar.compose.view.menu.MenuItemKt;
import com.yandex.chatlist.presentation.common.theme.ChatListThemeColors;
import com.yandex.chatlist.presentation.common.theme.ChatListThemeColorsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopBarCircleIconPainterLambda implements Function2 {
    public final /* synthetic */ int settings;
    public final /* synthetic */ Painter painter;
    public final /* synthetic */ String label;

    public TopBarCircleIconPainterLambda(Painter painter, String label, int settings) {
        this.settings = settings;
        this.painter = painter;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        int intValue;
        switch (this.settings) {
            case 0:
                Composer composer = (Composer) composerValue;
                int intValue2 = (Integer) changedValue;
                // The lowest bit goes to shouldExecute as its flags, and the first argument is
                // false only when the low two bits equal 2. For example, changed 2 passes false
                // and 0, which lets the composer skip the body.
                intValue = intValue2 & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((intValue2 & 3) != 2, intValue)) {
                    // The icon colour is textAndIconPrimary, read from the chat-list theme colours
                    // provided through LocalChatListThemeColors.
                    long textAndIconPrimary = ((ChatListThemeColors) composerImpl.consume(ChatListThemeColorsKt.LocalChatListThemeColors)).textAndIconPrimary;
                    IconKt.Icon_ww6aTOc_3(this.painter, this.label, null, textAndIconPrimary, composerImpl, 0, 4);
                } else {
                    // When skipping, the composer jumps to the end of the current group instead of
                    // drawing.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerValue;
                int intValue3 = (Integer) changedValue;
                intValue = intValue3 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute((intValue3 & 3) != 2, intValue)) {
                    // The row is framed by two spacers that share one dimension-resource width,
                    // one before the icon and one after the text.
                    OffsetKt.Spacer(composerImpl2, SizeKt.width_3ABfNKs(Modifier.Companion.$$INSTANCE, BundleAppKt.dimensionResource(composerImpl2, com.yandex.yazeka.R.dimen.bro_custo_menu_item_padding_left_right)));
                    Painter painter2 = this.painter;
                    // Both outcomes open and close their own replace group with distinct keys, so
                    // switching between a null and a non-null painter replaces that slot rather
                    // than reusing it.
                    if (painter2 == null) {
                        composerImpl2.startReplaceGroup(-1107251173);
                        composerImpl2.end(false);
                    } else {
                        composerImpl2.startReplaceGroup(-1107251172);
                        MenuItemKt.MenuItemIcon(painter2, null, composerImpl2, 0);
                        composerImpl2.end(false);
                    }
                    MenuItemKt.MenuItemText(this.label, null, composerImpl2, 0);
                    OffsetKt.Spacer(composerImpl2, SizeKt.width_3ABfNKs(Modifier.Companion.$$INSTANCE, BundleAppKt.dimensionResource(composerImpl2, com.yandex.yazeka.R.dimen.bro_custo_menu_item_padding_left_right)));
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
