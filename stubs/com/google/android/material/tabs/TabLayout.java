// Stand-in for Material's TabLayout: a plain horizontal LinearLayout.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * It has no scrolling and no tabs, while Material's is a HorizontalScrollView.
 */
public class TabLayout extends LinearLayout {
  public TabLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }
}
