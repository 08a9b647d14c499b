/*
 * Collects text in one shared StringBuilder, either as comma-separated name=value entries with
 * values passed through VarsEncoder.encode, or as name=value pairs ending in "; ", and returns the
 * buffer from toString.
 */
package com.yandex.alicekit.core.json.schema;

import com.yandex.browser.rtm.RTMEncodedVarsStringBuilder;
import com.yandex.browser.rtm.VarsEncoder;

public final class ToStringBuilder implements RTMEncodedVarsStringBuilder {
    public final int classId;
    public final StringBuilder mStringBuilder;

    public ToStringBuilder(int classId) {
        this.classId = classId;
        switch (classId){
            case 1:
                mStringBuilder = new StringBuilder();
                break;
            default:
                mStringBuilder = new StringBuilder();
                break;
        }
    }
    @Override
    public void addEntry(String str, String str2) {
        // The comma goes only before entries after the first, so adding a then b gives "a=…,b=…".
        if (mStringBuilder.length() > 0) {
            mStringBuilder.append(",");
        }
        mStringBuilder.append(str).append("=").append(VarsEncoder.encode(str2));
    }

    /**
     * The value comes first and the name second, so append(5, "n") adds "n=5; ".
     */
    public void append(Object obj, String str) {
        mStringBuilder.append(str).append("=").append(obj).append("; ");
    }

    @Override
    public final String toString() {
        switch (classId){
            case 0:
                return mStringBuilder.toString();
            default:
                return mStringBuilder.toString();
        }
    }
}
