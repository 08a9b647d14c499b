// Stand-in for the browser engine's SelectionDelegate (its native library is not available).
package org.chromium.components.browser_ui.widget.selectable_list;

public class SelectionDelegate<T> {
    public java.util.Set<T> mSelectedItems = new java.util.HashSet<>();
}
