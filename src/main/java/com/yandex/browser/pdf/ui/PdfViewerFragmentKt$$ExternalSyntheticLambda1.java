/*
 * Wraps one of fourteen theme composables as a two-argument Compose function. invoke receives the
 * Composer and a changed value, then calls the theme chosen by classId, passing the stored flag,
 * the content lambda and a flags integer. Each branch builds that integer from a fixed constant
 * through AnchoredGroupPathApp.updateChangedFlags. Only case 5 targets the PDF viewer theme.
 */
package com.yandex.browser.pdf.ui;

import androidx.camera.core.LoggerApp;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.media3.ui.HtmlUtilsApp;
import androidx.room.RoomApp;

import coil.util.DrawableUtilsApp;

import com.galraro.time.TimeKt;
import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.browser.pdf.ui.compose.theme.PdfViewerThemeKt;
import com.yandex.divpro.FailReason;

import io.ktor.http.QueryAppKt;
import io.ktor.http.URLUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.slf4j.helpers.Util;

import ru.yandex.mt.network.NetworkUtils;
import ru.yandex.searchplugin.smartcamera.attachimage.ui.AttachImageBottomSheetThemeKt;

/**
 * All state lives in the three final fields set once by the constructor, so repeated invoke calls
 * always take the same branch with the same flag and content.
 */
public final class PdfViewerFragmentKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * Chooses the branch in invoke: 0 to 12 each name a theme, and any other value, negative or
     * above 12, falls to the default branch.
     */
    public final /* synthetic */ int classId;
    /**
     * Passed through unchanged as the first argument of whichever theme function is called.
     */
    public final /* synthetic */ boolean themeFlag;
    /**
     * Content composable handed to the chosen theme as its second argument.
     */
    public final /* synthetic */ ComposableLambdaImpl content;

    /**
     * The argument order differs from the field order: classId comes before the content lambda and
     * the flag comes last, so callers must follow this order.
     */
    public /* synthetic */ PdfViewerFragmentKt$$ExternalSyntheticLambda1(int unused, int classId, ComposableLambdaImpl composableLambdaImpl, boolean themeFlag) {
        this.classId = classId;
        this.themeFlag = themeFlag;
        this.content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changed) {
        int classId = this.classId;
        ComposableLambdaImpl composableLambdaImpl = this.content;
        boolean themeFlag = this.themeFlag;
        Composer composer = (Composer) composerObject;
        ((Integer) changed).intValue();
        // Every branch makes one theme call and then returns Unit.INSTANCE, so the return value
        // carries no data and the theme call is the whole effect.
        switch (classId) {
            case 0:
                // Cases 0 to 4 and 6 onward all feed 49 to updateChangedFlags, and the result
                // becomes the fourth argument of the theme call.
                int updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(49);
                HtmlUtilsApp.ComposeIfResumedOr(themeFlag, composableLambdaImpl, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = AnchoredGroupPathApp.updateChangedFlags(49);
                LeftSheetDelegateApp.AliceWebUiTheme(themeFlag, composableLambdaImpl, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = AnchoredGroupPathApp.updateChangedFlags(49);
                DrawableUtilsApp.AccessorySheetTheme(themeFlag, composableLambdaImpl, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = AnchoredGroupPathApp.updateChangedFlags(49);
                Util.PasswordGeneratorTheme(themeFlag, composableLambdaImpl, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = AnchoredGroupPathApp.updateChangedFlags(49);
                FailReason.AlicePageStubTheme(themeFlag, composableLambdaImpl, composer, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                // This PDF viewer branch is the only one that feeds 385 instead of 49 to
                // updateChangedFlags.
                int updateChangedFlags6 = AnchoredGroupPathApp.updateChangedFlags(385);
                PdfViewerThemeKt.PdfViewerTheme(themeFlag, composableLambdaImpl, composer, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                int updateChangedFlags7 = AnchoredGroupPathApp.updateChangedFlags(49);
                Util.YazekaSuggestVoiceInputTheme(themeFlag, composableLambdaImpl, composer, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                int updateChangedFlags8 = AnchoredGroupPathApp.updateChangedFlags(49);
                URLUtilsKt.YazekaAttachmentsTheme(themeFlag, composableLambdaImpl, composer, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                int updateChangedFlags9 = AnchoredGroupPathApp.updateChangedFlags(49);
                RoomApp.YazekaBetaModeTheme(themeFlag, composableLambdaImpl, composer, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                int updateChangedFlags10 = AnchoredGroupPathApp.updateChangedFlags(49);
                LoggerApp.ChatListTheme(themeFlag, composableLambdaImpl, composer, updateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                int updateChangedFlags11 = AnchoredGroupPathApp.updateChangedFlags(49);
                TimeKt.FeedbackFormTheme(themeFlag, composableLambdaImpl, composer, updateChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                int updateChangedFlags12 = AnchoredGroupPathApp.updateChangedFlags(49);
                QueryAppKt.BrowserControlsTheme(themeFlag, composableLambdaImpl, composer, updateChangedFlags12);
                return Unit.INSTANCE;
            case 12:
                int updateChangedFlags13 = AnchoredGroupPathApp.updateChangedFlags(49);
                AttachImageBottomSheetThemeKt.AttachImageBottomSheetTheme(themeFlag, composableLambdaImpl, composer, updateChangedFlags13);
                return Unit.INSTANCE;
            // Reached for classId 13 and for any value outside 0 to 12, so an out-of-range id
            // lands on AttachmentOptionsBottomSheetTheme instead of failing.
            default:
                int updateChangedFlags14 = AnchoredGroupPathApp.updateChangedFlags(49);
                NetworkUtils.AttachmentOptionsBottomSheetTheme(themeFlag, composableLambdaImpl, composer, updateChangedFlags14);
                return Unit.INSTANCE;
        }
    }
}
