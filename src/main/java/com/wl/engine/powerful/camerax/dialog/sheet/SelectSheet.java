/*
 * Bottom sheet with three option cards that act as a single-choice toggle and report each change
 * to a SelectListener. The constructor sizes the window to full screen width and 138 dp high at
 * the bottom with no dimming, then bindClicks wires the three cards and stores them in
 * optionGroups in order. onClick first reads the card's selected state to pick a select callback
 * or onDeselect. Then updateSelection rewrites the selected state of every card and of its direct
 * children.
 */
package com.wl.engine.powerful.camerax.dialog.sheet;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.ui.binding.SelectSheetBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.wl.engine.powerful.camerax.base.BaseDialog;
import com.wl.engine.powerful.camerax.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项弹窗
 **/
public class SelectSheet extends BaseDialog implements View.OnClickListener {

    private SelectSheetBinding binding;
//监听
private SelectListener listener;
    /**
     * Indexes 0, 1 and 2 match the first, second and third options, as updateSelection expects.
     */
    private List<ViewGroup> optionGroups = new ArrayList<>();

    public SelectSheet(@NonNull Activity activity,SelectListener listener) {
        super(activity);
        binding = SelectSheetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.listener = listener;

        if (getWindow() != null && getWindow().getAttributes() != null){
            getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
            getWindow().getAttributes().height = DensityUtils.dpToPx(getContext(),138.0F);
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
            getWindow().getAttributes().dimAmount = 0.0f;
        }

        // 绑定点击事件
        bindClicks();
    }

    @Override
    protected boolean isFullScreen() {
        // Always answers true to the BaseDialog hook.
        return true;
    }

    /**
     * Toggles the card at selectedIndex and clears all others. Example: with the first card
     * selected, updateSelection(0) finds it selected and clears it, leaving none, while
     * updateSelection(1) selects the second card and clears the first.
     */
    private void updateSelection(int selectedIndex) {
        if (optionGroups == null || optionGroups.isEmpty()) return;

        for (int i = 0; i < optionGroups.size(); i++) {
            ViewGroup group = optionGroups.get(i);

            //- 若I等于当前索引且未选中 → 设为true
            //- 否则 → 设为false（取消选中或保持未选中）
            boolean shouldSelect = (i == selectedIndex) && !group.isSelected();

            //设置ViewGroup状态
            //设置容器中所有子View的状态
            //遍历容器内所有子View
            //确保子View不为null
            //子View状态与容器一致，实现“整个卡片选中效果”
            group.setSelected(shouldSelect);
            for (int j = 0; j < group.getChildCount(); j++) {
                View child = group.getChildAt(j);
                if (child != null) {
                    // Only direct children are updated; views nested deeper inside a card keep
                    // their own state.
                    child.setSelected(shouldSelect);
                }
            }
        }
    }

    private void bindClicks() {
        binding.firstOption.setOnClickListener(this);
        binding.secondOption.setOnClickListener(this);
        binding.thirdOption.setOnClickListener(this);

        optionGroups.add(binding.firstOption);
        optionGroups.add(binding.secondOption);
        optionGroups.add(binding.thirdOption);
    }

    @Override
    public void onClick(View v) {
        if (v == null){
            return;
        }

        if (v == binding.firstOption){
            if (listener != null){
                // This check must run before updateSelection, which flips the state; a card that
                // is already selected means this click deselects it.
                if (!v.isSelected()){
                    listener.onSelectFirst();
                }else {
                    listener.onDeselect();
                }
            }
            updateSelection(0);
        }else if (v == binding.secondOption){
            if (listener != null){
                if (!v.isSelected()){
                    listener.onSelectSecond();
                }else {
                    listener.onDeselect();
                }
            }
            updateSelection(1);
        }else if (v == binding.thirdOption){
            if (listener != null){
                if (!v.isSelected()){
                    listener.onSelectThird();
                }else {
                    listener.onDeselect();
                }
            }
            updateSelection(2);
        }
    }

    /**
     * 监听事件
     **/
    public interface SelectListener{
        void onDeselect();

        void onSelectFirst();
        void onSelectSecond();
        void onSelectThird();
    }

}
