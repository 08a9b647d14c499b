package com.yandex.omnibarmenu.items

/** The menu entry type under the name its item controllers give it. */
typealias OmnibarMenuItem = BaseOmnibarMenuItem
