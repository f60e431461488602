/*
 * Runs the membership purchase screen: it lists privileges, reviews, recharge plans and payment
 * modes from VipViewModel LiveData, and sends the chosen plan and mode to createOrder. When the
 * order response arrives, the selected payment mode's name picks Alipay (AuthTask on a worker
 * thread, with the result posted back to the main-looper handler) or WeChat (PayReq sent through
 * IWXAPI). The WeChat outcome is read from an SPUtils flag on every onResume, while the Alipay
 * outcome arrives as a handler message. Both success paths post PaySuccessEvent and then go to
 * login, or to MainActivity after a 500 ms delay. A free-trial request follows the same delayed
 * navigation on success.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.VipCenterBinding;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wl.engine.powerful.camerax.adapter.PayModeAdapter;
import com.wl.engine.powerful.camerax.adapter.RechargeAdapter;
import com.wl.engine.powerful.camerax.adapter.VipCenterPrivilegeAdapter;
import com.wl.engine.powerful.camerax.adapter.VipUserEvaluateAdapter;
import com.wl.engine.powerful.camerax.alipay.PayResult;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.bean.AliPayBean;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.PayMent;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.Recharge;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.VipPrivilegeItem;
import com.wl.engine.powerful.camerax.dialog.PrivacyAgreementDialog;
import com.wl.engine.powerful.camerax.event.FreeTrialSuccessEvent;
import com.wl.engine.powerful.camerax.event.PaySuccessEvent;
import com.wl.engine.powerful.camerax.utils.ActivityStack;
import com.wl.engine.powerful.camerax.utils.AnalyticsEvents;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.DateUtils;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.engine.powerful.camerax.utils.NetworkUtils;
import com.wl.engine.powerful.camerax.utils.ToastUtils;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.engine.powerful.camerax.viewmodel.VipViewModel;
import com.wl.engine.powerful.camerax.pay.wechat.WeChatConfig;
import com.wl.engine.powerful.camerax.widgets.ColorDividerItemDecoration;
import com.wl.engine.powerful.camerax.widgets.GridSpacingItemDecoration;
import com.wl.jike.watermark.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员中心
 */
public class VipCenterActivity extends BaseViewModelActivity<VipCenterBinding, VipViewModel> implements View.OnClickListener {

    private VipCenterPrivilegeAdapter privilegeAdapter;
    private VipUserEvaluateAdapter evaluateAdapter;
    private RechargeAdapter rechargeAdapter;
    /**
     * Filled once by the recharge observer; until then it stays empty and the click and submit
     * guards return early.
     */
    private List<Recharge> rechargeList = new ArrayList<>();
    private PayModeAdapter payModeAdapter;
    /**
     * Filled once by the payment-list observer; submitPay refuses to order while it is empty.
     */
    private List<PayMent> payModeList = new ArrayList<>();
    private String wxPayJson;
    protected String aliPayBody;
    /**
     * Index into rechargeList of the plan that will be ordered; -1 until the first plan list
     * arrives and selectRecharge(…, 0) runs.
     */
    private int selectedRechargeIndex = -1;
    /**
     * Only consulted when the config's ShowVipPolicy is 1; the pay button then opens the agreement
     * dialog instead of paying until this is true.
     */
    private boolean policyAgreed = false;
    /**
     * Created here with the stored WeChat app id, but payWithWeChat replaces it with one built
     * from the app id in each order response.
     */
    private IWXAPI wxApi;

