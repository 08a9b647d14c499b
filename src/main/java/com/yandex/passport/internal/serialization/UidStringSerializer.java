/*
 * Parses strings of the form environment:uid into a Uid. It returns null when the uid part is
 * malformed, and falls back to production when the environment part cannot be matched.
 */
package com.yandex.passport.internal.serialization;

import com.yandex.passport.common.core.Environment;
import com.yandex.passport.common.core.Uid;

public final class UidStringSerializer {

    public static final UidStringSerializer INSTANCE = new UidStringSerializer();

    public static Uid from(String serialized) {
        final int separatorId = serialized.indexOf(':');
        // A missing separator (-1), a separator at the start (0) or one at the end all give null,
        // so ":5" and "1:" both return null.
        if (separatorId < 1 || separatorId == serialized.length() - 1) {
            return null;
        }
        String envStr = serialized.substring(0, separatorId);
        String uidStr = serialized.substring(separatorId + 1);
        long uidValue;
        try {
            uidValue = Long.parseLong(uidStr);
            // Only the first ':' splits the string, so "1:2:3" leaves "2:3", which fails to parse
            // and gives null, as do zero and negative uids.
            if (uidValue <= 0) {
                return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
        Environment env;
        try {
            int envNumber = Integer.parseInt(envStr);
            // A non-numeric prefix and an unknown environment number both land in the catch, so
            // "abc:42" yields a production Uid with value 42.
            env = Environment.getEntries().stream()
                    .filter(it -> it.getInteger() == envNumber)
                    .findFirst()
                    .orElseThrow(() -> new IllegalStateException("No environment for integer " + envNumber));
        } catch (Exception e) {
            env = Environment.PRODUCTION;
        }
        return new Uid(env, uidValue);
    }
}
