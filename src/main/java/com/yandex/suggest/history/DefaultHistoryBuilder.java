/*
 * Holds one history builder per user, each wrapping a UserHistoryBundle created with an item
 * limit. The concurrent skip-list map orders users with UserIdentityComparator, so identities with
 * equal passport uids share one entry, as do identities that both lack a passport uid and have
 * equal uuids, a null uuid counting as the default.
 */
package com.yandex.suggest.history;

import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.helpers.UserIdentityComparator;
import com.yandex.suggest.history.model.UserHistoryBundle;

import java.util.concurrent.ConcurrentSkipListMap;

public class DefaultHistoryBuilder {

    public final int mMaxItemsCount;
    public final ConcurrentSkipListMap<UserIdentity, UserHistoryBuilderImpl> mHistories;

    public DefaultHistoryBuilder(final int maxItemsCount) {
        mMaxItemsCount = maxItemsCount;
        mHistories = new ConcurrentSkipListMap<>(UserIdentityComparator.INSTANCE);
    }

    public static class UserHistoryBuilderImpl {

        public final UserHistoryBundle mHistoryBundle;

        public UserHistoryBuilderImpl(final int maxItemsCount) {
            mHistoryBundle = new UserHistoryBundle(maxItemsCount);
        }
    }
}
