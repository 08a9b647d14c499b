package com.yandex.browser

import com.yandex.yatagan.Lazy

/** A lazy binding of the application component, as the morda's div classes take it. */
interface YazekaAppProvider : Lazy<Any>
