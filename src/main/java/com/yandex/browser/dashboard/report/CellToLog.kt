/*
 * Records a cell's old and new url, with the rule, source and position; position defaults to -1
 * when not given.
 */
package com.yandex.browser.dashboard.report

data class CellToLog(val oldUrl: String,
                     val newUrl: String,
                     val rule: String,
                     val source: String,
                     val position: Int = -1)
