/*
 * Binds a story card layout whose root is a MaterialCardView to typed fields for its image area,
 * text lines, reading-time icon and a layout guideline. bind casts the root first, then resolves
 * twelve children by id in a fixed order. The first absent child makes it throw
 * NullPointerException with that id's resource name, so no partly filled instance is returned.
 * Both inflate overloads end in bind, which can also be called directly on a view inflated
 * elsewhere.
 */
package bb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.audiencemedia.app2372.R;
import com.google.android.material.card.MaterialCardView;
import com.calnovo.core.presentation.view.ImageViewCroppedTop;

public final class StoryRecyclerItemSquareBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView: bind casts the root once into this variable and once more for the
   * private field.
   */
  @NonNull
  public final MaterialCardView articleCard;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still requires it; removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ImageView readingTimeIv;

  @NonNull
  public final TextView storyExcerpt;

  @NonNull
  public final TextView storyHeadingSeparation;

  /**
   * Declared as ImageViewCroppedTop, so the view with story_image must be that class. The generic
   * lookup is cast at the assignment, and a view of any other class throws ClassCastException
   * there.
   */
  @NonNull
  public final ImageViewCroppedTop storyImage;

  /**
   * Image, placeholder and wrapper are three separate required lookups; bind does not check that
   * the first two sit inside the wrapper.
   */
  @NonNull
  public final ImageView storyImagePlaceholder;

  @NonNull
  public final FrameLayout storyImageWrapper;

  @NonNull
  public final TextView storyIssueName;

  @NonNull
  public final TextView storyPublicationName;

  @NonNull
  public final TextView storyReadingTime;

  @NonNull
  public final TextView storySection;

  @NonNull
  public final TextView storyTitle;

  /**
   * Private, so every instance comes from bind with all twelve children present.
   */
  private StoryRecyclerItemSquareBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView articleCard, @NonNull Guideline bottomGuideline,
      @NonNull ImageView readingTimeIv, @NonNull TextView storyExcerpt,
      @NonNull TextView storyHeadingSeparation, @NonNull ImageViewCroppedTop storyImage,
      @NonNull ImageView storyImagePlaceholder, @NonNull FrameLayout storyImageWrapper,
      @NonNull TextView storyIssueName, @NonNull TextView storyPublicationName,
      @NonNull TextView storyReadingTime, @NonNull TextView storySection,
      @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.articleCard = articleCard;
    this.bottomGuideline = bottomGuideline;
    this.readingTimeIv = readingTimeIv;
    this.storyExcerpt = storyExcerpt;
    this.storyHeadingSeparation = storyHeadingSeparation;
    this.storyImage = storyImage;
    this.storyImagePlaceholder = storyImagePlaceholder;
    this.storyImageWrapper = storyImageWrapper;
    this.storyIssueName = storyIssueName;
    this.storyPublicationName = storyPublicationName;
    this.storyReadingTime = storyReadingTime;
    this.storySection = storySection;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryRecyclerItemSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; bind
   * always receives the card root itself.
   */
  @NonNull
  public static StoryRecyclerItemSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.story_recycler_item_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the billing and item bindings, this one casts the root before the lookups. A root of
   * the wrong type therefore throws ClassCastException even when every child exists.
   */
  @NonNull
  public static StoryRecyclerItemSquareBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      MaterialCardView articleCard = (MaterialCardView) rootView;

      // Example: if only story_title is absent, all eleven earlier lookups succeed, id ends as
      // story_title, and the message names it. A layout missing both story_excerpt and story_title
      // reports only story_excerpt, because lookups stop at the first failure.
      id = R.id.bottom_guideline;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.reading_time_iv;
      ImageView readingTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (readingTimeIv == null) {
        break missingId;
      }

      id = R.id.story_excerpt;
      TextView storyExcerpt = ViewBindings.findChildViewById(rootView, id);
      if (storyExcerpt == null) {
        break missingId;
      }

      id = R.id.story_heading_separation;
      TextView storyHeadingSeparation = ViewBindings.findChildViewById(rootView, id);
      if (storyHeadingSeparation == null) {
        break missingId;
      }

      id = R.id.story_image;
      ImageViewCroppedTop storyImage = ViewBindings.findChildViewById(rootView, id);
      if (storyImage == null) {
        break missingId;
      }

      id = R.id.story_image_placeholder;
      ImageView storyImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (storyImagePlaceholder == null) {
        break missingId;
      }

      id = R.id.story_image_wrapper;
      FrameLayout storyImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (storyImageWrapper == null) {
        break missingId;
      }

      id = R.id.story_issue_name;
      TextView storyIssueName = ViewBindings.findChildViewById(rootView, id);
      if (storyIssueName == null) {
        break missingId;
      }

      id = R.id.story_publication_name;
      TextView storyPublicationName = ViewBindings.findChildViewById(rootView, id);
      if (storyPublicationName == null) {
        break missingId;
      }

      id = R.id.story_reading_time;
      TextView storyReadingTime = ViewBindings.findChildViewById(rootView, id);
      if (storyReadingTime == null) {
        break missingId;
      }

      id = R.id.story_section;
      TextView storySection = ViewBindings.findChildViewById(rootView, id);
      if (storySection == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = ViewBindings.findChildViewById(rootView, id);
      if (storyTitle == null) {
        break missingId;
      }

      // rootView is cast again here; the result is the same object as articleCard.
      return new StoryRecyclerItemSquareBinding((MaterialCardView) rootView, articleCard,
          bottomGuideline, readingTimeIv, storyExcerpt, storyHeadingSeparation, storyImage,
          storyImagePlaceholder, storyImageWrapper, storyIssueName, storyPublicationName,
          storyReadingTime, storySection, storyTitle);
    }
    // getResourceName turns id into its package:type/name form, and throws
    // Resources.NotFoundException instead if the id is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
