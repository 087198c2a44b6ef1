/*
 * Binds the fragment_about layout to typed view fields. inflate builds the view tree and passes it
 * to bind. bind looks up each required child by ID in a fixed order, stops at the first one that
 * is missing, and throws a NullPointerException with that ID's resource name. The account toolbar
 * is wrapped in its own nested binding, and the root serves as both getRoot and contentLayout.
 * Most text views come in label/value pairs; the cookie-settings text is the one without a value
 * partner.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.caldano.focusfunctionalfit.R;
import com.caldano.gritty.ui.util.marianaviews.MarianaProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AboutFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView accountScrollView;

  /**
   * A nested binding built from the account_toolbar view rather than the raw view, so callers
   * reach the toolbar's children through it.
   */
  @NonNull
  public final ToolbarBinding accountToolbar;

  @NonNull
  public final LinearLayout dateItem1;

  /**
   * The same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MarianaProgressBar loadingWheel;

  @NonNull
  public final MaterialTextView textAndroidVersion;

  @NonNull
  public final MaterialTextView textAndroidVersionValue;

  @NonNull
  public final MaterialTextView textAppCookieSettings;

  @NonNull
  public final MaterialTextView textAppDeveloper;

  @NonNull
  public final MaterialTextView textAppDeveloperValue;

  @NonNull
  public final MaterialTextView textAppName;

  @NonNull
  public final MaterialTextView textAppNameValue;

  @NonNull
  public final MaterialTextView textAppPrivacyPolicy;

  @NonNull
  public final MaterialTextView textAppPrivacyPolicyValue;

  @NonNull
  public final MaterialTextView textModel;

  @NonNull
  public final MaterialTextView textModelValue;

  @NonNull
  public final MaterialTextView textVersionNumber;

  @NonNull
  public final MaterialTextView textVersionNumberValue;

  /**
   * Private, so instances come only from bind, which makes sure every argument was found before
   * construction.
   */
  private AboutFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView accountScrollView, @NonNull ToolbarBinding accountToolbar,
      @NonNull LinearLayout dateItem1, @NonNull ConstraintLayout contentLayout,
      @NonNull MarianaProgressBar loadingWheel, @NonNull MaterialTextView textAndroidVersion,
      @NonNull MaterialTextView textAndroidVersionValue,
      @NonNull MaterialTextView textAppCookieSettings,
      @NonNull MaterialTextView textAppDeveloper,
      @NonNull MaterialTextView textAppDeveloperValue,
      @NonNull MaterialTextView textAppName,
      @NonNull MaterialTextView textAppNameValue,
      @NonNull MaterialTextView textAppPrivacyPolicy,
      @NonNull MaterialTextView textAppPrivacyPolicyValue,
      @NonNull MaterialTextView textModel,
      @NonNull MaterialTextView textModelValue,
      @NonNull MaterialTextView textVersionNumber,
      @NonNull MaterialTextView textVersionNumberValue) {
    this.rootView = rootView;
    this.accountScrollView = accountScrollView;
    this.accountToolbar = accountToolbar;
    this.dateItem1 = dateItem1;
    this.contentLayout = contentLayout;
    this.loadingWheel = loadingWheel;
    this.textAndroidVersion = textAndroidVersion;
    this.textAndroidVersionValue = textAndroidVersionValue;
    this.textAppCookieSettings = textAppCookieSettings;
    this.textAppDeveloper = textAppDeveloper;
    this.textAppDeveloperValue = textAppDeveloperValue;
    this.textAppName = textAppName;
    this.textAppNameValue = textAppNameValue;
    this.textAppPrivacyPolicy = textAppPrivacyPolicy;
    this.textAppPrivacyPolicyValue = textAppPrivacyPolicyValue;
    this.textModel = textModel;
    this.textModelValue = textModelValue;
    this.textVersionNumber = textVersionNumber;
    this.textVersionNumberValue = textVersionNumberValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without attaching. The view is attached separately below, so bind runs on the same
    // tree either way.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the view that was not found.
    int id;
    // Labeled block: any break jumps past the return to the error path, leaving id set to the
    // lookup that failed.
    missingId: {
      id = R.id.account_scroll_view;
      // findChildViewById searches only beneath rootView and returns null when nothing matches.
      ScrollView accountScrollView = ViewBindings.findChildViewById(rootView, id);
      if (accountScrollView == null) {
        break missingId;
      }

      id = R.id.account_toolbar;
      // Looked up as a plain View because only its ID is needed here; ToolbarBinding.bind then
      // wraps it.
      View accountToolbar = ViewBindings.findChildViewById(rootView, id);
      if (accountToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_accountToolbar = ToolbarBinding.bind(accountToolbar);

      id = R.id.date_item_1;
      LinearLayout dateItem1 = ViewBindings.findChildViewById(rootView, id);
      if (dateItem1 == null) {
        break missingId;
      }

      // The root itself is the content layout, so it is cast rather than looked up. A root of
      // another type throws ClassCastException here, before any later lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.loading_wheel;
      MarianaProgressBar loadingWheel = ViewBindings.findChildViewById(rootView, id);
      if (loadingWheel == null) {
        break missingId;
      }

      id = R.id.text_android_version;
      MaterialTextView textAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (textAndroidVersion == null) {
        break missingId;
      }

      id = R.id.text_android_version_value;
      MaterialTextView textAndroidVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (textAndroidVersionValue == null) {
        break missingId;
      }

      id = R.id.text_app_cookie_settings;
      MaterialTextView textAppCookieSettings = ViewBindings.findChildViewById(rootView, id);
      if (textAppCookieSettings == null) {
        break missingId;
      }

      id = R.id.text_app_developer;
      MaterialTextView textAppDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (textAppDeveloper == null) {
        break missingId;
      }

      id = R.id.text_app_developer_value;
      MaterialTextView textAppDeveloperValue = ViewBindings.findChildViewById(rootView, id);
      if (textAppDeveloperValue == null) {
        break missingId;
      }

      id = R.id.text_app_name;
      MaterialTextView textAppName = ViewBindings.findChildViewById(rootView, id);
      if (textAppName == null) {
        break missingId;
      }

      id = R.id.text_app_name_value;
      MaterialTextView textAppNameValue = ViewBindings.findChildViewById(rootView, id);
      if (textAppNameValue == null) {
        break missingId;
      }

      id = R.id.text_app_privacy_policy;
      MaterialTextView textAppPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (textAppPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_app_privacy_policy_value;
      MaterialTextView textAppPrivacyPolicyValue = ViewBindings.findChildViewById(rootView, id);
      if (textAppPrivacyPolicyValue == null) {
        break missingId;
      }

      id = R.id.text_model;
      MaterialTextView textModel = ViewBindings.findChildViewById(rootView, id);
      if (textModel == null) {
        break missingId;
      }

      id = R.id.text_model_value;
      MaterialTextView textModelValue = ViewBindings.findChildViewById(rootView, id);
      if (textModelValue == null) {
        break missingId;
      }

      id = R.id.text_version_number;
      MaterialTextView textVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (textVersionNumber == null) {
        break missingId;
      }

      id = R.id.text_version_number_value;
      MaterialTextView textVersionNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (textVersionNumberValue == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast a second time for the rootView
      // field.
      return new AboutFragmentBinding((ConstraintLayout) rootView, accountScrollView,
          binding_accountToolbar, dateItem1, contentLayout, loadingWheel, textAndroidVersion,
          textAndroidVersionValue, textAppCookieSettings, textAppDeveloper, textAppDeveloperValue,
          textAppName, textAppNameValue, textAppPrivacyPolicy, textAppPrivacyPolicyValue, textModel,
          textModelValue, textVersionNumber, textVersionNumberValue);
    }
    // Example: if text_model is absent but every earlier view exists, id is still R.id.text_model,
    // and getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not an IllegalStateException, is what callers of bind and inflate
    // must expect when a layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
