/*
 * Wraps the fragment_pdf layout in typed fields: a loading-view sub-binding and a LinearLayout
 * under a RelativeLayout root. inflate creates the view tree and passes it to bind. bind returns
 * both children or throws, naming the first missing id.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

public final class FragmentPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingViewLayoutBinding circularProgressbar;

  @NonNull
  public final LinearLayout pdfLayout;

  private FragmentPdfBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewLayoutBinding circularProgressbar, @NonNull LinearLayout pdfLayout) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.pdfLayout = pdfLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachment is done below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The loading view is checked first, so if both children are absent, the error names
    // circularProgressbar.
    missingId: {
      id = R.id.circularProgressbar;
      View circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }
      LoadingViewLayoutBinding binding_circularProgressbar = LoadingViewLayoutBinding.bind(circularProgressbar);

      id = R.id.pdf_layout;
      LinearLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentPdfBinding((RelativeLayout) rootView, binding_circularProgressbar,
          pdfLayout);
    }
    // The numeric id is turned into a package:type/entry name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
