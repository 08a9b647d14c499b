/*
 * Draws the controls over a single file in the viewer and keeps them in step with the shared
 * AttachmentsSelection singleton. inflate builds the ViewHolder, and onBrickAttach then paints the
 * checkbox, counter and send label before wiring the buttons. Toggling the checkbox writes to the
 * selection and repaints through updateCheckedStatus. Send, aux send and back close the viewer
 * through ViewerController with an Intent result, while edit and crop post EDIT_BUTTON_PUSHED to
 * mUiEvents. setAlpha fades the overlay and hides or shows the main controls.
 */
package com.yandex.attachments.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.MutableLiveData;

import coil.ImageLoader;

import com.yandex.attachments.common.AttachmentsSelection;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.attachments.base.FileInfo;
import com.yandex.attachments.base.FileInfoUtils;
import com.yandex.attachments.base.config.ForcedCropAspectRatio;
import com.yandex.attachments.base.config.UiConfiguration;
import com.yandex.attachments.base.logging.Metrica;
import com.yandex.attachments.common.pager.ViewerController;
import com.yandex.bricks.BrickGroup;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;

/**
 * Viewer overlay for a single file. It handles selection toggling, send and aux send, edit, and
 * back, and reads and writes the shared AttachmentsSelection.
 */
public class ViewerBrick extends BrickGroup {

    /**
     * Supplies the checkbox backgrounds, the text color and an optional fixed send label used by
     * updateCheckedStatus.
     */
    public final UiConfiguration mUiConfiguration;

    public final ViewerController mViewerController;
    public final Metrica mMetrica;
    /**
     * When false and this file is the only one selected, the checkbox shows the plain single
     * background instead of a position number.
     */
    public final boolean mIsMultiple;
    /**
     * Label for the aux send button; null hides that button and leaves it without a click handler.
     */
    public final String mAuxButton;
    /**
     * Passed to FileInfoUtils.shouldBeCropped, which decides whether send opens the editor (crop)
     * instead of sending.
     */
    public final ForcedCropAspectRatio mForcedCropAspectRatio;

    public FileInfo mCurrentFile;
    /**
     * Receives UI events such as EDIT_BUTTON_PUSHED from the edit button and from send when a crop
     * is needed.
     */
    public MutableLiveData mUiEvents = new MutableLiveData();

    public ViewerBrick(
            @NonNull final Metrica metrica,
            @NonNull final UiConfiguration uiConfiguration,
            @NonNull final FileInfo currentFile,
            final boolean isMultiple,
            @Nullable final String auxButton,
            @NonNull final ForcedCropAspectRatio forcedCropAspectRatio,
            @NonNull final ViewerController viewerController
    ) {
        mMetrica = metrica;
        mUiConfiguration = uiConfiguration;
        mCurrentFile = currentFile;
        mViewerController = viewerController;
        mIsMultiple = isMultiple;
        mAuxButton = auxButton;
        mForcedCropAspectRatio = forcedCropAspectRatio;
    }

    // The view holder must already be inflated when this is called.
    private ViewHolder requireViewHolder() {
        // mViewHolder holds the object returned by inflate, so the cast to ViewHolder holds;
        // requireNonNull throws if called before inflation.
        final Object viewHolder = mViewHolder;
        Objects.requireNonNull(viewHolder);
        return (ViewHolder) viewHolder;
    }

    @Override
    public final Object inflate(final LayoutInflater inflater, final ViewGroup container) {
        // The layout is inflated straight into container, so the holder looks up its views inside
        // container itself.
        inflater.inflate(R.layout.attach_default_viewer_layout, container);
        return new ViewHolder(container);
    }

