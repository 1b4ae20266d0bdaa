/*
 * Binds a card layout made of five placeholder views inside a MaterialCardView root. inflate
 * builds R.layout.feature_article_item_ghost_mode_base, and bind finds each placeholder by id.
 * Every field is typed as plain View, so no cast is applied to the children and any view type with
 * the right id is accepted. Only the root is cast, to MaterialCardView, which getRoot returns.
 */
package bb;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.audiencemedia.app2372.R;
import com.google.android.material.card.MaterialCardView;

public final class FeatureArticleItemGhostModeBaseBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final View articleExcerptPlaceholder;

  public final View articleHeaderPlaceholder;

  public final View articleTimePlaceholder;

  public final View articleTitlePlaceholder;

  public final View storyImage;

  private FeatureArticleItemGhostModeBaseBinding(MaterialCardView rootView,
      View articleExcerptPlaceholder, View articleHeaderPlaceholder, View articleTimePlaceholder,
      View articleTitlePlaceholder, View storyImage) {
    this.rootView = rootView;
    this.articleExcerptPlaceholder = articleExcerptPlaceholder;
    this.articleHeaderPlaceholder = articleHeaderPlaceholder;
    this.articleTimePlaceholder = articleTimePlaceholder;
    this.articleTitlePlaceholder = articleTitlePlaceholder;
    this.storyImage = storyImage;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static FeatureArticleItemGhostModeBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeatureArticleItemGhostModeBaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; addView below does so when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.feature_article_item_ghost_mode_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeatureArticleItemGhostModeBaseBinding bind(View rootView) {
    int id;
    // Lookups run excerpt, header, time, title, then story_image, and id holds the latest one, so
    // a break reports the first absent placeholder.
    missingId: {
      id = R.id.article_excerpt_placeholder;
      View articleExcerptPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (articleExcerptPlaceholder == null) {
        break missingId;
      }

      id = R.id.article_header_placeholder;
      View articleHeaderPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (articleHeaderPlaceholder == null) {
        break missingId;
      }

      id = R.id.article_time_placeholder;
      View articleTimePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (articleTimePlaceholder == null) {
        break missingId;
      }

      id = R.id.article_title_placeholder;
      View articleTitlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (articleTitlePlaceholder == null) {
        break missingId;
      }

      id = R.id.story_image;
      // storyImage is kept as a plain View like the placeholders, so image-specific methods need a
      // cast by whoever uses the field.
      View storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      return new FeatureArticleItemGhostModeBaseBinding((MaterialCardView) rootView,
          articleExcerptPlaceholder, articleHeaderPlaceholder, articleTimePlaceholder,
          articleTitlePlaceholder, storyImage);
    }
    // Example: a layout missing only article_time_placeholder yields a message ending in that id's
    // resource name, after the excerpt and header views were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
