/*
 * Stateless SlothResult marker with one shared INSTANCE and no data.
 */
package com.yandex.passport.sloth;

public final class SlothFinishAccountDeletion implements SlothResult {
    public static final SlothFinishAccountDeletion INSTANCE = new SlothFinishAccountDeletion();
}
