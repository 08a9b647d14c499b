/*
 * Declares one await call that implementations block or return on, plus a shared NO_OP constant
 * that every user of the interface sees.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.datasync;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;

public interface DatasyncSnapshotTask$Blocker {

    public static final MordaConfigModule$$ExternalSyntheticLambda3 NO_OP = new MordaConfigModule$$ExternalSyntheticLambda3(1);

    void await();
}
