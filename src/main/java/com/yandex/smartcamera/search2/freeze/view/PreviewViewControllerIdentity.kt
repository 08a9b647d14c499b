/*
 * Function object that returns its argument unchanged. The ten shared instances differ only in
 * classId, which invoke ignores.
 */
package com.yandex.smartcamera.search2.freeze.view

class PreviewViewControllerIdentity(private val classId: Int) : (Any?) -> Any? {
    companion object {
        val INSTANCE = PreviewViewControllerIdentity(0)
        val INSTANCE1 = PreviewViewControllerIdentity(1)
        val INSTANCE2 = PreviewViewControllerIdentity(2)
        val INSTANCE3 = PreviewViewControllerIdentity(3)
        val INSTANCE4 = PreviewViewControllerIdentity(4)
        val INSTANCE5 = PreviewViewControllerIdentity(5)
        val INSTANCE6 = PreviewViewControllerIdentity(6)
        val INSTANCE7 = PreviewViewControllerIdentity(7)
        val INSTANCE8 = PreviewViewControllerIdentity(8)
        val INSTANCE9 = PreviewViewControllerIdentity(9)
    }

    /**
     * The when has only an else branch, so every classId returns p1 itself.
     */
    override fun invoke(p1: Any?): Any? =
        when (classId) {
            else -> p1
        }
}
