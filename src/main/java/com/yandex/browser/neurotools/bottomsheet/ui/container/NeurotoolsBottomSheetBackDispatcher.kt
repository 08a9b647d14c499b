package com.yandex.browser.neurotools.bottomsheet.ui.container

import com.yandex.browser.neurotools.bottomsheet.data.model.NeurotoolsStateModel

/** Lets the back press close a shown neurotools bottom sheet through its state model. */
class NeurotoolsBottomSheetBackDispatcher(val stateModel: NeurotoolsStateModel)
