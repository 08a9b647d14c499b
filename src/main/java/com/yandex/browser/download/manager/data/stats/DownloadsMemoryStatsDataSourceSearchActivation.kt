package com.yandex.browser.download.manager.data.stats
