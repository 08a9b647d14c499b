// Stand-in for the e-book engine's reading position: page number out of the total pages of a text.
package org.zenvovel.view

data class PageInText(val pageNo: Int, val total: Int)
