/*
 * Builds the home screen: a banner carousel with its own indicator, a pager with a watermark tab
 * and, outside the audit channel, an about tab, and four feature entries. Each entry first passes
 * checkLoginAndVip, which may open the login or VIP center screen instead. The two picture entries
 * store a request code in pendingRequestCode and go through a storage-permission step;
 * openPictureSelector then reads that code to pick a single- or multi-image selector. Tab clicks
 * and pager swipes both end in selectTab, which keeps the pager position and the tab styling in
 * step.
 */
package com.wl.engine.powerful.camerax.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.binding.HomeBinding;

import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.wl.engine.powerful.camerax.adapter.FragmentListAdapter;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.BaseFragment;
import com.wl.engine.powerful.camerax.bean.BannerBean;
import com.wl.engine.powerful.camerax.bean.local.PictureSelectorConfig;
import com.wl.engine.powerful.camerax.dialog.ShareUtils;
import com.wl.engine.powerful.camerax.modules.activity.LoginActivity;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.modules.activity.ai.AiWaterMarkActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.PictureSelectorActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.TakePictureActivity;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.jike.watermark.R;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeBinding> implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private FragmentListAdapter pagerAdapter;
    private int pendingRequestCode; // 用于在权限回调中决定跳转到哪个界面

    // 常量定义
    private static final String CHANNEL_AUDIT = "yingyongbao";
    /**
     * Action-sheet key for using a watermark; onTopAction returns early for it instead of asking
     * for storage permission.
     */
    private static final String PII_PERMISSION_GROUP = "perm_use_watermark";
    /**
     * Pager positions; they match the order in which initViewPager adds the fragments.
     */
    private static final int PAGE_POSITION_HOME = 0;
    private static final int PAGE_POSITION_ABOUT = 1;

    private void initBanner() {
        List<BannerBean> bannerBeans = AppSettings.getBannerList();

        // 审核渠道数据处理
        if (UserPermissionUtils.isChannelAudit(CHANNEL_AUDIT)) {
            // In the audit channel the configured list is replaced outright by one local
            // placeholder, whatever the settings return.
            bannerBeans = new ArrayList<>();
            bannerBeans.add(new BannerBean(R.drawable.bg_circle_5_ff39393d, 0, "", ""));
        } else if (bannerBeans == null || bannerBeans.isEmpty()) {
            if (bannerBeans == null) {
                bannerBeans = new ArrayList<>();
            }
            bannerBeans.add(new BannerBean(R.drawable.bg_circle_5_ff39393d, 0, "", ""));
            bannerBeans.add(new BannerBean(R.drawable.confirm_pening_bg, 0, "", ""));
        }

        // The count is read from the final list, after any placeholders are added, so it matches
        // the pages the banner shows.
        binding.bannerIndicator.setIndicatorCount(bannerBeans.size());

        BannerImageAdapter banneradapter = new BannerImageAdapter<BannerBean>(bannerBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                // When the image URL fails to load, Glide shows the bean's local resource id
                // instead.
                Glide.with(holder.itemView)
                        .load(data.getImageUrl())
                        .error(data.getResourceId())
                        .into(holder.imageView);
            }
        };

        Banner banner = binding.banner.setAdapter(banneradapter)
                .addBannerLifecycleObserver(this)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Banner taps are ignored in the audit channel; elsewhere, a tap on any
                        // page launches TakePictureActivity.
                        if (UserPermissionUtils.isChannelAudit(CHANNEL_AUDIT)) {
                            return;
                        }
                        TakePictureActivity.launch(getContext());
                    }
                });

        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Keeps the separate indicator view on the same page as the banner.
                binding.bannerIndicator.setCurrentIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }



    private void initPlaceholder() {
    }



    @Override
    protected HomeBinding createViewBinding() {
        return HomeBinding.inflate(getLayoutInflater());
    }

    private void bindClickListeners() {
        binding.takePictureEntry.setOnClickListener(this);
        binding.aiWatermarkEntry.setOnClickListener(this);
        binding.singleSelectEntry.setOnClickListener(this);
        binding.multiSelectEntry.setOnClickListener(this);
        binding.watermarkTab.setOnClickListener(this);
        binding.aboutTab.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        bindClickListeners();
        initPlaceholder();
        initBanner();
        // initViewPager also sets the watermark tab's initial indicator, so the tab looks selected
        // before any click.
        initViewPager();


        // 审核渠道隐藏特定视图
        if (UserPermissionUtils.isChannelAudit(CHANNEL_AUDIT)) {
            // Together with the banner and about-tab handling, hiding these two entries gives the
            // audit channel a reduced home screen.
            UIUtils.hideViews(binding.aiWatermarkEntry, binding.takePictureEntry);
        }

        // 渠道资源切换
        if (AppHelper.isChannel("yingyongbao")) {
            binding.titleImage.setImageResource(R.drawable.home_title_audit);
        } else {
            binding.titleImage.setImageResource(R.drawable.home_title);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) return;

        if (view == binding.takePictureEntry) {
            // Each entry runs the gate first; on false the gate has already opened another screen,
            // so nothing more happens here.
            if(checkLoginAndVip()){
                TakePictureActivity.launchShowModify(getContext(), true);
            }

        } else if (view == binding.aiWatermarkEntry) {
            if(checkLoginAndVip()){
                BaseActivity.launch(getContext(), AiWaterMarkActivity.class);
            }
        } else if (view == binding.singleSelectEntry) {
            if(checkLoginAndVip()){
                // openPictureSelector switches on these codes: 1502 opens the single-image
                // selector and 1501 the multi-image one.
                startPictureAction(1502);

            }
        } else if (view == binding.multiSelectEntry) {
            if(checkLoginAndVip()){
                startPictureAction(1501);
            }
        } else if (view == binding.watermarkTab) {
            selectTab(PAGE_POSITION_HOME);
        } else if (view == binding.aboutTab) {
            selectTab(PAGE_POSITION_ABOUT);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        isHidden();
    }

    private boolean isVipUser() {
        // Only a status of exactly 1 counts as VIP.
        return UserPermissionUtils.getVipStatus() == 1;
    }

    /**
     * 检查登录与会员状态，不满足条件时跳转到对应页面。
     * @return true 如果检查通过，false 如果被拦截。
     */
    private boolean checkLoginAndVip() {
        // 1. 检查登录状态
        boolean isLoginRequired = UserPermissionUtils.isSmsLoginRequired();
        boolean isVip = isVipUser();

        // The config value decides which check comes first, and only the first failing check opens
        // its screen. A user who is neither logged in nor VIP is sent to login when the value is
        // 1, and to the VIP center for any other value.
        if (AppSettings.getConfig().getLoginFirstIfNeed() == 1) {
            // 先登录后支付模式
            if (isLoginRequired) {
                // 未登录 -> 只跳登录
                LoginActivity.start(getContext());
                return false; // 拦截
            }
            if (!isVip) {
                // 已登录但非VIP -> 只跳VIP中心
                VipCenterActivity.start2(getContext());
                return false; // 拦截
            }
            // 已登录且是VIP -> 检查通过
            return true;

        } else {
            // 先支付后登录模式
            if (!isVip) {
                // 非VIP -> 只跳VIP中心
                VipCenterActivity.start2(getContext());
                return false; // 拦截
            }
            if (isLoginRequired) {
                // 已VIP但未登录 -> 只跳登录
                LoginActivity.start(getContext());
                return false; // 拦截
            }
            // 已VIP且已登录 -> 检查通过
            return true;
        }
    }

    private void startPictureAction(int requestCode) {
        // Records which selector to open so the permission path can act on it later.
        pendingRequestCode = requestCode;
        // When hasStoragePermission() is true the selector opens at once; otherwise
        // requestStoragePermission runs first.
        if (hasStoragePermission()) {
            openPictureSelector();
        } else {
            requestStoragePermission();
        }
    }

    private void openPictureSelector() {
        // Any other value, such as -1 after onBottomAction, matches no case and opens nothing.
        switch (pendingRequestCode) {
            case 1501:
                // The multi-image selector requires between 2 and 3 pictures.
                PictureSelectorConfig multiConfig = new PictureSelectorConfig(9002).setChooseType(4001)
                        .setMaxSelectCount(3).setMinSelectCount(2);
                PictureSelectorActivity.start(getContext(), multiConfig);
                break;
            case 1502:
                // The single-image selector requires exactly one picture.
                PictureSelectorConfig singleConfig = new PictureSelectorConfig(9001).setChooseType(4003)
                        .setMaxSelectCount(1).setMinSelectCount(1);
                PictureSelectorActivity.start(getContext(), singleConfig);
                break;
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onTopAction(String... permissions) {
        ShareUtils.shareFiles(this, permissions);
        // An action that carries exactly the watermark-use key stops here; every other call goes
        // on to request storage permission.
        if (permissions != null && permissions.length == 1 && PII_PERMISSION_GROUP.equals(permissions[0])) {
            return;
        }

        XXPermissions.with(this)
                .permission(PermissionUtils.getStoragePermissions())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // A partial grant does not open the selector; every requested storage
                        // permission must be granted.
                        if (!all) return;

                        // 根据类型跳转
                        openPictureSelector();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // After a permanent denial the system prompt no longer appears, so the
                        // permission settings page for these permissions is opened instead.
                        if (never) {
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                        }
                    }
                });
    }

    @Override
    public void onBottomAction(String... permissions) {
        ShareUtils.shareText(this, permissions);
        // Clears the pending code, so a later grant without a new entry click opens no selector.
        pendingRequestCode = -1;
    }

    private void initViewPager() {
        setTabIndicator(binding.watermarkTab, true);

        List<Fragment> fragments = new ArrayList<>();
        // The watermark page is always added first, at PAGE_POSITION_HOME.
        fragments.add(newFragment(WaterMarkFragment.class));

        // Outside the audit channel the about page becomes PAGE_POSITION_ABOUT; in the audit
        // channel the pager holds one page and the about tab is removed from the layout.
        if (!UserPermissionUtils.isChannelAudit(CHANNEL_AUDIT)) {
            binding.aboutTab.setVisibility(View.VISIBLE);
            fragments.add(newFragment(AboutFragment.class));
        } else {
            binding.aboutTab.setVisibility(View.GONE);
        }

        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the page count keeps every page attached offscreen, so switching
        // tabs does not rebuild either fragment.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        // Swipes route through selectTab, so the tab styling follows the pager.
        selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    private void selectTab(int position) {
        // Only positions 0 and 1 restyle the tabs; any other value still moves the pager but
        // leaves the tab text and indicators unchanged.
        binding.viewPager.setCurrentItem(position);

        switch (position) {
            case PAGE_POSITION_HOME:
                // The selected tab gets the first color at 18sp and the other tab the second color
                // at 16sp; the About case swaps them.
                binding.watermarkTab.setTextColor(Color.parseColor("#FF03132E"));
                binding.aboutTab.setTextColor(Color.parseColor("#FF566071"));
                binding.watermarkTab.setTextSize(18);
                binding.aboutTab.setTextSize(16);
                setTabIndicator(binding.watermarkTab, true);
                setTabIndicator(binding.aboutTab, false);
                break;
            case PAGE_POSITION_ABOUT:
                binding.watermarkTab.setTextColor(Color.parseColor("#FF566071"));
                binding.aboutTab.setTextColor(Color.parseColor("#FF03132E"));
                binding.watermarkTab.setTextSize(16);
                binding.aboutTab.setTextSize(18);
                setTabIndicator(binding.watermarkTab, false);
                setTabIndicator(binding.aboutTab, true);
                break;
        }
    }

    private void setTabIndicator(TextView textView, boolean show) {
        Drawable drawable = getResources().getDrawable(R.drawable.bg_shape_tab_indicator);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable bottomDrawable = show ? drawable : null;

        // Passing null as the bottom drawable removes the indicator; the other three sides are
        // always cleared too.
        textView.setCompoundDrawables(null, null, null, bottomDrawable);
    }

}
