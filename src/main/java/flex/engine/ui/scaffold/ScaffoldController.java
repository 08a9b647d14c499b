/*
 * Abstract controller that finds the content container inside a view; its configuration-change
 * hook does nothing.
 */
package flex.engine.ui.scaffold;

import android.view.View;
import android.view.ViewGroup;

import flex.engine.ui.UiController;

public abstract class ScaffoldController extends UiController {
    public abstract ViewGroup getContentContainer(View v);
    
    public void onConfigurationChanged() {
    }

}
