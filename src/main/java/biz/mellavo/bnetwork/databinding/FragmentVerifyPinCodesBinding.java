/*
 * Wraps the fragment_verify_pin_codes view tree: a submit button, email and mobile code inputs,
 * resend blocks and links, the shown email and number, and two timer texts, all under a
 * RelativeLayout root. Both inflate overloads inflate the layout and pass its root to bind, which
 * must find all fourteen ids before the constructor runs. The constructor only copies them into
 * the public fields. A partly built binding is never returned, since any missing view aborts the
 * whole bind with an exception.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for the fragment_verify_pin_codes layout.
 */
public final class FragmentVerifyPinCodesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressButton btnSubmit;

  @NonNull
  public final TextInputEditText etEmailCode;

  @NonNull
  public final TextInputEditText etMobileCode;

  @NonNull
  public final LinearLayout llEmailCodeResendBlock;

  @NonNull
  public final LinearLayout llMobileCodeResendBlock;

  @NonNull
  public final LinearLayout llSubEmailResend;

  @NonNull
  public final LinearLayout llSubMobileResend;

  /**
   * Only the email code has its TextInputLayout exposed; the mobile code is reached through
   * etMobileCode alone.
   */
  @NonNull
  public final TextInputLayout tilEmailCode;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailCodeResend;

  @NonNull
  public final TextView tvMobileCodeResend;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvTimerEmailCode;

  @NonNull
  public final TextView tvTimerMobileCode;

  private FragmentVerifyPinCodesBinding(@NonNull RelativeLayout rootView, @NonNull CircularProgressButton btnSubmit, @NonNull TextInputEditText etEmailCode, @NonNull TextInputEditText etMobileCode, @NonNull LinearLayout llEmailCodeResendBlock, @NonNull LinearLayout llMobileCodeResendBlock, @NonNull LinearLayout llSubEmailResend, @NonNull LinearLayout llSubMobileResend, @NonNull TextInputLayout tilEmailCode, @NonNull TextView tvEmail, @NonNull TextView tvEmailCodeResend, @NonNull TextView tvMobileCodeResend, @NonNull TextView tvMobileNumber, @NonNull TextView tvTimerEmailCode, @NonNull TextView tvTimerMobileCode) {
    // Stores each view as given and checks or configures none of them, so bind is where their
    // presence is guaranteed.
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmailCode = etEmailCode;
    this.etMobileCode = etMobileCode;
    this.llEmailCodeResendBlock = llEmailCodeResendBlock;
    this.llMobileCodeResendBlock = llMobileCodeResendBlock;
    this.llSubEmailResend = llSubEmailResend;
    this.llSubMobileResend = llSubMobileResend;
    this.tilEmailCode = tilEmailCode;
    this.tvEmail = tvEmail;
    this.tvEmailCodeResend = tvEmailCodeResend;
    this.tvMobileCodeResend = tvMobileCodeResend;
    this.tvMobileNumber = tvMobileNumber;
    this.tvTimerEmailCode = tvTimerEmailCode;
    this.tvTimerMobileCode = tvTimerMobileCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPinCodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root is never attached and its layout attributes get no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPinCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forbidding attachment lets the inflater size the root from the parent's
    // layout params. The addView below is the only place the root gets attached.
    View root = inflater.inflate(R.layout.fragment_verify_pin_codes, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPinCodesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and id is set before each one, so after a break it holds the
    // first id that was absent. For example, if llSubEmailResend is missing, the first five
    // lookups succeed and the block exits with id equal to R.id.llSubEmailResend. The remaining
    // eight lookups are never tried.
    missingId: {
      id = R.id.btnSubmit;
      // The result type is taken from the variable, so a view with this id but of another class
      // fails here with ClassCastException rather than returning null.
      CircularProgressButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etEmailCode;
      TextInputEditText etEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (etEmailCode == null) {
        break missingId;
      }

      id = R.id.etMobileCode;
      TextInputEditText etMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (etMobileCode == null) {
        break missingId;
      }

      id = R.id.llEmailCodeResendBlock;
      LinearLayout llEmailCodeResendBlock = ViewBindings.findChildViewById(rootView, id);
      if (llEmailCodeResendBlock == null) {
        break missingId;
      }

      id = R.id.llMobileCodeResendBlock;
      LinearLayout llMobileCodeResendBlock = ViewBindings.findChildViewById(rootView, id);
      if (llMobileCodeResendBlock == null) {
        break missingId;
      }

      id = R.id.llSubEmailResend;
      LinearLayout llSubEmailResend = ViewBindings.findChildViewById(rootView, id);
      if (llSubEmailResend == null) {
        break missingId;
      }

      id = R.id.llSubMobileResend;
      LinearLayout llSubMobileResend = ViewBindings.findChildViewById(rootView, id);
      if (llSubMobileResend == null) {
        break missingId;
      }

      id = R.id.tilEmailCode;
      TextInputLayout tilEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailCode == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailCodeResend;
      TextView tvEmailCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCodeResend == null) {
        break missingId;
      }

      id = R.id.tvMobileCodeResend;
      TextView tvMobileCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileCodeResend == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvTimerEmailCode;
      TextView tvTimerEmailCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerEmailCode == null) {
        break missingId;
      }

      id = R.id.tvTimerMobileCode;
      TextView tvTimerMobileCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerMobileCode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException. The argument
      // order must match the private constructor's parameter list.
      return new FragmentVerifyPinCodesBinding((RelativeLayout) rootView, btnSubmit, etEmailCode, etMobileCode, llEmailCodeResendBlock, llMobileCodeResendBlock, llSubEmailResend, llSubMobileResend, tilEmailCode, tvEmail, tvEmailCodeResend, tvMobileCodeResend, tvMobileNumber, tvTimerEmailCode, tvTimerMobileCode);
    }
    // getResourceName turns the stored id into its full resource name, which is the only detail
    // the exception carries besides its prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
