package com.yandex.browser.preferences;

import androidx.core.util.Consumer;
import androidx.core.util.Supplier;

import com.yandex.yatagan.Lazy;

import org.chromium.components.prefs.PrefService;

/**
 * Setting strategy over a value that lives in the browser process. Reads and writes go through a
 * provider and a setter; a read before the browser process runs throws IllegalStateException.
 * Native prefs always exist and have no local default, so exists, remove, storeDefault and the
 * change listeners do nothing here; subclasses that watch changes override the listener methods.
 */
public abstract class NativeDelegateStrategy implements PreferenceHolder$SettingStrategy {
    public final PreferencesManager mPreferencesManager;
    public final NativeDelegateStrategy$ValueProvider mValueProvider;
    public final NativeDelegateStrategy$ValueSetter mValueSetter;

    public NativeDelegateStrategy(PreferencesManager preferencesManager,
            NativeDelegateStrategy$ValueProvider valueProvider, NativeDelegateStrategy$ValueSetter valueSetter) {
        mPreferencesManager = preferencesManager;
        mValueProvider = valueProvider;
        mValueSetter = valueSetter;
    }

    /** The values are read from and written to the PrefService that prefServiceProvider gives. */
    public NativeDelegateStrategy(PreferencesManager preferencesManager,
            Lazy prefServiceProvider,
            NativeDelegateStrategy$PrefServiceValueProvider valueProvider,
            NativeDelegateStrategy$PrefServiceValueSetter valueSetter) {
        this(preferencesManager,
                key -> valueProvider.get((PrefService) prefServiceProvider.get(), key),
                (key, value) -> valueSetter.set((PrefService) prefServiceProvider.get(), key, value));
    }

    /** The key is not used: the supplier gives the value and the consumer takes it. */
    public NativeDelegateStrategy(PreferencesManager preferencesManager, Supplier supplier, Consumer consumer) {
        this(preferencesManager, key -> supplier.get(), (key, value) -> consumer.accept(value));
    }

    @Override
    public void addChangeListener(String key, PreferenceHolder$ChangeListener listener) {
    }

    @Override
    public boolean exists(String key) {
        return true;
    }

    @Override
    public void remove(String key) {
    }

    @Override
    public void removeChangeListener(PreferenceHolder$ChangeListener listener) {
    }

    @Override
    public Object retrieve(String key) {
        mPreferencesManager.ensureNativePrefCanAccessed(key);
        return mValueProvider.get(key);
    }

    @Override
    public void store(Object value, String key) {
        mValueSetter.set(key, value);
    }

    @Override
    public void storeDefault(Object defaultValue, String key) {
    }
}
