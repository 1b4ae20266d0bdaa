// Stand-in for androidx SearchView: a search icon, the query field and a clear button, with the
// ids search_mag_icon, search_src_text and search_close_btn. The keyboard's search action or
// setQuery(query, true) submits the query to the listener.
package androidx.appcompat.widget;

import android.app.SearchableInfo;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.R;

public class SearchView extends LinearLayout {
  public interface OnQueryTextListener {
    boolean onQueryTextSubmit(String query);

    boolean onQueryTextChange(String newText);
  }

  private final EditText queryField;
  private OnQueryTextListener listener;
  private boolean iconified = true;
  private boolean iconifiedByDefault = true;
  private int maxWidth;

  public SearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    ImageView searchIcon = new ImageView(context);
    searchIcon.setId(R.id.search_mag_icon);
    addView(searchIcon);
    queryField = new EditText(context);
    queryField.setId(R.id.search_src_text);
    queryField.setSingleLine(true);
    queryField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    // Any editor action submits, even an empty or blank query; androidx submits only non-blank
    // text.
    queryField.setOnEditorActionListener((view, actionId, event) -> {
      submit();
      return true;
    });
    addView(queryField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    ImageView closeButton = new ImageView(context);
    closeButton.setId(R.id.search_close_btn);
    closeButton.setOnClickListener(view -> setQuery("", false));
    addView(closeButton);
  }

  public void setOnQueryTextListener(OnQueryTextListener listener) {
    this.listener = listener;
  }

  public CharSequence getQuery() {
    return queryField.getText();
  }

  public void setQuery(CharSequence query, boolean submit) {
    queryField.setText(query);
    if (listener != null) {
      // Change is reported only here, from setQuery; androidx also reports each edit typed into
      // the field.
      listener.onQueryTextChange(String.valueOf(query));
    }
    if (submit) {
      submit();
    }
  }

  private void submit() {
    if (listener != null) {
      listener.onQueryTextSubmit(queryField.getText().toString());
    }
  }

  public void setSearchableInfo(SearchableInfo searchableInfo) {
    if (searchableInfo != null && searchableInfo.getHintId() != 0) {
      queryField.setHint(searchableInfo.getHintId());
    }
  }

  public int getMaxWidth() {
    return maxWidth;
  }

  public void setMaxWidth(int maxWidth) {
    this.maxWidth = maxWidth;
  }

  public boolean isIconified() {
    return iconified;
  }

  /**
   * Only records the flag; androidx also expands or collapses the view.
   */
  public void setIconified(boolean iconified) {
    this.iconified = iconified;
  }

  public boolean isIconifiedByDefault() {
    return iconifiedByDefault;
  }

  public void setIconifiedByDefault(boolean iconifiedByDefault) {
    this.iconifiedByDefault = iconifiedByDefault;
  }
}
