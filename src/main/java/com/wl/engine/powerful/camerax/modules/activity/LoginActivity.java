/*
 * Handles SMS login: the user enters a phone number, requests a code, enters it, and must tick the
 * protocol agreement before logging in. The get-code button is disabled and shows a 60-second
 * countdown until the timer finishes. Results arrive through the view model's two LiveData
 * streams. A null login result counts as success: it marks the user logged in, posts
 * LoginSuccessEvent and finishes. When the activity was launched with the WATER_PICTURE_INTENT
 * flag, both success and back navigation can go on to the take-picture screen.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.hjq.toast.Toaster;
import app.ui.page.view.layout.binding.ActivityLoginBinding;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.bean.sim.SendCodeBean;
import com.wl.engine.powerful.camerax.event.LoginSuccessEvent;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.SpanUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.viewmodel.SmsLoginViewModel;
import com.wl.jike.watermark.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseViewModelActivity<ActivityLoginBinding, SmsLoginViewModel> {

    private long countdownMillis = 1000 * 60;
    private long countdownTickMillis = 1000;
    /**
     * This field initializer reads countdownMillis (60000) and countdownTickMillis (1000). It
     * works only because those fields are declared, and therefore initialized, above it. Moved
     * below, they would still be 0 here.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(countdownMillis, countdownTickMillis) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Adding 1 rounds the remaining time up. For example, 59999 ms shows "60秒" and 999 ms
            // shows "1秒", so the label never reads 0 while the timer is running.
            getCodeButton.setText((millisUntilFinished / 1000 + 1) + "秒");
            getCodeButton.setTextColor(Color.parseColor("#CEA7A7"));
        }

        @Override
        public void onFinish() {
            // This is the only place the get-code button is re-enabled after the click handler
            // disables it, whether or not the code request succeeded.
            getCodeButton.setEnabled(true);
            getCodeButton.setText(R.string.get_code);
            getCodeButton.setTextColor(Color.parseColor("#EC564B"));
            countDownTimer.cancel();
        }
    };
    private EditText phoneInput;
    private TextView getCodeButton;
    private EditText codeInput;
    /**
     * Holds 0 for not agreed and 1 for agreed. It is toggled by the protocol check image and read
     * by the login button's click handler.
     */
    private int protocolAgreed = 0;
    private boolean fromWatermarkPicture = false;
    /**
     * Passes any non-empty code text. On failure it shows the toast itself, so callers only need
     * to return.
     */
    private boolean isCodeValid() {
        if(codeInput != null && codeInput.getText() != null && !"".equals(codeInput.getText().toString())) {
            return true;
        }
        Toaster.showShort(R.string.tip_input_null_code);
        return false;
    }

    private boolean isPhoneValid() {
        // Accepts text of exactly 11 characters without checking that they are digits. For
        // example, a 10-character entry is rejected and the hint toast is shown.
        if(phoneInput != null && phoneInput.getText() != null && !"".equals(phoneInput.getText().toString()) && phoneInput.getText().toString().length() == 11) {
            return true;
        }
        Toaster.showShort(R.string.tip_input_true_phone);
        return false;
    }

    private void bindViews() {
        phoneInput = binding.phoneInput;
        getCodeButton = binding.getCodeButton;
        codeInput = binding.codeInput;
        if(getIntent() != null) {
            // Defaults to false when the extra is missing. The static start method never sets it,
            // so launches through start() never trigger the take-picture follow-up.
            fromWatermarkPicture = getIntent().getBooleanExtra("WATER_PICTURE_INTENT", false);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    private void observeViewModel() {
        // Any non-null message from the code request is shown as a toast, and null values are
        // ignored.
        viewModel.getCodeResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    Toaster.showShort(s);
                }
            }
        });
        viewModel.getLoginResult().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Null means the login succeeded, and any non-null value is an error message to
                // show.
                if (s == null) {
                    Toaster.showShort(R.string.login_success);
                    WaterMarkPrefs.setLoggedIn();
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    if(fromWatermarkPicture) {
                        MainActivity.startTakePicture(getContext2(), 0);
                    }
                    finish();
                } else {
                    Toaster.showShort(s);
                }
            }
        });
    }

    private void setupProtocolText() {
        String protocolText = getString(R.string.login_protocol_title);
        List<String> subTexts = new ArrayList<>();
        // Both lists are built in the same order: the user agreement first, then the privacy
        // policy.
        subTexts.add("《用户协议》");
        subTexts.add("《隐私政策》");

        List<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(v -> AppHelper.openUserAgreement(this));
        listeners.add(v -> AppHelper.openPrivacyPolicy(this));

        CharSequence spannable = SpanUtils.setClickableSpans(Color.parseColor("#EC564B"),
                false, protocolText, subTexts, listeners);

        binding.protocolText.setText(spannable);
        // ClickableSpans only receive taps when the TextView uses LinkMovementMethod.
        binding.protocolText.setMovementMethod(LinkMovementMethod.getInstance());

        binding.protocolCheck.setOnClickListener(view -> {
            // Each tap flips the flag and updates the check image and the login button background
            // to match. The login button stays clickable either way and checks the flag itself.
            protocolAgreed = (protocolAgreed == 0) ? 1 : 0;
            binding.protocolCheck.setImageResource(protocolAgreed == 1 ? R.drawable.icon_checked_blue : R.drawable.icon_check_normal_blue);
            binding.loginButton.setBackgroundResource(protocolAgreed == 1 ? R.drawable.bg_circle_25_ff3778ee : R.drawable.bg_circle_25_ff9fbff9);
        });
    }

    @Override
    protected void initData() {
        bindViews();
        binding.backButton.setOnClickListener(view -> onBackPressed());
        // The phone number is validated first, then the button is disabled and the countdown
        // starts before the request is sent, so repeat taps cannot send a second code within 60
        // seconds.
        getCodeButton.setOnClickListener(v -> {
           if(!isPhoneValid()) {
               return;
           }
            getCodeButton.setEnabled(false);
            countDownTimer.start();
            viewModel.sendCode(new SendCodeBean(phoneInput.getText().toString(), 0));
        });
        binding.loginButton.setOnClickListener(view -> {
            // The checks run in order: protocol, then phone, then code. The first one that fails
            // shows its toast and stops the login.
            if (protocolAgreed == 0) {
                Toaster.showShort(R.string.tip_agree_protocol);
                return;
            }
            if(!isPhoneValid()) {
                return;
            }
            if(!isCodeValid()) {
                return;
            }
            viewModel.smsLogin(phoneInput.getText().toString(), codeInput.getText().toString());
        });
        setupProtocolText();
        observeViewModel();
    }

    @Override
    protected Class<SmsLoginViewModel> getViewModelClass() {
        return SmsLoginViewModel.class;
    }

    @Override
    protected ActivityLoginBinding createViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // When no MainActivity is in the stack and the flag is set, the take-picture screen is
        // opened before this activity closes.
        if(!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            if(fromWatermarkPicture) {
                MainActivity.startTakePicture(getContext2(), 0);
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further ticks from updating the button after the activity is
        // gone.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
