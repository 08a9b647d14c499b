/*
 * Adapts one RichViewPresenter to the SuggestController and OmniboxController interfaces by
 * writing the presenter's fields and calling its methods. The outer controller, its
 * KeyboardController and its UserSessionParametersImpl all hold the same presenter, so they share
 * its SuggestState, current query and attached view. Each session-parameter setter changes
 * SuggestState, or the UriProvider for the search TLD, and calls onStateUpdated only when the
 * value really changes. Every call that reaches the view first checks that a view is attached and
 * otherwise skips the view step.
 */
package com.yandex.suggest.richview.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.model.DataForLog;
import com.yandex.suggest.model.TextSuggest;
import com.yandex.suggest.mvp.RichMvpView;
import com.yandex.suggest.mvp.RichViewPresenter;
import com.yandex.suggest.mvp.SuggestMvpView;
import com.yandex.suggest.mvp.SuggestPosition;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.UriProvider;
import com.yandex.suggest.utils.ObjectUtils;
import com.yandex.suggest.view.OmniboxController;
import com.yandex.suggest.view.SuggestController;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController$$ExternalSyntheticLambda0;

public class RichViewController implements SuggestController, OmniboxController {

    @NonNull
    public final RichViewPresenter mSuggestPresenter;

    @NonNull
    public final SuggestController.UserSessionParameters mUserSessionParameters;

    @NonNull
    public final KeyboardController mKeyboardController;

    /**
     * The two helpers are built from this same presenter, so whatever they write is seen by the
     * presenter this controller drives.
     */
    public RichViewController(@NonNull final RichViewPresenter suggestPresenter) {
        mSuggestPresenter = suggestPresenter;
        mUserSessionParameters = new UserSessionParametersImpl(mSuggestPresenter);
        mKeyboardController = new KeyboardController(mSuggestPresenter);
    }

    public final void finishSession(@NonNull final String closeReason) {
        mSuggestPresenter.finishSession(closeReason);
    }

    /**
     * Sends the current query with a null suggest list to the attached view; the presenter's own
     * state is left as it is, and nothing happens when no view is attached.
     */
    public final void hideLastSuggests() {
        final SuggestMvpView mvpView = (SuggestMvpView) mSuggestPresenter.mView;
        if (mvpView != null) {
            ((SuggestRichView.InnerRichMvpView) mvpView).showSuggests(mSuggestPresenter.mCurrentQuery, null);
        }
    }

    /**
     * Order matters: the used suggest and its position are cleared before the view is emptied,
     * then the presenter shows no suggests and ends the session with the reason "reset". Without a
     * view, only the presenter steps run.
     */
    public final void reset() {
        mSuggestPresenter.mUsedSuggest = null;
        mSuggestPresenter.mUsedSuggestPosition = null;
        final RichMvpView mvpView = (RichMvpView) mSuggestPresenter.mView;
        if (mvpView != null) {
            final SuggestRichView.InnerRichMvpView richView = (SuggestRichView.InnerRichMvpView) mvpView;
            richView.setText(null, false, 0, 0);
            richView.showDefaultSuggest(null);
            richView.showBlueLinkSuggest(null);
            richView.clearInputFocus();
        }
        mSuggestPresenter.showSuggests(null);
        mSuggestPresenter.finishSession("reset");
    }

    /**
     * Both trailing flags are always false on this path; setUserQueryExternal passes the same
     * values.
     */
    public final void setUserQuery(final int queryLength, @NonNull final String query) {
        mSuggestPresenter.setUserQuery(queryLength, query, false, false);
    }

    public final void setUserQueryExternal(final @NonNull String queryText, final int queryLength, @NonNull final DataForLog dataForLog) {
        // Objects.equals also handles a null current query. A text equal to it returns at once, so
        // no suggest is inserted and the query is not set again.
        if (Objects.equals(queryText, mSuggestPresenter.mCurrentQuery)) {
            return;
        }

        // the external query is inserted as a text suggest without a position in the list
        mSuggestPresenter.insertSuggest(
                new TextSuggest(queryText, 0.0, dataForLog.logType, dataForLog.serverSrc, dataForLog, false),
                new SuggestPosition(-1, -1, -1));
        // Runs after insertSuggest, so the presenter already holds the inserted suggest when the
        // query update arrives.
        mSuggestPresenter.setUserQuery(queryLength, queryText, false, false);
    }

    /**
     * Forwards keyboard-related calls to the shared presenter and, where one is attached, its
     * view.
     */
    public static class KeyboardController implements OmniboxController.KeyboardController {

        @NonNull
        public final RichViewPresenter mSuggestPresenter;

        public KeyboardController(@NonNull final RichViewPresenter suggestPresenter) {
            mSuggestPresenter = suggestPresenter;
        }

        @Override
        public final void setOnBackKeyPressListener(@Nullable final SuggestViewSuggestSdkController$$ExternalSyntheticLambda0 onBackKeyPressListener) {
            // The listener is stored on the presenter; passing null clears it.
            mSuggestPresenter.mBackKeyPressListener = onBackKeyPressListener;
        }

