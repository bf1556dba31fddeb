/*
 * Holds typed references for the stats_bar layout: a ConstraintLayout root and its RecyclerView
 * child. Both inflate overloads inflate the layout unattached, add it to the parent if asked, and
 * pass the root to bind. bind looks up the RecyclerView by ID and throws if it is absent.
 */
package biz.mellavo.bnetwork.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import biz.mellavo.bnetwork.R;

public final class StatsBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStatsBar;

  private StatsBarBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvStatsBar) {
    this.rootView = rootView;
    this.rvStatsBar = rvStatsBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root itself. Attaching
    // is done by hand just after, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stats_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared error path below,
    // which names the missing ID's resource.
    missingId: {
      id = R.id.rvStatsBar;
      RecyclerView rvStatsBar = ViewBindings.findChildViewById(rootView, id);
      if (rvStatsBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new StatsBarBinding((ConstraintLayout) rootView, rvStatsBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
