/*
 * Launch screen that waits for privacy consent, then logs in and loads watermark data before
 * opening the take-picture page. Without stored consent, a PrivacyPolicyDialog appears after 1 s;
 * agreeing stores consent and continues, and rejecting finishes. Continuing waits 300 ms,
 * initialises the third-party SDKs and calls login. The login result triggers loadWaterMarkList,
 * whose result opens TakePictureActivity 500 ms later. Any error message shows a non-cancelable
 * dialog whose button kills the process.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import app.ui.binding.SplashBinding;

import com.wl.engine.powerful.camerax.BaseApp;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.dialog.PrivacyPolicyDialog;
import com.wl.engine.powerful.camerax.viewmodel.LoginViewModel;
import com.wl.engine.powerful.camerax.modules.activity.editor.TakePictureActivity;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.ActivityStack;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.ChannelUtils;
import com.wl.jike.watermark.R;

/**
 * 启动页/欢迎页
 */
public class SplashActivity extends BaseViewModelActivity<SplashBinding, LoginViewModel> implements Runnable, PrivacyPolicyDialog.PolicyListener {

  private Handler handler = new Handler(Looper.getMainLooper());

  private void loadData() {
    viewModel.login();
  }

  private String getAppName() {
    String channelName = ChannelUtils.getChannelName();
    int appNameStringId = com.qq.e.R.string.app_name;
    // The "yingyongbao" channel uses app_name_yyb; every other channel keeps the default name
    // resource.
    if (channelName.equals("yingyongbao")) {
      appNameStringId = R.string.app_name_yyb;
    }
    String appName = getString(appNameStringId);
    return appName;
  }

  private void goToTakePicture() {
    TakePictureActivity.launch(this);
    finish();
  }

  private void observeViewModel() {
    viewModel.getErrorMessage().observe(this, new Observer<String>() {
      @Override
      public void onChanged(String message) {
        //登录出错
        showLoginError();
      }
    });
    // The Boolean is not checked, so any emission, true or false, starts the watermark load.
    viewModel.getLoginResult().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean loginResult) {
        //开始加载水印数据
        viewModel.loadWaterMarkList();
      }
    });
    // Any emission opens the take-picture page after 500 ms, whatever its value.
    viewModel.getWatermarkResult().observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean result) {
        //进入拍照页面
        handler.postDelayed(() -> goToTakePicture(), 500);
      }
    });
  }

  private void showLoginError() {
    // Skipped while finishing, so no dialog is built on a closing window.
    if (isFinishing()) {
      return;
    }
    handler.post(() -> {
      new android.app.AlertDialog.Builder(this)
          .setMessage(getString(R.string.login_error))
          .setPositiveButton(getString(R.string.i_know_the), (dialog, which) -> {
            // The dialog cannot be cancelled, so this button, which kills the app's own process,
            // is its only way out.
            android.os.Process.killProcess(android.os.Process.myPid());
          })
          .setCancelable(false)
          .create()
          .show();
    });
  }

  private PrivacyPolicyDialog loginDialog;

  private void showPrivacyDialog() {
    // Created once and reused if shown again.
    if (loginDialog == null) {
      loginDialog = new PrivacyPolicyDialog(this, this);
    }
    loginDialog.show();
  }

  private void delayedInit() {
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        // Runs only after consent. The SDKs are initialised before login is requested.
        BaseApp.initThirdPartySdks();
        loadData();
      }
    }, 300);
  }


  @Override
  protected void beforeSetContent() {
    super.beforeSetContent();
    // Runs before the content view is set; it adds a log adapter and clears any temporary location
    // address.
    Logger.addLogAdapter(new AndroidLogAdapter());
    WaterMarkPrefs.clearTempLocationAddress();
  }

  @Override
  protected SplashBinding createViewBinding() {
    return SplashBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void initData() {
    ActivityStack.addActivity(this);
    // The "yingyongbao" channel shows the audit title and hides the normal one; INVISIBLE keeps
    // both layout slots.
    if ("yingyongbao".equals(ChannelUtils.getChannelName())) {
      UIUtils.showViews(binding.splashTitleAudit);
      UIUtils.invisibleViews(binding.splashTitle);
    } else {
      UIUtils.showViews(binding.splashTitle);
      UIUtils.invisibleViews(binding.splashTitleAudit);
    }
    // Observers are attached before either path can reach login, so no result is missed.
    observeViewModel();
    if (WaterMarkPrefs.isPrivacyPolicyAgreed()) {
      delayedInit();
    } else {
      handler.postDelayed(() -> showPrivacyDialog(), 1000);
    }
    ImageView bottomLogo = binding.bottomLogo;
    if (AppHelper.isChannel("yingyongbao")) {
      bottomLogo.setImageResource(R.drawable.icon_splash);
    } else {
      bottomLogo.setImageResource(R.drawable.icon_splash);
    }
    binding.tvCopyRight.setText(getString(R.string.copy_right_splash, getAppName()));
  }

  @Override
  protected Class<LoginViewModel> getViewModelClass() {
    return LoginViewModel.class;
  }

  @Override
  public void onReject() {
    if (loginDialog != null) {
      loginDialog.dismiss();
    }
    finish();
  }

  @Override
  public void onAgree() {
    if (loginDialog != null) {
      loginDialog.dismiss();
    }
    // Consent is persisted, so the next launch goes straight to delayedInit.
    WaterMarkPrefs.agreePrivacyPolicy();
    delayedInit();
  }

  @Override
  public void run() {
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      // Removes any pending privacy dialog, SDK init or navigation, so none runs after
      // destruction.
      handler.removeCallbacksAndMessages(null);
    }
    ActivityStack.removeActivity(this);
  }
}
