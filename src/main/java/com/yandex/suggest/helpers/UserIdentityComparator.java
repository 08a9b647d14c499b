package com.yandex.suggest.helpers;

import com.yandex.suggest.UserIdentity;

import java.util.Comparator;

/**
 * Compares lhs and rhs by their {@link UserIdentity#PassportUid}
 * fields. If both passport uids are {@code null}, compares them by {@link UserIdentity#Uuid},
 * where a {@code null} uuid is treated as {@link UserIdentity#DEFAULT_STR_UUID}.
 * <p/>
 * Case {@code null} vs {@code null} comparison:
 * Returns {@code 0}.
 * <p/>
 * Case {@code null} vs Anything comparison:
 * Returns -1 if lhs is null, +1 if rhs is null.
 */
public class UserIdentityComparator implements Comparator {
    /**
     * Stateless shared instance, used as the key order of the history map.
     */
    public static final UserIdentityComparator INSTANCE = new UserIdentityComparator();

    public static int compare(UserIdentity lhs, UserIdentity rhs) {
        if (lhs == rhs) {
            return 0;
        }
        if (lhs == null || rhs == null) {
            // A null identity sorts before any non-null one.
            return lhs != null ? +1 : -1;
        }

        String lhsPassportUid = lhs.PassportUid;
        String rhsPassportUid = rhs.PassportUid;
        int res = 0;
        if (lhsPassportUid != rhsPassportUid) {
            // A null passport uid sorts before any non-null uid.
            res = lhsPassportUid == null
                    ? -1
                    : rhsPassportUid == null
                    ? 1
                    : lhsPassportUid.compareTo(rhsPassportUid);
        }
        // res is 0 with a null lhs uid only when both uids are null. Equal non-null uids never
        // reach the uuid step.
        if (res == 0 && lhsPassportUid == null) {
            String lhsUuid = lhs.Uuid == null ? UserIdentity.DEFAULT_STR_UUID : lhs.Uuid;
            String rhsUuid = rhs.Uuid == null ? UserIdentity.DEFAULT_STR_UUID : rhs.Uuid;
            if (lhsUuid == rhsUuid) {
                return 0;
            }
            res = lhsUuid == null
                    ? -1
                    : rhsUuid == null
                    ? 1 : lhsUuid.compareTo(rhsUuid);
        }
        return res;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        // Arguments that are not UserIdentity throw ClassCastException.
        return compare((UserIdentity) lhs, (UserIdentity) rhs);
    }
}
