/*
 * Binds the issue buttons layout: three CalnovoConversionButtons with their price, VAT,
 * description and disclaimer texts, plus barriers, a guideline and a nested binding for the
 * ghost-mode sub-layout. inflate builds the tree and calls bind. bind resolves each required child
 * in a fixed order and fails at the first missing one with a NullPointerException naming it. Four
 * optional children are looked up without a check and may be null. The nested
 * IssueButtonsViewGhostModeBinding comes from calling that class's bind on the found child, so its
 * own required-view check also runs during this bind.
 */
package bb;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.audiencemedia.app2372.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

/**
 * A view binding class for layout/issue_buttons_view.xml
 */
public final class IssueButtonsViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it refers to the same object as buttonsContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so this has the same identity as rootView.
   */
  @NonNull
  public final ConstraintLayout buttonsContainer;

  /**
   * Wraps the child with id buttons_container_ghost_mode, built by delegating to
   * IssueButtonsViewGhostModeBinding.bind.
   */
  @NonNull
  public final IssueButtonsViewGhostModeBinding buttonsContainerGhostMode;

  /**
   * Null when the inflated layout variant lacks a view with this id.
   */
  @Nullable
  public final Guideline buttonsGuideline;

  @NonNull
  public final TextView disclaimerText;

  @NonNull
  public final Barrier disclaimerTextBarrier;

  @NonNull
  public final TextView freeTrialLabel;

  @NonNull
  public final ConstraintLayout issuePriceContainer;

  @NonNull
  public final TextView pricePerIssue;

  /**
   * The cast in bind throws ClassCastException if the view with this id is of another class,
   * rather than producing the missing-view message.
   */
  @NonNull
  public final CalnovoConversionButton readAycrButton;

  @NonNull
  public final CalnovoConversionButton singleIssueButton;

  @NonNull
  public final TextView singleIssuePrice;

  @NonNull
  public final TextView singleIssueVat;

  @NonNull
  public final CalnovoConversionButton subscribeButton;

  @NonNull
  public final TextView subscribeDescription;

  /**
   * Optional like buttonsGuideline, so it is null whenever the variant omits it.
   */
  @Nullable
  public final ConstraintLayout subscribeFreeTrialPriceContainer;

  @NonNull
  public final TextView subscribeOldPrice;

  @NonNull
  public final TextView subscribePrice;

  /**
   * Typed as a plain View, so any view class with this id meets the requirement.
   */
  @NonNull
  public final View subscribePriceContainer;

  @NonNull
  public final TextView subscribePriceWithOffer;

  @NonNull
  public final TextView subscribeVat;

  /**
   * Optional, as is subscriptionBarrierStub below.
   */
  @Nullable
  public final Barrier subscriptionBarrier;

  @Nullable
  public final View subscriptionBarrierStub;

  private IssueButtonsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsContainer,
      @NonNull IssueButtonsViewGhostModeBinding buttonsContainerGhostMode,
      @Nullable Guideline buttonsGuideline, @NonNull TextView disclaimerText,
      @NonNull Barrier disclaimerTextBarrier, @NonNull TextView freeTrialLabel,
      @NonNull ConstraintLayout issuePriceContainer, @NonNull TextView pricePerIssue,
      @NonNull CalnovoConversionButton readAycrButton,
      @NonNull CalnovoConversionButton singleIssueButton, @NonNull TextView singleIssuePrice,
      @NonNull TextView singleIssueVat, @NonNull CalnovoConversionButton subscribeButton,
      @NonNull TextView subscribeDescription,
      @Nullable ConstraintLayout subscribeFreeTrialPriceContainer,
      @NonNull TextView subscribeOldPrice, @NonNull TextView subscribePrice,
      @NonNull View subscribePriceContainer, @NonNull TextView subscribePriceWithOffer,
      @NonNull TextView subscribeVat, @Nullable Barrier subscriptionBarrier,
      @Nullable View subscriptionBarrierStub) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.buttonsContainerGhostMode = buttonsContainerGhostMode;
    this.buttonsGuideline = buttonsGuideline;
    this.disclaimerText = disclaimerText;
    this.disclaimerTextBarrier = disclaimerTextBarrier;
    this.freeTrialLabel = freeTrialLabel;
    this.issuePriceContainer = issuePriceContainer;
    this.pricePerIssue = pricePerIssue;
    this.readAycrButton = readAycrButton;
    this.singleIssueButton = singleIssueButton;
    this.singleIssuePrice = singleIssuePrice;
    this.singleIssueVat = singleIssueVat;
    this.subscribeButton = subscribeButton;
    this.subscribeDescription = subscribeDescription;
    this.subscribeFreeTrialPriceContainer = subscribeFreeTrialPriceContainer;
    this.subscribeOldPrice = subscribeOldPrice;
    this.subscribePrice = subscribePrice;
    this.subscribePriceContainer = subscribePriceContainer;
    this.subscribePriceWithOffer = subscribePriceWithOffer;
    this.subscribeVat = subscribeVat;
    this.subscriptionBarrier = subscriptionBarrier;
    this.subscriptionBarrierStub = subscriptionBarrierStub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static IssueButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // done explicitly below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.issue_buttons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueButtonsViewBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup sets id before searching, so a break leaves id at the missing view and
    // the code after this block names it. Lookups run in field order, the first missing one wins,
    // and later ones are not searched.
    missingId: {
      // The root layout itself is the buttons container
      ConstraintLayout buttonsContainer = (ConstraintLayout) rootView;

      // The ghost-mode child is checked first. If it is present, its binding's own bind can still
      // throw for its missing buttons_container before any other view here is checked.
      id = R.id.buttons_container_ghost_mode;
      View buttonsContainerGhostMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainerGhostMode == null) {
        break missingId;
      }
      IssueButtonsViewGhostModeBinding buttonsContainerGhostModeBinding = IssueButtonsViewGhostModeBinding.bind(buttonsContainerGhostMode);

      // Optional view, may be absent in some layout variants
      Guideline buttonsGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.buttons_guideline);

      // From here on each required view follows the same pattern: set id, look up, break on null.
      id = R.id.disclaimer_text;
      TextView disclaimerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.disclaimer_text_barrier;
      Barrier disclaimerTextBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextBarrier == null) {
        break missingId;
      }

      id = R.id.free_trial_label;
      TextView freeTrialLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeTrialLabel == null) {
        break missingId;
      }

      id = R.id.issue_price_container;
      ConstraintLayout issuePriceContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (issuePriceContainer == null) {
        break missingId;
      }

      id = R.id.price_per_issue;
      TextView pricePerIssue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pricePerIssue == null) {
        break missingId;
      }

      id = R.id.read_aycr_button;
      CalnovoConversionButton readAycrButton = (CalnovoConversionButton) ViewBindings.findChildViewById(rootView, id);
      if (readAycrButton == null) {
        break missingId;
      }

      id = R.id.single_issue_button;
      CalnovoConversionButton singleIssueButton = (CalnovoConversionButton) ViewBindings.findChildViewById(rootView, id);
      if (singleIssueButton == null) {
        break missingId;
      }

      id = R.id.single_issue_price;
      TextView singleIssuePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (singleIssuePrice == null) {
        break missingId;
      }

      id = R.id.single_issue_vat;
      TextView singleIssueVat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (singleIssueVat == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      CalnovoConversionButton subscribeButton = (CalnovoConversionButton) ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_description;
      TextView subscribeDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeDescription == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      ConstraintLayout subscribeFreeTrialPriceContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.subscribe_free_trial_price_container);

      id = R.id.subscribe_old_price;
      TextView subscribeOldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeOldPrice == null) {
        break missingId;
      }

      id = R.id.subscribe_price;
      TextView subscribePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribePrice == null) {
        break missingId;
      }

      id = R.id.subscribe_price_container;
      // No cast here, so any view class with this id passes.
      View subscribePriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_price_with_offer;
      TextView subscribePriceWithOffer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribePriceWithOffer == null) {
        break missingId;
      }

      id = R.id.subscribe_vat;
      TextView subscribeVat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscribeVat == null) {
        break missingId;
      }

      // Optional views, may be absent in some layout variants
      Barrier subscriptionBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.subscription_barrier);
      // Like subscriptionBarrier, it is looked up by a literal id without assigning id, so its
      // absence never reaches the failure path.
      View subscriptionBarrierStub = ViewBindings.findChildViewById(rootView, R.id.subscription_barrier_stub);

      // Reached only when every required lookup succeeded; the four optional arguments may be
      // null.
      return new IssueButtonsViewBinding((ConstraintLayout) rootView, buttonsContainer,
          buttonsContainerGhostModeBinding, buttonsGuideline, disclaimerText,
          disclaimerTextBarrier, freeTrialLabel, issuePriceContainer, pricePerIssue, readAycrButton,
          singleIssueButton, singleIssuePrice, singleIssueVat, subscribeButton, subscribeDescription,
          subscribeFreeTrialPriceContainer, subscribeOldPrice, subscribePrice,
          subscribePriceContainer, subscribePriceWithOffer, subscribeVat, subscriptionBarrier,
          subscriptionBarrierStub);
    }
    // Resolves the last assigned id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
