/*
 * Implements a two-argument function whose behavior is fixed by an integer chosen at construction;
 * invoke switches on that value and casts both arguments to whatever that branch expects. The
 * branches do several unrelated jobs. Some close or cancel a resource. Many emit small Compose UI
 * pieces such as icons, hint texts, spacers, shimmer placeholders and a drag handle, and these
 * honor the composer's change mask. Others are comparators for tab-entity lists and for Longs, key
 * extractors returning item ids, a bottom-inset margin adjuster, a link opener and a tutorial view
 * factory. Any throwable from a branch leaves through sneakyThrow unchanged.
 */
package com.yandex.messenger.websdk.internal.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.IconKt;
import androidx.compose.material.TextKt;
import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.core.graphics.Insets;
import androidx.core.os.BundleCompatApp;
import androidx.core.view.WindowInsetsCompat;

import coil.util._FileSystems;

import com.galraro.cookies.CommonKt;
import com.evraro.cookies.PropertyKt;
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.TextStylesKt;
import com.yandex.browser.profile.login.impl.internal.theme.ProfileLoginIcons;
import com.yandex.browser.profile.login.impl.internal.utils.ProfileLoginUtilsKt;
import com.yandex.browser.session.tab.db.TabEntity;
import com.yandex.browser.tutorial.TutorialViewProvider;
import com.yandex.browser.tutorial.pages.page.TutorialPage;
import com.yandex.browser.yandex.suggest.voice.input.theme.YazekaSuggestVoiceInputThemeColors;
import com.yandex.browser.yandex.suggest.voice.input.theme.YazekaSuggestVoiceInputThemeColorsKt;
import com.yandex.browser.yazeka.attachments.presentation.theme.YazekaAttachmentsThemeColors;
import com.yandex.browser.yazeka.attachments.presentation.theme.YazekaAttachmentsThemeColorsKt;
import com.yandex.browser.yazeka.beta.mode.presentation.compose.theme.YazekaBetaModePaletteColors;
import com.yandex.browser.yazeka.beta.mode.presentation.compose.theme.YazekaBetaModePaletteColorsKt;
import com.yandex.chatlist.presentation.allchats.views.chatfulllist.shimmers.AllChatsShimmerListKt;
import com.yandex.chatlist.presentation.chatlist.views.chatlist.state.LoadedChatListKt;
import com.yandex.chatlist.presentation.common.models.chats.ChatUiItem;
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterUiItem;
import com.yandex.chatlist.presentation.common.theme.ChatListThemeColors;
import com.yandex.chatlist.presentation.common.theme.ChatListThemeColorsKt;
import com.yandex.chatlist.presentation.common.theme.ChatListThemeTypography;
import com.yandex.chatlist.presentation.common.theme.ChatListThemeTypographyKt;
import com.yandex.messenger.websdk.api.Cancelable;
import com.yandex.messenger.websdk.internal.unreadcounter.HttpUnreadCountSubscription;
import com.yandex.messenger.websdk.internal.webview.ChatWebViewController;
import com.yandex.yazeka.R;

import java.io.Closeable;
import java.util.LinkedList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;

import ru.yandex.searchplugin.utils.Device;

/**
 * Function2 is used raw, so each branch casts first and second itself, and passing the wrong types
 * fails with ClassCastException inside invoke.
 */
public final class AutoClosing$$ExternalSyntheticLambda0 implements Function2 {
    /**
     * Immutable branch selector. Values 0 through 28 have their own case, and any other value
     * reaches the default branch, which cancels a Cancelable.
     */
    public final int $r8$classId;

    /**
     * The first argument is not stored, so this behaves exactly like the one-argument constructor.
     */
    public AutoClosing$$ExternalSyntheticLambda0(int ignored, int classId) {
        this.$r8$classId = classId;
    }

