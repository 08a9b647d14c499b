/*
 * Serves several composable call sites through one Function2(Composer, Int): kind picks the
 * branch, and first, second and flag carry each site's captured values. The constructors fix kind
 * at 0, 1, 4 or 5, or take it from the caller in the Function form. invoke casts first and second
 * back to what its branch expects, so kind and the stored types must agree. Branches 0, 2 and 3
 * call a composable directly with forced changed flags, while branches 1, 4 and default first ask
 * shouldExecute and otherwise call skipToGroupEnd.
 */
package com.yandex.chatlist.presentation.common.views.chatitem;

import androidx.compose.material.SurfaceKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.pdf.util.ZoomUtilsApp;
import androidx.webkit.WebViewFeatureApp;

import com.facebook.internal.Utility;
import com.evraro.cookies.PropertyKt;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.chatlist.presentation.common.models.chats.ChatUiItem;
import com.yandex.chatlist.presentation.common.theme.ChatListThemeColors;
import com.yandex.chatlist.presentation.common.theme.ChatListThemeColorsKt;
import com.yandex.smartcamera.compliments.ComplimentsPromoKt$$ExternalSyntheticLambda3;

import dagger.internal.Providers;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.yandex.mt.network.NetworkUtils;
import ru.yandex.searchplugin.smartcamera.attachimage.ui.AttachImageBottomSheetThemeKt;
import ru.yandex.searchplugin.smartcamera.attachimage.ui.SmartCameraAttachImageBottomSheet;
import ru.yandex.searchplugin.smartcamera.attachimage.ui.SmartCameraAttachImageBottomSheet$$ExternalSyntheticLambda1;

public final class ChatItemComposeLambda implements Function2 {
    /**
     * Chooses the branch in invoke; values 0 to 4 have their own cases, and 5, like any other
     * value, falls to default.
     */
    public final int kind;

    /**
     * Its role depends on kind: it is passed straight on in cases 0 to 3, chooses the icon color
     * in case 4, and in default forces a true theme argument when set.
     */
    public final boolean flag;

    /**
     * Holds the ChatUiItem, the first Function0, the Function, the Painter or the DarkTheme,
     * matching the constructor used.
     */
    public final Object first;

    /**
     * Holds the Modifier, the second Function0, the String or the bottom sheet, matching the
     * constructor used.
     */
    public final Object second;

    /**
     * The int argument is not stored.
     */
    public ChatItemComposeLambda(ChatUiItem chatUiItem, Modifier modifier, boolean z, int i) {
        this.kind = 0;
        this.first = chatUiItem;
        this.second = modifier;
        this.flag = z;
    }

    public ChatItemComposeLambda(Function0 function0, Function0 function02, boolean z) {
        this.kind = 1;
        this.flag = z;
        this.first = function0;
        this.second = function02;
    }

    /**
     * The caller's i2 becomes kind, so it must be 2 with a Function1 or 3 with a
     * ComposableLambdaImpl, because invoke casts first to that type; the int i is not stored.
     */
    public ChatItemComposeLambda(boolean z, Modifier modifier, Function function, int i, int i2) {
        this.kind = i2;
        this.flag = z;
        this.second = modifier;
        this.first = function;
    }

    public ChatItemComposeLambda(boolean z, Painter painter, String str) {
        this.kind = 4;
        this.flag = z;
        this.first = painter;
        this.second = str;
    }

