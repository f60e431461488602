/*
 * Shows a paywall screen with a looping promo video, a list of recharge plans and a two-column
 * grid of payment modes, and turns a server order into an Alipay or WeChat payment. VipViewModel
 * feeds the plan list, the mode list and the order, and the order observer reads the selected mode
 * to pick the channel. Alipay runs on a worker thread and hands its result map to the main-looper
 * handler as message 1. The WeChat outcome is read back from SPUtils in onResume. On success both
 * paths post PaySuccessEvent, show a toast, and after 500 ms open MainActivity and finish.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.binding.PayGuideBinding;

import com.gyf.immersionbar.ImmersionBar;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.base.net.ApiResponse;
import com.wl.engine.powerful.camerax.adapter.PayGuideModeAdapter;
import com.wl.engine.powerful.camerax.adapter.PayGuideRechargeAdapter;
import com.wl.engine.powerful.camerax.bean.AliPayBean;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.PayMent;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.Recharge;
import com.wl.engine.powerful.camerax.event.PaySuccessEvent;
import com.wl.engine.powerful.camerax.viewmodel.VipViewModel;
import com.wl.engine.powerful.camerax.alipay.PayResult;
import com.wl.engine.powerful.camerax.pay.wechat.WeChatConfig;
import com.wl.engine.powerful.camerax.utils.ActivityStack;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.ToastUtils;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.engine.powerful.camerax.utils.VideoSourceUtils;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.jike.watermark.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付引导页面
 */
public class PayGuideActivity extends BaseViewModelActivity<PayGuideBinding, VipViewModel> implements View.OnClickListener {

  /**
   * Starts empty so that the recharge observer accepts only the first non-empty list it receives.
   */
  private List<Recharge> rechargeList = new ArrayList<>();
  private PayGuideRechargeAdapter rechargeAdapter;
  private PayGuideModeAdapter modeAdapter;
  private List<PayMent> paymentList = new ArrayList<>();

