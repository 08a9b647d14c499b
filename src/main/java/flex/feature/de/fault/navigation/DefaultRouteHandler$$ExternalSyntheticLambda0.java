/*
 * Fragment back stack listener whose callback does nothing when the back stack changes.
 */
package flex.feature.de.fault.navigation;

import androidx.fragment.app.FragmentManager;
public final class DefaultRouteHandler$$ExternalSyntheticLambda0 implements FragmentManager.OnBackStackChangedListener {
    @Override // androidx.fragment.app.FragmentManager$OnBackStackChangedListener
    public final void onBackStackChanged() {
    }
}
