/*
 * Gives typed access to the views of the fragment_profile layout: an edit profile button, six text
 * inputs, an image frame with add and copy icons, six RelativeLayout rows and a detail text. The
 * inflate overloads inflate the layout and forward its root to bind. bind resolves all seventeen
 * children in a fixed order and calls the private constructor only when every one was found, so
 * each public field is non-null. If any lookup fails, binding stops at that view and throws a
 * NullPointerException whose message names its resource. getRoot returns the bound RelativeLayout
 * root.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnEditProfile;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etReferalCode;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final FrameLayout ffImg;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final RelativeLayout llEmail;

  @NonNull
  public final RelativeLayout llName;

  @NonNull
  public final RelativeLayout llPhonenumber;

  @NonNull
  public final RelativeLayout llPwd;

  @NonNull
  public final RelativeLayout llReferalCode;

  @NonNull
  public final RelativeLayout llUserName;

  @NonNull
  public final TextView tvProfileDetail;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found and is
   * non-null.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnEditProfile, @NonNull EditText etEmail, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull EditText etReferalCode,
      @NonNull EditText etUserName, @NonNull FrameLayout ffImg, @NonNull ImageView ivAddImg,
      @NonNull ImageView ivCopy, @NonNull RelativeLayout llEmail, @NonNull RelativeLayout llName,
      @NonNull RelativeLayout llPhonenumber, @NonNull RelativeLayout llPwd,
      @NonNull RelativeLayout llReferalCode, @NonNull RelativeLayout llUserName,
      @NonNull TextView tvProfileDetail) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.etReferalCode = etReferalCode;
    this.etUserName = etUserName;
    this.ffImg = ffImg;
    this.ivAddImg = ivAddImg;
    this.ivCopy = ivCopy;
    this.llEmail = llEmail;
    this.llName = llName;
    this.llPhonenumber = llPhonenumber;
    this.llPwd = llPwd;
    this.llReferalCode = llReferalCode;
    this.llUserName = llUserName;
    this.tvProfileDetail = tvProfileDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the caller must place getRoot() in a hierarchy
    // before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the profile layout root itself rather than the
    // parent. That lets bind and its RelativeLayout cast always work on the layout root, while
    // addView below performs any requested attach.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that, after a break, it still holds the id of the view
    // that was not found.
    int id;
    missingId: {
      // The seventeen lookups run in field order and stop at the first null. For example, if the
      // six inputs are found but ffImg is missing, the loop breaks with id set to R.id.ffImg, and
      // none of the later image or row views is searched for.
      id = R.id.btnEditProfile;
      MaterialButton btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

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

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etReferalCode;
      EditText etReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (etReferalCode == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ffImg;
      FrameLayout ffImg = ViewBindings.findChildViewById(rootView, id);
      if (ffImg == null) {
        break missingId;
      }

      id = R.id.ivAddImg;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      // The six row containers are looked up as RelativeLayout. A view with one of these ids but a
      // different class would fail the generic cast with ClassCastException instead of producing a
      // null.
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

      id = R.id.llPwd;
      RelativeLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.llReferalCode;
      RelativeLayout llReferalCode = ViewBindings.findChildViewById(rootView, id);
      if (llReferalCode == null) {
        break missingId;
      }

      id = R.id.llUserName;
      RelativeLayout llUserName = ViewBindings.findChildViewById(rootView, id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.tvProfileDetail;
      TextView tvProfileDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileDetail == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. Arguments follow the constructor's parameter
      // order, and the root must be a RelativeLayout for the cast to succeed.
      return new FragmentProfileBinding((RelativeLayout) rootView, btnEditProfile, etEmail, etName,
          etPhone, etPwd, etReferalCode, etUserName, ffImg, ivAddImg, ivCopy, llEmail, llName,
          llPhonenumber, llPwd, llReferalCode, llUserName, tvProfileDetail);
    }
    // Converts the numeric id into its resource name so the message identifies which required view
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