        @Override
        public final void allowKeyboardLearning(final boolean allowLearning) {
            // With no attached view the call does nothing, and the flag is not kept for a view
            // attached later.
            final RichMvpView mvpView = (RichMvpView) mSuggestPresenter.mView;
            if (mvpView != null) {
                ((SuggestRichView.InnerRichMvpView) mvpView).allowKeyboardLearning(allowLearning);
            }
        }
    }

    /**
     * Each setter writes into the presenter's SuggestState and returns this, so calls can be
     * chained. Notification happens only on a real change.
     */
    public static class UserSessionParametersImpl implements SuggestController.UserSessionParameters {

        @NonNull
        public final RichViewPresenter mSuggestPresenter;

        public UserSessionParametersImpl(@NonNull final RichViewPresenter mSuggestPresenter) {
            this.mSuggestPresenter = mSuggestPresenter;
        }

        @NonNull
        @Override
        public final SuggestController.UserSessionParameters setQueryOnStart(@Nullable final String queryOnStart) {
            final SuggestState suggestState = mSuggestPresenter.mSuggestState;
            final String previousQueryOnStart = suggestState.mQueryOnStart;
            suggestState.mQueryOnStart = queryOnStart;
            // This flag is reset on every call, even when the query is unchanged. For example,
            // calling with "a" twice resets the flag both times but calls onStateUpdated only the
            // first time.
            suggestState.mHadDifferentQueriesAfterSetQueryOnStart = false;
            if (!Objects.equals(previousQueryOnStart, queryOnStart)) {
                mSuggestPresenter.onStateUpdated();
            }

            return this;
        }

        @NonNull
        @Override
        public final SuggestController.UserSessionParameters setCustomSessionParameters(@NonNull final Map customParams) {
            // Map equality compares entries, so a new map with the same contents does not replace
            // the stored one and triggers no update.
            if (!Objects.equals(mSuggestPresenter.mSuggestState.mCustomParams, customParams)) {
                mSuggestPresenter.mSuggestState.mCustomParams = customParams;
                mSuggestPresenter.onStateUpdated();
            }
            return this;
        }

        @NonNull
        @Override
        public final SuggestController.UserSessionParameters setLatLon(final double lat, final double lon) {
            final SuggestState suggestState = mSuggestPresenter.mSuggestState;
            final Double latitude = suggestState.mLatitude;
            final Double longitude = suggestState.mLongitude;
            // No update happens only when both stored values are present and exactly equal to the
            // new ones. For example, stored (55.0, 37.0) and a call with (55.0, 37.0) returns
            // early. A null stored value always leads to storing both values and notifying.
            if (latitude != null && longitude != null
                    && latitude.doubleValue() == lat && longitude.doubleValue() == lon) {
                return this;
            }
            suggestState.mLatitude = lat;
            suggestState.mLongitude = lon;
            mSuggestPresenter.onStateUpdated();
            return this;
        }

        @NonNull
        @Override
        public final SuggestController.UserSessionParameters resetLatLon() {
            final SuggestState suggestState = mSuggestPresenter.mSuggestState;
            // Returns early only when both values are null. If either one is set, both are cleared
            // and the presenter is notified.
            if (suggestState.mLatitude == null && suggestState.mLongitude == null) {
                return this;
            }
            suggestState.mLatitude = null;
            suggestState.mLongitude = null;
            mSuggestPresenter.onStateUpdated();

            return this;
        }

        @NonNull
        @Override
        public final SuggestController.UserSessionParameters setRegionId(@Nullable final Integer regionId) {
            if (!ObjectUtils.equals(mSuggestPresenter.mSuggestState.mRegionId, regionId)) {
                mSuggestPresenter.mSuggestState.mRegionId = regionId;
                mSuggestPresenter.onStateUpdated();
            }
            return this;
        }

        @NonNull
        @Override
        public final SuggestController.UserSessionParameters setOAuthToken(@Nullable final String OAuthToken,
                                                                          @Nullable final String passportUid) {
            final SuggestState suggestState = mSuggestPresenter.mSuggestState;
            // Both the token and the passport uid must match to skip the update. Otherwise the
            // builder copies the rest of the identity, such as ICookie, and replaces only these
            // two fields.
            if (ObjectUtils.equals(suggestState.mUserIdentity.OAuthToken, OAuthToken)
                    && ObjectUtils.equals(suggestState.mUserIdentity.PassportUid, passportUid)) {
                return this;
            }
            final UserIdentity.Builder builder = UserIdentity.Builder.from(suggestState.mUserIdentity);
            builder.mOAuthToken = OAuthToken;
            builder.mPassportUid = passportUid;
            suggestState.mUserIdentity = builder.build();
            mSuggestPresenter.onStateUpdated();
            return this;
        }

