/*
 * Adapts one alicekit experiment flag to the app's internal flag type and reads its value from app
 * preferences. The internal flag is built lazily, only once, from the alicekit flag and the given
 * default, and both roster registration and value reads use it. Reads follow one of two paths.
 * Flags with freeze scope 1 are read once and then served from the freezer's cache. Any other flag
 * is read from persistence on every call.
 */
package ru.yandex.searchplugin.settings.experiment.flags.alice;

import android.content.Context;

import com.yandex.pay.preferences.BroPayPreferences;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import ru.yandex.searchplugin.experiments.ExperimentFlagsProd;
import ru.yandex.searchplugin.experiments.flags.ExperimentFlag;
import ru.yandex.searchplugin.experiments.utils.FlagFreezer;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.video.util.ZhdunImpl;

public final class ProxyFlagHandler implements FlagHandler {
    public final com.yandex.alicekit.core.experiments.ExperimentFlag mAliceFlag;
    /**
     * Volatile, so the double-checked initialisation in getInternalFlag publishes a fully built
     * flag to other threads.
     */
    public volatile ExperimentFlag mInternalFlag;
    public final Object mDefaultValue;
    public final ZhdunImpl mTransformer;

    public ProxyFlagHandler(com.yandex.alicekit.core.experiments.ExperimentFlag experimentFlag, ZhdunImpl zhdunImpl, Object obj) {
        this.mAliceFlag = experimentFlag;
        this.mTransformer = zhdunImpl;
        this.mDefaultValue = obj;
    }

    @Override // ru.yandex.searchplugin.settings.experiment.flags.alice.FlagHandler
    public final void addRosterFlag(ArrayList arrayList) {
        arrayList.add(getInternalFlag());
    }

    public final ExperimentFlag getInternalFlag() {
        ExperimentFlag experimentFlag = this.mInternalFlag;
        // Once the flag exists this path takes no lock; the second check under the lock stops two
        // threads from each building their own flag.
        if (experimentFlag == null) {
            synchronized (this) {
                experimentFlag = this.mInternalFlag;
                if (experimentFlag == null) {
                    experimentFlag = ZhdunImpl.transform(this.mAliceFlag, this.mDefaultValue);
                    this.mInternalFlag = experimentFlag;
                }
            }
        }
        return experimentFlag;
    }

    @Override // ru.yandex.searchplugin.settings.experiment.flags.alice.FlagHandler
    public final Object getValue(Context context, AppPreferencesManagerImpl appPreferencesManagerImpl) {
        ExperimentFlag internalFlag = getInternalFlag();
        ExperimentFlagsProd experimentFlags = appPreferencesManagerImpl.mExperimentInventory.experimentFlags;
        if (internalFlag.mFreezeScope != 1) {
            // Unfrozen flags go straight to persistence on every call, so stored changes show up
            // at once.
            return ((BroPayPreferences) experimentFlags.persistence.b).getExperimentFlag(internalFlag);
        }
        // Frozen flags keep the first value read; FROZEN_NULL marks a frozen null.
        FlagFreezer flagFreezer = experimentFlags.flagFreezer;
        ConcurrentHashMap frozenValues = flagFreezer.mFrozenValues;
        Object frozenValue = frozenValues.get(internalFlag);
        Object frozenNull = FlagFreezer.FROZEN_NULL;
        // A cached entry answers the call directly; the marker is turned back into null.
        if (frozenValue != null) {
            if (frozenValue == frozenNull) {
                return null;
            }
            return frozenValue;
        }
        // The first read for this flag goes through the getter held by the freezer, not through
        // experimentFlags.
        Object value = ((BroPayPreferences) ((ExperimentFlagsProd) flagFreezer.mUnfrozenValueGetter.a).persistence.b)
                .getExperimentFlag(internalFlag);
        // ConcurrentHashMap rejects null values, so a missing value is stored as the marker
        // instead.
        if (value == null) {
            value = frozenNull;
        }
        // If another thread froze the flag first, its value wins. For example, if this thread read
        // false but another had already stored true, this call returns true, so every caller sees
        // one frozen value.
        Object previous = frozenValues.putIfAbsent(internalFlag, value);
        if (previous != null) {
            if (previous == frozenNull) {
                return null;
            }
            return previous;
        }
        // This call did the freezing; its own marker is unwrapped to null the same way as a cached
        // one.
        if (value == frozenNull) {
            return null;
        }
        return value;
    }
}
