/*
 * Binds one dictionary example item into a row with header text, origin and translated
 * descriptions, and an optional icon. The constructor looks up the four views once and builds a
 * gesture detector whose confirmed single tap clicks the header view and reports the holder's
 * adapter position to the delegate's onHeaderClicked. On each bind, bindItem fills the views,
 * attaches listeners to the header and icon, and sets the icon's image and accessibility settings.
 * The generic overload casts its argument, so this holder must only be bound to ExamplesItem
 * instances.
 */
package ru.yandex.mt.ui.dict.examples.viewholder;

import android.text.SpannableString;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.ViewCompat;

import com.yandex.imagesearch.ControlsViewHolder$$ExternalSyntheticLambda0;
import com.yandex.smartcam.view.CheckableImageButton$1;
import com.yandex.yazeka.R;

import ru.yandex.mt.ui.MtUiErrorView$$ExternalSyntheticLambda0;
import ru.yandex.mt.ui.dict.MtUiDictBaseViewHolder;
import ru.yandex.mt.ui.dict.items.ExamplesItem;
import ru.yandex.mt.ui.dict.MtUiDictItem;

import yads.ExamplesAdapterDelegate;

public final class ExamplesItemViewHolder extends MtUiDictBaseViewHolder {
    public final ImageView headerIcon;
    public final TextView headerTextView;
    public final TextView descriptionOriginTextView;
    public final TextView descriptionTranslationTextView;
    public final ExamplesAdapterDelegate clickListener;
    /**
     * Created once per holder and kept across binds, so its tap handling outlives any single item.
     */
    public final GestureDetectorCompat textDetector;

    public ExamplesItemViewHolder(View view, ExamplesAdapterDelegate clickListener) {
        super(view);
        this.clickListener = clickListener;
        // requireViewById throws if the id is absent from the inflated layout, so a mismatched
        // layout fails at construction rather than on first bind.
        this.headerIcon = ViewCompat.requireViewById(view, R.id.mt_ui_dict_example_item_header_icon);
        this.headerTextView = ViewCompat.requireViewById(view, R.id.mt_ui_dict_example_item_header);
        this.descriptionOriginTextView = ViewCompat.requireViewById(view, R.id.mt_ui_dict_example_item_description_origin);
        this.descriptionTranslationTextView = ViewCompat.requireViewById(view, R.id.mt_ui_dict_example_item_description_translation);
        textDetector = new GestureDetectorCompat(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                headerTextView.performClick();
                int position = getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound or is
                // being removed, so the delegate only receives real indexes.
                if (position != -1) {
                    ExamplesItemViewHolder.this.clickListener.onHeaderClicked(position);
                }
                return true;
            }
        }, null);
    }

    @Override
    public final void bindItem(MtUiDictItem item) {
        // Throws ClassCastException if the adapter routes any other item type here.
        bindItem((ExamplesItem) item);
    }

    public final void bindItem(ExamplesItem item) {
        SpannableString string = item.text;
        headerTextView.setText(string);
        descriptionOriginTextView.setText(item.description);


        CharSequence text = item.translatedDescription;

        // Null or zero-length text hides the translation row, e.g. "" gives GONE and "abc" gives
        // VISIBLE.
        boolean isEmpty = text == null || text.length() == 0;
        descriptionTranslationTextView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        descriptionTranslationTextView.setText(text);
        // Both listeners are replaced on every bind, so none from a previously bound item survive.
        headerTextView.setOnTouchListener(new ControlsViewHolder$$ExternalSyntheticLambda0(this, 24));
        headerIcon.setOnClickListener(new MtUiErrorView$$ExternalSyntheticLambda0(this, 18));
        Integer icon = item.icon;
        Integer contentDescription = item.iconContentDescription;
        // With an icon, a content description both labels it and installs an accessibility
        // delegate; without one the icon is excluded from accessibility.
        if (icon != null) {
            headerIcon.setImageResource(icon);
            if (contentDescription != null) {
                headerIcon.setContentDescription(headerIcon.getContext().getString(contentDescription));
                ViewCompat.setAccessibilityDelegate(headerIcon, new CheckableImageButton$1(this, 19));
            } else {
                headerIcon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
            return;
        }
        // Without an icon only the drawable is cleared; its content description and accessibility
        // settings are left unchanged.
        headerIcon.setImageDrawable(null);
    }
}
