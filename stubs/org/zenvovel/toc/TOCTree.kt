// Stand-in for the e-book engine's table-of-contents entry: its title and the index of the
// paragraph it points to, either of which a book may leave out.
package org.zenvovel.toc

class TOCTree(@JvmField val Text: String?, @JvmField val Reference: Int?)
