/*
 * Wraps the address-choosing screen's inflated view tree: a back button, action text, a save
 * button, an address input, a collect button, a lock text, three tab containers and a ViewPager.
 * Callers use inflate or bind; both end in bind, which finds each of the ten ids in a fixed order.
 * It builds the object only if all are present, otherwise it throws naming the first missing id.
 * Fields are final and set once in the private constructor.
 */
package app.watermark.camera.ui.layout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class ActivityChooseAddrBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; declared as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final TextView tvAction;
  @NonNull
  public final CommonButton btnSave;
  @NonNull
  public final EditText etAddr;
  @NonNull
  public final ImageView btnCollect;
  @NonNull
  public final TextView tvLock;
  @NonNull
  public final LinearLayout tabNear;
  @NonNull
  public final LinearLayout tabHistory;
  @NonNull
  public final LinearLayout tabCollect;
  /**
   * The androidx ViewPager found under view_pager; nothing here gives it an adapter or pages.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Used only by bind, after all ten views have been found.
   */
  private ActivityChooseAddrBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView tvAction, @NonNull CommonButton btnSave, @NonNull EditText etAddr,
      @NonNull ImageView btnCollect, @NonNull TextView tvLock, @NonNull LinearLayout tabNear,
      @NonNull LinearLayout tabHistory, @NonNull LinearLayout tabCollect,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvAction = tvAction;
    this.btnSave = btnSave;
    this.etAddr = etAddr;
    this.btnCollect = btnCollect;
    this.tvLock = tvLock;
    this.tabNear = tabNear;
    this.tabHistory = tabHistory;
    this.tabCollect = tabCollect;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseAddrBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater create layout params that fit it, and the view is attached
    // separately afterwards. attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_choose_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseAddrBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves id at the first view not found. If
    // tab_history is missing, tab_collect and view_pager are never searched and the message names
    // tab_history.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }
      id = R.id.btn_save;
      // findViewById returns a type inferred from the assignment, so a view under btn_save that is
      // not a CommonButton fails here with ClassCastException rather than returning null.
      CommonButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }
      id = R.id.et_addr;
      EditText etAddr = rootView.findViewById(id);
      if (etAddr == null) {
        break missingId;
      }
      id = R.id.btn_collect;
      ImageView btnCollect = rootView.findViewById(id);
      if (btnCollect == null) {
        break missingId;
      }
      id = R.id.tv_lock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }
      id = R.id.tab_near;
      LinearLayout tabNear = rootView.findViewById(id);
      if (tabNear == null) {
        break missingId;
      }
      id = R.id.tab_history;
      LinearLayout tabHistory = rootView.findViewById(id);
      if (tabHistory == null) {
        break missingId;
      }
      id = R.id.tab_collect;
      LinearLayout tabCollect = rootView.findViewById(id);
      if (tabCollect == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      // If the root given to bind is not a LinearLayout, this cast throws ClassCastException.
      return new ActivityChooseAddrBinding((LinearLayout) rootView, btnBack, tvAction, btnSave,
          etAddr, btnCollect, tvLock, tabNear, tabHistory, tabCollect, viewPager);
    }
    // Reached only through a break; the resource name of the stored id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
