/*
 * Settings page showing the logged-in user's phone number, a login entry and, for non-VIP users
 * when the remote config allows it, a free-trial button. User info loads through UserViewModel
 * while logged in, and again whenever a UserLoginEvent arrives over EventBus. EventBus is
 * registered in initData and unregistered in onDestroy. A granted trial sets the local
 * has_free_trial flag, then 500 ms later posts FreeTrialSuccessEvent and leaves the page.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.SettingBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.event.FreeTrialSuccessEvent;
import com.wl.engine.powerful.camerax.event.UserLoginEvent;
import com.wl.engine.powerful.camerax.viewmodel.UserViewModel;
import com.wl.engine.powerful.camerax.utils.ActivityStack;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.jike.watermark.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 系统设置列表
 */
public class SettingActivity extends BaseViewModelActivity<SettingBinding, UserViewModel> implements View.OnClickListener {

  /**
   * Main-thread handler for the delayed post-trial step; onDestroy clears it so the step cannot
   * run after the page is gone.
   */
  private Handler handler = new Handler(Looper.getMainLooper());

  private void refreshUserInfo() {
    // Guests send no request, so the phone text keeps its layout default.
    if (WaterMarkPrefs.isLoggedIn()) {
      viewModel.loadUserInfo();
    }
  }

  public static void start(Context context) {
    Intent starter = new Intent(context, SettingActivity.class);
    context.startActivity(starter);
  }

  private void observeViewModel() {
    viewModel.getUserInfo().observe(this, new Observer<UserBean>() {
      @Override
      public void onChanged(UserBean userBean) {
        //加载用户数据
        if (!TextUtils.isEmpty(userBean.getPh())) {
          binding.phoneText.setText(userBean.getPh());
        }
      }
    });
    viewModel.getErrorMessage().observe(this, new Observer<String>() {
      @Override
      public void onChanged(String message) {
        Toaster.showShort(message);
      }
    });
    viewModel.getTrialResult().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean result) {
        // Unboxed Boolean; true means the trial was granted.
        if (result) {
          Toaster.showShort(getString(R.string.get_free_trial_succ));
          // The flag is set before the delay, so a second tap in that window is already rejected
          // by requestFreeTrial.
          SPUtils.getInstance().put("has_free_trial", true);
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              EventBus.getDefault().post(new FreeTrialSuccessEvent());
              // MainActivity is started and ActivityStack.finishAll() called only when
              // ActivityUtils.isActivityExistsInStack(MainActivity.class) is false. The page finishes in both cases.
              if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                MainActivity.startTakePicture(getContext2(), 0);
                ActivityStack.finishAll();
              }
              finish();
            }
          }, 500);
        } else {
          Toaster.showShort(getString(R.string.get_trial_fail));
        }
      }
    });
  }

  private void requestFreeTrial() {
    // The local flag blocks repeat requests unless getFreeTimeNoLimit2() returns 1. For example,
    // with the flag true and a value of 0 the user gets a toast and no request is sent.
    if (UserPermissionUtils.getFreeTimeNoLimit2() != 1 && SPUtils.getInstance().getBoolean("has_free_trial")) {
      Toaster.showShort(R.string.tip_has_free_trial);
      return;
    }
    viewModel.startFreeTrial();
  }

  @Override
  protected void initData() {
    // Observers are attached before refreshUserInfo so that the loaded user is received.
    observeViewModel();
    refreshUserInfo();
    binding.backIcon.setOnClickListener(view -> finish());
    binding.loginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (WaterMarkPrefs.isLoggedIn()) {
          Toaster.showShort(R.string.has_login);
        } else {
          LoginActivity.start(getContext2());
        }
      }
    });
    // Shown only when the VIP status is not 1 and the config flag is 1. Otherwise the button is
    // GONE with no listener, so onClick never sees it.
    if (UserPermissionUtils.getVipStatus() != 1 && AppSettings.getConfig().getShowTrialOnSetting() == 1) {
      binding.trialButton.setVisibility(View.VISIBLE);
      binding.trialButton.setOnClickListener(this);
    } else {
      binding.trialButton.setVisibility(View.GONE);
    }
    // The guard avoids a second registration, which EventBus rejects with an exception.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected Class<UserViewModel> getViewModelClass() {
    return UserViewModel.class;
  }

  @Override
  protected SettingBinding createViewBinding() {
    return SettingBinding.inflate(getLayoutInflater());
  }


  @Override
  public void onClick(View v) {
    if (v == binding.trialButton) {
      requestFreeTrial();
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    handler.removeCallbacksAndMessages(null);
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread so the refresh starts from the UI thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void userLogin(UserLoginEvent event) {
    refreshUserInfo();
  }
}
