/*
 * Sync types a user can toggle, each pairing two integer codes.
 */
package com.yandex.browser.sync;

public enum UserSelectableType {
    AUTOFILL(3, 32),
    BOOKMARK(0, 1),
    PASSWORD(2, 29),
    PROXY_TABS(10, 52),
    TABS_AND_GROUPS(12, 33),
    TYPED_URL(6, 45),
    NEUROEDIT_DATA(16, 34);
    
    public final int dataType;
    public final int mRealModelType;

    /**
     * Argument order is (mRealModelType, dataType): AUTOFILL(3, 32) has mRealModelType 3 and
     * dataType 32.
     */
    private UserSelectableType(int mRealModelType, int dataType) {
        this.mRealModelType = mRealModelType;
        this.dataType = dataType;
    }
}
