/*
 * Gives typed access to the fragment_collect_addr layout, which has a RelativeLayout root and a
 * RecyclerView with id rv_addr. Both inflate overloads build the tree and pass it to bind. bind
 * looks the view up and throws if it is absent.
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

@SuppressWarnings("all")
public final class CollectAddrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView addressList;

  private CollectAddrBinding(@NonNull RelativeLayout root, @NonNull RecyclerView addressList) {
    this.root = root;
    this.addressList = addressList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CollectAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets layout params resolve against it while attachment stays false. Attaching
    // is then done by addView, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_collect_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectAddrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_addr;
      RecyclerView addressList = rootView.findViewById(R.id.rv_addr);
      if (addressList == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless rootView is a RelativeLayout.
      return new CollectAddrBinding((RelativeLayout) rootView, addressList);
    }
    // id still holds the lookup that failed, so the message names that view, ending in id/rv_addr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
