/*
 * Gives a dialog typed references to the views of the yir_dialog layout: its confetti view, two
 * texts and two buttons. inflate builds the view tree and passes its root to bind. bind looks up
 * each view by id and hands all five to the private constructor, so each public field is set once
 * and is final.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import static app.ui.bindings.RequiredViews.find;

import com.caldano.focusfunctionalfit.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/** View binding for R.layout.yir_dialog: the confetti, the texts and the two buttons. */
public final class YirDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final KonfettiView animation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View openButton;

  @NonNull
  public final View closeButton;

  private YirDialogBinding(@NonNull View rootView, @NonNull KonfettiView animation, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull View openButton, @NonNull View closeButton) {
    this.rootView = rootView;
    this.animation = animation;
    this.title = title;
    this.subtitle = subtitle;
    this.openButton = openButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YirDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToParent false, so parent only supplies layout parameters
    // and the call returns the layout's own root. addView then attaches it when asked. With true,
    // inflate would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.yir_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  @NonNull
  public static YirDialogBinding bind(@NonNull View rootView) {
    // Java evaluates these arguments left to right, so the views are looked up in the order
    // animation, title, subtitle, open_button, close_button.
    return new YirDialogBinding(rootView, find(rootView, R.id.animation), find(rootView, R.id.title),
        find(rootView, R.id.subtitle), find(rootView, R.id.open_button), find(rootView, R.id.close_button));
  }
}
