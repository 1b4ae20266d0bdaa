/*
 * Binds the ghost-mode variant of the issue buttons layout, whose root is a ShimmerLayout. Unlike
 * the sibling bindings, bind requires only one child, buttons_container, and throws at once if it
 * is absent. Every other child is looked up without a check and stored as possibly null. The root
 * is cast once and passed twice to the private constructor, so rootView and
 * issueButtonsViewGhostModeId are the same object. IssueButtonsViewBinding builds an instance of
 * this class by calling bind on its nested ghost-mode child.
 */
package bb;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.audiencemedia.app2372.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * A view binding class for layout/issue_buttons_view_ghost_mode.xml
 */
public final class IssueButtonsViewGhostModeBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same reference as issueButtonsViewGhostModeId.
   */
  @NonNull
  private final ShimmerLayout rootView;

  /**
   * The only child bind requires; if it is absent, a NullPointerException is raised before
   * anything else is looked up.
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  @Nullable
  public final View buyButtonGhostMode;

  @Nullable
  public final ConstraintLayout buyContainerGhostMode;

  /**
   * Cast to Button, so a view with this id of another class throws ClassCastException even though
   * the field itself may be null.
   */
  @Nullable
  public final Button firstButton;

  @Nullable
  public final View firstText;

  /**
   * Null if the variant has no guideline with this id.
   */
  @Nullable
  public final Guideline half;

  /**
   * Not found by id; it is the root view itself cast to ShimmerLayout.
   */
  @NonNull
  public final ShimmerLayout issueButtonsViewGhostModeId;

  @Nullable
  public final Button secondButton;

  @Nullable
  public final View secondText;

  @Nullable
  public final View singleIssuePriceGhostMode;

  @Nullable
  public final View subscribeButtonGhostMode;

  @Nullable
  public final ConstraintLayout subscribeContainerGhostMode;

  @Nullable
  public final View subscribeDescriptionGhostMode;

  @Nullable
  public final ConstraintLayout subscribeDiscPriceContainerGhostMode;

  @Nullable
  public final ConstraintLayout subscribePriceContainerGhostMode;

  /**
   * A plain View here, unlike the TextView of the same name in IssueButtonsViewBinding; null when
   * absent.
   */
  @Nullable
  public final View subscribePriceWithOffer;

  /**
   * Private, so only bind creates instances, passing the root both as rootView and as
   * issueButtonsViewGhostModeId.
   */
  private IssueButtonsViewGhostModeBinding(@NonNull ShimmerLayout rootView,
      @NonNull ConstraintLayout buttonsContainer, @Nullable View buyButtonGhostMode,
      @Nullable ConstraintLayout buyContainerGhostMode, @Nullable Button firstButton,
      @Nullable View firstText, @Nullable Guideline half,
      @NonNull ShimmerLayout issueButtonsViewGhostModeId, @Nullable Button secondButton,
      @Nullable View secondText, @Nullable View singleIssuePriceGhostMode,
      @Nullable View subscribeButtonGhostMode,
      @Nullable ConstraintLayout subscribeContainerGhostMode,
      @Nullable View subscribeDescriptionGhostMode,
      @Nullable ConstraintLayout subscribeDiscPriceContainerGhostMode,
      @Nullable ConstraintLayout subscribePriceContainerGhostMode,
      @Nullable View subscribePriceWithOffer) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.buyButtonGhostMode = buyButtonGhostMode;
    this.buyContainerGhostMode = buyContainerGhostMode;
    this.firstButton = firstButton;
    this.firstText = firstText;
    this.half = half;
    this.issueButtonsViewGhostModeId = issueButtonsViewGhostModeId;
    this.secondButton = secondButton;
    this.secondText = secondText;
    this.singleIssuePriceGhostMode = singleIssuePriceGhostMode;
    this.subscribeButtonGhostMode = subscribeButtonGhostMode;
    this.subscribeContainerGhostMode = subscribeContainerGhostMode;
    this.subscribeDescriptionGhostMode = subscribeDescriptionGhostMode;
    this.subscribeDiscPriceContainerGhostMode = subscribeDiscPriceContainerGhostMode;
    this.subscribePriceContainerGhostMode = subscribePriceContainerGhostMode;
    this.subscribePriceWithOffer = subscribePriceWithOffer;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueButtonsViewGhostModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueButtonsViewGhostModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only provides layout params; the addView
    // below attaches explicitly and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.issue_buttons_view_ghost_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueButtonsViewGhostModeBinding bind(@NonNull View rootView) {
    // There is no labeled block here: with a single required view, the missing case is handled
    // inline right after the lookup.
    int id;
    id = R.id.buttons_container;
    ConstraintLayout buttonsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
    if (buttonsContainer == null) {
      // Converts the id to its resource name so the exception identifies the missing container.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The remaining views are optional and may be absent in some layout variants
    View buyButtonGhostMode = ViewBindings.findChildViewById(rootView, R.id.buy_button_ghost_mode);
    ConstraintLayout buyContainerGhostMode = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
        R.id.buy_container_ghost_mode);
    Button firstButton = (Button) ViewBindings.findChildViewById(rootView, R.id.first_button);
    View firstText = ViewBindings.findChildViewById(rootView, R.id.first_text);
    Guideline half = (Guideline) ViewBindings.findChildViewById(rootView, R.id.half);

    // This cast happens after buttons_container and several optional lookups, so a root that is
    // not a ShimmerLayout throws ClassCastException here and not earlier.
    ShimmerLayout issueButtonsViewGhostModeId = (ShimmerLayout) rootView;

    Button secondButton = (Button) ViewBindings.findChildViewById(rootView, R.id.second_button);
    View secondText = ViewBindings.findChildViewById(rootView, R.id.second_text);
    View singleIssuePriceGhostMode = ViewBindings.findChildViewById(rootView, R.id.single_issue_price_ghost_mode);
    View subscribeButtonGhostMode = ViewBindings.findChildViewById(rootView, R.id.subscribe_button_ghost_mode);
    ConstraintLayout subscribeContainerGhostMode = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
        R.id.subscribe_container_ghost_mode);
    View subscribeDescriptionGhostMode = ViewBindings.findChildViewById(rootView,
        R.id.subscribe_description_ghost_mode);
    ConstraintLayout subscribeDiscPriceContainerGhostMode = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
        R.id.subscribe_disc_price_container_ghost_mode);
    ConstraintLayout subscribePriceContainerGhostMode = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
        R.id.subscribe_price_container_ghost_mode);
    View subscribePriceWithOffer = ViewBindings.findChildViewById(rootView, R.id.subscribe_price_with_offer);

    // The first and eighth arguments are the same root object, filling both rootView and
    // issueButtonsViewGhostModeId.
    return new IssueButtonsViewGhostModeBinding(issueButtonsViewGhostModeId, buttonsContainer,
        buyButtonGhostMode, buyContainerGhostMode, firstButton, firstText, half,
        issueButtonsViewGhostModeId, secondButton, secondText, singleIssuePriceGhostMode,
        subscribeButtonGhostMode, subscribeContainerGhostMode, subscribeDescriptionGhostMode,
        subscribeDiscPriceContainerGhostMode, subscribePriceContainerGhostMode,
        subscribePriceWithOffer);
  }
}
