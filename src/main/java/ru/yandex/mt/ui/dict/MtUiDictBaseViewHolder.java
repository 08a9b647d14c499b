package ru.yandex.mt.ui.dict;

import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


/**
 * A row of the dictionary list, which binds one item into its views.
 */
public abstract class MtUiDictBaseViewHolder extends RecyclerView.ViewHolder {

    /** Hands a text that already is a Spannable to its view as it is, without copying it. */
    public static final Spannable.Factory SPANNABLE_FACTORY = new Spannable.Factory() {
        @Override
        public Spannable newSpannable(CharSequence source) {
            return source instanceof Spannable ? (Spannable) source : super.newSpannable(source);
        }
    };

    public MtUiDictBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Inflates the row layout {@code layoutId} with the parent's layout params, not yet attached. */
    @NonNull
    public static View inflateView(@NonNull ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public abstract void bindItem(@NonNull MtUiDictItem item);
}
