// Stand-in for androidx AppCompatSpinner: a plain Spinner.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * No background tinting, unlike androidx.
 */
public class AppCompatSpinner extends Spinner {
  public AppCompatSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
