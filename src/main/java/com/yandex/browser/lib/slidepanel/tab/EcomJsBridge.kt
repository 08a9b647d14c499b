package com.yandex.browser.lib.slidepanel.tab

import org.chromium.content_public.browser.WebContents

/**
 * The ecom page script's bridge for one WebContents, kept while the tab is connected. Its message
 * channel lives in the browser engine's native library, which is absent here.
 */
class EcomJsBridge(val webContents: WebContents)
