/*
 * List item holding one DebugSectionVo, which it also exposes as its model through HasModel.
 */
package flex.engine.section.debug;

import just.adapter.item.HasModel;
import just.adapter.item.Item;

public final class DebugSectionItem extends Item implements HasModel {
    public final DebugSectionVo model;

    public DebugSectionItem(DebugSectionVo model) {
        this.model = model;
    }

    @Override
    public final Object getModel() {
        return this.model;
    }
}
