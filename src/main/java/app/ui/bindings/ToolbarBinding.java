/*
 * Binds a layout whose root is itself the toolbar: bind casts the root and wraps it, with no child
 * lookup, and getRoot returns it typed as Toolbar.
 */
package app.ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** View binding for R.layout.layout_toolbar, whose root is the Toolbar itself. */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private ToolbarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A root that is not a Toolbar throws ClassCastException.
    return new ToolbarBinding((Toolbar) rootView);
  }
}
