/*
 * Typed access to the class_detail layout: bind resolves each required child once and keeps it in
 * a final field, so callers never search the view tree again. inflate creates the view tree and
 * then delegates to bind. Any missing child fails at once through RequiredViews.find. The included
 * share layout is found like any other child, then handed to LayoutShareBinding.bind, which looks
 * for the share button inside it.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import static app.ui.bindings.RequiredViews.find;

import com.caldano.focusfunctionalfit.R;

/**
 * View binding for R.layout.class_detail: the class's list, the empty state, the secondary message,
 * the action button, the snackbar anchor and the included share layout.
 */
public final class ClassDetailBinding implements ViewBinding {
  /**
   * Kept only so getRoot can return the view bind was given.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final TextView secondaryMessage;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final View snackbarAnchor;

  @NonNull
  public final LayoutShareBinding shareLayout;

  private ClassDetailBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyState, @NonNull TextView secondaryMessage, @NonNull TextView actionButton,
      @NonNull View snackbarAnchor, @NonNull LayoutShareBinding shareLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.secondaryMessage = secondaryMessage;
    this.actionButton = actionButton;
    this.snackbarAnchor = snackbarAnchor;
    this.shareLayout = shareLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root rather than
    // the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.class_detail, parent, false);
    // With attachToParent true, parent must not be null despite @Nullable, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static ClassDetailBinding bind(@NonNull View rootView) {
    // The views are looked up in argument order, so the error names the first missing one in that
    // order; the type of each find is inferred from the constructor parameter, so a view of the
    // wrong class throws ClassCastException here.
    return new ClassDetailBinding(rootView, find(rootView, R.id.recycler_view), find(rootView, R.id.empty_state),
        find(rootView, R.id.secondary_message), find(rootView, R.id.action_button),
        find(rootView, R.id.snackbar_anchor), LayoutShareBinding.bind(find(rootView, R.id.share_layout)));
  }
}
