/*
 * Typed access to the share layout included in other screens. bind looks up the share button among
 * the children of the given root. It throws NullPointerException naming the id's resource when the
 * button is absent, so a bad include fails while binding rather than on first use.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldano.focusfunctionalfit.R;

/** View binding for R.layout.layout_share, included in other layouts: the share button. */
public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView shareButton;

  private LayoutShareBinding(@NonNull View rootView, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Throws NullPointerException when the layout lacks the share button. */
  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // Returns null when no child has this id; the result is assigned to ImageView without a check,
    // so a view of another class with this id throws ClassCastException.
    ImageView shareButton = ViewBindings.findChildViewById(rootView, R.id.share_button);
    if (shareButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.share_button));
    }
    return new LayoutShareBinding(rootView, shareButton);
  }
}
