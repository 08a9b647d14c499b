/*
 * View binding for the feedback form details section. It holds references to the message input and
 * its area, the email input, the attachments list, the sender prefix, the footer disclaimer and
 * the dividers between them. It does not inflate or look up views itself; whoever creates the
 * layout passes in the already-built views, and getRoot hands back the ConstraintLayout that
 * contains them.
 */
package com.yandex.feedback.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All fields are final and set once in the constructor, so a binding stays tied to one inflated
 * layout for its lifetime.
 */
public final class FeedbackFormDetailsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View feedbackFormAttachmentDivider;
    public final RecyclerView feedbackFormAttachments;
    public final View feedbackFormEmailDivider;
    public final EditText feedbackFormEmailInput;
    public final View feedbackFormFeedbackTypeDivider;
    public final TextView feedbackFormFooterDisclaimer;
    public final View feedbackFormFooterDivider;
    public final EditText feedbackFormInput;
    public final View feedbackFormInputArea;
    public final TextView feedbackFormSenderPrefix;

    /**
     * Parameters must follow this exact order because several share the type View or EditText, and
     * a swapped argument would compile but bind the wrong view.
     */
    public FeedbackFormDetailsBinding(ConstraintLayout rootView, View feedbackFormAttachmentDivider, RecyclerView feedbackFormAttachments, View feedbackFormEmailDivider, EditText feedbackFormEmailInput, View feedbackFormFeedbackTypeDivider, TextView feedbackFormFooterDisclaimer, View feedbackFormFooterDivider, EditText feedbackFormInput, View feedbackFormInputArea, TextInputLayout feedbackFormType, MaterialAutoCompleteTextView feedbackFormTypeText, TextView feedbackFormSenderPrefix) {
        this.rootView = rootView;
        this.feedbackFormAttachmentDivider = feedbackFormAttachmentDivider;
        this.feedbackFormAttachments = feedbackFormAttachments;
        this.feedbackFormEmailDivider = feedbackFormEmailDivider;
        this.feedbackFormEmailInput = feedbackFormEmailInput;
        this.feedbackFormFeedbackTypeDivider = feedbackFormFeedbackTypeDivider;
        this.feedbackFormFooterDisclaimer = feedbackFormFooterDisclaimer;
        this.feedbackFormFooterDivider = feedbackFormFooterDivider;
        this.feedbackFormInput = feedbackFormInput;
        this.feedbackFormInputArea = feedbackFormInputArea;
        this.feedbackFormSenderPrefix = feedbackFormSenderPrefix;
    }

    /**
     * Returns the ConstraintLayout given as the first constructor argument, which callers attach
     * as the section's content.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

}
