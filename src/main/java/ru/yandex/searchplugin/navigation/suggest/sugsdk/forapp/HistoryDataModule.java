/*
 * Creates an ExportManager over the search history for the current user. It passes up to two
 * identities: one when a uuid is known, and one when both an OAuth token and a passport uid are
 * known.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.forapp;

import android.text.TextUtils;

import com.yandex.attachments.common.export.ExportManager;
import com.yandex.browser.autocomplete.SsdkUserIdentityProvider;
import com.yandex.suggest.UserIdentity;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchplugin.history.SearchHistoryManager;

public interface HistoryDataModule {

    static ExportManager provideLocalHistoryFactory(SearchHistoryManager historyManager,
                                                    SsdkUserIdentityProvider identityProvider) {
        UserIdentity userIdentity = identityProvider.getCurrentUserIdentity();
        List<UserIdentity> userIdentities = new ArrayList<>(2);
        UserIdentity.Builder builder = new UserIdentity.Builder();

        String yandexUid = userIdentity.Uuid;
        String passportUid = userIdentity.PassportUid;
        String authToken = userIdentity.OAuthToken;
        // A null or empty uuid adds no identity.
        if (!TextUtils.isEmpty(yandexUid)) {
            builder.mUuid = yandexUid;
            userIdentities.add(builder.build());
        }
        // The same builder is reused here, so this second identity also carries the uuid set
        // above, if there was one. The token alone is not enough; the passport uid must also be
        // non-empty.
        if (!TextUtils.isEmpty(authToken) && !TextUtils.isEmpty(passportUid)) {
            builder.mOAuthToken = authToken;
            builder.mPassportUid = passportUid;
            userIdentities.add(builder.build());
        }

        // The array is empty when neither condition held.
        return new ExportManager(
                historyManager,
                userIdentities.toArray(new UserIdentity[userIdentities.size()])
        );
    }
}
