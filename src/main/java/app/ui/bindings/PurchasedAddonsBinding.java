/*
 * Typed access to the purchased_addons layout. bind finds the header first and the title inside
 * it, wraps the title in Header, then finds the remaining views on the root. inflate creates the
 * view tree and then delegates to bind. Every lookup goes through RequiredViews.find, so a missing
 * view throws NullPointerException naming its id.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import static app.ui.bindings.RequiredViews.find;

import com.caldano.focusfunctionalfit.R;

/**
 * View binding for R.layout.purchased_addons: the header with its title, the list, the loading
 * view, the message view and the buy-another button.
 */
public final class PurchasedAddonsBinding implements ViewBinding {
  /** The header of the screen. */
  public static final class Header {
    @NonNull
    public final TextView title;

    /**
     * Package-private, so only bindings in this package create a Header.
     */
    Header(@NonNull TextView title) {
      this.title = title;
    }
  }

  @NonNull
  private final View rootView;

  @NonNull
  public final Header header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View loadingView;

  /**
   * The message view, kept under its layout id's name.
   */
  @NonNull
  public final TextView layoutFragmentWithButton;

  @NonNull
  public final Button buyAnotherButton;

  private PurchasedAddonsBinding(@NonNull View rootView, @NonNull Header header, @NonNull RecyclerView recyclerView,
      @NonNull View loadingView, @NonNull TextView layoutFragmentWithButton, @NonNull Button buyAnotherButton) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.layoutFragmentWithButton = layoutFragmentWithButton;
    this.buyAnotherButton = buyAnotherButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedAddonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; a null parent with
    // attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.purchased_addons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static PurchasedAddonsBinding bind(@NonNull View rootView) {
    // The title is searched only inside the header, so a title placed elsewhere in the layout
    // counts as missing; the header's absence is reported before any other view's.
    View header = find(rootView, R.id.header);
    return new PurchasedAddonsBinding(rootView, new Header(find(header, R.id.title)), find(rootView, R.id.recycler_view),
        find(rootView, R.id.loading_view), find(rootView, R.id.layout_fragment_with_button),
        find(rootView, R.id.buy_another_button));
  }
}
