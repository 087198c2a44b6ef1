/*
 * Binds the fragment_payment_methods layout to typed fields for an add-card button, a loading
 * wheel and a payment-method list. inflate builds the layout and calls bind. bind checks the three
 * child views in order and throws a NullPointerException naming the first missing ID.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.focusfunctionalfit.R;
import com.caldano.gritty.ui.util.marianaviews.MarianaFAB;
import com.caldano.gritty.ui.util.marianaviews.MarianaProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodsFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MarianaFAB addCardButton;

  /**
   * Same object as rootView: bind casts the root coordinator layout into this field.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final MarianaProgressBar loadingWheel;

  @NonNull
  public final RecyclerView recyclerViewPaymentMethods;

  private PaymentMethodsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MarianaFAB addCardButton, @NonNull CoordinatorLayout container,
      @NonNull MarianaProgressBar loadingWheel,
      @NonNull RecyclerView recyclerViewPaymentMethods) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.container = container;
    this.loadingWheel = loadingWheel;
    this.recyclerViewPaymentMethods = recyclerViewPaymentMethods;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from the parent.
    // Attachment, if requested, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodsFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.button_add_card;
      MarianaFAB addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      // Taken from the root by cast, since findChildViewById searches only below rootView; a root
      // that is not a CoordinatorLayout throws ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.loading_wheel;
      MarianaProgressBar loadingWheel = ViewBindings.findChildViewById(rootView, id);
      if (loadingWheel == null) {
        break missingId;
      }

      id = R.id.recyclerview_payment_methods;
      RecyclerView recyclerViewPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentMethods == null) {
        break missingId;
      }

      return new PaymentMethodsFragmentBinding((CoordinatorLayout) rootView, addCardButton,
          container, loadingWheel, recyclerViewPaymentMethods);
    }
    // Example: with the button and wheel present but recyclerview_payment_methods absent, id holds
    // R.id.recyclerview_payment_methods, and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
