/*
 * A show restriction that is active whenever the process command line carries the disable-popups
 * switch; the caller supplies its name.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.onboarding.ShowRestriction;

import org.chromium.base.CommandLine;

public final class CommandLineRestriction extends ShowRestriction {
    public CommandLineRestriction(String str) {
        super(str);
    }

    @Override // com.yandex.onboarding.ShowRestriction
    public final boolean isActive() {
        return CommandLine.sInstance.hasSwitch("disable-popups");
    }
}
