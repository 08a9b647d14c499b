/*
 * Holds a lazily provided startup manager and offers a static builder for the shown state of the
 * profile login suggestion balloon. The builder picks the icon from the expiry flag and chooses
 * the account label from the default email or the display name. It then wraps the title and
 * subtitle resource ids in text objects for the view state.
 */
package ru.yandex.searchplugin.datasync;

import com.yandex.auth.browser.api.account.PassportAccountInfo;
import com.yandex.auth.browser.utils.PassportAccountUtils;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.profile.login.api.ProfileLoginState;
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonIcon;
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonViewState;
import com.yandex.browser.profile.login.impl.internal.utils.HighlightedParameterizedTextRes;
import com.yandex.browser.profile.login.impl.internal.utils.NonHighlightedTextRes;

import com.yandex.browser.compose.DrawableKtKt;

public final class DatasyncUriAppBridge {
    public final Lazy mStartupManagerProvider;

    public DatasyncUriAppBridge(
            Lazy startupManagerProvider) {
        mStartupManagerProvider = startupManagerProvider;
    }

    /**
     * titleRes is a parameterized, highlighted resource filled with the account label, and textRes
     * is used plainly as the subtitle.
     */
    public static ProfileLoginSuggestBalloonViewState.Shown createShownState(
        ProfileLoginState.SignedIn accountState,
        int titleRes,
        int textRes,
        boolean expired) {
        ProfileLoginSuggestBalloonIcon icon;
        // An expired account shows its avatar as a bitmap with its Plus and child flags; otherwise
        // the fixed Id icon singleton is used.
        if (expired) {
            PassportAccountInfo accountInfo = accountState.getAccountInfo();
            icon = new ProfileLoginSuggestBalloonIcon.Expired(
                accountInfo.getHasPlus(),
                DrawableKtKt.toImageBitmap(accountState.getAvatarDrawable()),
                PassportAccountUtils.isChild(accountInfo));
        } else {
            icon = ProfileLoginSuggestBalloonIcon.Id.INSTANCE;
        }

        PassportAccountInfo accountInfo = accountState.getAccountInfo();
        String nativeDefaultEmail = accountInfo.getNativeDefaultEmail();
        // An account with no default email is titled by its primary display name instead.
        if (nativeDefaultEmail == null) {
            nativeDefaultEmail = accountInfo.getPrimaryDisplayName();
        }
        HighlightedParameterizedTextRes title = new HighlightedParameterizedTextRes(titleRes, nativeDefaultEmail);
        NonHighlightedTextRes subtitle = new NonHighlightedTextRes(textRes);
        return new ProfileLoginSuggestBalloonViewState.Shown(icon, title, subtitle, false);
    }
}
