/*
 * Wraps a FragmentManager to place settings fragments into layout containers, with classId
 * choosing between two layouts. With classId 0, everything goes into the right container: the main
 * list is tagged "main_settings_list", and content added later replaces it. With any other
 * classId, the main list sits in the left container and content goes to the right one through
 * showContent, tagged by its class's canonical name. getTopContentClass returns the class of the
 * content on top, or null when only the main list or nothing is shown.
 */
package com.yandex.browser.preferences.navigation;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import com.yandex.yazeka.R;

import yads.mx$$ExternalSyntheticLambda0;

public final class PhoneFragmentManagerFacade {
    // Selects which of the two container layouts this instance drives.
    public final int classId;
    public final FragmentManager mFragmentManager;

    public PhoneFragmentManagerFacade(FragmentManager fragmentManager, int classId) {
        this.classId = classId;
        this.mFragmentManager = fragmentManager;
    }

    /**
     * Replaces the right container's fragment and tags it with its canonical class name. When z is
     * true the transaction joins the back stack, so back returns to the previous fragment.
     */
    public void showContent(Fragment fragment, boolean z) {
        FragmentTransaction fragmentTransaction = this.mFragmentManager.beginTransaction();
        int i = R.id.bro_prefs_right_list_container;
        Class<?> clazz = fragment.getClass();
        fragmentTransaction.replace(i, fragment, clazz.getCanonicalName());
        if (z) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    /**
     * With classId 0 the fragment goes in untagged; otherwise showContent tags it. Both paths push
     * onto the back stack.
     */
    public final void addContent(Fragment fragment) {
        if (this.classId == 0) {
            FragmentTransaction backStackRecord = this.mFragmentManager.beginTransaction();
            backStackRecord.replace(R.id.bro_prefs_right_list_container, fragment, null);
            backStackRecord.addToBackStack(null);
            backStackRecord.commit();
            return;
        }
        showContent(fragment, true);
    }

    public final void clearBackStack() {
        // Popping inclusively with a null name removes every back stack entry.
        this.mFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public final Class<?> getTopContentClass() {
        if (this.classId != 0) {
            Fragment fragment = this.mFragmentManager.findFragmentById(R.id.bro_prefs_right_list_container);
            return fragment != null ? fragment.getClass() : null;
        }
        FragmentManager fragmentManager = this.mFragmentManager;
        Fragment mBundleAdapter = fragmentManager.findFragmentById(R.id.bro_prefs_right_list_container);
        Fragment mActivity = fragmentManager.findFragmentByTag("main_settings_list");
        // In mode 0 the main list and the content share the right container. A top fragment equal
        // to the main list therefore means no content is shown, and null is returned.
        if (mBundleAdapter != null || mActivity != null) {
            if (mActivity != null) {
                if (mBundleAdapter != null) {
                    if (!mActivity.equals(mBundleAdapter)) {
                        return mBundleAdapter.getClass();
                    }
                } else {
                    // A tagged main list exists but the container holds nothing, so the helper is
                    // called with a message and null is returned.
                    mx$$ExternalSyntheticLambda0.m$2("MainSettingsList is nonnull but top fragment is null");
                }
            } else {
                Class<?> clazz = mBundleAdapter.getClass();
                return clazz;
            }
        }
        return null;
    }

    public final void initContent(Fragment fragment) {
        if (this.classId != 0) {
            showContent(fragment, false);
            return;
        }
        FragmentTransaction backStackRecord = this.mFragmentManager.beginTransaction();
        int i = R.id.bro_prefs_right_list_container;
        backStackRecord.replace(i, fragment, null);
        backStackRecord.commit();
    }

    /**
     * The FragmentManager instantiates the class itself. There is no tag and no back stack entry.
     */
    public final void initContent(Class<? extends Fragment> fragmentClass) {
        FragmentTransaction backStackRecord = this.mFragmentManager.beginTransaction();
        backStackRecord.replace(R.id.bro_prefs_right_list_container, fragmentClass, null);
        backStackRecord.commit();
    }

    public final void initMainSettingsList(Class<? extends Fragment> fragmentClass) {
        FragmentManager fragmentManager = this.mFragmentManager;
        Fragment fragment = fragmentManager.findFragmentByTag("main_settings_list");
        // Reuses the tagged fragment only when its class is exactly the requested one; otherwise a
        // new instance is made through the manager's FragmentFactory.
        if (fragment == null || !fragment.getClass().equals(fragmentClass)) {
            FragmentFactory fragmentFactory = fragmentManager.getFragmentFactory();
            ClassLoader classLoader = fragmentClass.getClassLoader();
            fragment = fragmentFactory.instantiate(classLoader, fragmentClass.getName());
        }
        // Mode 0 puts the list in the right container, where later content replaces it.
        int containerId = this.classId == 0 ? R.id.bro_prefs_right_list_container : R.id.bro_prefs_left_list_container;
        FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
        backStackRecord.replace(containerId, fragment, "main_settings_list");
        backStackRecord.commit();
    }
}
