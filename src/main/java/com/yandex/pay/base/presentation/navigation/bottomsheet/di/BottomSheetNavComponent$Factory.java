package com.yandex.pay.base.presentation.navigation.bottomsheet.di;

import com.yandex.pay.core.di.components.abstrations.IComponentFactory;

/**
 * Declares nothing beyond IComponentFactory; only the type itself distinguishes it.
 */
public interface BottomSheetNavComponent$Factory extends IComponentFactory {
}
