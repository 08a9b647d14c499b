/*
 * Contract for code that applies setup to an orientation-aware recycler view.
 */
package flex.engine.section.recycler;

import core.flex.ui.OrientationAwareRecyclerView;

public interface RecyclerViewConfigurator {

    public abstract void configure(OrientationAwareRecyclerView recyclerView);
}