        @Override
        public final SuggestController.UserSessionParameters resetOAuthToken() {
            final SuggestState suggestState = mSuggestPresenter.mSuggestState;
            final UserIdentity userIdentity = suggestState.mUserIdentity;
            // Only the token is checked: when it is already null the call does nothing, even if a
            // passport uid is still stored.
            if (userIdentity.OAuthToken != null) {
                final UserIdentity.Builder builder = UserIdentity.Builder.from(userIdentity);
                builder.mOAuthToken = null;
                builder.mPassportUid = null;
                suggestState.mUserIdentity = builder.build();
                mSuggestPresenter.onStateUpdated();
            }

            return this;
        }

        @NonNull
        @Override
        public final SuggestController.UserSessionParameters setICookie(@Nullable final String iCookie) {
            // Rebuilds the immutable identity from the current one, so only the ICookie changes.
            if (!ObjectUtils.equals(mSuggestPresenter.mSuggestState.mUserIdentity.ICookie, iCookie)) {
                final SuggestState suggestState = mSuggestPresenter.mSuggestState;
                final UserIdentity.Builder builder = UserIdentity.Builder.from(suggestState.mUserIdentity);
                builder.mICookie = iCookie;
                suggestState.mUserIdentity = builder.build();
                mSuggestPresenter.onStateUpdated();
            }
            return this;
        }

        @NonNull
        @Override
        public final SuggestController.UserSessionParameters setCustomCookies(@Nullable final Map customCookies) {
            // As with the custom params, a content-equal map keeps the stored instance and causes
            // no update.
            if (!Objects.equals(mSuggestPresenter.mSuggestState.mCustomCookies, customCookies)) {
                mSuggestPresenter.mSuggestState.mCustomCookies = customCookies;
                mSuggestPresenter.onStateUpdated();
            }

            return this;
        }

        @NonNull
        @Override
        public final SuggestController.UserSessionParameters setLangId(@NonNull final String langId) {
            // Lowercasing under Locale.US avoids locale-specific case rules, so "RU" and "ru"
            // compare equal and the second call does not notify.
            final String lowerLangId = langId.toLowerCase(Locale.US);
            if (!ObjectUtils.equals(mSuggestPresenter.mSuggestState.mLangId, lowerLangId)) {
                mSuggestPresenter.mSuggestState.mLangId = lowerLangId;
                mSuggestPresenter.onStateUpdated();
            }
            return this;
        }

        @Override
        public final SuggestController.UserSessionParameters setYandexUidCookie(@Nullable final String uid) {
            if (!ObjectUtils.equals(mSuggestPresenter.mSuggestState.mUserIdentity.YandexUidCookie, uid)) {
                final SuggestState suggestState = mSuggestPresenter.mSuggestState;
                final UserIdentity.Builder builder = UserIdentity.Builder.from(suggestState.mUserIdentity);
                builder.mYandexUidCookie = uid;
                suggestState.mUserIdentity = builder.build();
                mSuggestPresenter.onStateUpdated();
            }

            return this;
        }

        @Override
        public final SuggestController.UserSessionParameters setUseLocalHistory(final boolean useLocalHistory) {
            final SuggestState suggestState = mSuggestPresenter.mSuggestState;
            if (suggestState.mUseLocalHistory != useLocalHistory) {
                suggestState.mUseLocalHistory = useLocalHistory;
                mSuggestPresenter.onStateUpdated();
            }
            return this;
        }

        @NonNull
        @Override
        public final SuggestController.UserSessionParameters setSuggestFilterMode(final int filterMode) {
            final SuggestState suggestState = mSuggestPresenter.mSuggestState;
            // The mode is stored as a plain int and compared by value; any int is accepted.
            if (suggestState.mSuggestFilterMode != filterMode) {
                suggestState.mSuggestFilterMode = filterMode;
                mSuggestPresenter.onStateUpdated();
            }

            return this;
        }

        @NonNull
        @Override
        public final SuggestController.UserSessionParameters setShowSearchHistory(final boolean showSearchHistory) {
            final SuggestState suggestState = mSuggestPresenter.mSuggestState;
            if (suggestState.mShowSearchHistory != showSearchHistory) {
                suggestState.mShowSearchHistory = showSearchHistory;
                mSuggestPresenter.onStateUpdated();
            }

            return this;
        }

        @NonNull
        @Override
        public final SuggestController.UserSessionParameters setWriteSearchHistory(final boolean writeSearchHistory) {
            final SuggestState suggestState = mSuggestPresenter.mSuggestState;
            if (suggestState.mWriteSearchHistory != writeSearchHistory) {
                suggestState.mWriteSearchHistory = writeSearchHistory;
                mSuggestPresenter.onStateUpdated();
            }

            return this;
        }

        @NonNull
        @Override
        public final SuggestController.UserSessionParameters setSearchTld(@NonNull final String searchTld) {
            // The TLD lives in the provider's UriProvider, not in SuggestState, so the change goes
            // through setActiveSearchTld. It is still compared against the active value first.
            final UriProvider uriProvider = mSuggestPresenter.mSuggestProvider.getProviderParameters().mUriProvider;
            if (!ObjectUtils.equals(uriProvider.activeSearchTld, searchTld)) {
                uriProvider.setActiveSearchTld(searchTld);
                mSuggestPresenter.onStateUpdated();
            }

            return this;
        }
    }
}
