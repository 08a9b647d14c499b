/*
 * Holds a Div2View for the cancelables collection kept while attached.
 */
package core.divkit.wrap.factory

import com.yandex.div.core.view2.Div2View

class Div2ViewRef(val view: Div2View)
