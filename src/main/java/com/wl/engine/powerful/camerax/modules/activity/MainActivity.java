/*
 * Hosts the app's two tabs, home and mine, as fragments added once to a container and switched by
 * show and hide. A centre add button opens the take-picture screen only after checkAccess passes.
 * initFragments creates the fragments or restores them from saved state together with
 * currentIndex, and initTabs then uses that index to choose the first tab. onSaveInstanceState
 * writes the same keys that initFragments reads, and onNewIntent re-selects a tab from the "index"
 * extra.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.page.view.layout.binding.ActivityMainBinding;

import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.base.BaseFragment;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.ui.fragment.HomeFragment;
import com.wl.engine.powerful.camerax.mine.ui.MineFragment;
import com.wl.engine.powerful.camerax.modules.activity.editor.TakePictureActivity;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.engine.powerful.camerax.viewmodel.PlaceholderViewModel;
import com.wl.jike.watermark.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.InstallCallbackInterface;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

import pl.droidsonroids.gif.GifDrawable;

public class MainActivity extends BaseViewModelActivity<ActivityMainBinding, PlaceholderViewModel>
        implements View.OnClickListener {

    private Fragment homeFragment, mineFragment;
    private List<Fragment> fragments;
    private final String tag = MainActivity.class.getSimpleName();
    /**
     * -1 means no tab has been shown yet. initTabs uses this value to choose between a restored
     * index and the launching intent's extra.
     */
    private int currentIndex = -1;
    /**
     * A SUCCESS status is accepted without further work, and every other status falls through to
     * BaseLoaderCallback's own handling.
     */
    private BaseLoaderCallback openCvLoaderCallback =
            new BaseLoaderCallback(this) {
                @Override
                public void onManagerConnected(int status) {
                    switch (status) {
                        case LoaderCallbackInterface.SUCCESS:
                            break;
                        default:
                            super.onManagerConnected(status);
                            break;
                    }
                }
                @Override
                public void onPackageInstall(final int operation, InstallCallbackInterface callback) {
                }
            };

    /**
     * Shows the fragment at index and hides all the others, so an index outside the list hides
     * every tab. commitAllowingStateLoss lets the switch run even after state has been saved.
     */
    private void showFragment(int index) {
        currentIndex = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (index == i) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The chosen tab gets its GIF icon played once and the highlight colour, and the other tab
     * reverts to its static icon and dim colour. The fragment switch runs for any index.
     */
    private void selectTab(int tabIndex) {
        if (tabIndex == 0) {
            try {
                // If the GIF fails to load, the error is printed and the text colours and fragment
                // switch still go ahead.
                GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.home);
                gifDrawable.setLoopCount(1);
                binding.homeIcon.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
            binding.homeText.setTextColor(Color.parseColor("#ff3778ee"));
            binding.mineIcon.setImageResource(R.drawable.icon_mine);
            binding.mineText.setTextColor(Color.parseColor("#ffe0e1f2"));
        } else if (tabIndex == 1) {
            try {
                GifDrawable gifDrawable = new GifDrawable(getResources(), R.drawable.mine);
                gifDrawable.setLoopCount(1);
                binding.mineIcon.setImageDrawable(gifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
            binding.mineText.setTextColor(Color.parseColor("#ff3778ee"));
            binding.homeIcon.setImageResource(R.drawable.icon_home);
            binding.homeText.setTextColor(Color.parseColor("#ffe0e1f2"));
        }
        showFragment(tabIndex);
    }

    /**
     * Only a status of 1 counts as VIP.
     */
    private boolean isVip() {
        int vipStatus = UserPermissionUtils.getVipStatus();
        return vipStatus == 1;
    }

    /**
     * Returns true only when login is not required and the user is VIP. Otherwise it opens exactly
     * one screen and returns false. The config decides which check comes first. For example, a
     * user who is neither logged in nor VIP is sent to login when getLoginFirstIfNeed is 1, and to
     * the VIP center when it has any other value.
     */
    private boolean checkAccess() {
        boolean smsLoginRequired = UserPermissionUtils.isSmsLoginRequired();
        boolean vip = isVip();
        if (AppSettings.getConfig().getLoginFirstIfNeed() == 1) {
            if(smsLoginRequired) {
                LoginActivity.start(getContext2());
                return false;
            }
            if(!vip) {
                VipCenterActivity.start2(getContext2());
                return false;
            }
            return true;
        } else {
            if(!vip) {
                VipCenterActivity.start2(getContext2());
                return false;
            } else {
                if(smsLoginRequired) {
                    LoginActivity.start(getContext2());
                    return false;
                }
                return true;
            }
        }
    }

    private void initFragments(Bundle savedInstanceState) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // The list is emptied before the two fragments are added, so calling this again never
        // leaves more than two entries.
        fragments.clear();

        FragmentManager manager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // 恢复已保存的 Fragment
            homeFragment = manager.getFragment(savedInstanceState, "key_home");
            mineFragment = manager.getFragment(savedInstanceState, "key_mine");
            // The restored index is later read by initTabs, so the tab shown before recreation is
            // shown again.
            currentIndex = savedInstanceState.getInt("saved_index");
        } else {
            homeFragment = BaseFragment.newFragment(HomeFragment.class);
            mineFragment = BaseFragment.newFragment(MineFragment.class);
        }

        fragments.add(homeFragment);
        fragments.add(mineFragment);

        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : fragments) {
            // Restored fragments are already attached by the FragmentManager, so only fragments
            // that have not been added yet are placed in the container. This avoids adding one
            // twice.
            if (fragment != null && !fragment.isAdded()) {
                transaction.add(binding.fragmentContainer.getId(), fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private void initTabs(Intent intent) {
        binding.homeTab.setOnClickListener(this);
        binding.mineTab.setOnClickListener(this);

        // A restored index wins over the intent. Otherwise the "index" extra is used, defaulting
        // to 0. For example, a fresh launch with index 1 opens the mine tab, while after
        // recreation with a saved index of 0 the extra is ignored.
        int indexToShow = currentIndex > -1 ? currentIndex : 0;
        if (currentIndex <= -1) {
            indexToShow = 0;
            if (intent != null) {
                indexToShow = intent.getIntExtra("index", 0);
            }
        }

        selectTab(indexToShow);
    }

    /**
     * LoginActivity calls this with type 0 after a login, or on back navigation, when it was
     * opened for taking a picture.
     */
    public static void startTakePicture(Context context, int type) {
        TakePictureActivity.launch(context);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // initTabs in initData depends on the fragment list and the currentIndex that are set up
        // here.
        initFragments(savedInstanceState);
    }

    @Override
    protected void initData() {
        // initDebug loads the OpenCV library bundled with the app. If that fails, loading falls
        // back to the asynchronous manager path for 3.0.0. Otherwise SUCCESS is passed straight to
        // the callback, so both paths end in onManagerConnected.
        if (!OpenCVLoader.initDebug()) {
            OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, openCvLoaderCallback);
        } else {
            openCvLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
        }
        initTabs(getIntent());
        binding.homeTab.setOnClickListener(this);
        binding.addButton.setOnClickListener(this);
        binding.mineTab.setOnClickListener(this);
        // INVISIBLE hides the add button for the "yingyongbao" audit channel while keeping its
        // layout space, so the two tabs do not shift.
        if (UserPermissionUtils.isChannelAudit("yingyongbao")) {
            binding.addButton.setVisibility(View.INVISIBLE);
        } else {
            binding.addButton.setVisibility(View.VISIBLE);
        }
        postInit();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar init = ImmersionBar.with(this);
        init.transparentStatusBar();
        init.statusBarDarkFont(true);
        init.navigationBarDarkIcon(true);
        init.fitsSystemWindows(false);
        init.init();
    }

    @Override
    protected Class<PlaceholderViewModel> getViewModelClass() {
        return PlaceholderViewModel.class;
    }

    @Override
    protected ActivityMainBinding createViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        if (v == binding.homeTab) {
            selectTab(0);
        } else if (v == binding.addButton) {
            // When checkAccess fails, it has already opened the login or VIP screen, so nothing
            // more happens here.
            if (checkAccess()) {
                TakePictureActivity.launch(getContext2());
            }
        } else if (v == binding.mineTab) {
            selectTab(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without the "index" extra selects tab 0, so a plain re-launch returns to the
        // home tab.
        int index = 0;
        if(intent != null) {
            index = intent.getIntExtra("index", 0);
        }
        selectTab(index);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存 Fragment 与当前下标
        if (homeFragment != null) {
            // These keys, "key_home", "key_mine" and "saved_index", must match the ones
            // initFragments reads. A fragment that is null is not saved, and comes back null on
            // restore.
            getSupportFragmentManager().putFragment(outState, "key_home", homeFragment);
        }
        if (mineFragment != null) {
            getSupportFragmentManager().putFragment(outState, "key_mine", mineFragment);
        }
        outState.putInt("saved_index", currentIndex);
    }

    private void postInit() {
    }

    @Override
    protected boolean isSaveStateEnabled() {
        return true;
    }
}
