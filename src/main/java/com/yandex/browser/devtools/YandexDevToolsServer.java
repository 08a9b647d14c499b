/*
 * Keeps the native DevTools server's remote-debugging state in step with the "usb_web_debugging"
 * preference. A change to that key recomputes the state, and the enable-remote-debugging
 * command-line switch forces it on whatever the preference says. Nothing is done until
 * mDevToolsServer is assigned.
 */
package com.yandex.browser.devtools;

import J.N;

import android.content.SharedPreferences;

import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.yatagan.Lazy;

import org.chromium.base.CommandLine;
import org.chromium.chrome.browser.DevToolsServer;

public final class YandexDevToolsServer
    implements SharedPreferences.OnSharedPreferenceChangeListener
{

    public YandexDevToolsServer(Lazy providerimpl)
    {
        mPreferencesManager = providerimpl;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedpreferences, String s)
    {
        // Other preference keys are ignored, so unrelated changes never reach native code.
        if ("usb_web_debugging".equals(s))
        {
            updateInternalState();
        }
    }

    public final void updateInternalState()
    {
        if (mDevToolsServer == null)
        {
            return;
        }
        // The preference is read fresh on each call, not cached.
        boolean enabled = ((Boolean)((PreferencesManager)mPreferencesManager.get()).usbWebDebug.retrieve()).booleanValue();
        DevToolsServer devtoolsserver;
        boolean remoteDebugging;
        if (CommandLine.sInstance.hasSwitch("enable-remote-debugging"))
        {
            enabled = true;
        }
        devtoolsserver = mDevToolsServer;
        remoteDebugging = enabled;
        // The native call receives the server's native handle, the computed flag and a constant
        // false.
        N.M0ZKpN7w(devtoolsserver.mNativeDevToolsServer, remoteDebugging, false);
    }

    public int mActivityCount;
    /**
     * Null until assigned; updateInternalState returns early while it is null, so a preference
     * change that arrives before then is dropped, not queued.
     */
    public DevToolsServer mDevToolsServer;
    public final Lazy mPreferencesManager;
}
