package com.yandex.browser.neuroeditor

/**
 * The standalone neuro-editor's controller, handed to StandaloneNeuroEditorIntentHandler. No file
 * calls a member of it.
 */
class StandaloneNeuroEditorController
