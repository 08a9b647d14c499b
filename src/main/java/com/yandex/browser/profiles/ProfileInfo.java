package com.yandex.browser.profiles;

import androidx.lifecycle.Lifecycle;

import java.util.List;
import java.util.Map;

import com.yandex.auth.browser.api.java.PassportAccountsProviderJava;
import com.yandex.browser.lib.tab.params.group.TabGroup;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.components.signin.ChromeSigninController;

/**
 * The signed-in profile shown in the settings: its native avatar bridge, the observers of avatar
 * and account changes, and the account looked up for the signed-in user. Everything is released
 * when the lifecycle is destroyed. The fields are untyped, as their first-commit readers cast them.
 */
public final class ProfileInfo {
    public Object mPassportAccountsProvider;
    public Object mLifecycle;
    public Object mObservers;
    public Object mProfile;
    public Object mProfileInfoBridge;
    public Object mAccountChangeListener;

    public ProfileInfo() {
    }

    public ProfileInfo(PassportAccountsProviderJava accountsProvider, Lifecycle lifecycle) {
        mPassportAccountsProvider = accountsProvider;
        mLifecycle = lifecycle;
        mObservers = new ObserverList();
        mProfile = ProfileManager.getLastUsedRegularProfile();
        mProfileInfoBridge = new ProfileInfoBridge(new ProfileInfoBridge$Delegate(this));
        mAccountChangeListener = new ProfileInfoAccountChangeListener(this, ChromeSigninController.get());
        lifecycle.addObserver(new ProfileInfo$LifecycleObserver(this));
    }

    /** Called by AddGroupAction; its body is in no file. */
    public void add(TabGroup group) {
        throw new IllegalStateException("body in no file");
    }

    /**
     * The tab-group model's update (GlagolConnectionManagerLambda): the group of the same id is
     * replaced where it stands, in the id map and in the list that holds it; an unknown id changes
     * nothing.
     */
    public void update(TabGroup group) {
        Map<Object, TabGroup> groups = (Map<Object, TabGroup>) mLifecycle;
        if (!groups.containsKey(group.getId())) {
            return;
        }
        groups.put(group.getId(), group);
        for (List<TabGroup> list : (List<TabGroup>[]) mProfile) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(group.getId())) {
                    list.set(i, group);
                }
            }
        }
    }
}
