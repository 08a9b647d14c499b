/*
 * Produces one of several activity-derived values, picking the branch by the integer given to the
 * constructor; invoke recomputes the value on every call and caches nothing. Case 0 inflates the
 * feedback form layout and binds its required child views into a FeedbackFormRootBinding,
 * returning null when one is missing. The other cases read pixel sizes, drawables, a version
 * string or shared preferences from the activity, and case 13 starts an activity and returns Unit.
 */
package com.yandex.feedback.dialog;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PendingValue$$ExternalSyntheticOutline0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.tracing.TraceApp;

import com.yandex.android.utils.UiUtils;
import com.yandex.feedback.databinding.FeedbackFormRootBinding;
import com.yandex.pay.base.databinding.YpayViewCardInputBinding;
import com.yandex.util.Icons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.permission.geo.SearchAppGeoPermissionsHelperKt;
import ru.yandex.searchplugin.utils.Device;

import yads.ViewBindings$$ExternalSyntheticLambda0;

public final class FeedbackFormViewProvider$$ExternalSyntheticLambda0 implements Function0 {
    /**
     * Branch selector read by invoke: 0 to 13 each have a case, and any other value takes the
     * default, which makes the same call as case 10.
     */
    public final int $r8$classId;
    /**
     * Captured activity that every branch reads its resources, theme or context from; case 4
     * returns it directly.
     */
    public final Activity f$0;

