/*
 * Turns the security level into a ProtectStatus and acts as a monitor that always applies. It
 * registers a listener on the security level holder and starts at SECURITY_NEUTRAL with a last
 * known level of 2. It reports itself as acquired in every case, so the priority handler picks it
 * whenever its scan reaches it.
 */
package com.yandex.browser.protect.status.monitors;

import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.omnibar.bars.address.SecurityLevelHolder;
import com.yandex.browser.protect.status.ProtectStatus;

public final class SecurityStatusMonitor extends ProtectStatusMonitor {

    public ProtectStatus mProtectStatus;
    public int mLastKnownSecurityLevel;

    public SecurityStatusMonitor(SecurityLevelHolder securityLevelHolder) {
        mProtectStatus = ProtectStatus.LOWER_PRIORITY;
        // Level 2 maps to SECURITY_NEUTRAL in convertToProtectStatus, matching the starting
        // status.
        mLastKnownSecurityLevel = 2;

        SecurityStatusListener item = new SecurityStatusListener(this, 0);
        securityLevelHolder.mListeners.addObserver(item);
    }

    @Override
    public final ProtectStatus getProtectStatus() {
        return mProtectStatus;
    }

    @Override
    public final boolean isMonitorAcquired() {
        return true;
    }

    /**
     * Worked cases: 6, 9 and 10 give SECURITY_LOCK; 7, 11, 13 and 15 give SECURITY_OPEN; 8, 12 and
     * 14 give SECURITY_NON_LOCK. Levels 0 to 2, negative values and values above 15 give
     * SECURITY_NEUTRAL. For 0 and 1, both Config branches return the same value.
     */
    public static ProtectStatus convertToProtectStatus(int securityLevel) {
        switch (securityLevel) {
            case 0: {
                if (Config.isBrowser()) {
                    return ProtectStatus.SECURITY_NEUTRAL;
                } else {
                    return ProtectStatus.SECURITY_NEUTRAL;
                }
            }
            case 1: {
                if (Config.isBrowser()) {
                    return ProtectStatus.SECURITY_NEUTRAL;
                } else {
                    return ProtectStatus.SECURITY_NEUTRAL;
                }
            }
            case 2: {
                return ProtectStatus.SECURITY_NEUTRAL;
            }
            case 6:
            case 9:
            case 10: {
                return ProtectStatus.SECURITY_LOCK;
            }
            case 7:
            case 11:
            case 13:
            case 15: {
                return ProtectStatus.SECURITY_OPEN;
            }
            case 8:
            case 12:
            case 14: {
                return ProtectStatus.SECURITY_NON_LOCK;
            }
            case 3:
            case 4:
            case 5: {
                // Levels 3 to 5 become SECURITY_HTTP_CONNECTION only when either feature flag is
                // enabled; otherwise they stay neutral.
                if (Features.HTTP_PROTECT_FEATURE.isEnabled() || Features.PROTECT_REDESIGN_2025.isEnabled()) {
                    return ProtectStatus.SECURITY_HTTP_CONNECTION;
                } else {
                    return ProtectStatus.SECURITY_NEUTRAL;
                }
            }
        }
        return ProtectStatus.SECURITY_NEUTRAL;
    }
}
