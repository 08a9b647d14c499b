/*
 * Exposes the UI object, two reporters and a view-model factory that one web card sloth component
 * supplies to the code that holds it.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.internal.report.reporters.WebAmReporter;
import com.yandex.passport.internal.report.reporters.WebCardReporter;

public interface WebCardSlothComponent {
    WebCardSlothUi getUi();

    WebAmReporter getWebAmReporter();

    WebCardReporter getWebCardReporter();

    WebCardSlothViewModel$Factory getViewModelFactory();
}
