/*
 * Holds typed references to the views of a suggestion form layout, made up of four text fields,
 * each with its container, a button and a loading include. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child by id in a fixed order. If a
 * lookup fails it stops at that first missing view and throws a NullPointerException naming that
 * view's resource; otherwise it builds the immutable binding.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentSuggestionBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnChange;

  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final RelativeLayout llEmail;

  @NonNull
  public final RelativeLayout llName;

  @NonNull
  public final RelativeLayout llPhonenumber;

  @NonNull
  public final RelativeLayout llSuggestion;

  private FragmentSuggestionBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnChange, @NonNull LoadingViewLayoutBinding circularProgressbar,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull EditText etSuggestion, @NonNull RelativeLayout llEmail,
      @NonNull RelativeLayout llName, @NonNull RelativeLayout llPhonenumber,
      @NonNull RelativeLayout llSuggestion) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.circularProgressbar = circularProgressbar;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSuggestion = etSuggestion;
    this.llEmail = llEmail;
    this.llName = llName;
    this.llPhonenumber = llPhonenumber;
    this.llSuggestion = llSuggestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here; attaching is done by hand below, so parent
    // must be non-null whenever attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.fragment_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestionBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, which the code after the block turns into the error message.
    missingId: {
      id = R.id.btnChange;
      MaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      // The include's root is wrapped in its own binding, so callers reach its inner views through
      // LoadingViewLayoutBinding rather than a plain View.
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etSuggestion;
      EditText etSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.llEmail;
      RelativeLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.llName;
      RelativeLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llPhonenumber;
      RelativeLayout llPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (llPhonenumber == null) {
        break missingId;
      }

      id = R.id.llSuggestion;
      RelativeLayout llSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestion == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is cast to RelativeLayout, so a root
      // of any other type fails here with a ClassCastException.
      return new FragmentSuggestionBinding((RelativeLayout) rootView, btnChange,
          binding_circularProgressbar, etEmail, etName, etPhone, etSuggestion, llEmail, llName,
          llPhonenumber, llSuggestion);
    }
    // When several views are missing, only the first one in lookup order, starting with btnChange,
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
