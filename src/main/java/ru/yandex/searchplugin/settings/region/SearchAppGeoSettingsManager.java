/*
 * Presents the GeoSettingsManager interface by forwarding almost every call unchanged to a wrapped
 * GeoSettingsManagerImpl. The constructor also obtains a process-wide locale preferences object,
 * creating it at most once. That object is updated only in setUserCountrySettings, which copies
 * each country change into it. The "last received region" listener is kept as one field on the
 * wrapped implementation, not as a list.
 */
package ru.yandex.searchplugin.settings.region;

import android.app.Application;
import android.content.Context;

import com.google.crypto.tink.PrimitiveSet;
import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.android.geo.GeoSettingsManagerImpl;
import com.yandex.yatagan.Lazy;

import io.ktor.client.engine.okhttp.OkHttpCallbackApp;

import ru.yandex.searchplugin.config.YandexSearchCountryProviderImpl;

public final class SearchAppGeoSettingsManager
implements GeoSettingsManager {

    public final GeoSettingsManagerImpl geoSettingsManager;
    public final Lazy yandexSearchCountryProvider;
    public final OkHttpCallbackApp localePreferences;

    /**
     * The country provider arrives as a Lazy, so the constructor does not create it; it is
     * resolved only when a country is cleared.
     */
    public SearchAppGeoSettingsManager(GeoSettingsManagerImpl geoSettingsManager, Lazy yandexSearchCountryProvider, Application application) {
        this.geoSettingsManager = geoSettingsManager;
        this.yandexSearchCountryProvider = yandexSearchCountryProvider;
        // Lazily create the shared locale preferences singleton (double-checked locking)
        OkHttpCallbackApp instance = OkHttpCallbackApp.instance;
        if (instance == null) {
            // Any other code that creates OkHttpCallbackApp.instance must lock on this same class
            // object, or two instances can be created.
            synchronized (PrimitiveSet.class) {
                // Re-reading inside the lock lets a thread that lost the race reuse the instance
                // the winning thread stored, instead of replacing it.
                instance = OkHttpCallbackApp.instance;
                if (instance == null) {
                    instance = new OkHttpCallbackApp(application);
                    OkHttpCallbackApp.instance = instance;
                }
            }
        }
        // The field keeps the shared instance, so every manager built this way writes into the
        // same locale preferences.
        this.localePreferences = instance;
    }

    @Override
    public void addLastReceivedRegionChangeListener(Runnable runnable) {
        // Assigns the single listener slot, so a second call replaces the first listener instead
        // of adding another.
        this.geoSettingsManager.lastReceivedCityChangeListener = runnable;
    }

    @Override
    public String getAutoDetectedCountryCode() {
        return this.geoSettingsManager.getAutoDetectedCountryCode();
    }

    @Override
    public String getCountry(Context context) {
        return this.geoSettingsManager.getCountry(context);
    }

    @Override
    public boolean getHasCountrySettingsChangesInCurrentSession() {
        // Reads the flag field of the wrapped implementation directly, not through a getter.
        return this.geoSettingsManager.hasCountrySettingsChangesInCurrentSession;
    }

    @Override
    public int getLastMordaReceivedRegionId() {
        return this.geoSettingsManager.getLastMordaReceivedRegionId();
    }

    @Override
    public String getLastMordaReceivedRegionName() {
        return this.geoSettingsManager.getLastMordaReceivedRegionName();
    }

    @Override
    public String getLastMordaRegionName() {
        return this.geoSettingsManager.getLastMordaRegionName();
    }

    @Override
    public int getMordaRegionId() {
        return this.geoSettingsManager.getMordaRegionId();
    }

    @Override
    public int getRegionId() {
        return this.geoSettingsManager.getRegionId();
    }

    @Override
    public String getUserSetCountry() {
        return this.geoSettingsManager.getUserSetCountry();
    }

    @Override
    public boolean isCountryAutomaticallyDetected() {
        return this.geoSettingsManager.isCountryAutomaticallyDetected();
    }

    @Override
    public boolean isDetectingRegionIdAutomatically() {
        return this.geoSettingsManager.isDetectingRegionIdAutomatically();
    }

    @Override
    public void removeLastReceiveRegionChangeListener() {
        // Takes no argument and clears whatever listener is currently set, even one installed by
        // other code.
        this.geoSettingsManager.lastReceivedCityChangeListener = null;
    }

    @Override
    public void setAutoDetectedCountryCode(String str) {
        this.geoSettingsManager.setAutoDetectedCountryCode(str);
    }

    @Override
    public void setDetectingRegionIdAutomatically(boolean z) {
        this.geoSettingsManager.setDetectingRegionIdAutomatically(z);
    }

    @Override
    public void setEdgeSearchRegionId(int i) {
        this.geoSettingsManager.setEdgeSearchRegionId(i);
    }

    @Override
    public void setLastMordaReceivedRegion(int i, String str) {
        this.geoSettingsManager.setLastMordaReceivedRegion(i, str);
    }

    @Override
    public void setRegionId(int i) {
        this.geoSettingsManager.setRegionId(i);
    }

    @Override
    public void setRegionName(int i, String str) {
        this.geoSettingsManager.setRegionName(i, str);
    }

    @Override
    public void setRegionSettings(int i, String str, boolean z) {
        this.geoSettingsManager.setRegionSettings(i, str, z);
    }

    @Override
    public void setUserCountrySettings(String str, boolean z) {
        // The wrapped manager is updated first, then the locale preferences are kept in step with
        // the same choice.
        this.geoSettingsManager.setUserCountrySettings(str, z);
        // A null country means no user choice. Locale preferences then get the provider's country,
        // or null if the provider yields none.
        if (str == null) {
            YandexSearchCountryProviderImpl yandexSearchCountryProviderImpl = (YandexSearchCountryProviderImpl) this.yandexSearchCountryProvider.get();
            this.localePreferences.setCountry(yandexSearchCountryProviderImpl != null ? yandexSearchCountryProviderImpl.getCountry() : null);
            return;
        }
        // A non-null country is copied as is, so a user-set "ru" is stored in both places.
        this.localePreferences.setCountry(str);
    }

    @Override
    public int getMordaRegionId(boolean z) {
        return this.geoSettingsManager.getMordaRegionId(z);
    }

    @Override
    public String getLastMordaRegionName(boolean z) {
        return this.geoSettingsManager.getLastMordaRegionName(z);
    }
}
