/*
 * Fills in an autofill dialog for a turbo-app profile when used as a popup inflate listener, and
 * builds a request queue wired to a Sovetnik details route handler when used as a route-handler
 * provider. The five untyped fields mean different things for each entry point. get() reads them
 * as a component provider, a navigation controller, a queue callback and two reporter callbacks.
 * onViewInflated() reads them as a profile, an optional drawable, a cancel callback, the popup and
 * an action callback. An instance must be built with arguments that match the method that will be
 * called, because both methods cast the fields without checking.
 */
package com.yandex.browser.turboapps.api.autofill;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect$effectModifier$1$1;
import androidx.core.view.ViewCompat;

import com.yandex.android.geo.CityRequestRunner;
import com.yandex.browser.accessibility.LastFocusHolder;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.dfm.QueueRequestCallback;
import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.lib.alice.ReporterCallback;
import com.yandex.browser.lib.slidepanel.details.flex.SovetnikDetailsFlexComponentProvider;
import com.yandex.browser.lib.slidepanel.details.flex.routing.SovetnikDetailsRouteHandler;
import com.yandex.browser.lib.slidepanel.details.flex.routing.RouteCallback;
import com.yandex.browser.personaldata.ui.view.FieldViewClickListener;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.turboapps.api.mojom.TurboAppAutofillProfile;
import com.yandex.morda.div2.storage.CardStorageCallback;
import com.yandex.yazeka.R;

import flex.feature.flexoverlaycontroller.decorviewprovider.DecorViewProviderImpl;
import flex.feature.navigation.RouteHandler;
import flex.feature.navigation.RouteHandlerProvider;


import com.yandex.browser.lib.slidepanel.details.flex.view.document.SovetnikNavigationController;

import org.commonmark.node.FlexOverlayRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;


public final class TurboAppAutofillDialogInflater implements RouteHandlerProvider, PopupWindow.OnInflateListener {
    /**
     * Read as the component provider in get() and as the autofill profile in onViewInflated().
     */
    public final Object value0;
    /**
     * Read as the navigation controller in get() and as the optional icon drawable in
     * onViewInflated(), where null is a handled case.
     */
    public final Object value1;
    /**
     * Read as the queue callback in get() and as the cancel-button callback in onViewInflated().
     */
    public final Function0 value2;
    /**
     * Read as a reporter callback in get() and as the popup passed to both button listeners in
     * onViewInflated().
     */
    public final Object value3;
    /**
     * Read as the second reporter callback in get() and as the action-button callback in
     * onViewInflated().
     */
    public final Function0 value4;

