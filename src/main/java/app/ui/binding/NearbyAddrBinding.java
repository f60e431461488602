/*
 * Binds the fragment_nearby_addr layout to a holder that exposes the RecyclerView with id rv_addr
 * as addrList. inflate builds the tree and forwards it to bind. bind finds the list, casts the
 * root to RelativeLayout, and throws a NullPointerException naming rv_addr when the lookup returns
 * null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class NearbyAddrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView addrList;

  private NearbyAddrBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView rvAddr) {
    this.rootView = rootView;
    this.addrList = rvAddr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout parameters without adding
    // the view; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_nearby_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyAddrBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.rv_addr;
      RecyclerView rvAddr = rootView.findViewById(id);
      if (rvAddr == null) {
        break missingId;
      }

      // Runs only when rv_addr was found; the root must be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new NearbyAddrBinding((RelativeLayout) rootView, rvAddr);
    }
    // Reached only through the break, so id still holds R.id.rv_addr. getResourceName gives its
    // package:type/entry form, so the message ends in id/rv_addr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
