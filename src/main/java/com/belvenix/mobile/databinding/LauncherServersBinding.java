/*
 * Holds direct references to the views of the launcher_servers layout: an exit button, a vertical
 * guideline, and a title with a PercentRecyclerView for each of two server lists, all and
 * favourite. Callers get an instance from inflate, which builds the layout and passes its root to
 * bind, or they call bind on a root they already hold. bind looks up each child by id and throws
 * as soon as one is absent, so once an instance exists every public field is non-null.
 */
package com.belvenix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvenix.mobile.R;
import com.belvenix.mobile.common.eliviya_view.PercentRecyclerView;

public final class LauncherServersBinding implements ViewBinding {
  /**
   * Same object as launcherServers; it is kept separately so getRoot can return it through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerVerticalLine;

  @NonNull
  public final ImageView exitBtn;

  @NonNull
  public final ConstraintLayout launcherServers;

  @NonNull
  public final PercentRecyclerView serversAllRc;

  @NonNull
  public final TextView serversAllTitle;

  @NonNull
  public final PercentRecyclerView serversFavouriteRc;

  @NonNull
  public final TextView serversFavouriteTitle;

  /**
   * Private, so bind is the only way in, and bind has already checked every argument for null.
   */
  private LauncherServersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerVerticalLine, @NonNull ImageView exitBtn,
      @NonNull ConstraintLayout launcherServers, @NonNull PercentRecyclerView serversAllRc,
      @NonNull TextView serversAllTitle, @NonNull PercentRecyclerView serversFavouriteRc,
      @NonNull TextView serversFavouriteTitle) {
    this.rootView = rootView;
    this.centerVerticalLine = centerVerticalLine;
    this.exitBtn = exitBtn;
    this.launcherServers = launcherServers;
    this.serversAllRc = serversAllRc;
    this.serversAllTitle = serversAllTitle;
    this.serversFavouriteRc = serversFavouriteRc;
    this.serversFavouriteTitle = serversFavouriteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LauncherServersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LauncherServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because with true the inflater returns parent instead of the
    // inflated root, and bind needs the root itself. parent is still passed so the root's layout
    // params are made for it. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.launcher_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LauncherServersBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view in this order. For example, if centerVerticalLine is found but exitBtn is not, the
    // error names exitBtn and the later ids are never checked.
    missingId: {
      id = R.id.centerVerticalLine;
      Guideline centerVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalLine == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      ImageView exitBtn = ViewBindings.findChildViewById(rootView, id);
      if (exitBtn == null) {
        break missingId;
      }

      // The layout's own root is this view, so it is cast rather than searched for. A root of
      // another type throws ClassCastException instead of the missing-view error.
      ConstraintLayout launcherServers = (ConstraintLayout) rootView;

      id = R.id.serversAllRc;
      PercentRecyclerView serversAllRc = ViewBindings.findChildViewById(rootView, id);
      if (serversAllRc == null) {
        break missingId;
      }

      id = R.id.serversAllTitle;
      TextView serversAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (serversAllTitle == null) {
        break missingId;
      }

      id = R.id.serversFavouriteRc;
      PercentRecyclerView serversFavouriteRc = ViewBindings.findChildViewById(rootView, id);
      if (serversFavouriteRc == null) {
        break missingId;
      }

      id = R.id.serversFavouriteTitle;
      TextView serversFavouriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (serversFavouriteTitle == null) {
        break missingId;
      }

      return new LauncherServersBinding((ConstraintLayout) rootView, centerVerticalLine, exitBtn,
          launcherServers, serversAllRc, serversAllTitle, serversFavouriteRc,
          serversFavouriteTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message ends with a name of
    // the form package:id/exitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
