/*
 * Holds one static ProfileKeyedMap, created when the class loads and shared by all callers.
 */
package org.chromium.chrome.browser.autofill;

import org.chromium.base.Promise$$ExternalSyntheticLambda0;
import org.chromium.chrome.browser.profiles.ProfileKeyedMap;

public abstract class PersonalDataManagerFactory {
    public static final ProfileKeyedMap sProfileMap = new ProfileKeyedMap(1, new Promise$$ExternalSyntheticLambda0(9));
}
