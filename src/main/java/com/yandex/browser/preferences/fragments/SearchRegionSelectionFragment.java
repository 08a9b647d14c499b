/*
 * A city picker for the search region that records the latest pick and hands it to its
 * TabCloseReason helper only when closing. onSetNewCity stores the id and name. closeFragment
 * passes them to setRegionData with false and then pops the activity's back stack. preselectedCity
 * returns the helper's c field as a String.
 */
package com.yandex.browser.preferences.fragments;

import yads.TabCloseReason;

public final class SearchRegionSelectionFragment extends AbstractCitySelectionFragment {
    public int mCityId;
    public String mCityName;
    public final TabCloseReason mDataProvidingHelper;

    public SearchRegionSelectionFragment(TabCloseReason tabCloseReason) {
        this.mDataProvidingHelper = tabCloseReason;
    }

    @Override // com.yandex.browser.preferences.fragments.AbstractCitySelectionFragment
    public final void closeFragment() {
        // If onSetNewCity was never called, the id 0 and a null name are passed on.
        String str = this.mCityName;
        int i = this.mCityId;
        TabCloseReason tabCloseReason = this.mDataProvidingHelper;
        tabCloseReason.setRegionData(i, str, false);
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override // com.yandex.browser.preferences.fragments.AbstractCitySelectionFragment
    public final void onSetNewCity(int i, String str) {
        this.mCityId = i;
        this.mCityName = str;
    }

    @Override // com.yandex.browser.preferences.fragments.AbstractCitySelectionFragment
    public final String preselectedCity() {
        return (String) this.mDataProvidingHelper.c;
    }
}
