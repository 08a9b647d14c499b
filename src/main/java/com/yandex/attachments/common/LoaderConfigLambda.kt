/*
 * Holds a ChooserConfig that LoaderController feeds into the chooser panel's factory.
 */
package com.yandex.attachments.common

import com.yandex.attachments.chooser.config.ChooserConfig

class LoaderConfigLambda(val config: ChooserConfig) {
}
