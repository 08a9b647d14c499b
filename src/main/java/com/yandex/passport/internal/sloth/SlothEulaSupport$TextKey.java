package com.yandex.passport.internal.sloth;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The keys of the agreement texts a sloth page may ask for; allValues holds every key, for a
 * request that names none.
 */
public enum SlothEulaSupport$TextKey {
    UserAgreementUrl,
    PrivacyPolicyUrl,
    TaxiAgreementUrl;

    public static final Set<SlothEulaSupport$TextKey> allValues =
            Collections.unmodifiableSet(EnumSet.allOf(SlothEulaSupport$TextKey.class));
}
