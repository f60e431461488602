/*
 * Layer dialog that shows a customer-service QR image with save and close buttons. When a QR
 * address is configured, the image is loaded asynchronously as a bitmap through Glide. When the
 * address is empty or the load fails, a bundled default drawable is used instead. The bitmap last
 * shown is kept in qrBitmap and handed to the listener on save.
 */
package com.wl.engine.powerful.camerax.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ContactCustomerDialogBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.jike.watermark.R;

import per.goweii.anylayer.dialog.DialogLayer;

public class CustomerQrDialog extends DialogLayer implements View.OnClickListener {

    private QrListener listener;
    private ContactCustomerDialogBinding binding;
    private Context context;
    /**
     * Null until a bitmap is set, so a save tapped while the remote image is still loading passes
     * null to onSave.
     */
    private Bitmap qrBitmap;

    public CustomerQrDialog(Context context, QrListener qrListener) {
        super(context);
        this.context = context;
        this.listener = qrListener;
        binding = ContactCustomerDialogBinding.inflate(LayoutInflater.from(context));
        contentView(binding.getRoot());

        binding.btnSavePicture.setOnClickListener(this);
        binding.btnCloseDialog.setOnClickListener(this);
        // A null or empty address skips the network load and uses the bundled drawable right away.
        if (TextUtils.isEmpty(AppSettings.getConfig().getCustomerWeQrCode())) {
            qrBitmap = com.blankj.utilcode.util.ImageUtils.drawable2Bitmap(context.getResources().getDrawable(R.drawable.ico_default_we_qrcode));
            binding.coverWechatQrcode.setImageBitmap(qrBitmap);
        } else {
            Glide.with(context).asBitmap().load(AppSettings.getConfig().getCustomerWeQrCode()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    // A failed load falls back to the same default image as the empty-address
                    // case.
                    super.onLoadFailed(errorDrawable);
                    qrBitmap = com.blankj.utilcode.util.ImageUtils.drawable2Bitmap(context.getResources().getDrawable(R.drawable.ico_default_we_qrcode));
                    binding.coverWechatQrcode.setImageBitmap(qrBitmap);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    qrBitmap = resource;
                    binding.coverWechatQrcode.setImageBitmap(qrBitmap);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener neither button dismisses the dialog; with one, the dialog is
        // dismissed before the callback runs.
        if (v == binding.btnCloseDialog) {
            if (listener != null) {
                dismiss();
                listener.onClose();
            }
        } else if (v == binding.btnSavePicture) {
            if (listener != null) {
                dismiss();
                listener.onSave(qrBitmap);
            }
        }
    }

    public interface QrListener {
        void onSave(Bitmap qrBitmap);
        void onClose();
    }
}