    @Override
    protected VipCenterBinding createViewBinding() {
        return VipCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Creates the WeChat API handle with the configured app id before any order exists.
        wxApi = WXAPIFactory.createWXAPI(this, WeChatConfig.appId);
        privilegeAdapter = new VipCenterPrivilegeAdapter();
        binding.rvPrivilege.setLayoutManager(new GridLayoutManager(getContext2(), 4));
        binding.rvPrivilege.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.scaleIntByXdpi(getContext2(), 20), false));
        binding.rvPrivilege.setAdapter(privilegeAdapter);
        evaluateAdapter = new VipUserEvaluateAdapter();
        binding.rvEvaluate.setLayoutManager(new LinearLayoutManager(getContext2()));
        binding.rvEvaluate.setAdapter(evaluateAdapter);
        binding.rvEvaluate.addItemDecoration(new ColorDividerItemDecoration("#F3DAD0"));

        rechargeAdapter = new RechargeAdapter();
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps until the recharge list has been delivered, so selectRecharge never
                // indexes an empty list.
                if (rechargeList == null || rechargeList.isEmpty()) {
                    return;
                }
                // Only the first four plan positions are tracked; a fifth or later plan is still
                // selected but sends no analytics event.
                switch(position) {
                    case 0:
                        AnalyticsEvents.trackMembershipPlan1Click();
                        break;
                    case 1:
                        AnalyticsEvents.trackMembershipPlan2Click();
                        break;
                    case 2:
                        AnalyticsEvents.trackMembershipPlan3Click();
                        break;
                    case 3:
                        AnalyticsEvents.trackMembershipPlan4Click();
                        break;
                }
                selectRecharge(rechargeList, position);
            }
        });
        binding.rvRecharge.setLayoutManager(new LinearLayoutManager(getContext2(), RecyclerView.HORIZONTAL, false));
        // Adds the spacing decoration only when none is present, so offsets don't stack if this
        // setup runs again on the same view.
        if (binding.rvRecharge.getItemDecorationCount() <= 0) {
            binding.rvRecharge.addItemDecoration(new LeftSpaceItemDecoration());
        }
        binding.rvRecharge.setAdapter(rechargeAdapter);

        payModeAdapter = new PayModeAdapter();
        payModeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the adapter keeps the chosen payment mode; submitPay and the order observer
                // both read it back from there.
                payModeAdapter.setSelectedPosition(position);
            }
        });
        binding.rvPayMode.setLayoutManager(new GridLayoutManager(getContext2(), 2));
        binding.rvPayMode.setAdapter(payModeAdapter);

        binding.tvPay.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvFreeTrial.setOnClickListener(this);

        // 免费试用
        if (AppSettings.getConfig().getFreeTrial() == 1 && UserPermissionUtils.getVipStatus() != 1) {
            binding.tvFreeTrial.setVisibility(View.VISIBLE);
        } else {
            binding.tvFreeTrial.setVisibility(View.INVISIBLE);
        }

        // Observers are attached before the loads start; LiveData also hands an observer its
        // latest value on attach.
        observeViewModel();
        loadVipData();
        AnalyticsEvents.trackMembershipPageEntered();
        setupPolicyView();
    }

    @Override
    protected Class<VipViewModel> getViewModelClass() {
        return VipViewModel.class;
    }

    /**
     * Shows the agreement row only when ShowVipPolicy is 1, wires its checkbox toggle and link
     * text, and warns when network type 0 is reported.
     */
    private void setupPolicyView() {
        int type = AppSettings.getConfig().getShowVipPolicy();
        if (type == 1) {
            binding.llPolicy.setVisibility(View.VISIBLE);
        } else {
            binding.llPolicy.setVisibility(View.GONE);
        }

        binding.llPolicy.setOnClickListener(v -> {
            // The icon is chosen from the old value before it is flipped, e.g. false shows the
            // "yes" icon and then becomes true.
            binding.ivPolicyCheck.setImageResource(policyAgreed ? R.drawable.pay_mode_no_select : R.drawable.pay_mode_yes_select);
            policyAgreed = !policyAgreed;
        });

        setupAgreementText();

        if (NetworkUtils.getNetworkType() == 0) {
            Toaster.showShort(R.string.login_error);
        }
    }

    /**
     * Login is checked before anything else, so an unlogged user is sent to LoginActivity even
     * with a valid selection.
     */
    private void submitPay() {
        AnalyticsEvents.trackImmediatePayClick();
        int config = AppSettings.getConfig().getLoginFirstIfNeed();
        boolean needLogin = config == 1 && UserPermissionUtils.isSmsLoginRequired();
        if (needLogin) {
            LoginActivity.start(this);
            return;
        }
        // Returns without feedback when no plan is loaded or the index is out of range.
        if (rechargeList == null || rechargeList.isEmpty()
                || selectedRechargeIndex < 0
                || selectedRechargeIndex >= rechargeList.size()) {
            return;
        }
        if (payModeList == null || payModeList.isEmpty()) {
            return;
        }
        // The payment mode comes from the adapter's selected position; the order id pair is
        // (payment id, recharge id).
        PayMent pay = payModeAdapter.getItem(payModeAdapter.getSelectedPosition());
        int paymentId = pay.getId();
        Recharge recharge = rechargeList.get(selectedRechargeIndex);
        int rechargeId = recharge.getId();
        // The loading indicator is dismissed by the order-info observer when the response arrives.
        showLoading();
        viewModel.createOrder(paymentId, rechargeId);
    }

    /**
     * Starts the four ViewModel requests; their results come back only through the observers set
     * up in observeViewModel.
     */
    private void loadVipData() {
        viewModel.loadReviews();
        viewModel.loadVipPrivileges();
        viewModel.fetchPaymentConfig();
        viewModel.fetchUserInfo();
    }

    private void setupAgreementText() {
        // The span offsets depend on this exact text: characters 6 to 14 are 《会员服务协议》 and 14 to 20
        // are 《隐私政策》, so editing the wording means recomputing them.
        SpannableString spannableString = new SpannableString("开通前请阅读《会员服务协议》《隐私政策》");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#957054")),
                6, 14, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#957054")),
                14, 20, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each clickable span overrides updateDrawState to keep the link colour and drop the
        // default underline.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppHelper.openServiceProtocol(VipCenterActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#957054"));
                ds.setUnderlineText(false);
            }
        }, 6, 14, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppHelper.openPrivacyPolicy(VipCenterActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#957054"));
                ds.setUnderlineText(false);
            }
        }, 14, 20, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvPolicy.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpan taps to reach onClick.
        binding.tvPolicy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Agreeing in the dialog counts as ticking the policy box: the flag and icon are updated and
     * the payment is submitted at once.
     */
    private void showPrivacyDialog() {
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(this);
        dialog.setListener(new PrivacyAgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                policyAgreed = true;
                binding.ivPolicyCheck.setImageResource(R.drawable.pay_mode_yes_select);
                submitPay();
            }
        });
        dialog.show();
    }

    // 检查微信支付的结果标记
    private void checkWeChatPayResult() {
        // 检查是否有微信支付结果标记
        int wepayResultCode = SPUtils.getInstance().getInt("wepay_result_code", 0);

        // The flag is reset to 0 in both handled branches, so a later resume does not repeat the
        // toast or navigation; any other value is left untouched.
        if (wepayResultCode == -1) {
            // 支付取消
            AnalyticsEvents.trackPaymentFailed();
            // 清除标记
            SPUtils.getInstance().put("wepay_result_code", 0);
            Toaster.showShort("支付取消");
            UserPermissionUtils.getVipStatus();
        } else if (wepayResultCode == 1) {
            // 支付成功
            UserPermissionUtils.getVipStatus();
            // 清除标记
            SPUtils.getInstance().put("wepay_result_code", 0);
            // 成功的业务处理
            EventBus.getDefault().post(new PaySuccessEvent());
            Toaster.showShort(R.string.pay_success);
            AnalyticsEvents.trackPaymentSucceeded();
            // After success, a user who still needs SMS login goes to LoginActivity; others wait
            // 500 ms and then return to MainActivity.
            if (!UserPermissionUtils.isSmsLoginRequired()) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If MainActivity is not in the back stack, it is started and every other
                        // activity is closed before this one finishes.
                        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                            MainActivity.startTakePicture(getContext2(), 0);
                            ActivityStack.finishAll();
                        }
                        finish();
                    }
                }, 500);
            } else {
                LoginActivity.start(getContext2());
                finish();
            }
        }
    }

    /**
     * Static entry point that sends a user with VIP status 1 who still needs SMS login to
     * LoginActivity instead of opening this screen.
     */
    public static void start2(Context context) {
        boolean needLogin = UserPermissionUtils.getVipStatus() == 1
                && UserPermissionUtils.isSmsLoginRequired();
        if (needLogin) {
            LoginActivity.start(context);
            return;
        }
        Intent intent = new Intent(context, VipCenterActivity.class);
        context.startActivity(intent);
    }

    private void observeViewModel() {
        viewModel.getUserInfo().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                // A null user is skipped, leaving the avatar, ID and expiry text as they were.
                if (userBean != null) {
                    bindUser(userBean);
                }
            }
        });

        viewModel.getVipPrivileges().observe(this, new Observer<List<VipPrivilegeItem>>() {
            @Override
            public void onChanged(List<VipPrivilegeItem> list) {
                if (list != null && !list.isEmpty()) {
                    privilegeAdapter.setNewData(list);
                }
            }
        });

        viewModel.getReviews().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> list) {
                if (list != null && !list.isEmpty()) {
                    evaluateAdapter.setNewData(list);
                }
            }
        });

        viewModel.getRechargeItems().observe(this, new Observer<List<Recharge>>() {
            @Override
            public void onChanged(List<Recharge> rechargeItems) {
                // Only the first non-empty plan list is taken; later emissions are ignored, so the
                // user's selection is not reset back to plan 0.
                if (rechargeItems != null && !rechargeItems.isEmpty() && rechargeList.isEmpty()) {
                    rechargeList = rechargeItems;
                    selectRecharge(rechargeList, 0);
                }
            }
        });

        viewModel.getPaymentList().observe(this, new Observer<List<PayMent>>() {
            @Override
            public void onChanged(List<PayMent> payments) {
                // As with plans, only the first non-empty payment list is applied to the adapter.
                if (payments != null && !payments.isEmpty() && payModeList.isEmpty()) {
                    payModeList = payments;
                    setPayModes(payModeList);
                }
            }
        });

        // The provider is decided by the payment mode selected when the response arrives: a name
        // containing 支付宝 parses the data as AliPayBean for its body, and anything else is treated
        // as WeChat JSON.
        viewModel.getOrderInfo().observe(this, response -> {
            dismissLoading();
            if (response != null) {
                PayMent pay = payModeAdapter.getItem(payModeAdapter.getSelectedPosition());
                if (pay.getPaymentName().contains("支付宝")) {
                    AliPayBean aliPayBean = JSON.parseObject(response.getData(), AliPayBean.class);
                    aliPayBody = aliPayBean.getBody();
                    payWithAlipay();
                } else {
                    wxPayJson = response.getData();
                    payWithWeChat(wxPayJson);
                }
            }
        });

        viewModel.getErrorMessage().observe(this, message -> {
            Toaster.showShort(message);
        });

        // On success the has_free_trial key is stored, which startFreeTrial later uses to block
        // repeat trials.
        viewModel.getAdFreeTrialResult().observe(this, success -> {
            if (success) {
                Toaster.showShort(getString(R.string.get_free_trial_succ));
                SPUtils.getInstance().put("has_free_trial", true);
                // The delay lets the success toast show before FreeTrialSuccessEvent is posted and
                // the screen is closed.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new FreeTrialSuccessEvent());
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
        });
    }

    /**
     * AuthTask.authV2 blocks, so it runs on a new thread; its result map is posted to the
     * main-looper handler as message what=1.
     */
    private void payWithAlipay() {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask alipay = new AuthTask((Activity) getContext2());
                // 调用授权接口，获取授权结果
                Map<String, String> result = alipay.authV2(aliPayBody, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread authThread = new Thread(payRunnable);
        authThread.start();
    }

    /**
     * Reads appid, partnerid, prepayid, noncestr, timestamp, package and sign from the order JSON;
     * a missing key throws JSONException and nothing is sent.
     */
    private void payWithWeChat(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            PayReq req = new PayReq();
            String appId = jsonObject.getString("appid");
            // The response's app id overwrites the shared WeChatConfig value and replaces wxApi,
            // so the API is registered under the id the order was signed for.
            WeChatConfig.appId = appId; // 保存微信 AppID
            wxApi = WXAPIFactory.createWXAPI(this, appId);
            wxApi.registerApp(appId);
            // If WeChat is not installed, the user is told to pick another method and no request
            // is sent.
            if (!wxApi.isWXAppInstalled()) {
                ToastUtils.showToast("当前设备未安装微信，请更换其他支付方式");
                return;
            }
            req.appId = appId;
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.packageValue = jsonObject.getString("package");
            req.sign = jsonObject.getString("sign");
            wxApi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from every onResume so VIP status and expiry shown on the page refresh after
     * returning from payment.
     */
    private void loadUserInfo() {
        viewModel.fetchUserInfo();
    }

    /**
     * A repeat trial is blocked when has_free_trial exists, unless getFreeTimeNoLimit2() returns
     * 1.
     */
    private void startFreeTrial() {
        if (UserPermissionUtils.getFreeTimeNoLimit2() != 1 &&
                SPUtils.getInstance().contains("has_free_trial")) {
            Toaster.showShort(R.string.tip_has_free_trial);
            return;
        }
        viewModel.requestAdFreeTrial();
    }

    private void setPayModes(List<PayMent> payments) {
        if (payModeAdapter != null) {
            payModeAdapter.setNewData(payments);
        }
    }

    /**
     * Records the index, rebinds the list and highlights the plan; with the policy row enabled,
     * the pay text includes symbol plus display cost of the chosen plan.
     */
    private void selectRecharge(List<Recharge> rechargeList, int position) {
        selectedRechargeIndex = position;
        rechargeAdapter.setNewData(rechargeList);
        rechargeAdapter.setSelectedPosition(position);
        int type = AppSettings.getConfig().getShowVipPolicy();
        if (type == 1) {
            binding.tvPay.setText(getString(R.string.tip_agree_policy_confirm_pay,
                    rechargeList.get(position).getSymbol() + rechargeList.get(position).getCostShow()));
        } else {
            binding.tvPay.setText(getString(R.string.pay_immediate));
        }
    }

    private void bindUser(UserBean user) {
        ((RequestBuilder) Glide.with(getContext2())
                .load(user.getHeader())
                .error(R.drawable.user_avatar))
                .into(binding.ivAvatar);
        // The ID is zero-padded to five digits, e.g. "42" becomes "ID:00042"; the id must be
        // numeric text or parseLong throws.
        binding.tvUserId.setText("ID:" + String.format("%05d", Long.parseLong(user.getId())));
        // For VIP users the expiry value is divided by 1000 and passed as text to DateUtils, e.g.
        // 123456000 becomes "123456".
        if (user.getIsVip() == 1) {
            binding.tvVipExpire.setText(getString(R.string.tip_vip_expire,
                    DateUtils.formatTimestamp(user.getEtm()/1000+"", "yyyy-MM-dd HH:mm")));
        } else {
            binding.tvVipExpire.setText(getString(R.string.non_vip));
        }
    }

    // 自定义item间距
    private class LeftSpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Without an adapter there is no position to check, so the default offsets are kept.
            if (parent.getAdapter() == null) {
                return;
            }
            int position = parent.getChildAdapterPosition(view);
            if (position != 0) {
                outRect.left = DensityUtils.dpToPx(getContext2(), 12.0F);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.tvPay) {
            int type = AppSettings.getConfig().getShowVipPolicy();
            // When the policy row is shown and not ticked, the dialog handles agreement and
            // payment instead of this click.
            if (type == 1 && !policyAgreed) {
                showPrivacyDialog();
                return;
            }
            submitPay();
        } else if (v == binding.ivBack) {
            finish();   
        } else if (v == binding.tvFreeTrial) {
            startFreeTrial();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending delayed navigation runnables and queued Alipay result messages so they
        // don't run after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WeChat result is checked on each resume, since that flow returns to this screen
        // rather than calling back directly.
        checkWeChatPayResult();
        loadUserInfo();
    }

    /**
     * Main-looper handler shared by the Alipay worker thread (message what=1) and the delayed
     * navigation runnables.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // 支付宝返回结果
                PayResult alipayResult = new PayResult((Map) msg.obj);
                alipayResult.getResult();
                // Only result status "9000" is handled as success; any other status shows the
                // failure toast and analytics event.
                if (TextUtils.equals(alipayResult.getResultStatus(), "9000")) {
                    // 成功的业务处理
                    EventBus.getDefault().post(new PaySuccessEvent());
                    Toaster.showShort(R.string.pay_success);
                    AnalyticsEvents.trackPaymentSucceeded();
                    // Mirrors the WeChat success path in reverse branch order: SMS-login users go
                    // to LoginActivity at once, others navigate after 500 ms.
                    if (UserPermissionUtils.isSmsLoginRequired()) {
                        LoginActivity.start(getContext2());
                        finish();
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
                                    MainActivity.startTakePicture(getContext2(), 0);
                                    ActivityStack.finishAll();
                                }
                                finish();
                            }
                        }, 500);
                    }
                } else {
                    Toaster.showShort("支付失败");
                    AnalyticsEvents.trackPaymentFailed();
                }
            }
        }
    };
}
