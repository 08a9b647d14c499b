/*
 * Creates and recycles the rows of a RecyclerView item adapter for debug sections. Each row is an
 * inflated layout whose message and details text views are wrapped in a binding kept by the view
 * holder, and on unbind both texts are cleared so a recycled row shows no stale content.
 */
package flex.engine.section.debug;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.yandex.yazeka.R;

import flex.engine.section.databinding.SectionDebugBinding;

import just.adapter.ItemAdapter;

public abstract class DebugItemAdapter extends ItemAdapter {

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        // i holds the ID currently being looked up, so the exception names the first missing view;
        // details is checked before message.
        int i = R.id.details;
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.section_debug, viewGroup, false);
        TextView details = (TextView) ViewBindings.findChildViewById(view, R.id.details);
        if (details != null) {
            i = R.id.message;
            TextView message = (TextView) ViewBindings.findChildViewById(view, R.id.message);
            if (message != null) {
                DebugItemAdapter$ViewHolder viewHolder = new DebugItemAdapter$ViewHolder(
                        new SectionDebugBinding((LinearLayout) view, details, message, 0));
                // These sizes use TextView's default scaled-pixel unit.
                message.setTextSize(16.0f);
                details.setTextSize(15.0f);
                details.setTypeface(Typeface.MONOSPACE);
                return viewHolder;
            }
        }
        // Reached only when the inflated layout lacks a required child view.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void unbindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The cast relies on the holder having come from createViewHolder above.
        DebugItemAdapter$ViewHolder holder = (DebugItemAdapter$ViewHolder) viewHolder;
        holder.binding.message.setText(null);
        holder.binding.details.setText(null);
    }
}
