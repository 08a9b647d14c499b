/*
 * RecyclerView holder that keeps a debug section binding and registers the binding's root layout
 * as its item view.
 */
package flex.engine.section.debug;

import androidx.recyclerview.widget.RecyclerView;

import flex.engine.section.databinding.SectionDebugBinding;

public final class DebugItemAdapter$ViewHolder extends RecyclerView.ViewHolder {
    public final SectionDebugBinding binding;

    public DebugItemAdapter$ViewHolder(SectionDebugBinding sectionDebugBinding) {
        super(sectionDebugBinding.rootView);
        this.binding = sectionDebugBinding;
    }
}
