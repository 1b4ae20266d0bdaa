// Stand-in for Material's ShapeableImageView: a plain ImageView.
package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * It draws no shape or stroke, unlike Material's view.
 */
public class ShapeableImageView extends ImageView {
  public ShapeableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
