package com.yandex.app.lib.preferences.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class IdSetter {

    public static final int[] ATTRS_ARRAY = new int[] { android.R.attr.id };

    // resource id; itemId is id in application's resources one. may be xml resource id if specified,
    //    may be unspecified by xml (i.e. dynamically added)
    public final int mItemId;

    public IdSetter(Context context, AttributeSet attrs) {
        // ATTRS_ARRAY holds only android:id, so it is read back at index 0.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ATTRS_ARRAY);
        //if not specified in xml - value would be -1
        mItemId = styledAttributes.getResourceId(0, -1);
        // mItemId is already copied out, so the TypedArray can be recycled here.
        styledAttributes.recycle();
    }
}
