/*
 * Delegates a preference to the native side and lets Java listeners follow its changes. All
 * listeners share one ObserverList and one lazily created registrar. The first listener added
 * creates a string or boolean registrar for the given key, chosen by valueKind and wired to a
 * change observer bound to this strategy. Removing the last listener releases the native registrar
 * handle and clears the field, so a later add creates a fresh registrar.
 */
package com.yandex.browser.preferences;

import J.N;

import androidx.core.util.Consumer;
import androidx.core.util.Supplier;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.di.LibBroAppModule$Companion$LambdaGroup;
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter$LambdaGroup;

import org.chromium.base.ObserverList;

public class PreferencesManager$NativeStringStrategy extends NativeDelegateStrategy {
    /**
     * Null until the first listener is added, and null again after the last one is removed. It
     * holds a PreferenceStringChangeRegistrar when valueKind is 0 and a
     * PreferenceBooleanChangeRegistrar otherwise, and removeChangeListener casts it to match.
     */
    public Object mPreferenceChangeRegistrar;
    // 0: string preference registrar, otherwise boolean preference registrar
    public final int valueKind;
    /**
     * Holds the listeners added through addChangeListener; when a removal leaves this list empty,
     * the registrar is torn down.
     */
    public final ObserverList mChangeListeners;

    /**
     * Only this constructor sets valueKind to 0, pairing the string registrar with its own fixed
     * provider and setter objects.
     */
    public PreferencesManager$NativeStringStrategy(PreferencesManager outer, Lazy holderFactory) {
        super(outer, holderFactory, new RTMLibRTReporter$LambdaGroup(3),
                new RTMLibRTReporter$LambdaGroup(4));
        this.valueKind = 0;
        this.mChangeListeners = new ObserverList();
    }

    public PreferencesManager$NativeStringStrategy(PreferencesManager outer, Supplier preferenceServiceProxySupplier, Consumer preferenceServiceConsumer) {
        super(outer, preferenceServiceProxySupplier, preferenceServiceConsumer);
        this.valueKind = 1;
        this.mChangeListeners = new ObserverList();
    }

    public PreferencesManager$NativeStringStrategy(PreferencesManager outer,
            Lazy holderFactory,
            LibBroAppModule$Companion$LambdaGroup valueProvider,
            LibBroAppModule$Companion$LambdaGroup valueSetter) {
        super(outer, holderFactory, valueProvider, valueSetter);
        this.valueKind = 1;
        this.mChangeListeners = new ObserverList();
    }

    @Override
    public final void addChangeListener(String key, PreferenceHolder$ChangeListener changeListener) {
        switch (this.valueKind) {
            case 0:
                {
                    // The key is used only when the registrar is first created; later calls with a
                    // different key reuse the existing registrar.
                    if (this.mPreferenceChangeRegistrar == null) {
                        this.mPreferenceChangeRegistrar = new PreferenceStringChangeRegistrar(key,
                                new PreferencesManager$NativeStringStrategy$ChangeObserver(this));
                    }
                    this.mChangeListeners.addObserver(changeListener);
                    return;
                }
            default:
                {
                    if (this.mPreferenceChangeRegistrar == null) {
                        this.mPreferenceChangeRegistrar = new PreferenceBooleanChangeRegistrar(key,
                                new PreferencesManager$NativeStringStrategy$ChangeObserver(this));
                    }
                    this.mChangeListeners.addObserver(changeListener);
                    return;
                }
        }
    }

    @Override
    public final void removeChangeListener(PreferenceHolder$ChangeListener changeListener) {
        switch (this.valueKind) {
            case 0:
                {
                    ObserverList changeListeners = this.mChangeListeners;
                    changeListeners.removeObserver(changeListener);
                    // Teardown runs only once no listeners remain.
                    if (changeListeners.isEmpty()) {
                        PreferenceStringChangeRegistrar preferenceChangeRegistrar = (PreferenceStringChangeRegistrar) this.mPreferenceChangeRegistrar;
                        if (preferenceChangeRegistrar != null) {
                            long nativeRegistrar = preferenceChangeRegistrar.mNativePreferenceStringChangeRegistrar;
                            // A zero handle means the native side is already released, so the
                            // native call is skipped; the handle is then zeroed so it is never
                            // released twice.
                            if (nativeRegistrar != 0L) {
                                N.MXphU2n1(nativeRegistrar, preferenceChangeRegistrar);
                            }
                            preferenceChangeRegistrar.mNativePreferenceStringChangeRegistrar = 0L;
                            this.mPreferenceChangeRegistrar = null;
                        }
                    }
                    return;
                }
            default:
                {
                    ObserverList changeListeners = this.mChangeListeners;
                    changeListeners.removeObserver(changeListener);
                    if (changeListeners.isEmpty()) {
                        PreferenceBooleanChangeRegistrar preferenceChangeRegistrar = (PreferenceBooleanChangeRegistrar) this.mPreferenceChangeRegistrar;
                        if (preferenceChangeRegistrar != null) {
                            long nativeRegistrar = preferenceChangeRegistrar.mNativePreferenceBooleanChangeRegistrar;
                            if (nativeRegistrar != 0L) {
                                N.MkZdVQT8(nativeRegistrar, preferenceChangeRegistrar);
                            }
                            preferenceChangeRegistrar.mNativePreferenceBooleanChangeRegistrar = 0L;
                        }
                        // Unlike the string branch, this branch clears the field even when no
                        // registrar was held.
                        this.mPreferenceChangeRegistrar = null;
                    }
                    return;
                }
        }
    }
}
