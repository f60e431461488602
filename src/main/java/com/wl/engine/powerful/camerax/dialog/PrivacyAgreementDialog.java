package com.wl.engine.powerful.camerax.dialog;

import android.app.Activity;
import android.view.View;

import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.jike.watermark.R;

import per.goweii.anylayer.d_2;

/**
 * Agreement prompt with links to the service and privacy documents.
 */
public class PrivacyAgreementDialog extends d_2 {

    AgreementListener listener;
    public PrivacyAgreementDialog(Activity context) {
        super(context);
        N(R.layout.dialog_confirm_pening);
    }

    public void setListener(AgreementListener l){
        listener = l;
    }

    @Override
    public void x() {
        super.x();
        L(false);
        f(false);
        M(false);
        k(R.id.agree_to_pay_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is not null-checked here, so setListener must run before the agree
                // button can be tapped.
                listener.onAgree();
                g();
            }
        });
        k(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                g();
            }
        });
        k(R.id.service_agreement_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The document links open pages without closing the prompt.
               AppHelper.openServiceProtocol(E());
            }
        });

        k(R.id.privacy_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openPrivacyPolicy(E());
            }
        });
    }


    public interface AgreementListener {
        void onAgree();
    }
}
