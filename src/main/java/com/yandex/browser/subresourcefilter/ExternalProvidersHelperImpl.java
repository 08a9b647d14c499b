package com.yandex.browser.subresourcefilter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;


import org.chromium.base.Log;

import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;

class ExternalProvidersHelperImpl extends ExternalProvidersHelper implements SharedPreferences.OnSharedPreferenceChangeListener {

    public long mNativeExternalProvidersHelperImpl;
    public final Context mContext;
    public final ExternalProviderPackageUtils mPackageUtils;

    public final SharedPreferences mPrefs;
    public final ExternalProvidersHelperImpl$1 mBroadcastReceiver = new ExternalProvidersHelperImpl$1(this);
    public UpdateFilterBroadcastReceiver mUpdateFilterBroadcastReceiver;

    public static ExternalProvidersHelperImpl getInstance() {
        return nativeGetInstance();
    }

    public static ExternalProvidersHelperImpl create(long nativeExternalProvidersHelperImpl) {
        return new ExternalProvidersHelperImpl(nativeExternalProvidersHelperImpl);
    }

    public final void clearNativePtr() {
        if (mUpdateFilterBroadcastReceiver != null) {
            mContext.unregisterReceiver(mUpdateFilterBroadcastReceiver);
            mUpdateFilterBroadcastReceiver = null;
        }
        mContext.unregisterReceiver(mBroadcastReceiver);
        mPrefs.unregisterOnSharedPreferenceChangeListener(this);
        mNativeExternalProvidersHelperImpl = 0;
    }

    public final String getProviderFileUri(String cpAuthority) {
        return "content://".concat(cpAuthority.concat(".contentBlocker.contentProvider"));
    }

    /**
     * Get the signing certificates of the package with the given name.
     * @return The signing certificates stored as a long string, or an empty string if there are none.
     */
    public final String getProviderCertificates(String packageName) {
        String certs = mPackageUtils.getCertificates(packageName);
        if (certs == null) {
            certs = "";
        }
        return certs;
    }

    /**
     * Public API: Check if the browser uses rules from an external blocking provider.
     * @return True if there is an enabled rules provider.
     */
    @Override // com.yandex.browser.subresourcefilter.ExternalProvidersHelper
    public final boolean hasEnabledProvider() {
        return nativeHasEnabledProvider(mNativeExternalProvidersHelperImpl);
    }

    /**
     * Public API: Stop relying on an external provider for filtering requests.
     */
    @Override // com.yandex.browser.subresourcefilter.ExternalProvidersHelper#disableEnabledProvider
    public final void disableEnabledProvider() {
        nativeDisableEnabledProvider(mNativeExternalProvidersHelperImpl);
    }

    /**
     * Public API: Get the title of the enabled provider used for filtering.
     * @return The title of the application having the rules set of the enabled provider.
     */
    @Override // com.yandex.browser.subresourcefilter.ExternalProvidersHelper
    public final String getEnabledProviderTitle() {
        String packageName = nativeGetEnabledProviderPackageName(mNativeExternalProvidersHelperImpl);
        if (packageName == null) {
            return null;
        }
        return mPackageUtils.getProviderTitle(packageName);
    }

    /**
     * Public API: Check if the current external provider used for filtering is the provider with the
     *             package name of the given provider.
     * @return True if the current provider has the queried package name.
     */
    @Override // com.yandex.browser.subresourcefilter.ExternalProvidersHelper#isProviderEnabled
    public final boolean isProviderEnabled(RulesProviderInfo provider) {
        String packageName = nativeGetEnabledProviderPackageName(mNativeExternalProvidersHelperImpl);
        if (packageName.isEmpty()) {
            return false;
        }
        return packageName.equals(provider.packageName);
    }

    public ExternalProvidersHelperImpl(long nativeExternalProvidersHelperImpl) {
        mNativeExternalProvidersHelperImpl = nativeExternalProvidersHelperImpl;
        mContext = Log.sApplicationContext;
        if (mContext != null) {
            mPackageUtils = new ExternalProviderPackageUtils(mContext);

            mPrefs = mContext.getSharedPreferences("content_filter_pref", Context.MODE_PRIVATE);
            mPrefs.registerOnSharedPreferenceChangeListener(this);

            // Register two broadcast filters:
            // * listen for packages requesting filter updates via intents
            mUpdateFilterBroadcastReceiver = new UpdateFilterBroadcastReceiver();
            IntentFilter filter = new IntentFilter("com.samsung.android.sbrowser.contentBlocker.ACTION_UPDATE");
            filter.addDataScheme("package");
            mContext.registerReceiver(
                    mUpdateFilterBroadcastReceiver, filter, null, null, Context.RECEIVER_EXPORTED);
            // * listen for uninstalled packages
            filter = new IntentFilter(Intent.ACTION_PACKAGE_FULLY_REMOVED);
            filter.addDataScheme("package");
            mContext.registerReceiver(mBroadcastReceiver, filter, null, null, Context.RECEIVER_EXPORTED);
            return;
        }
        FileRepositoryImpl$$ExternalSyntheticLambda0.m$1("Application context not found.");
        throw null;
    }

    // Called when a package has been fully removed.
    public final void onPackageRemoved(String name) {
        nativeOnUpdateRequested(mNativeExternalProvidersHelperImpl, name);
    }

    // SharedPreferences.OnSharedPreferenceChangeListener callback
    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences providersPrefs, String name) {
        if (providersPrefs.getBoolean(name, false)) {
            nativeOnUpdateRequested(mNativeExternalProvidersHelperImpl, name);
        }
    }

    public final boolean takeUpdateRequirement(String providerName) {
        return mPrefs.getBoolean(providerName, false);
    }

    public final void onRulesUpdated(String packageName) {
        // Clear all recorded update requests.
        mPrefs.edit().clear().apply();
    }

    @Override // com.yandex.browser.subresourcefilter.ExternalProvidersHelper
    public final void setProviderEnabled(RulesProviderInfo provider) {
        nativeSetProviderEnabled(mNativeExternalProvidersHelperImpl, provider.packageName, provider.signingCertificates);
    }

    private native void nativeDisableEnabledProvider(long nativePtr);

    private native String nativeGetEnabledProviderPackageName(long nativePtr);

    private static native ExternalProvidersHelperImpl nativeGetInstance();

    private native boolean nativeHasEnabledProvider(long nativePtr);

    private native void nativeOnUpdateRequested(long nativePtr, String packageName);

    private native void nativeSetProviderEnabled(long nativePtr, String packageName, String certificates);
}
