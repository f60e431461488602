/*
 * Base for bottom-sheet dialogs built from a view binding, with a transparent sheet sized to a
 * share of the screen height and opened expanded. onCreate sets the dialog style, onCreateView
 * builds the binding, and onViewCreated attaches a state callback and then calls initView().
 * onStart sizes and expands the sheet each time the dialog starts. Whether the sheet can be
 * dragged and whether hiding or collapsing closes it come from the isDraggable() and
 * isCancelableOnCollapse() hooks, both false by default.
 */
package com.wl.engine.powerful.camerax.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.wl.engine.powerful.camerax.widgets.loading.LoadingDialog;
import com.wl.jike.watermark.R;

/**
 * The base bottom sheet fragment
 */

public abstract class BaseBottomSheetFragment<VB extends ViewBinding> extends BottomSheetDialogFragment {

    protected VB binding;
    protected BottomSheetBehavior behavior;
    protected LoadingDialog loadingDialog;

    /**
     * Creates the fragment through its no-arg constructor and attaches the bundle when one is
     * given; any failure, such as a missing public no-arg constructor, returns null.
     */
    public static <T extends Fragment> T newFragment(Class<T> fragClass, Bundle bundle) {
        try {
            Fragment fragment = fragClass.newInstance();
            if (bundle != null) fragment.setArguments(bundle);
            return (T) fragment;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * 是否可以拖拽
     */
    protected boolean isDraggable() {
        return false;
    }

    protected boolean isCancelableOnCollapse() {
        return false;
    }

    /**
     * 高度占比
     *
     * @return float
     */
    protected abstract float getHeightRatio();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
            View bottomSheetView =
                    getDialog().getWindow().findViewById(R.id.design_bottom_sheet);
            if (bottomSheetView != null) {
                bottomSheetView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog);
    }

    protected int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog exists, and design_bottom_sheet is the Material container that
        // holds this fragment's view; the cast expects that container to be a FrameLayout.
        FrameLayout bottomSheet =
                (FrameLayout) getDialog().getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // The height is the screen height times the ratio, truncated; e.g. 2400 px at 0.6 gives
        // 1440 px.
        layoutParams.height = (int) (getScreenHeight() * getHeightRatio());
        bottomSheet.setLayoutParams(layoutParams);
        BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setDraggable(isDraggable());
        // Set on every onStart, so the sheet reopens expanded whenever the dialog starts again.
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    protected void initBeforeView() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs before createViewBinding(), in the same order as BaseFragment.
        initBeforeView();
        binding = createViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoading();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view's parent is the sheet container, so this is the same behavior that onStart
        // configures; it is kept for the callback below.
        behavior = BottomSheetBehavior.from(((View) view.getParent()));
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Any move to hidden or collapsed dismisses the sheet when cancelable on collapse,
                // otherwise it is reverted to expanded, so the sheet cannot be dragged shut.
                if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (isCancelableOnCollapse()) {
                        dismiss();
                    } else {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Called after behavior is set, so subclasses can use it in initView().
        initView();
    }

    protected abstract VB createViewBinding();

    protected abstract void initView();

    protected void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
