/*
 * Holds the views of a debug section row, a LinearLayout root with message and details text views,
 * for use through the ViewBinding interface.
 */
package flex.engine.section.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SectionDebugBinding implements ViewBinding {
    public final int classId;
    public final TextView details;
    public final TextView message;
    public final LinearLayout rootView;

    @Override
    public final View getRoot() {
        // Every branch, including the default one, returns the same root layout, so classId does
        // not change the result.
        switch (this.classId) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    public SectionDebugBinding(LinearLayout rootView, TextView details, TextView message, int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.details = details;
        this.message = message;
    }
}
