/*
 * Builds one resource-backed object when create is called: a string, a ConstraintSet cloned from a
 * layout, or a drawable, chosen by the class id.
 */
package com.yandex.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.tracing.TraceApp;

import com.yandex.browser.base.lazy.LazyProvider;

public class LazyString extends LazyProvider {
    public final int $r8$classId;
    public final Context mContext;
    public final int mStringRes;

    public LazyString(Context context, int stringRes, int classId) {
        super();
        this.$r8$classId = classId;
        this.mContext = context;
        this.mStringRes = stringRes;
    }

    public Drawable createDrawable() {
        // Casts the context to Activity, so this path needs an Activity context.
        return TraceApp.getDrawable((Activity) this.mContext, this.mStringRes);
    }

    // The class id selects whether the resource is loaded as a string, a constraint set or a drawable.
    @Override
    public Object create() {
        switch (this.$r8$classId) {
            case 0:
                return this.mContext.getString(this.mStringRes);
            case 1:
                {
                    ConstraintSet set = new ConstraintSet();
                    // Here the resource id must name a layout, whose constraints are copied into
                    // the new set.
                    set.clone(this.mContext, this.mStringRes);
                    return set;
                }
            default:
                return createDrawable();
        }
    }
}
