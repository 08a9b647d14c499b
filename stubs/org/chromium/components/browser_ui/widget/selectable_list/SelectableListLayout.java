// Stand-in for the browser engine's SelectableListLayout (its native library is not available).
package org.chromium.components.browser_ui.widget.selectable_list;

public class SelectableListLayout {
    /** The toolbar shadow follows the list's scroll; without the engine's toolbar there is none to show. */
    public void setToolbarShadowVisibility() {
    }
}
