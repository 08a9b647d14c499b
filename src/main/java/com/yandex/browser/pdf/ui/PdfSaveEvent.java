package com.yandex.browser.pdf.ui;

/**
 * Outcome of a save attempt, given here by the Saved and Failed singletons. Sealed, so a Kotlin
 * when over the two (PilotServiceControllerCollector's save toast) is exhaustive.
 */
public sealed interface PdfSaveEvent permits PdfSaveEvent$Saved, PdfSaveEvent$Failed {
}
