/*
 * Runs a three-page onboarding pager whose pages are all the same guide fragment, told apart by an
 * index argument. A row of dot views tracks the current page, and the next button advances through
 * the pages and opens the VIP center on the last one. initData builds the pager before the dots,
 * and the dots must exist before updateIndicatorDots runs, because it walks the indicator layout's
 * children. The activity adds itself to ActivityStack in initData and removes itself in onDestroy.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.page.view.layout.binding.ActivityGuideSplashBinding;

import com.blankj.utilcode.util.BarUtils;
import com.wl.engine.powerful.camerax.adapter.FragmentListAdapter;
import com.wl.engine.powerful.camerax.base.BaseFragment;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.ui.fragment.GuidePageFragment;
import com.wl.engine.powerful.camerax.viewmodel.LoginViewModel;
import com.wl.engine.powerful.camerax.utils.ActivityStack;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.jike.watermark.R;

import java.util.ArrayList;
import java.util.List;

public class GuideSplashActivity extends BaseViewModelActivity<ActivityGuideSplashBinding, LoginViewModel>
        implements Runnable, ViewPager.OnPageChangeListener {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentListAdapter pagerAdapter;

    /**
     * Each page gets a fresh arguments bundle that carries only its position under the
     * "guide_index" int key.
     */
    private Fragment createGuideFragment(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("guide_index", index);
        return BaseFragment.newFragment(GuidePageFragment.class, bundle);
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // 使用同一个GuidePageFragment，通过参数区分3个guide页面
        fragments.add(createGuideFragment(0));
        fragments.add(createGuideFragment(1));
        fragments.add(createGuideFragment(2));

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // A limit equal to the page count (3) keeps every page attached whichever page is current,
        // so no guide page is rebuilt while swiping.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // This listener drives onPageSelected, which is where the dots get updated after a swipe
        // or a button-driven page change.
        binding.viewPager.addOnPageChangeListener(this);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void addIndicatorDots() {
        // The count of 3 has to match the number of fragments built in setupViewPager. Otherwise
        // dot i and page i no longer line up in updateIndicatorDots.
        for (int i = 0; i < 3; i++) {
            View dotView = new View(getContext2());
            // Each dot is 8 units scaled by DensityUtils.scaleIntByXdpi, with 3.5dp margins on
            // each side, so neighbouring dots sit 7dp apart.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.scaleIntByXdpi(getContext2(), 8), DensityUtils.scaleIntByXdpi(getContext2(), 8));
            layoutParams.leftMargin = DensityUtils.dpToPx(getContext2(), 3.5f);
            layoutParams.rightMargin = DensityUtils.dpToPx(getContext2(), 3.5f);
            dotView.setLayoutParams(layoutParams);
            // updateIndicatorDots only flips each view's selected state, so any visual difference
            // between the current dot and the others has to come from this background drawable.
            dotView.setBackground(getContext2().getResources().getDrawable(R.drawable.bg_shape_guide_indicator));
            binding.indicatorLayout.addView(dotView);
        }
    }

    private void openVipCenter() {
        // 进入VIP中心
        VipCenterActivity.start2(getContext2());
    }

    /**
     * Exactly the child whose index equals selectedIndex is marked selected, and every other child
     * is cleared. An index with no matching child leaves all dots unselected, and an empty layout
     * makes this a no-op.
     */
    private void updateIndicatorDots(int selectedIndex) {
        int childCount = binding.indicatorLayout.getChildCount();
        if (childCount > 0) {
            // 更新指示器UI
            for (int i = 0; i < childCount; i++) {
                View childAt = binding.indicatorLayout.getChildAt(i);
                childAt.setSelected(selectedIndex == i);
            }
        }
    }

    @Override
    protected void initData() {
        ActivityStack.addActivity(this);
        setupViewPager();
        addIndicatorDots();
        // ViewPager does not report the initial page through onPageSelected, so dot 0 has to be
        // highlighted by hand here.
        updateIndicatorDots(0);
        binding.nextButton.setOnClickListener(v -> {
            int vipStatus = UserPermissionUtils.getVipStatus();
            // 滚动下一页，最后一页跳转
            if (binding.viewPager.getCurrentItem() < (pagerAdapter.getCount() - 1)) {
                binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
            } else {
                openVipCenter();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar init = ImmersionBar.with(this);
        // A transparent status bar with fitsSystemWindows false lets content draw under the system
        // bars, which is why onResume sets the button's bottom margin itself.
        init.transparentStatusBar();
        init.statusBarDarkFont(true);
        init.navigationBarDarkIcon(true);
        init.fitsSystemWindows(false);
        init.init();
    }

    @Override
    protected Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @Override
    protected ActivityGuideSplashBinding createViewBinding() {
        return ActivityGuideSplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void run() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the ActivityStack.addActivity call in initData.
        ActivityStack.removeActivity(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateIndicatorDots(position);

        if (position == pagerAdapter.getCount() - 1) {
            UserPermissionUtils.isForcePayMode();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置底部距离
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.nextButton.getLayoutParams();
        if (ImmersionBar.hasNavigationBar(this)) {
            layoutParams.bottomMargin = DensityUtils.scaleIntByXdpi(getContext2(), 30);
        } else {
            layoutParams.bottomMargin = DensityUtils.scaleIntByXdpi(getContext2(), 30) + BarUtils.getNavBarHeight();
        }
        binding.nextButton.setLayoutParams(layoutParams);
    }
}
