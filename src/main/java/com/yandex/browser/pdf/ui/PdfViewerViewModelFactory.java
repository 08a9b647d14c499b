/*
 * Creates view models for a ViewModelProvider from four objects held since construction, choosing
 * the view model type by classId rather than by the requested class. Case 0 builds the PDF viewer
 * model and case 2 the preselect model without looking at the requested class. Case 1 and the
 * default first compare it, and on a mismatch they call mx$$ExternalSyntheticLambda0.m$2 with an
 * error message and then yield null. Each branch casts the four fields to the types its
 * constructor needs.
 */
package com.yandex.browser.pdf.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.pdf.domain.model.PdfUrlHolder;
import com.yandex.browser.tabs.pdfviewer.PdfViewerHostImpl;
import com.yandex.payment.divkit.challenger.DKChallengerViewModel;
import com.yandex.payment.divkit.preselect.DKPreselectViewModel;
import com.yandex.payment.divkit.usecases.FetchChallengerScreenUseCaseImpl;
import com.yandex.payment.sdk.core.PaymentApi;
import com.yandex.payment.sdk.datasource.payment.NewCardPaymentMediatorLive;
import com.yandex.payment.sdk.model.PaymentCallbacksHolder;
import com.yandex.payment.sdk.ui.payment.newbind.NewBindFragment$$ExternalSyntheticLambda2;
import com.yandex.payment.sdk.ui.payment.newbind.NewBindViewModel;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import jason.statham.JasonCodeRunner;

import org.chromium.base.MultiFunctionAdapter;

import ru.rustore.sdk.appupdate.e0;
import ru.rustore.sdk.pushclient.credentials.f;

import yads.mx$$ExternalSyntheticLambda0;

public final class PdfViewerViewModelFactory implements ViewModelProvider.Factory {
    /**
     * These fields are typed Object because each case reads them as different types, and their
     * names fit only case 0. A value of the wrong type for the chosen case fails with
     * ClassCastException inside create.
     */
    public final Object application;
    public final Object host;
    public final Object pdfLoader;
    public final Object pdfUrlHolder;
	public final int classId;

    /**
     * Takes pdfLoader before host, while the fields are declared with host first. Callers must
     * supply arguments in this constructor order.
     */
    public /* synthetic */ PdfViewerViewModelFactory(Object application, Object pdfLoader, Object host, Object pdfUrlHolder, int classId) {
        this.classId = classId;
        this.application = application;
        this.pdfLoader = pdfLoader;
        this.host = host;
        this.pdfUrlHolder = pdfUrlHolder;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        // Any classId other than 0, 1 or 2 falls to the default NewBindViewModel branch.
        switch (this.classId) {
            case 0:
                // cls is not checked here, so this branch returns a PdfViewerViewModel whatever
                // class was requested.
                return new PdfViewerViewModel((Application) this.application, (SafePdfLoader) this.pdfLoader, (PdfViewerHostImpl) this.host, (PdfUrlHolder) this.pdfUrlHolder);
            case 1: {
                DKChallengerViewModel model;
                // Uses exact class equality, so a supertype or subclass of DKChallengerViewModel
                // does not match.
                if (cls.equals(DKChallengerViewModel.class)) {
                    model = new DKChallengerViewModel((FetchChallengerScreenUseCaseImpl) this.application, (ExtendedEventReporter) this.pdfLoader, (MultiFunctionAdapter) this.host, (PaymentApi) this.pdfUrlHolder);
                } else {
                    mx$$ExternalSyntheticLambda0.m$2("Unknown view model");
                    model = null;
                }
                return model;
            }
            case 2:
                // Like case 0, this branch builds a DKPreselectViewModel without checking cls.
                return new DKPreselectViewModel((e0) this.application, (ExtendedEventReporter) this.pdfLoader, (f) this.host, (PaymentApi) this.pdfUrlHolder);
            default: {
                NewBindViewModel model;
                if (cls.equals(NewBindViewModel.class)) {
                    model = new NewBindViewModel((NewBindFragment$$ExternalSyntheticLambda2) this.application, (PaymentCallbacksHolder) this.pdfLoader, (NewCardPaymentMediatorLive) this.host, (JasonCodeRunner) this.pdfUrlHolder);
                } else {
                    mx$$ExternalSyntheticLambda0.m$2("Unknown view model");
                    model = null;
                }
                return model;
            }
        }
    }
}
