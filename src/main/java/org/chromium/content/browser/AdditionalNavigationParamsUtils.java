package org.chromium.content.browser;

import org.chromium.base.UnguessableToken;
import org.chromium.content_public.browser.AdditionalNavigationParams;

/**
 * Static accessors for AdditionalNavigationParams fields; the getters read fields directly and do
 * no null check, so a null params throws NullPointerException.
 */
public final class AdditionalNavigationParamsUtils {
    /**
     * Creates a new AdditionalNavigationParams object.
     *
     * @return A new AdditionalNavigationParams object.
     */
    public static AdditionalNavigationParams create(
            UnguessableToken attributionSrcToken,
            int initiatorProcessId,
            UnguessableToken initiatorFrameToken) {
        // Arguments are stored in the given order with no validation; null tokens pass through
        // unchanged.
        return new AdditionalNavigationParams(
                attributionSrcToken, initiatorProcessId, initiatorFrameToken);
    }

    /**
     * Returns the attribution source token from the specified AdditionalNavigationParams object.
     *
     * @param params The AdditionalNavigationParams object holding the necessary data.
     * @return The attribution source token.
     */
    public static UnguessableToken getAttributionSrcToken(AdditionalNavigationParams params) {
        return params.mAttributionSrcToken;
    }

    /**
     * Returns the initiator frame token from the specified AdditionalNavigationParams object.
     *
     * @param params The AdditionalNavigationParams object holding the necessary data.
     * @return The initiator frame token.
     */
    public static UnguessableToken getInitiatorFrameToken(AdditionalNavigationParams params) {
        return params.mInitiatorFrameToken;
    }

    /**
     * Returns the initiator process ID from the specified AdditionalNavigationParams object.
     *
     * @param params The AdditionalNavigationParams object holding the necessary data.
     * @return The initiator process ID.
     */
    public static int getInitiatorProcessId(AdditionalNavigationParams params) {
        // Returned as stored; no range check is made here.
        return params.mInitiatorProcessId;
    }
}