    public FeedbackFormViewProvider$$ExternalSyntheticLambda0(Activity activity, int i) {
        this.$r8$classId = i;
        this.f$0 = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        Activity activity = this.f$0;
        switch (i) {
            case 0: {
                // Inflates the form root and binds its required child views.
                View rootView = LayoutInflater.from(activity).inflate(com.yandex.yazeka.R.layout.feedback_form_root, null, false);
                // missingId is reassigned before each top-level lookup, so when one returns null
                // and control drops out of the nested ifs, it names the absent view. For example,
                // a layout lacking feedback_form_send leaves missingId at that id.
                int missingId = com.yandex.yazeka.R.id.feedback_form_close;
                ImageView closeButton = (ImageView) Icons.findChildViewById(com.yandex.yazeka.R.id.feedback_form_close, rootView);
                if (closeButton != null) {
                    missingId = com.yandex.yazeka.R.id.feedback_form_content;
                    NestedScrollView content = (NestedScrollView) Icons.findChildViewById(com.yandex.yazeka.R.id.feedback_form_content, rootView);
                    if (content != null) {
                        missingId = com.yandex.yazeka.R.id.feedback_form_header_divider;
                        View headerDivider = Icons.findChildViewById(com.yandex.yazeka.R.id.feedback_form_header_divider, rootView);
                        if (headerDivider != null) {
                            missingId = com.yandex.yazeka.R.id.feedback_form_image_preview;
                            View imagePreview = Icons.findChildViewById(com.yandex.yazeka.R.id.feedback_form_image_preview, rootView);
                            if (imagePreview != null) {
                                // The preview's two children are searched inside imagePreview
                                // rather than rootView, with their own id variable and early
                                // returns, so their failure never reaches the shared message
                                // below.
                                int missingPreviewId = com.yandex.yazeka.R.id.close;
                                ImageView previewClose = (ImageView) Icons.findChildViewById(com.yandex.yazeka.R.id.close, imagePreview);
                                if (previewClose == null) {
                                    ViewBindings$$ExternalSyntheticLambda0.m$1("Missing required view with ID: "
                                            .concat(imagePreview.getResources().getResourceName(missingPreviewId)));
                                    return null;
                                }
                                missingPreviewId = com.yandex.yazeka.R.id.preview;
                                ImageView previewImage = (ImageView) Icons.findChildViewById(com.yandex.yazeka.R.id.preview, imagePreview);
                                if (previewImage == null) {
                                    ViewBindings$$ExternalSyntheticLambda0.m$1("Missing required view with ID: "
                                            .concat(imagePreview.getResources().getResourceName(missingPreviewId)));
                                    return null;
                                }
                                // Groups the preview container, its close button and its image;
                                // the cast requires the preview root to be a ConstraintLayout, or
                                // a ClassCastException follows.
                                YpayViewCardInputBinding previewBinding = new YpayViewCardInputBinding((View) (ConstraintLayout) imagePreview,
                                        previewClose, (View) previewImage, 9);
                                missingId = com.yandex.yazeka.R.id.feedback_form_overlay;
                                View overlay = Icons.findChildViewById(com.yandex.yazeka.R.id.feedback_form_overlay, rootView);
                                if (overlay != null) {
                                    missingId = com.yandex.yazeka.R.id.feedback_form_root;
                                    ConstraintLayout formRoot = (ConstraintLayout) Icons.findChildViewById(com.yandex.yazeka.R.id.feedback_form_root, rootView);
                                    if (formRoot != null) {
                                        missingId = com.yandex.yazeka.R.id.feedback_form_send;
                                        TextView sendButton = (TextView) Icons.findChildViewById(com.yandex.yazeka.R.id.feedback_form_send, rootView);
                                        if (sendButton != null) {
                                            missingId = com.yandex.yazeka.R.id.feedback_form_title;
                                            TextView title = (TextView) Icons.findChildViewById(com.yandex.yazeka.R.id.feedback_form_title, rootView);
                                            if (title != null) {
                                                // Reached only after every lookup succeeded; the
                                                // inflated root is cast to FrameLayout, so the
                                                // layout's outermost element has to be one.
                                                return new FeedbackFormRootBinding((FrameLayout) rootView, closeButton, content,
                                                        headerDivider, previewBinding, overlay, formRoot, sendButton, title);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Shared failure path for the top-level lookups: getResourceName turns missingId
                // into a full package:type/name string, which is appended to the message passed to
                // m$1 before null is returned.
                ViewBindings$$ExternalSyntheticLambda0.m$1("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(missingId)));
                return null;
            }
            case 1:
                // getDimension converts the resource to pixels for the current display, so the
                // boxed Float varies with screen density.
                return Float.valueOf(activity.getResources().getDimension(com.yandex.yazeka.R.dimen.bro_common_mobile_menu_highlighted_item_animation_translation));
            case 2:
                // Doubles the item width, e.g. a 90px width yields 180.0f.
                return Float.valueOf(activity.getResources().getDimension(com.yandex.yazeka.R.dimen.bro_common_mobile_menu_horizontal_item_width) * 2);
            case 3: {
                // Action bar height (48dp fallback) scaled by 1.4.
                TypedValue value = new TypedValue();
                // The theme's actionBarSize is converted to whole pixels when it resolves, and
                // 48dp is used otherwise; the int times 1.4F is boxed as Float. For example, a
                // 56px bar gives 78.4f, and the 144px fallback at density 3 gives 201.6f.
                return (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)
                        ? TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics())
                        : UiUtils.dpToPx(48, activity.getResources().getDisplayMetrics())) * 1.4F;
            }
            case 4:
                return activity;
            case 5:
                // Cases 5 to 8 differ only in the drawable resource passed to
                // TraceApp.getDrawable.
                return TraceApp.getDrawable(activity, com.yandex.yazeka.R.drawable.bro_star);
            case 6:
                return TraceApp.getDrawable(activity, com.yandex.yazeka.R.drawable.bro_common_menu_rating);
            case 7:
                return TraceApp.getDrawable(activity, com.yandex.yazeka.R.drawable.bro_common_menu_rating_faded);
            case 8:
                return TraceApp.getDrawable(activity, com.yandex.yazeka.R.drawable.bro_bubble);
            case 9:
                // The int cast truncates toward zero, e.g. 10.7px becomes 10, before boxing as
                // Integer.
                return Integer.valueOf((int) activity.getResources().getDimension(com.yandex.yazeka.R.dimen.bro_website_reviews_menu_icon_padding));
            case 10:
                // Passes the fixed prefix "YandexCamera/" and the smartcam version name to
                // PendingValue$$ExternalSyntheticOutline0.m; the default branch makes the
                // identical call.
                return PendingValue$$ExternalSyntheticOutline0.m("YandexCamera/",
                        activity.getString(com.yandex.yazeka.R.string.smartcam_version_name));
            case 11:
                // Mode 0 is Context.MODE_PRIVATE; using the application context keeps the
                // preferences object from holding this activity. Case 12 differs only in the file
                // name.
                return activity.getApplicationContext().getSharedPreferences("smartcamera_education_onboarding", 0);
            case 12:
                return activity.getApplicationContext().getSharedPreferences("smartcamera_welcome_screen", 0);
            case 13: {
                int sdk = SearchAppGeoPermissionsHelperKt.SDK;
                // Starts whatever Device.createAppSettings builds for this activity, then returns
                // Unit.INSTANCE because the branch has no value to produce.
                Device.startActivity(activity, Device.createAppSettings(activity));
                return Unit.INSTANCE;
            }
            default:
                return PendingValue$$ExternalSyntheticOutline0.m("YandexCamera/",
                        activity.getString(com.yandex.yazeka.R.string.smartcam_version_name));
        }
    }
}
