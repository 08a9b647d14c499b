/*
 * Holds the resource ids and click callbacks for a message screen with a header, a description and
 * up to two buttons. create() inflates a layout and binds them to it. The same holder can bind any
 * number of inflated views.
 */
package com.yandex.smartcamera.multiplatform.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.yandex.yazeka.R;

import kotlin.jvm.functions.Function0;

public final class MessageViewHolder {

  public final int descriptionRes;
  public final Function0 mainButtonClick;
  public final int mainButtonLabelRes;
  public final Function0 secondButtonClick;
  public final int secondButtonLabelRes;
  /**
   * When false, the secondary button is hidden, and its label and callback are never applied.
   */
  public final boolean secondButtonEnabled;
  public final int headerRes;

  public MessageViewHolder(final int headerRes, final int descriptionRes, final int mainButtonLabelRes, final Function0 mainButtonClick, final boolean secondButtonEnabled, final int secondButtonLabelRes, final Function0 secondButtonClick) {
    this.headerRes = headerRes;
    this.descriptionRes = descriptionRes;
    this.mainButtonLabelRes = mainButtonLabelRes;
    this.mainButtonClick = mainButtonClick;
    this.secondButtonEnabled = secondButtonEnabled;
    this.secondButtonLabelRes = secondButtonLabelRes;
    this.secondButtonClick = secondButtonClick;
  }

  public final View create(final int layoutRes, final LayoutInflater inflater, final ViewGroup parent) {
    // Passing false means the view is not attached to parent, so the caller must add it. parent is
    // still used to build the layout params.
    final View view = inflater.inflate(layoutRes, parent, false);
    ((TextView)view.findViewById(R.id.text_header)).setText(this.headerRes);
    ((TextView)view.findViewById(R.id.text_description)).setText(this.descriptionRes);
    // The layout must contain the header and description texts. Both buttons are optional, and a
    // missing button is simply skipped.
    final Button mainButton = (Button)view.findViewById(R.id.button_main);
    if (mainButton != null) {
      mainButton.setText(this.mainButtonLabelRes);
      mainButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(final View v) {
          // Invoked without a null check, unlike the secondary callback below.
          mainButtonClick.invoke();
        }
      });
    }
    final Button secondaryButton = (Button)view.findViewById(R.id.button_secondary);
    if (secondaryButton != null) {
      if (this.secondButtonEnabled) {
        secondaryButton.setText(this.secondButtonLabelRes);
        secondaryButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(final View v) {
            // Read at click time and checked for null, so a null secondary callback makes the
            // click do nothing.
            final Function0 secondButtonClick = MessageViewHolder.this.secondButtonClick;
            if (secondButtonClick != null) {
              secondButtonClick.invoke();
            }
          }
        });
      } else {
        // 8 is View.GONE, so the hidden button also takes no layout space.
        secondaryButton.setVisibility(8);
      }
    }
    return view;
  }
}
