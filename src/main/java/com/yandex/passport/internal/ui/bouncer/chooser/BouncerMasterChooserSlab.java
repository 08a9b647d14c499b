/*
 * Shows the bouncer's master-account chooser in a ComposeView and reports when it is displayed.
 * bind records the uid of each offered account in muidList and installs the composable content
 * built from the state. onAttach then reports a ShowChooser event with the count and uids of those
 * accounts. Because onAttach reads muidList, it reports only after bind has run.
 */
package com.yandex.passport.internal.ui.bouncer.chooser;

import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;

import com.evraro.cookies.interfaces.Bindable;
import com.evraro.slab.Slab;
import com.yandex.passport.internal.report.CodeParam;
import com.yandex.passport.internal.report.Events$CreateProfile$ShowChooser;
import com.yandex.passport.internal.report.IdParam;
import com.yandex.passport.internal.report.reporters.CreateProfileReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.model.BouncerMasterAccount;
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class BouncerMasterChooserSlab extends Slab implements Bindable {
    public final BouncerMasterChooserComponent$Builder bouncerMasterChooserComponent;
    public final CreateProfileReporter createProfileReporter;
    /**
     * Null until the first bind and replaced on every bind, so reporting uses the accounts of the
     * latest state.
     */
    public ArrayList muidList;
    public final ComposeView view;
    public final BouncerWishSource wishSource;

    public BouncerMasterChooserSlab(BouncerActivity activity, BouncerWishSource wishSource, BouncerMasterChooserComponent$Builder bouncerMasterChooserComponent, CreateProfileReporter createProfileReporter) {
        this.wishSource = wishSource;
        this.bouncerMasterChooserComponent = bouncerMasterChooserComponent;
        this.createProfileReporter = createProfileReporter;
        this.view = new ComposeView(activity);
    }

    @Override
    public final void bind(Object obj) {
        BouncerUiState.ChooseMaster state = (BouncerUiState.ChooseMaster) obj;
        List<BouncerMasterAccount> list = state.masterAccounts;
        // Presizes the list to the account count; Kotlin's collectionSizeOrDefault falls back to
        // 10 only for iterables that are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<BouncerMasterAccount> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((BouncerMasterAccount) it.next()).uid);
        }
        this.muidList = arrayList;
        ComposeView composeView = this.view;
        BouncerMasterChooserSlab$bind$2 bouncerMasterChooserSlab$bind$2 = new BouncerMasterChooserSlab$bind$2(this, state, 0);
        // The view keeps showing this content until the next bind replaces it.
        composeView.setContent((Function2) new ComposableLambdaImpl(-1237476288, true, bouncerMasterChooserSlab$bind$2));
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final void onAttach(Bundle bundle) {
        ArrayList arrayList = this.muidList;
        // A null bundle means a fresh attach rather than one restored from saved state, so a
        // restore does not report the chooser twice; muidList is null if bind has not run. With
        // three accounts, the event carries a count of 3 and their three uids.
        if (bundle == null && arrayList != null) {
            CreateProfileReporter createProfileReporter = this.createProfileReporter;
            createProfileReporter.getClass();
            createProfileReporter.reportWithParams(Events$CreateProfile$ShowChooser.INSTANCE, new CodeParam(arrayList.size(), 15), new IdParam(arrayList, 19));
        }
    }
}