  /**
   * Runs on the main thread. It receives the Alipay result as what == 1 with a Map in obj, and it
   * also carries the delayed navigation; onDestroy clears both.
   */
  private Handler handler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
        @SuppressWarnings("unchecked")
        PayResult alipayResult = new PayResult((Map<String, String>) msg.obj);
        alipayResult.getResult();
        String result = alipayResult.getResultStatus();
        // Only the status string "9000" counts as success; any other status, including a missing
        // one, shows the failure toast.
        if (TextUtils.equals(result, "9000")) {
          EventBus.getDefault().post(new PaySuccessEvent());
          Toaster.showShort(R.string.pay_success);
          // The 500 ms delay lets the success toast appear before the page is replaced.
          handler.postDelayed(new Runnable() {
            @Override
            public void run() {
              goToMainActivity();
            }
          }, 500);
        } else {
          Toaster.showShort("支付失败");
        }
      }
    }
  };

  private PlayerView playerView;
  /**
   * Passed to getPurVideoUrl2 to choose the video source; nothing in this class changes it.
   */
  private boolean preferLocalVideo = true;
  private SimpleExoPlayer exoPlayer;
  private MediaPlayer mediaPlayer;
  private IWXAPI wxApi;

  // 微信支付结果：-1 取消，1 成功
  private void checkWechatPayResult() {
    // Defaults to 0 when the key is absent. Only -1 and 1 are acted on, so 0 or any other value
    // leaves everything as it is.
    int payResult = SPUtils.getInstance().getInt("wepay_result_code", 0);
    if (payResult == -1) {
      // Resetting to 0 stops a later onResume from reporting the same result again; the success
      // branch does the same.
      SPUtils.getInstance().put("wepay_result_code", 0);
      Toaster.showShort("支付取消");
      UserPermissionUtils.getVipStatus();
    } else if (payResult == 1) {
      UserPermissionUtils.getVipStatus();
      SPUtils.getInstance().put("wepay_result_code", 0);
      EventBus.getDefault().post(new PaySuccessEvent());
      Toaster.showShort(R.string.pay_success);
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          goToMainActivity();
        }
      }, 500);
    }
  }

  private void goToMainActivity() {
    MainActivity.startTakePicture(getContext2(), 0);
    finish();
  }

  private void goToVipCenter() {
    VipCenterActivity.start2(getContext2());
  }

  private void observeViewModel() {
    viewModel.getRechargeItems().observe(this, new Observer<List<Recharge>>() {
      @Override
      public void onChanged(List<Recharge> data) {
        // Later emissions are ignored once a list is held, so a refresh cannot reset the user's
        // choice; the first list opens with index 0 selected.
        if (data != null && !data.isEmpty() && rechargeList.isEmpty()) {
          rechargeList = data;
          setRechargeList(rechargeList, 0);
        }
      }
    });
    viewModel.getPaymentList().observe(this, new Observer<List<PayMent>>() {
      @Override
      public void onChanged(List<PayMent> paymentList) {
        if (paymentList != null && !paymentList.isEmpty() && PayGuideActivity.this.paymentList.isEmpty()) {
          PayGuideActivity.this.paymentList = paymentList;
          setPaymentModes(PayGuideActivity.this.paymentList);
        }
      }
    });
    viewModel.getOrderInfo().observe(this, new Observer<ApiResponse>() {
      @Override
      public void onChanged(ApiResponse response) {
        // The loading indicator is dismissed before the null check, so it closes even when the
        // response is null.
        dismissLoading();
        if (response != null) {
          // The currently selected mode decides the channel. A name containing "支付宝" parses the
          // data as AliPayBean and uses its body as the order string; any other name treats the
          // raw data as WeChat JSON.
          PayMent pay = modeAdapter.getItem(modeAdapter.getSelectedPosition());
          if (pay.getPaymentName().contains("支付宝")) {
            AliPayBean aliPayBean = JSON.parseObject(response.getData(), AliPayBean.class);
            orderInfo = aliPayBean.getBody();
            startAlipay();
          } else {
            wechatPayJson = response.getData();
            startWechatPay(wechatPayJson);
          }
        }
      }
    });
    viewModel.getErrorMessage().observe(this, new Observer<String>() {
      @Override
      public void onChanged(String message) {
        Toaster.showShort(message);
      }
    });
  }

  /**
   * Written by the order observer on the main thread just before startAlipay, then read on the
   * worker thread.
   */
  protected String orderInfo;

  private void startAlipay() {
    final Runnable authRunnable = new Runnable() {
      @Override
      public void run() {
        Activity activity = (Activity) getContext2();
        AuthTask alipay = new AuthTask(activity);
        // authV2 blocks until the payment flow returns, which is why it runs on a separate thread
        // rather than the main one.
        Map<String, String> result = alipay.authV2(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        // The result is posted to the main-looper handler so that toasts and navigation run on the
        // UI thread.
        handler.sendMessage(msg);
      }
    };
    Thread authThread = new Thread(authRunnable);
    authThread.start();
  }

  private String wechatPayJson;

  private void startWechatPay(String jsonStr) {
    try {
      JSONObject payResReq = new JSONObject(jsonStr);
      PayReq request = new PayReq();
      // The appid from the response replaces the global WeChatConfig.appId, and a new IWXAPI
      // replaces the one created in initData.
      String appID = payResReq.getString("appid");
      WeChatConfig.appId = appID;
      wxApi = WXAPIFactory.createWXAPI(this, appID);
      wxApi.registerApp(appID);
      // When WeChat is not installed the method shows a toast and returns before the request is
      // filled, so nothing is sent.
      if (!wxApi.isWXAppInstalled()) {
        ToastUtils.showToast("当前设备未安装微信，请更换其他支付方式");
        return;
      }
      request.appId = appID;
      request.partnerId = payResReq.getString("partnerid");
      request.prepayId = payResReq.getString("prepayid");
      request.nonceStr = payResReq.getString("noncestr");
      request.timeStamp = payResReq.getString("timestamp");
      request.packageValue = payResReq.getString("package");
      request.sign = payResReq.getString("sign");
      // The outcome is not returned here; checkWechatPayResult reads it from "wepay_result_code"
      // on the next onResume.
      wxApi.sendReq(request);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  private void refreshPayState() {
    viewModel.fetchUserInfo();
  }

  private void setPaymentModes(List<PayMent> paymentList) {
    if (modeAdapter != null) {
      modeAdapter.setNewData(paymentList);
    }
  }

  private void setRechargeList(List<Recharge> priceList, int selected) {
    // Data is set before the selection. For example, tapping row 2 reloads the same list with
    // position 2 selected.
    rechargeAdapter.setNewData(priceList);
    rechargeAdapter.setSelectedPosition(selected);
  }

  private MediaSource createMediaSource2(Uri uri) {
    DefaultDataSourceFactory factory = new DefaultDataSourceFactory(this, getPackageName());
    VideoSourceUtils.checkUri(uri);
    return new ExtractorMediaSource.Factory(factory).createMediaSource(uri);
  }

  private void updateVideoRatio(float ratio) {
  }

  private void initPlayer() {
    updateVideoRatio(3.0f / 4.0f);
    com.danikula.videocache.HttpProxyCacheServer proxy = VideoSourceUtils.getPlayerFactory(AppHelper.getAppContext());
    String videoUrl = VideoSourceUtils.getPurVideoUrl2(preferLocalVideo);
    String url;
    // Remote URLs go through the caching proxy; anything else, such as a local path, is used
    // unchanged.
    if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) {
      url = proxy.getProxyUrl(videoUrl);
    } else {
      url = videoUrl;
    }
    // In audit mode this fixed raw-resource URI overrides whichever URL was chosen above.
    if (UserPermissionUtils.isAuditMode()) {
      url = "rawresource:///2131689472";
    }
    exoPlayer = new SimpleExoPlayer.Builder(this).build();
    // REPEAT_MODE_ALL loops the video for as long as the page is shown.
    exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
    exoPlayer.addVideoListener(new VideoListener() {
      @Override
      public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // Width over height, so a 720x1280 video gives 0.5625.
        float ratio = 1.0f * width / height;
        updateVideoRatio(ratio);
      }

      @Override
      public void onRenderedFirstFrame() {

      }
    });
    exoPlayer.setPlayWhenReady(true);
    Uri playUri = Uri.parse(url);
    if (playUri != null) {
      MediaSource mediaSource2 = createMediaSource2(playUri);
      // Prepared with resetPosition true and resetState false, then attached to the view assigned
      // in initData.
      exoPlayer.prepare(mediaSource2, true, false);
      playerView.setPlayer(exoPlayer);
    }
  }

  @Override
  protected PayGuideBinding createViewBinding() {
    return PayGuideBinding.inflate(getLayoutInflater());
  }
  @Override
  protected void initData() {
    // Registered here and removed again in onDestroy.
    ActivityStack.addActivity(this);
    // A default IWXAPI for the configured app id; startWechatPay replaces it with one for the
    // order's appid.
    wxApi = WXAPIFactory.createWXAPI(this, WeChatConfig.appId);
    // In force-pay mode the close icon is hidden with no listener, so there is no way to skip to
    // the main page from here. INVISIBLE keeps its layout space.
    if (!UserPermissionUtils.isForcePayMode()) {
      binding.closeIcon.setVisibility(View.VISIBLE);
      binding.closeIcon.setOnClickListener(this);
    } else {
      binding.closeIcon.setVisibility(View.INVISIBLE);
    }
    // Must be assigned before initPlayer, which attaches the player to this view.
    playerView = binding.videoPlayer;
    initPlayer();
    initViewStates();
    // The adapters are built before observeViewModel because the recharge observer calls
    // setRechargeList, which uses rechargeAdapter without a null check.
    rechargeAdapter = new PayGuideRechargeAdapter();
    rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (rechargeList != null && !rechargeList.isEmpty()) {
          setRechargeList(rechargeList, position);
        }
      }
    });
    binding.rechargeList.setLayoutManager(new LinearLayoutManager(getContext2()));
    binding.rechargeList.setAdapter(rechargeAdapter);
    modeAdapter = new PayGuideModeAdapter();
    modeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // The order observer later reads this index to choose the payment channel.
        modeAdapter.setSelectedPosition(position);
      }
    });
    binding.payModeList.setLayoutManager(new GridLayoutManager(getContext2(), 2));
    binding.payModeList.setAdapter(modeAdapter);
    binding.payIcon.setOnClickListener(this);
    observeViewModel();
    initListData();
  }

  @Override
  protected void initImmersionBar() {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.transparentStatusBar();
    immersionBar.statusBarDarkFont(true);
    immersionBar.navigationBarDarkIcon(true);
    immersionBar.fitsSystemWindows(false);
    immersionBar.init();
  }

  private void initViewStates() {
  }

  private void initListData() {
  }

  @Override
  protected Class<VipViewModel> getViewModelClass() {
    return VipViewModel.class;
  }

  @Override
  public void onClick(View v) {
    // The pay icon opens the VIP center and keeps this page open; the close icon goes to the main
    // page and finishes.
    if (v == binding.payIcon) {
      goToVipCenter();
    } else if (v == binding.closeIcon) {
      goToMainActivity();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      // Drops any pending 500 ms navigation and any undelivered Alipay result, so neither runs
      // after destruction.
      handler.removeCallbacksAndMessages(null);
    }
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    if (exoPlayer != null) {
      exoPlayer.release();
    }
    ActivityStack.removeActivity(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    }
    if (exoPlayer != null) {
      // Pauses playback without releasing the player, so onResume can restart it.
      exoPlayer.setPlayWhenReady(false);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The WeChat result is handled first, then user info is refreshed through the view model.
    checkWechatPayResult();
    refreshPayState();
    // The cast requires payIcon's parent to be a RelativeLayout.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.payIcon.getLayoutParams();
    if (ImmersionBar.hasNavigationBar(this)) {
      // The bottom margin is 24 scaled units, plus BarUtils.getNavBarHeight() only when ImmersionBar.hasNavigationBar(this) is false.
      layoutParams.bottomMargin = DensityUtils.scaleIntByXdpi(getContext2(), 24);
    } else {
      layoutParams.bottomMargin = DensityUtils.scaleIntByXdpi(getContext2(), 24) + BarUtils.getNavBarHeight();
    }
    binding.payIcon.setLayoutParams(layoutParams);
    if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
      mediaPlayer.start();
    }
    if (exoPlayer != null) {
      exoPlayer.setPlayWhenReady(true);
    }
  }
}
