/*
 * Stacks a title above a code line in a vertical LinearLayout. At construction the title gets a
 * font from the app's assets and a fixed default text, and the code line is filled from the
 * current user's display name. The public setters then replace either text or hide either line.
 */
package com.wl.engine.powerful.camerax.view.watermark.funny;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.ui.binding.SecurityCodeBinding;

import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.jike.watermark.R;

public class SecurityCodeView extends LinearLayout {

    private SecurityCodeBinding binding;

    public SecurityCodeView(Context context) {
        this(context, null);
    }

    public SecurityCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        initView();
    }

    private void initView() {
        binding = SecurityCodeBinding.inflate(LayoutInflater.from(getContext()));
        // The font is read from assets on every construction, and createFromAsset throws if the
        // file is not found.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/yakuhei65w.ttf");
        binding.titleText.setTypeface(typeface);
        addView(binding.getRoot());
        setTitle("自由水印");
        setSecurityCode(UserPermissionUtils.getUserDisplayName());
    }

    public void setSecurityCode(String code) {
        // The code is not shown raw but is passed as the argument of the security_fake_code string
        // resource.
        binding.codeText.setText(getContext().getString(R.string.security_fake_code, code));
    }

    public void setShowSecurityCode(boolean isShow) {
        // Uses GONE rather than INVISIBLE, so a hidden line gives up its space in the layout.
        binding.codeText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowTitle(boolean isShow) {
        binding.titleText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }
}
