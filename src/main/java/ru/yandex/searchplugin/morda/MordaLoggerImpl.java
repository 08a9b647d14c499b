/*
 * Reports why Morda data was updated by handing the cause to an optional reporter; when the
 * Optional is empty, both log methods do nothing.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.yatagan.Optional;

import java.util.WeakHashMap;

import ru.yandex.searchplugin.menu.view.BottomMenuBookPlayerViewHolderSyntheticLambda0;

public final class MordaLoggerImpl {
    public final Optional mMordaUpdateCauseReporter;

    public MordaLoggerImpl(Optional optional) {
        new WeakHashMap<>();
        mMordaUpdateCauseReporter = optional;
    }

    public final void logForceUpdateReason(MordaUpdateCause mordaUpdateCause) {
        // Both log methods build the same consumer around the cause, so forced updates and
        // outdated updates reach the reporter in the same way.
        mMordaUpdateCauseReporter.ifPresent(new BottomMenuBookPlayerViewHolderSyntheticLambda0(mordaUpdateCause, 16));
    }

    public final void logUpdateOutdatedReason(MordaUpdateCause mordaUpdateCause) {
        mMordaUpdateCauseReporter.ifPresent(new BottomMenuBookPlayerViewHolderSyntheticLambda0(mordaUpdateCause, 16));
    }
}
