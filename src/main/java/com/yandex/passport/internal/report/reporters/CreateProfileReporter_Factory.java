/*
 * Dagger factory shared by two unrelated types and chosen by classId: 0 builds a
 * CreateProfileReporter, and any other value builds a RelatedWordsMapperImpl. The single provider
 * supplies the constructor argument in both cases, so its value must match the chosen type.
 */
package com.yandex.passport.internal.report.reporters;

import android.content.Context;

import com.yandex.passport.internal.report.EventReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.yandex.mt.ocr_dialog_ui_impl.mapper.RelatedWordsMapperImpl;

public final class CreateProfileReporter_Factory implements Factory {
    // Selects which object this shared factory creates
    public final int classId;
    public final Provider eventReporterProvider;

    public CreateProfileReporter_Factory(Provider provider, int i) {
        this.classId = i;
        this.eventReporterProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.classId) {
            case 0:
                EventReporter eventReporter = (EventReporter) this.eventReporterProvider.get();
                return new CreateProfileReporter(eventReporter);
            default:
                // For any classId other than 0, the provided object is cast to Context, so a
                // provider of EventReporter would throw ClassCastException here.
                Context context = (Context) this.eventReporterProvider.get();
                return new RelatedWordsMapperImpl(context);
        }
    }
}
