package yads;

import android.app.Activity;

/**
 * State shared with the activity callbacks: the resumed activity, the pending and active flags,
 * the listener shown on resume, and whether the watched view is visible.
 */
public class ActivityCallbackHolder {
    public Activity activity;
    public boolean isPending;
    public boolean isActive;
    public Object listener;
    public boolean isVisible;
}