    /**
     * Stores the arguments unchanged and does no checks, so a wrong type only fails later at the
     * casts in whichever method runs.
     */
    public TurboAppAutofillDialogInflater(Object value0, Object value1, Function0 value2, Object value3, Function0 value4) {
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    @Override // flex.feature.navigation.RouteHandlerProvider
    public final RouteHandler get() {
        SovetnikDetailsFlexComponentProvider sovetnikDetailsFlexComponentProvider = (SovetnikDetailsFlexComponentProvider) this.value0;
        SovetnikNavigationController cursor = (SovetnikNavigationController) this.value1;
        QueueRequestCallback queueRequestCallback = (QueueRequestCallback) this.value2;
        ReporterCallback reporterCallback = (ReporterCallback) this.value3;
        ReporterCallback otherReporterCallback = (ReporterCallback) this.value4;
        // The provider's activity supplies the context and lifecycle for the split reporter, the
        // decor view provider and the overlay registry built below.
        AppCompatActivity activity = sovetnikDetailsFlexComponentProvider.activity;
        CardStorageCallback cardStorageCallback = new CardStorageCallback(sovetnikDetailsFlexComponentProvider, cursor, reporterCallback, otherReporterCallback, queueRequestCallback, 1);
        CacheRequestsQueue cacheRequestsQueue = new CacheRequestsQueue();
        // The queue's fields are assigned directly instead of through a constructor, and mCallback
        // is only filled in at the end of get(), after the route handler exists.
        cacheRequestsQueue.mRequests = cursor;
        cacheRequestsQueue.mCurrentRequest = queueRequestCallback;
        SplitInstallReporter splitInstallReporter = new SplitInstallReporter(activity, cardStorageCallback, cursor);
        // This one reporter callback is shared by the overlay registry and both route callbacks,
        // so all three report through the same split install reporter.
        ReporterCallback splitReporterCallback = new ReporterCallback(splitInstallReporter, 19);
        DecorViewProviderImpl sharedCallbackHolder = new DecorViewProviderImpl(activity, activity.getLifecycle());
        FlexOverlayRegistry registryImpl = new FlexOverlayRegistry(sharedCallbackHolder, activity, splitReporterCallback);
        RouteCallback routeCallback = new RouteCallback(splitReporterCallback, 0);
        RouteCallback cityRouteCallback = new RouteCallback(splitReporterCallback, 1);
        CityRequestRunner cityRequestRunner = new CityRequestRunner(cityRouteCallback);
        LastFocusHolder lastFocusHolder = new LastFocusHolder(3);
        // The caller receives the queue rather than the route handler, so it reaches the handler
        // only through mCallback. Each call to get() builds a fresh object graph, and nothing is
        // cached between calls.
        cacheRequestsQueue.mCallback = new SovetnikDetailsRouteHandler(routeCallback, lastFocusHolder, registryImpl, cityRequestRunner, cursor);
        return cacheRequestsQueue;
    }

    @Override // com.yandex.browser.popup.PopupWindow.OnInflateListener
    public final void onViewInflated(View view) {
        // With a null view the method returns at once, so no rows, listeners, name or icon are
        // set.
        if (view == null) {
            return;
        }
        // requireViewById throws if the layout lacks this id, so the inflated layout must contain
        // every id looked up below.
        Object contentView = (LinearLayout) (View) ViewCompat.requireViewById(view, R.id.bro_autofill_dialog_profile_content);
        TurboAppAutofillProfile turboAppAutofillProfile = (TurboAppAutofillProfile) this.value0;
        // Collect the lines produced by the profile sequence into a list.
        Iterator iterator = SequencesKt.iterator(new AndroidEdgeEffectOverscrollEffect$effectModifier$1$1(turboAppAutofillProfile, null, 3));
        List list;
        // Picks the smallest list for the count: an empty list for zero items, a singleton for
        // one, and an ArrayList otherwise. For example, three lines produce an ArrayList of size
        // 3. The list is only iterated afterwards.
        if (!iterator.hasNext()) {
            list = CollectionsKt.emptyList();
        } else {
            Object first = iterator.next();
            if (!iterator.hasNext()) {
                list = Collections.singletonList(first);
            } else {
                ArrayList arrayList = new ArrayList();
                arrayList.add(first);
                while (iterator.hasNext()) {
                    arrayList.add(iterator.next());
                }
                list = arrayList;
            }
        }
        LayoutInflater inflater = LayoutInflater.from(((LinearLayout) contentView).getContext());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Inflating with the parent but attachToRoot set to false applies the parent's layout
            // params and leaves attaching to addView. Each line becomes one TextView, appended
            // after any existing children.
            TextView textView = (TextView) inflater.inflate(R.layout.bro_turboapp_autofill_dialog_profile_item, (ViewGroup) contentView, false);
            // The cast requires the sequence to yield strings.
            textView.setText((String) it.next());
            ((LinearLayout) contentView).addView(textView);
        }
        // The cancel view is used as an image view and the action view as a button. Both listeners
        // receive the same popup along with their own callback, and the integer arguments are
        // passed through unchanged.
        Object cancelButton = ViewCompat.requireViewById(view, R.id.bro_autofill_dialog_cancel_button);
        Object actionButton = ViewCompat.requireViewById(view, R.id.bro_autofill_dialog_action_button);
        ((AppCompatImageView) cancelButton).setOnClickListener(new FieldViewClickListener(22, (TurboAppAutofillCallback) this.value2, (PopupWindow) this.value3));
        ((AppCompatButton) actionButton).setOnClickListener(new FieldViewClickListener(23, (TurboAppAutofillCallback) this.value4, (PopupWindow) this.value3));
        Object nameView = ViewCompat.requireViewById(view, R.id.bro_autofill_dialog_profile_name);
        String firstName = turboAppAutofillProfile.firstName;
        TextView nameTextView = (TextView) nameView;
        // A non-blank first name takes priority, and then fullName is ignored even if it is set.
        // Only when the first name is blank or null is fullName used, and if both are blank the
        // name view is set to GONE.
        if (firstName == null || StringsKt.isBlank(firstName)) {
            String fullName = turboAppAutofillProfile.fullName;
            if (fullName == null || StringsKt.isBlank(fullName)) {
                nameTextView.setVisibility(8);
            } else {
                nameTextView.setText(turboAppAutofillProfile.fullName);
            }
        } else {
            // Blank or null middle and last names are skipped, so parts are joined by single
            // spaces. For example, first "Anna", a blank middle name and last "Petrova" give "Anna
            // Petrova".
            StringBuilder sb = new StringBuilder();
            sb.append(turboAppAutofillProfile.firstName);
            String middleName = turboAppAutofillProfile.middleName;
            if (middleName != null && !StringsKt.isBlank(middleName)) {
                sb.append(' ');
                sb.append(turboAppAutofillProfile.middleName);
            }
            String lastName = turboAppAutofillProfile.lastName;
            if (lastName != null && !StringsKt.isBlank(lastName)) {
                sb.append(' ');
                sb.append(turboAppAutofillProfile.lastName);
            }
            nameTextView.setText(sb.toString());
        }
        Object iconView = ViewCompat.requireViewById(view, R.id.bro_autofill_dialog_profile_icon);
        Drawable drawable = (Drawable) this.value1;
        ImageView imageView = (ImageView) iconView;
        // Without a drawable, the icon is set to GONE and the no-image space is made VISIBLE
        // instead.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setVisibility(8);
            ((Space) (View) ViewCompat.requireViewById(view, R.id.bro_autofill_dialog_no_image_space)).setVisibility(0);
        }
        imageView.getWidth();
    }
}
