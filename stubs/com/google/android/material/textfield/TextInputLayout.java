// Stand-in for Material's TextInputLayout: a vertical LinearLayout that shows its error text
// under its children; its hint is the hint of the field inside it.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
  private TextView errorView;

  public TextInputLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setError(CharSequence error) {
    if (errorView == null) {
      errorView = new TextView(getContext());
      errorView.setTextColor(Color.rgb(176, 0, 32));
      addView(errorView);
    }
    errorView.setText(error);
    errorView.setVisibility(error == null ? GONE : VISIBLE);
  }

  public CharSequence getError() {
    return errorView == null || errorView.getVisibility() == GONE ? null : errorView.getText();
  }

  /**
   * Only fields already added receive the hint, while Material's layout keeps the hint and shows
   * it as a floating label.
   */
  public void setHint(CharSequence hint) {
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i) instanceof EditText) {
        ((EditText) getChildAt(i)).setHint(hint);
      }
    }
  }
}