    @Override
    public final void onBrickAttach() {
        super.onBrickAttach();
        // Painted before the checkbox listener is set, so setting the initial checked state here
        // does not write back to the selection.
        updateCheckedStatus();

        // Back closes with RESULT_CANCELED and an empty Intent, so no files are returned.
        requireViewHolder().back.setOnClickListener(AsmOnClick.wrapClickListener((View view) -> mViewerController.closeViewer(Activity.RESULT_CANCELED, new Intent())));

        // This listener runs only when the checked state really changes, so the setChecked calls
        // inside updateCheckedStatus do not call it again.
        requireViewHolder().select.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                AttachmentsSelection.getInstance().select(mCurrentFile);
            } else {
                AttachmentsSelection.getInstance().unselect(mCurrentFile);
            }
            updateCheckedStatus();
        });
        // The frame around the checkbox flips it, which widens the tap target; the change then
        // goes through the checked listener above.
        requireViewHolder().selectContainer.setOnClickListener(AsmOnClick.wrapClickListener((View view) -> requireViewHolder().select.setChecked(!requireViewHolder().select.isChecked())));
        requireViewHolder().send.setOnClickListener(
                AsmOnClick.wrapClickListener((View view) -> {
                    // A file that needs cropping for the forced aspect ratio opens the editor
                    // instead of being sent; this matches the crop label that updateCheckedStatus
                    // puts on the button.
                    if (FileInfoUtils.shouldBeCropped(mCurrentFile, mForcedCropAspectRatio)) {
                        mUiEvents.setValue(UiEvents.EDIT_BUTTON_PUSHED);
                        mMetrica.reportEditorOpened(AttachmentsSelection.getInstance().getSelectedFiles().size(), "viewer");
                        return;
                    }

                    send(false);
                })
        );

        // With no aux label the wrapped listener is null, so the hidden button does nothing.
        requireViewHolder().auxSend.setOnClickListener(AsmOnClick.wrapClickListener(mAuxButton != null ? (View view) -> send(true) : null));
        requireViewHolder().auxSend.setVisibility(mAuxButton == null ? View.GONE : View.VISIBLE);
        requireViewHolder().auxSend.setText(mAuxButton);

        requireViewHolder().edit.setOnClickListener(
                AsmOnClick.wrapClickListener((View view) -> {
                    mUiEvents.setValue(UiEvents.EDIT_BUTTON_PUSHED);
                    mMetrica.reportEditorOpened(AttachmentsSelection.getInstance().getSelectedFiles().size(), "viewer");
                })
        );

        // Keeps the bottom plane clear of the right system inset, such as a navigation bar in
        // landscape.
        ViewCompat.setOnApplyWindowInsetsListener(requireViewHolder().bottomPlane, (v, insets) -> {
            final int systemWindowInsetRight;
            // The right inset is only read on API 20 and above; older devices use 0.
            if (Build.VERSION.SDK_INT >= 20) {
                //noinspection deprecated
                systemWindowInsetRight = insets.getSystemWindowInsetRight();
            } else {
                systemWindowInsetRight = 0;
            }

            final int padding = requireViewHolder().container.getContext().getResources().getDimensionPixelOffset(R.dimen.attach_large_padding);
            final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // For example, a 48 px right inset plus a 16 px large padding gives a right margin of
            // 64 px.
            layoutParams.rightMargin = systemWindowInsetRight + padding;
            v.setLayoutParams(layoutParams);
            // The insets are returned unchanged, so they are not consumed here.
            return insets;
        });
    }

    @Override
    public final void onBrickDetach() {
        super.onBrickDetach();
        requireViewHolder().send.setOnClickListener(null);
    }

    /**
     * Result command 2 marks the aux button and 1 the main send button; the source extra is always
     * "preview".
     */
    public final void send(final boolean auxButton) {
        Set<FileInfo> filesToSend = AttachmentsSelection.getInstance().getSelectedFiles();
        // With no selection the current file is added, so sending from the viewer without checking
        // anything still targets the file on screen.
        if (filesToSend.isEmpty()) {
            // nothing selected: send the current file
            filesToSend.add(mCurrentFile);
        }
        final Intent data = new Intent();
        data.putExtra("result_command", auxButton ? 2 : 1);
        data.putExtra("result_source", "preview");
        mViewerController.closeViewer(Activity.RESULT_OK, data);
    }

    public void setAlpha(final float alpha) {
        requireViewHolder().container.setAlpha(alpha);
        // Only an alpha of exactly 0 hides the controls, so a fully faded overlay cannot be
        // tapped; any other value, even a partial one during a fade, shows them.
        if (alpha == 0f) {
            requireViewHolder().edit.setVisibility(View.GONE);
            requireViewHolder().send.setVisibility(View.GONE);
            requireViewHolder().selected.setVisibility(View.GONE);
            requireViewHolder().select.setVisibility(View.GONE);
            requireViewHolder().back.setVisibility(View.GONE);
        } else {
            requireViewHolder().edit.setVisibility(View.VISIBLE);
            requireViewHolder().send.setVisibility(View.VISIBLE);
            requireViewHolder().selected.setVisibility(View.VISIBLE);
            requireViewHolder().select.setVisibility(View.VISIBLE);
            requireViewHolder().back.setVisibility(View.VISIBLE);
        }
    }

    public final void updateCheckedStatus() {
        // The ordered list gives each file its position in the selection, which becomes the number
        // drawn on the checkbox.
        final ArrayList<FileInfo> selectedFiles = AttachmentsSelection.getInstance().getOrderedSelectedFiles();
        if (selectedFiles.contains(mCurrentFile)) {
            requireViewHolder().select.setChecked(true);
            // A single selection in single-file mode shows the plain checked background; otherwise
            // the 1-based position is drawn, for example "2" when the ordered selection is A, B, C
            // and this file is B.
            if (selectedFiles.size() == 1 && !mIsMultiple) {
                requireViewHolder().select.setBackgroundResource(mUiConfiguration.getCheckboxViewerSingleBg());
            } else {
                requireViewHolder().select.setBackgroundResource(mUiConfiguration.getCheckboxViewerMultiBg());
                requireViewHolder().select.setText(String.valueOf(selectedFiles.indexOf(mCurrentFile) + 1));
                requireViewHolder().select.setTextColor(requireViewHolder().select.getContext().getColor(mUiConfiguration.getBaseTextColor()));
            }
        } else {
            // An unchecked file goes back to the single background with no number.
            requireViewHolder().select.setBackgroundResource(mUiConfiguration.getCheckboxViewerSingleBg());
            requireViewHolder().select.setText(null);
            requireViewHolder().select.setChecked(false);

        }
        // The counter is blank when nothing is selected; otherwise the count fills the resource's
        // format string.
        requireViewHolder().selected.setText(AttachmentsSelection.getInstance().getSelectedFiles().isEmpty() ? "" : String.format(requireViewHolder().selected.getResources().getString(R.string.attachments_common_selected_viewer), AttachmentsSelection.getInstance().getSelectedFiles().size()));

        final Resources resources = requireViewHolder().send.getResources();
        final String sendText;
        // The label choice goes crop first, then a configured label, then a count-based default;
        // for example, three selected files with no configured label use the plural string with 3.
        if (FileInfoUtils.shouldBeCropped(mCurrentFile, mForcedCropAspectRatio)) {
            sendText = resources.getString(R.string.attachments_chooser_button_crop);
        } else {
            final Integer sendButtonText = mUiConfiguration.getSendButtonText();
            if (sendButtonText != null) {
                sendText = resources.getString(sendButtonText);
            } else {
                final int count = AttachmentsSelection.getInstance().getSelectedFiles().size();
                // A count of 0 or 1 both use the plain send label.
                sendText = count <= 1 ?
                        resources.getString(R.string.attachments_chooser_send_files) :
                        resources.getString(R.string.attachments_chooser_send_files_multiple, count);
            }
        }
        requireViewHolder().send.setText(sendText);
    }

    /**
     * Looks up the overlay's views once in container, which inflate has already filled, so the
     * brick does not search for them again.
     */
    public static final class ViewHolder {

        public final Button send;
        public final Button auxSend;
        public final TextView edit;
        public final TextView selected;
        public final CheckBox select;
        public final FrameLayout selectContainer;
        public final ImageView back;
        public final ImageLoader.Builder mProgressLayoutViewHolder;
        public final ViewGroup container;
        public final ViewGroup bottomPlane;

        public ViewHolder(final ViewGroup container) {
            this.container = container;
            send = container.findViewById(R.id.id_send);
            auxSend = container.findViewById(R.id.id_aux_send);
            edit = container.findViewById(R.id.id_edit);
            selected = container.findViewById(R.id.id_selected);
            select = container.findViewById(R.id.id_select);
            selectContainer = container.findViewById(R.id.id_select_container);
            back = container.findViewById(R.id.back);
            bottomPlane = container.findViewById(R.id.bottom_plane);

            // The video progress views are found inside their own layout and not directly in
            // container.
            final ViewGroup progressLayout = container.findViewById(R.id.video_progress_layout);
            final ImageLoader.Builder progressLayoutViewHolder = new ImageLoader.Builder();
            progressLayoutViewHolder.applicationContext = progressLayout;
            progressLayoutViewHolder.defaults = (SeekBar) progressLayout.findViewById(R.id.video_progress);
            progressLayoutViewHolder.componentRegistry = (TextView) progressLayout.findViewById(R.id.video_position_view);
            progressLayoutViewHolder.options = (TextView) progressLayout.findViewById(R.id.video_duration_view);
            mProgressLayoutViewHolder = progressLayoutViewHolder;
        }
    }
}
