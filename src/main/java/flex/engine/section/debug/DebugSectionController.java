/*
 * Debug-section controller that, on activation, shows exactly one item through the inherited view
 * state, built from the section's message, json and crit values.
 */
package flex.engine.section.debug;

import flex.engine.section.controller.SectionController;

import java.util.Collections;

public final class DebugSectionController extends SectionController {
    public final DebugSection section;

    public DebugSectionController(DebugSection debugSection) {
        this.section = debugSection;
    }

    @Override
    public final void onActivate() {
        DebugSection debugSection = this.section;
        this.viewState.showItems(Collections.singletonList(new DebugSectionItem(new DebugSectionVo(debugSection.message, debugSection.json, debugSection.crit))));
    }
}
