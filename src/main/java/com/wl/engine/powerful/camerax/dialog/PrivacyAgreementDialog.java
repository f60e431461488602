/*
 * Layer dialog that asks the user to accept the agreement. It inflates its layout by resource id
 * and wires its buttons in onAttach, once the views exist. Agreeing notifies the listener and
 * dismisses, closing only dismisses, and two links open the service and privacy pages.
 */
package com.wl.engine.powerful.camerax.dialog;

import android.app.Activity;
import android.view.View;

import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.jike.watermark.R;

import per.goweii.anylayer.dialog.DialogLayer;

public class PrivacyAgreementDialog extends DialogLayer {

    AgreementListener listener;
    public PrivacyAgreementDialog(Activity context) {
        super(context);
        contentView(R.layout.dialog_confirm_pening);
    }

    /**
     * Must be called before the agree button is tapped, because that click calls the listener
     * without a null check.
     */
    public void setListener(AgreementListener l){
        listener = l;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The back key and outside touches cannot close the dialog; only the agree and close
        // buttons do.
        avoidStatusBar(false);
        cancelableOnClickKeyBack(false);
        cancelableOnTouchOutside(false);
        getView(R.id.agree_to_pay_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAgree();
                dismiss();
            }
        });
        getView(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getView(R.id.service_agreement_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               AppHelper.openServiceProtocol(getActivity());
            }
        });

        getView(R.id.privacy_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.openPrivacyPolicy(getActivity());
            }
        });
    }


    public interface AgreementListener {
        void onAgree();
    }
}
