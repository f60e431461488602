/*
 * Screen that arranges a list of selected pictures in one of several concat layouts and saves the
 * rendered view to the photo album. The pictures arrive as a Serializable list in the launching
 * Intent. After the concat view is sized to a square and laid out, run() picks a starting layout
 * and enables only the mode buttons that suit the picture count. Each mode button and the save
 * button first pass a VIP check, then update the tab highlight through tabGroups and give the mode
 * and the picture list to the concat view.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.binding.PictureConcatBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;
import com.wl.engine.powerful.camerax.c.EmptyMarkerE;
import com.wl.engine.powerful.camerax.modules.activity.MainActivity;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.utils.AlbumSaver;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.jike.watermark.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureConcatActivity extends BaseActivity<PictureConcatBinding> implements Runnable, View.OnClickListener {
    /**
     * Stays an empty list when the Intent carries no "pic_items" extra, in which case run() leaves
     * the mode buttons untouched.
     */
    private ArrayList<PictureFileItem> pictureItems = new ArrayList<>();
    /**
     * Order matters: the position of each group here is the index selectTab expects, so
     * horizontalBtn2 is 0, horizontalBtn3 1, verticalBtn2 2, verticalBtn3 3 and multiBtn 4.
     */
    private List<ViewGroup> tabGroups = new ArrayList<>();

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so the sticky subscriber below only
        // receives events while this screen exists.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent() != null && getIntent().getSerializableExtra("pic_items") != null) {
            pictureItems = (ArrayList<PictureFileItem>) getIntent().getSerializableExtra("pic_items");
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        int horizontalMargin = DensityUtils.scaleIntByXdpi(getContext2(), 32);
        // The view is made square, as wide as the screen minus a 32-unit margin scaled by
        // DensityUtils; for example a 1080 px screen with a 96 px scaled margin gives a 984 x 984
        // view.
        int imageViewSize = screenWidth - horizontalMargin;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.concatView.getLayoutParams();
        layoutParams.width = imageViewSize;
        layoutParams.height = imageViewSize;
        binding.concatView.setLayoutParams(layoutParams);
        // Posting defers run() until the view has taken the new layout params, so the first layout
        // is applied at the final size.
        binding.concatView.post(this);
        binding.backIcon.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.horizontalBtn2.setOnClickListener(this);
        binding.horizontalBtn3.setOnClickListener(this);
        binding.verticalBtn2.setOnClickListener(this);
        binding.verticalBtn3.setOnClickListener(this);
        binding.multiBtn.setOnClickListener(this);
        tabGroups.add(binding.horizontalBtn2);
        tabGroups.add(binding.horizontalBtn3);
        tabGroups.add(binding.verticalBtn2);
        tabGroups.add(binding.verticalBtn3);
        tabGroups.add(binding.multiBtn);
    }

    @Override
    protected PictureConcatBinding createViewBinding() {
        return PictureConcatBinding.inflate(getLayoutInflater());
    }

    /**
     * Removing the sticky event after receiving it stops EventBus from delivering the same event
     * again to later sticky subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void handlePictureSelected(EmptyMarkerE predicatePictureSelector) {
        EventBus.getDefault().removeStickyEvent(predicatePictureSelector);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Each mode button follows the same steps: VIP check, highlight its own tab index from
        // tabGroups, then switch the concat view to that button's mode.
        if (v == binding.verticalBtn2) {
            boolean isVip = checkVipAccess();
            if (isVip) {
                selectTab(2);
                binding.concatView.setConcatMode(5202, pictureItems);
            }
        } else if (v == binding.verticalBtn3) {
            boolean isVip = checkVipAccess();
            if (isVip) {
                selectTab(3);
                binding.concatView.setConcatMode(5204, pictureItems);
            }
        } else if (v == binding.horizontalBtn2) {
            boolean isVip = checkVipAccess();
            if (isVip) {
                selectTab(0);
                binding.concatView.setConcatMode(5201, pictureItems);
            }
        } else if (v == binding.horizontalBtn3) {
            boolean isVip = checkVipAccess();
            if (isVip) {
                selectTab(1);
                binding.concatView.setConcatMode(5203, pictureItems);
            }
        } else if (v == binding.multiBtn) {
            boolean isVip = checkVipAccess();
            if (isVip) {
                selectTab(4);
                binding.concatView.setConcatMode(5205, pictureItems);
            }
        } else if (v == binding.backIcon) {
            // Going back is the only action not gated by checkVipAccess.
            onBackPressed();
        } else if (v == binding.saveButton) {
            boolean isVip = checkVipAccess();
            if (isVip) {
                saveConcatResult();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Runs once the concat view is laid out: two pictures get the two-picture layouts, more get the rest
    @Override
    public void run() {
        if (pictureItems != null && pictureItems.size() > 0) {
            // Exactly two pictures select the two-picture branch of updateModeButtons; one picture
            // or three and more select the other branch.
            updateModeButtons(pictureItems.size() == 2 ? 7001 : 7002);
        }
    }
    public static void start(Context context, ArrayList<PictureFileItem> selectedPictures) {
        Intent intent = new Intent(context, PictureConcatActivity.class);
        // With a null list no extra is written, and the new activity keeps its empty default list.
        if (selectedPictures != null) {
            intent.putExtra("pic_items", selectedPictures);
        }
        context.startActivity(intent);
    }
    /**
     * Sets the starting layout and tab, then enables and untints the buttons for one group of
     * layouts while disabling and greying the others; any mode other than these two values changes
     * nothing.
     */
    private void updateModeButtons(int mode) {
        if (mode == 7001) {
            binding.concatView.setConcatMode(5201, pictureItems);
            // selectTab runs before the enabled flags below are changed, so it sees each child's
            // enabled state as it was before this call.
            selectTab(0);
            binding.verticalBtn2.setEnabled(true);
            binding.verticalIcon2.setEnabled(true);
            binding.horizontalBtn2.setEnabled(true);
            binding.horizontalIcon2.setEnabled(true);
            binding.horizontalBtn3.setEnabled(false);
            binding.horizontalIcon3.setEnabled(false);
            binding.verticalBtn3.setEnabled(false);
            binding.verticalIcon3.setEnabled(false);
            binding.multiBtn.setEnabled(false);
            binding.multiIcon.setEnabled(false);
            setIconTintGray(binding.horizontalIcon3,
                    binding.verticalIcon3,
                    binding.multiIcon
            );
            clearIconTint(binding.horizontalIcon2,
                    binding.verticalIcon2
            );
        } else if (mode == 7002) {
            binding.concatView.setConcatMode(5203, pictureItems);
            selectTab(1);
            binding.verticalBtn2.setEnabled(false);
            binding.verticalIcon2.setEnabled(false);
            binding.horizontalBtn2.setEnabled(false);
            binding.horizontalIcon2.setEnabled(false);
            binding.horizontalBtn3.setEnabled(true);
            binding.horizontalIcon3.setEnabled(true);
            binding.verticalBtn3.setEnabled(true);
            binding.verticalIcon3.setEnabled(true);
            binding.multiBtn.setEnabled(true);
            binding.multiIcon.setEnabled(true);
            clearIconTint(binding.horizontalIcon3,
                    binding.verticalIcon3,
                    binding.multiIcon
            );
            setIconTintGray(binding.horizontalIcon2,
                    binding.verticalIcon2
            );
        }
    }
    /**
     * Applies one fixed opaque tint to every non-null icon; a null or empty array returns at once.
     */
    private void setIconTintGray(ImageView... imageViews) {
        if (imageViews == null || imageViews.length <= 0) {
            return;
        }
        for (ImageView imageView : imageViews) {
            if (imageView == null) {
                continue;
            }
            imageView.setColorFilter(Color.parseColor("#FF808691"));
        }
    }
    private void clearIconTint(ImageView... imageViews) {
        if (imageViews == null || imageViews.length <= 0) {
            return;
        }
        for (ImageView imageView : imageViews) {
            if (imageView == null) {
                continue;
            }
            // A fully transparent color filter leaves the icon drawn as it is, undoing the tint
            // from setIconTintGray.
            imageView.setColorFilter(0);
        }
    }
    /**
     * Marks the children of the group at index as selected and clears every other group; a
     * disabled child is never marked, so selecting a tab whose buttons are disabled leaves no tab
     * highlighted.
     */
    private void selectTab(int index) {
        if (tabGroups == null || tabGroups.isEmpty()) {
            return;
        }
        for (int i = 0; i < tabGroups.size(); i++) {
            ViewGroup group = tabGroups.get(i);
            for (int j = 0; j < group.getChildCount(); j++) {
                View child = group.getChildAt(j);
                if(child == null){
                    continue;
                }
                child.setSelected(index == i && child.isEnabled());
            }
        }
    }
    private void saveConcatResult() {
        // The saved image is a bitmap of the concat view as currently drawn, so it reflects
        // whatever mode was last applied.
        boolean ok = AlbumSaver.saveBitmapToAlbum(getContext2(), UIUtils.getViewBitmap(binding.concatView));
        if (ok) {
            Toaster.showShort("\u4fdd\u5b58\u6210\u529f\uff0c\u8bf7\u60a8\u5230 \u76f8\u518c/\u56fe\u5e93 \u4e2d\u67e5\u770b");
            // On success the user is sent to the take-picture screen and this screen is closed; on
            // failure the user stays here to retry.
            MainActivity.startTakePicture(getContext2(), 0);
            finish();
        } else {
            Toaster.showShort(getString(R.string.tip_save_fial));
        }
    }
    /**
     * Any VIP status other than 1 opens the VIP center and returns false, so the calling action is
     * skipped.
     */
    private boolean checkVipAccess() {
        int vipState = UserPermissionUtils.getVipStatus();
        if (vipState != 1) {
            VipCenterActivity.start2(getContext2());
            return false;
        }
        return true;
    }
}
