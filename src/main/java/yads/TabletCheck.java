package yads;

import android.content.Context;

import com.yandex.yazeka.R;

/**
 * The device's tablet check, read from the app's is_tablet resource as BigWidgetHelper reads it:
 * the role of the merged yads.nt1 and yads.ChainFetchSettings in their isTablet(Context) callers.
 */
public final class TabletCheck {
    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }
}