    public ChatItemComposeLambda(DarkTheme darkTheme, boolean z, SmartCameraAttachImageBottomSheet smartCameraAttachImageBottomSheet) {
        this.kind = 5;
        this.first = darkTheme;
        this.flag = z;
        this.second = smartCameraAttachImageBottomSheet;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        int i2 = this.kind;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i2) {
            case 0:
                // ChatItem
                ChatUiItem chatUiItem = (ChatUiItem) obj4;
                Modifier modifier = (Modifier) obj3;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Each of cases 0, 2 and 3 discards the incoming int and derives flags from its
                // own constant (1, 49 or 385) through updateChangedFlags.
                final int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(1);
                SurfaceKt.ChatItem(chatUiItem, modifier, this.flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Function0 function0 = (Function0) obj4;
                Function0 function02 = (Function0) obj3;
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // z is true unless the low two bits of the incoming int equal 2; with an input of
                // 2, z is false and bit 0 is clear, so shouldExecute may let the composer skip the
                // body.
                z = (intValue & 3) != 2;
                int i3 = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.shouldExecute(z, i3)) {
                    // The content lambda is remembered under a fixed key and captures both
                    // functions, function02 first, so function0 is used both by the menu itself
                    // and inside its content.
                    ComposableLambdaImpl rememberComposableLambda = Thread_jvmAppKt.rememberComposableLambda(331942082, composerImpl, new ComplimentsPromoKt$$ExternalSyntheticLambda3(function02, function0, 1));
                    // flag is the first DropdownMenu argument and function0 the second; the
                    // constant masks are passed through unchanged.
                    Utility.DropdownMenu_4kj__NE(this.flag, function0, Modifier.Companion.$$INSTANCE, 0L, null, null, rememberComposableLambda, composerImpl, 1572864, 56);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                // ChatListTopBarBlock
                Modifier modifier2 = (Modifier) obj3;
                Function1 function1 = (Function1) obj4;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                final int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(49);
                WebViewFeatureApp.ChatListTopBarBlock(this.flag, modifier2, function1, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
            case 3:
                // WithToastAnimation
                Modifier modifier3 = (Modifier) obj3;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj4;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                final int updateChangedFlags3 = AnchoredGroupPathApp.updateChangedFlags(385);
                ZoomUtilsApp.WithToastAnimation(this.flag, modifier3, composableLambdaImpl, composer4, updateChangedFlags3);
                return Unit.INSTANCE;
            case 4:
                Painter painter = (Painter) obj4;
                String str = (String) obj3;
                Composer composer5 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                z = (intValue2 & 3) != 2;
                int i4 = intValue2 & 1;
                ComposerImpl composerImpl2 = (ComposerImpl) composer5;
                if (composerImpl2.shouldExecute(z, i4)) {
                    long j;
                    // The two branches use separate replace groups with distinct keys, so flipping
                    // flag between compositions swaps one group for the other instead of reusing
                    // its slots.
                    if (this.flag) {
                        composerImpl2.startReplaceGroup(1081890337);
                        // When flag is set, the color is a resource looked up by a fixed platform
                        // id; otherwise it is textAndIconPrimary from LocalChatListThemeColors.
                        j = Providers.colorResource(composerImpl2, 17170443);
                        composerImpl2.end(false);
                    } else {
                        composerImpl2.startReplaceGroup(1081940030);
                        j = ((ChatListThemeColors) composerImpl2.consume(ChatListThemeColorsKt.LocalChatListThemeColors)).textAndIconPrimary;
                        composerImpl2.end(false);
                    }
                    // The chosen color is passed after painter, str and a null argument; the
                    // trailing 0 and 4 are passed as given.
                    IconKt.Icon_ww6aTOc_3(painter, str, null, j, composerImpl2, 0, 4);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                DarkTheme darkTheme = (DarkTheme) obj4;
                SmartCameraAttachImageBottomSheet smartCameraAttachImageBottomSheet = (SmartCameraAttachImageBottomSheet) obj3;
                Composer composer6 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                boolean z2 = (intValue3 & 3) != 2;
                int i5 = intValue3 & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer6;
                if (composerImpl3.shouldExecute(z2, i5)) {
                    // The state starts from darkTheme.isEnabled() and follows values emitted by
                    // the flow from PropertyKt.asFlow; it is collected on every execution of this
                    // branch, whatever flag is.
                    State state = AnchoredGroupPathApp.collectAsState(PropertyKt.asFlow(darkTheme), Boolean.valueOf(darkTheme.isEnabled()), null, composerImpl3, 0, 2);
                    // the theme state is only read when the flag is off
                    z = this.flag || ((Boolean) state.getValue()).booleanValue();
                    // A non-null attachmentOptionsViewModel selects
                    // AttachmentOptionsBottomSheetTheme with sheet lambda variant 0, and otherwise
                    // AttachImageBottomSheetTheme with variant 1. Both get z, so flag false with a
                    // state of false gives false, and flag true gives true either way.
                    if (smartCameraAttachImageBottomSheet.attachmentOptionsViewModel != null) {
                        composerImpl3.startReplaceGroup(-1249779247);
                        NetworkUtils.AttachmentOptionsBottomSheetTheme(z, Thread_jvmAppKt.rememberComposableLambda(-1808918940, composerImpl3, new SmartCameraAttachImageBottomSheet$$ExternalSyntheticLambda1(smartCameraAttachImageBottomSheet, 0)), composerImpl3, 48);
                        composerImpl3.end(false);
                    } else {
                        composerImpl3.startReplaceGroup(-1249503347);
                        AttachImageBottomSheetThemeKt.AttachImageBottomSheetTheme(z, Thread_jvmAppKt.rememberComposableLambda(998198728, composerImpl3, new SmartCameraAttachImageBottomSheet$$ExternalSyntheticLambda1(smartCameraAttachImageBottomSheet, 1)), composerImpl3, 48);
                        composerImpl3.end(false);
                    }
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