    public AutoClosing$$ExternalSyntheticLambda0(int classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Everything runs inside the try so that checked exceptions such as the IOException from
        // Closeable.close can leave a method that declares none.
        try {
            switch (this.$r8$classId) {
                // First is ignored and second is closed. A null second throws
                // NullPointerException, and a close failure propagates through the catch below.
                case 0:
                    ((Closeable) second).close();
                    return Unit.INSTANCE;
                case 1:
                    final Composer composer = (Composer) first;
                    // The lowest two bits of the change mask equal 2 only when nothing forces
                    // recomposition. For example, mask 2 gives 2&3=2, so the first argument is
                    // false and the bit passed is 0, while mask 3 gives true. When shouldExecute
                    // returns false, skipToGroupEnd reuses the previous output.
                    if (((ComposerImpl) composer).shouldExecute((((Integer) second).intValue() & 3) != 2, ((Integer) second).intValue() & 1)) {
                        TextStylesKt.OldUserMigrationText_ww6aTOc(CommonKt.stringResource(composer, R.string.profile_login_onboarding_total_sync_description_second_text), null, TextStylesKt.oldUserMigrationTextBulletStyle(composer), 0L, composer, 0, 10);
                    } else {
                        ((ComposerImpl) composer).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 2:
                    // The mask is cast and dereferenced only so that a null or non-Integer fails
                    // here. The child composable receives updateChangedFlags(1) rather than the
                    // incoming mask.
                    Composer composer2 = (Composer) first;
                    ((Integer) second).getClass();
                    TextStylesKt.BulletSpacer(composer2, AnchoredGroupPathApp.updateChangedFlags(1));
                    return Unit.INSTANCE;
                case 3:
                    final Composer composer3 = (Composer) first;
                    if (((ComposerImpl) composer3).shouldExecute((((Integer) second).intValue() & 3) != 2, ((Integer) second).intValue() & 1)) {
                        OffsetKt.Spacer(composer3, SizeKt.height_3ABfNKs(Modifier.Companion.$$INSTANCE, 4));
                    } else {
                        ((ComposerImpl) composer3).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 4:
                    final Composer composer4 = (Composer) first;
                    if (((ComposerImpl) composer4).shouldExecute((((Integer) second).intValue() & 3) != 2, ((Integer) second).intValue() & 1)) {
                        // The custom-icons result is only dereferenced, so a null result fails
                        // before the image is drawn.
                        ProfileLoginUtilsKt.getCustomIcons(composer4).getClass();
                        // Both the light and the dark cross drawables are passed, and whatever
                        // resource id comes back is painted.
                        int themedResId = ProfileLoginIcons.getThemedIcon(R.drawable.profile_login_sign_in_baloon_cross_light, composer4, R.drawable.profile_login_sign_in_baloon_cross_dark);
                        int i = R.string.bro_close_descr;
                        // The content description comes from the close string resource, so
                        // accessibility services announce the image.
                        ImageKt.Image(BundleCompatApp.painterResource(themedResId, composer4, 0), CommonKt.stringResource(composer4, i), null, null, null, 0.0f, null, composer4, 0, 124);
                    } else {
                        ((ComposerImpl) composer4).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 5:
                    // Compares two lists of tab entities. A longer list sorts first, and a tie in
                    // size falls through to checks on the list ends.
                    LinkedList linkedList = (LinkedList) first;
                    LinkedList linkedList2 = (LinkedList) second;
                    // Arguments are reversed to give descending size. For example, sizes 3 and 5
                    // give compare(5,3)=1, so the first list sorts after the second.
                    int compareTo = Integer.compare(linkedList2.size(), linkedList.size());
                    // A size tie maps to null so that the elvis chain below runs its end-link
                    // tie-breaks.
                    Integer valueOf = compareTo == 0 ? null : Integer.valueOf(compareTo);
                    // On equal sizes this returns -1 when the first list's head has no previous
                    // link and the second's does, and 1 in the mirrored case. Otherwise it applies
                    // the same test to the tails' next links, and returns 0 if neither rule
                    // decides. Two empty lists tie on size, and CollectionsKt.first then throws
                    // NoSuchElementException.
                    int intValue = valueOf != null ? valueOf.intValue() : (((TabEntity) CollectionsKt.first(linkedList)).previous != null || ((TabEntity) CollectionsKt.first(linkedList2)).previous == null) ? (((TabEntity) CollectionsKt.first(linkedList2)).previous != null || ((TabEntity) CollectionsKt.first(linkedList)).previous == null) ? (((TabEntity) CollectionsKt.last(linkedList)).next != null || ((TabEntity) CollectionsKt.last(linkedList2)).next == null) ? (((TabEntity) CollectionsKt.last(linkedList2)).next != null || ((TabEntity) CollectionsKt.last(linkedList)).next == null) ? 0 : 1 : -1 : 1 : -1;
                    return Integer.valueOf(intValue);
                case 6:
                    Long l = (Long) first;
                    Long l2 = (Long) second;
                    // Descending order. For example, 5 against 9 returns 1, so 9 sorts before 5,
                    // and a null operand throws on unboxing.
                    return Integer.valueOf(l.longValue() < l2.longValue() ? 1 : l.longValue() > l2.longValue() ? -1 : 0);
                case 7:
                    Composer composer5 = (Composer) first;
                    // This is the same skip rule as the shouldExecute branches, written directly:
                    // content is emitted unless the low mask bits equal 2 and the composer is
                    // currently skipping.
                    if ((((Integer) second).intValue() & 3) != 2 || !((ComposerImpl) composer5).getSkipping()) {
                        // The tint is Color.Unspecified, so the painter's own colors are kept.
                        IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.taptosearch_bs_ic_close, composer5, 0), CommonKt.stringResource(composer5, R.string.smartcamera_taptosearch_btn_close_a11y), null, Color.Unspecified, composer5, 3072, 4);
                    } else {
                        ((ComposerImpl) composer5).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 8:
                    // The Uri is converted to a string, and the result of openLinkExternal is
                    // returned as is.
                    return Device.openLinkExternal((Context) first, ((Uri) second).toString());
                case 9:
                    // A new provider is built on every call, with 1 as its first argument.
                    return new TutorialViewProvider(1, (Context) first, (TutorialPage) second);
                case 10:
                    final Composer composer6 = (Composer) first;
                    if ((((Integer) second).intValue() & 3) != 2 || !((ComposerImpl) composer6).getSkipping()) {
                        // The stop icon is sized to 24 dp, and its tint comes from the voice-input
                        // theme colors supplied through the composition local.
                        Modifier stopButtonModifier = SizeKt.size_3ABfNKs(Modifier.Companion.$$INSTANCE, 24);
                        androidx.compose.material3.IconKt.Icon_ww6aTOc_3(BundleCompatApp.painterResource(R.drawable.yazeka_voice_input_stop_button, composer6, 0), CommonKt.stringResource(composer6, R.string.yazeka_voice_recording_stop_button_content_description), stopButtonModifier, ((YazekaSuggestVoiceInputThemeColors) ((ComposerImpl) composer6).consume(YazekaSuggestVoiceInputThemeColorsKt.LocalYazekaSuggestVoiceInputThemeColors)).textAndIconPrimary, composer6, 384, 0);
                    } else {
                        ((ComposerImpl) composer6).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 11:
                    final Composer composer7 = (Composer) first;
                    if ((((Integer) second).intValue() & 3) != 2 || !((ComposerImpl) composer7).getSkipping()) {
                        // The attachment close icon is 12 dp and gets a null content description,
                        // so no accessibility label is given.
                        Modifier closeIconModifier = SizeKt.size_3ABfNKs(Modifier.Companion.$$INSTANCE, 12);
                        androidx.compose.material3.IconKt.Icon_ww6aTOc_3(BundleCompatApp.painterResource(R.drawable.ic_close_attachment, composer7, 0), null, closeIconModifier, ((YazekaAttachmentsThemeColors) ((ComposerImpl) composer7).consume(YazekaAttachmentsThemeColorsKt.LocalYazekaAttachmentsThemeColors)).textAndIconPrimary, composer7, 432, 0);
                    } else {
                        ((ComposerImpl) composer7).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 12:
                    final Composer composer8 = (Composer) first;
                    if ((((Integer) second).intValue() & 3) != 2 || !((ComposerImpl) composer8).getSkipping()) {
                        // Draws a 16 dp clear icon tinted with the beta-mode tertiary color. Case
                        // 15 emits the same icon with the same description.
                        IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.ic_close, composer8, 0), CommonKt.stringResource(composer8, R.string.yazeka_beta_mode_cd_clear), SizeKt.size_3ABfNKs(Modifier.Companion.$$INSTANCE, 16), ((YazekaBetaModePaletteColors) ((ComposerImpl) composer8).consume(YazekaBetaModePaletteColorsKt.LocalYazekaBetaModePaletteColors)).textAndIconTertiary, composer8, 384, 0);
                    } else {
                        ((ComposerImpl) composer8).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 13:
                    Composer composer9 = (Composer) first;
                    if ((((Integer) second).intValue() & 3) != 2 || !((ComposerImpl) composer9).getSkipping()) {
                        // Hint text for the access-code field uses the quaternary palette color
                        // and otherwise relies on default text parameters.
                        TextKt.Text__4IGK_g(CommonKt.stringResource(composer9, R.string.yazeka_beta_mode_access_code_hint), null, ((YazekaBetaModePaletteColors) ((ComposerImpl) composer9).consume(YazekaBetaModePaletteColorsKt.LocalYazekaBetaModePaletteColors)).textAndIconQuaternary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 131066);
                    } else {
                        ((ComposerImpl) composer9).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 14:
                    final Composer composer10 = (Composer) first;
                    if ((((Integer) second).intValue() & 3) != 2 || !((ComposerImpl) composer10).getSkipping()) {
                        // Back-arrow icon, with the same size and tint rules as the clear icons in
                        // cases 12 and 15.
                        IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.ic_arrow_left, composer10, 0), CommonKt.stringResource(composer10, R.string.yazeka_beta_mode_cd_back), SizeKt.size_3ABfNKs(Modifier.Companion.$$INSTANCE, 16), ((YazekaBetaModePaletteColors) ((ComposerImpl) composer10).consume(YazekaBetaModePaletteColorsKt.LocalYazekaBetaModePaletteColors)).textAndIconTertiary, composer10, 384, 0);
                    } else {
                        ((ComposerImpl) composer10).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 15:
                    final Composer composer11 = (Composer) first;
                    if ((((Integer) second).intValue() & 3) != 2 || !((ComposerImpl) composer11).getSkipping()) {
                        IconKt.Icon_ww6aTOc_2(BundleCompatApp.painterResource(R.drawable.ic_close, composer11, 0), CommonKt.stringResource(composer11, R.string.yazeka_beta_mode_cd_clear), SizeKt.size_3ABfNKs(Modifier.Companion.$$INSTANCE, 16), ((YazekaBetaModePaletteColors) ((ComposerImpl) composer11).consume(YazekaBetaModePaletteColorsKt.LocalYazekaBetaModePaletteColors)).textAndIconTertiary, composer11, 384, 0);
                    } else {
                        ((ComposerImpl) composer11).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 16:
                    Composer composer12 = (Composer) first;
                    if ((((Integer) second).intValue() & 3) != 2 || !((ComposerImpl) composer12).getSkipping()) {
                        // Hint text for the email field, styled the same way as the access-code
                        // hint in case 13.
                        TextKt.Text__4IGK_g(CommonKt.stringResource(composer12, R.string.yazeka_beta_mode_email_hint), null, ((YazekaBetaModePaletteColors) ((ComposerImpl) composer12).consume(YazekaBetaModePaletteColorsKt.LocalYazekaBetaModePaletteColors)).textAndIconQuaternary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 131066);
                    } else {
                        ((ComposerImpl) composer12).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 17:
                    View view = (View) first;
                    WindowInsetsCompat windowInsets = (WindowInsetsCompat) second;
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    // Views whose layout params carry no margins are left untouched.
                    ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                    if (marginLayoutParams != null) {
                        // Takes the insets selected by the mask passed to getInsets. Only their
                        // bottom value is used.
                        Insets insets = windowInsets.mImpl.getInsets(519);
                        // The inset is added to the current margin instead of being assigned, so
                        // each invocation grows it. For example, a margin of 16 with a bottom
                        // inset of 48 becomes 64, and becomes 112 if applied again.
                        marginLayoutParams.bottomMargin += insets.bottom;
                        // Reassigning the params is what makes the view pick up the new margin on
                        // its next layout.
                        view.setLayoutParams(marginLayoutParams);
                    }
                    return Unit.INSTANCE;
                case 18:
                    ((Integer) first).getClass();
                    // The first argument is an index that is only checked for null. The element id
                    // of the chat item is returned as its key.
                    return ((ChatUiItem) second).getElementId();
                case 19:
                    Composer composer13 = (Composer) first;
                    ((Integer) second).getClass();
                    // The shimmer list receives updateChangedFlags(7), unlike the other
                    // placeholders here, which pass 1.
                    AllChatsShimmerListKt.AllChatsShimmerList(composer13, AnchoredGroupPathApp.updateChangedFlags(7));
                    return Unit.INSTANCE;
                case 20:
                    final Composer composer14 = (Composer) first;
                    if (((ComposerImpl) composer14).shouldExecute((((Integer) second).intValue() & 3) != 2, ((Integer) second).intValue() & 1)) {
                        // Typography and colors are read from the chat-list composition locals, so
                        // the search text follows whatever theme is provided above it.
                        TextStyle bodyMRegular = ((ChatListThemeTypography) ((ComposerImpl) composer14).consume(ChatListThemeTypographyKt.LocalChatListThemeTypography)).bodyMRegular;
                        String searchText = CommonKt.stringResource(composer14, R.string.yazeka_chatlist_all_chats_search_text);
                        long textAndIconQuaternary = ((ChatListThemeColors) ((ComposerImpl) composer14).consume(ChatListThemeColorsKt.LocalChatListThemeColors)).textAndIconQuaternary;
                        TextAlign align = new TextAlign(3);
                        androidx.compose.material3.TextKt.Text__4IGK_g(searchText, Modifier.Companion.$$INSTANCE, textAndIconQuaternary, 0L, null, null, 0L, align, 0L, 0, false, 0, 0, bodyMRegular, composer14, 48, 0, 65016);
                    } else {
                        ((ComposerImpl) composer14).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 21:
                    final Composer composer15 = (Composer) first;
                    if (((ComposerImpl) composer15).shouldExecute((((Integer) second).intValue() & 3) != 2, ((Integer) second).intValue() & 1)) {
                        // The test tag lets UI tests locate the search icon by the string
                        // "all_chats_search_bar_icon".
                        Modifier testTag = TestTagKt.testTag(Modifier.Companion.$$INSTANCE, "all_chats_search_bar_icon");
                        androidx.compose.material3.IconKt.Icon_ww6aTOc_3(BundleCompatApp.painterResource(R.drawable.ic_chatlist_search_20_dp, composer15, 0), CommonKt.stringResource(composer15, R.string.yazeka_chatlist_search_icon_description), testTag, ((ChatListThemeColors) ((ComposerImpl) composer15).consume(ChatListThemeColorsKt.LocalChatListThemeColors)).textAndIconPrimary, composer15, 384, 0);
                    } else {
                        ((ComposerImpl) composer15).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 22:
                    Composer composer16 = (Composer) first;
                    ((Integer) second).getClass();
                    LoadedChatListKt.LoadingChatList(composer16, AnchoredGroupPathApp.updateChangedFlags(1));
                    return Unit.INSTANCE;
                case 23:
                    Composer composer17 = (Composer) first;
                    if (((ComposerImpl) composer17).shouldExecute((((Integer) second).intValue() & 3) != 2, ((Integer) second).intValue() & 1)) {
                        // Draws the bottom-sheet drag handle, tinted with the secondary
                        // applied-control background color of the chat-list theme.
                        long handleColor = ((ChatListThemeColors) ((ComposerImpl) composer17).consume(ChatListThemeColorsKt.LocalChatListThemeColors)).backgroundAppliedControlSecondary;
                        BottomSheetDefaults.INSTANCE.DragHandle_lgZ2HuY(null, 32, 6, null, handleColor, composer17, 197040, 9);
                    } else {
                        ((ComposerImpl) composer17).skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                case 24:
                    Composer composer18 = (Composer) first;
                    ((Integer) second).getClass();
                    PropertyKt.ChatShimmerItem(composer18, AnchoredGroupPathApp.updateChangedFlags(1));
                    return Unit.INSTANCE;
                case 25:
                    ((Integer) first).getClass();
                    // Same key-extractor shape as case 18: the index is null-checked, and the chip
                    // filter's id is returned.
                    return ((ChipsFilterUiItem) second).getId();
                case 26:
                    Composer composer19 = (Composer) first;
                    ((Integer) second).getClass();
                    _FileSystems.ChipFilterShimmer(composer19, AnchoredGroupPathApp.updateChangedFlags(1));
                    return Unit.INSTANCE;
                case 27:
                    // The subscription is cast but unused. Only the OkHttp call is cancelled,
                    // which has no effect once the call has completed.
                    HttpUnreadCountSubscription httpUnreadCountSubscription = (HttpUnreadCountSubscription) first;
                    Call call = (Call) second;
                    call.cancel();
                    return Unit.INSTANCE;
                case 28:
                    ((Cancelable) second).cancel();
                    return Unit.INSTANCE;
                default:
                    // Cancels like case 28, but first must be a ChatWebViewController or null, or
                    // the cast throws.
                    ChatWebViewController chatWebViewController = (ChatWebViewController) first;
                    Cancelable cancelable = (Cancelable) second;
                    cancelable.cancel();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any throwable, including RuntimeExceptions and Errors, is rethrown as the same
            // object. The throw keyword only satisfies the compiler, because sneakyThrow never
            // returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from Closeable.close) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast performs no runtime check, so checked exceptions pass the
        // compiler undeclared.
        throw (T) thrown;
    }
}
