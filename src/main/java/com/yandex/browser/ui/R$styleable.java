/*
 * Attribute id arrays for custom views, one array per view. A view reads its styled attributes
 * through these arrays, and each attribute is addressed by its index within the array.
 */
package com.yandex.browser.ui;

public abstract class R$styleable {
        public static final int[] BottomNavigationTabCounter = {2130969676, 2130969691, 2130969692, 2130970665};
        public static final int[] BoundedLinearLayout = {2130969961, 2130969962, 2130970107, 2130970120, 2130970121};
        public static final int[] GradientTextView = {2130969557, 2130969558, 2130969560};
        public static final int[] MaxHeightScrollView = {2130970107};
        public static final int[] SearchAppOmniboxView_Layout = {2130968644, 2130968645, 2130969850, 2130969931, 2130970035, 2130970406};
        public static final int[] SingleMatchParentHorizontalLayout = {2130971530};
        public static final int[] SnowfallView = {2130970990, 2130970991, 2130970992, 2130970993, 2130970994, 2130970995, 2130970996, 2130970997};
    }
