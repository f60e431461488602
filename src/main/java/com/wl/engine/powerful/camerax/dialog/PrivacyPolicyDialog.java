/*
 * Non-cancelable dialog that shows the privacy-policy text with three bracketed titles turned into
 * blue clickable links, each opening its page on the current activity. The agree and reject
 * buttons forward to a PolicyListener, which is left to close the dialog.
 */
package com.wl.engine.powerful.camerax.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.DialogPrivacyPolicyBinding;

import com.wl.engine.powerful.camerax.base.BaseDialog;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.SpanUtils;
import com.wl.jike.watermark.R;

import java.util.ArrayList;
import java.util.List;

public class PrivacyPolicyDialog extends BaseDialog implements View.OnClickListener {

    private PolicyListener listener;
    private DialogPrivacyPolicyBinding binding;
    private Context context;
    public PrivacyPolicyDialog(Activity context, PolicyListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        binding = DialogPrivacyPolicyBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCancelable(false);
        bindPolicyText();
    }

    private void bindPolicyText() {
        String text = context.getString(R.string.privacy_policy_content);
        // The keywords and the listeners below are added in the same order, so the nth title goes
        // with the nth handler: user agreement, service protocol, then privacy policy.
        List<String> keywords = new ArrayList<>();
        keywords.add("《用户协议》");
        keywords.add("《服务协议》");
        keywords.add("《隐私政策》");

        List<View.OnClickListener> listeners = new ArrayList<>();
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openUserAgreement(BaseDialog.getCurrentActivity());
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openServiceProtocol(BaseDialog.getCurrentActivity());
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openPrivacyPolicy(BaseDialog.getCurrentActivity());
            }
        });

        // "#3778EE" is the link colour; the returned text replaces the plain string in the view.
        CharSequence charSequence = SpanUtils.setClickableSpans(Color.parseColor("#3778EE"), false, text, keywords, listeners);
        binding.tvPolicyContent.setText(charSequence);
        // Without LinkMovementMethod the TextView does not route taps to the clickable spans.
        binding.tvPolicyContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.btnAgree.setOnClickListener(this);
        binding.btnReject.setOnClickListener(this);
    }

    /**
     * Neither branch dismisses the dialog. With no listener a tap does nothing, and back or
     * outside touches cannot cancel the dialog either.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.btnAgree) {
            if (listener != null) {
                listener.onAgree();
            }
        } else if (v == binding.btnReject) {
            if (listener != null) {
                listener.onReject();
            }
        }
    }

    public interface PolicyListener {
        void onAgree();

        void onReject();
    }
}
