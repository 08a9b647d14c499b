// Stand-in for the browser engine's InfoBar (its native library is not available).
package org.chromium.components.infobars;

public class InfoBar {
    public InfoBar() {
    }

    public InfoBar(Object p0, int p1, int p2) {
    }

    public org.chromium.chrome.browser.infobar.BaseInfoBarContainer mContainer;

    public org.chromium.components.infobars.InfoBarListeners$Dismiss mListener;

    public android.content.Context mContext;

    public boolean mExpireOnNavigation;

    public boolean mIsJavaOnlyInfoBar;

    /** The infobar's view; the engine builds its layout, this stand-in keeps the view it was given. */
    public android.view.View mView;

    public Object mNativeInfoBarPtr;

    public Object mOnCloseListener;

    public boolean checkIsActive(java.util.Collection p0) {
        return false;
    }

    public void closeInfoBar() {
    }

    public org.chromium.components.infobars.InfoBar copy() {
        return null;
    }

    public android.view.View createView() {
        return mView;
    }

    public void createContent(org.chromium.components.infobars.IInfoBarLayout p0) {
    }

    public static Object dismissAll(Object p0, Object p1) {
        return null;
    }

    public void dismissJavaOnlyInfoBar() {
    }

    public CharSequence getCheckboxText(android.content.Context p0) {
        return null;
    }

    /** Infobars with a checkbox keep its new value; the base has none. */
    public void onCheckboxValueChanged(boolean checkboxValue) {
    }

    public boolean getCheckboxValue() {
        return false;
    }

    public int getInfoBarIdentifier() {
        return 0;
    }

    public CharSequence getInfoText(android.content.Context p0) {
        return null;
    }

    public CharSequence getMessageText(android.content.Context p0) {
        return null;
    }

    public String getPrimaryButtonText(android.content.Context p0) {
        return null;
    }

    public String getSecondaryButtonText(android.content.Context p0) {
        return null;
    }

    public void onButtonClicked(boolean p0) {
    }

    // Hands the action to the engine's native infobar, which this stand-in has not.
    public void onButtonClicked(int action) {
    }

    public void onCloseButtonClicked() {
    }

    public void onOrientationAboutToBeChanged(boolean p0) {
    }

    public boolean requiresMatchParentWidth() {
        return false;
    }

    public void resetNativeInfoBar() {
    }

    public boolean shouldMigrateBetweenTabs() {
        return false;
    }
}
