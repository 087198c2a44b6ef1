/*
 * Single lookup that the bindings share: it turns a missing required view into a
 * NullPointerException carrying the id's resource name.
 */
package app.ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/** The lookup of the hand-written bindings that name the first view their layout lacks. */
public final class RequiredViews {
  /**
   * Private constructor: the class only offers the static find.
   */
  private RequiredViews() {
  }

  /** The child of rootView with this id; throws NullPointerException naming the id when there is none. */
  @NonNull
  public static <T extends View> T find(@NonNull View rootView, int id) {
    // T is inferred at the call site and not checked here, so a view of another class throws
    // ClassCastException in the caller.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
