/*
 * Provides a bottom-sheet form for editing one watermark's text fields and broadcasting the result
 * over the default EventBus. initView takes a WaterMarkDetail from the fragment arguments, copies
 * its values into the binding's text views, and shows only the rows that its edit type uses. Row
 * clicks open an InputDialog or start the address or time chooser activities. Their results come
 * back through onConfirm or the EventBus subscribers, which write into the text views. The text
 * views hold the working state: postWaterMarkDetail reads them back into a fresh copy and posts it
 * after each dialog confirm, each picked time, and on save.
 */
package com.wl.engine.powerful.camerax.watermark.edit;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.BottomSheetContentBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseViewModelFragment;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.c.FlagHolder;
import com.wl.engine.powerful.camerax.c.TextHolder;
import com.wl.engine.powerful.camerax.c.TimeHolder;
import com.wl.engine.powerful.camerax.constant.EditContentType;
import com.wl.engine.powerful.camerax.dialog.input.InputDialog;
import com.wl.engine.powerful.camerax.modules.activity.ChooseAddrActivity;
import com.wl.engine.powerful.camerax.modules.activity.TimeChooseActivity;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.viewmodel.LoadingViewModel;
import com.wl.jike.watermark.R;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener for every row and as the InputDialog listener, so one onClick
 * routes all taps and one onConfirm receives all dialog results. It stays registered with EventBus
 * from initView until onDestroy.
 */
public class WaterMarkEditFragment extends BaseViewModelFragment<BottomSheetContentBinding, LoadingViewModel> implements View.OnClickListener, InputDialog.InputListener {

    /**
     * Copied from the incoming detail's flag in initView and stays 0 if no detail arrived. It
     * decides whether the raw-picture row is shown and is stamped onto every posted copy.
     */
    private int watermarkType;
    /**
     * Epoch milliseconds that go into each posted copy as editTs. initView sets it from the
     * detail, and onTimePick replaces it.
     */
    private long editTimestamp;
    /**
     * Original detail from the arguments. It is only read here, when building copies, so the
     * sheet's edits live in the text views until they are posted.
     */
    private WaterMarkDetail waterMarkDetail;
    /**
     * Holds the most recently shown dialog. Each showEditDialogFull replaces it, so onCancel and
     * onConfirm act on the latest one.
     */
    private InputDialog editDialog;

    /**
     * Last time received through a TimeHolder event. It is null until one arrives and is handed to
     * TimeChooseActivity.start on the next open.
     */
    private Date selectedTime;
    /**
     * Applied to the checkbox view in initView. Later toggles change only the view's selected
     * state, not this field.
     */
    private boolean selected;

    /**
     * Passes the detail id and the last picked time. This fragment learns of a chosen time only
     * through the TimeHolder subscriber onTimePick.
     */
    private void openTimeChooser() {
        TimeChooseActivity.start(getContext(), waterMarkDetail.getId(), selectedTime);
    }

    /**
     * Builds a new WaterMarkDetail from the original's identity and display fields plus the
     * current text-view contents, then posts it. It does nothing when no detail was passed in.
     * Operator and address are always read back trimmed from their text views, even when their
     * rows are hidden. For example, a CLEAN copy still carries the operator text that initView
     * filled from editUserName.
     */
    private void postWaterMarkDetail(boolean save, boolean isRaw) {
        if (waterMarkDetail != null) {
            // A new instance is posted rather than the original, so subscribers never receive the
            // waterMarkDetail object this fragment reads from.
            WaterMarkDetail copyDetail = new WaterMarkDetail(waterMarkDetail.getId());
            copyDetail.setCategory(waterMarkDetail.getCategory());
            copyDetail.setTag(waterMarkDetail.getTag());
            copyDetail.setEditable(waterMarkDetail.isEditable());
            copyDetail.setTs(waterMarkDetail.getTs());

            copyDetail.setEditWaterMarkType(waterMarkDetail.getEditWaterMarkType());
            copyDetail.setIconRes(waterMarkDetail.getIconRes());
            copyDetail.setTitle(waterMarkDetail.getTitle());

            copyDetail.setUploader(waterMarkDetail.getUploader());
            copyDetail.setAvatarIconRes(waterMarkDetail.getAvatarIconRes());

            // Uses editTimestamp rather than the original ts, so a time picked in this sheet
            // reaches subscribers while ts keeps the original value.
            copyDetail.setEditTs(editTimestamp);
            copyDetail.setEditUserName(binding.tvContentOperator.getText().toString().trim());
            copyDetail.setEditLocationAddress(binding.tvContentAddress.getText().toString().trim());

            // Reads back only the fields that belong to the edit type. For example, a VISTOR copy
            // gets visitor, visit content, visit object and remark, while logo and work fields are
            // not set on the copy. SIMPLE adds nothing beyond the common fields above.
            switch (waterMarkDetail.getEditWaterMarkType()) {
                case SIMPLE:
                    break;
                case VISTOR:
                    copyDetail.setVistor(binding.tvContentVisitor.getText().toString().trim());
                    copyDetail.setVisitContent(binding.tvContentVisitContent.getText().toString().trim());
                    copyDetail.setVisitorObject(binding.tvContentVisitObject.getText().toString().trim());
                    copyDetail.setRemark(binding.tvContentRemarks.getText().toString().trim());
                    break;
                case SIMPLE_LOGO:
                    copyDetail.setLogo(binding.tvContentLogo.getText().toString().trim());
                    break;
                case CLEAN:
                    copyDetail.setWorkContent(binding.tvContentWorkContent.getText().toString().trim());
                    copyDetail.setWorkArea(binding.tvContentWorkArea.getText().toString().trim());
                    copyDetail.setHeader(binding.tvContentHeader.getText().toString().trim());
                    copyDetail.setTenement(binding.tvContentTenement.getText().toString().trim());
                    // Overwrites the title copied from the original above. CLEAN is the only type
                    // whose title row is shown, so the other types keep the original title.
                    copyDetail.setTitle(binding.tvContentTitle.getText().toString().trim());
                    copyDetail.setRemark(binding.tvContentRemarks.getText().toString().trim());
                    break;
                case INSPECTION:
                    copyDetail.setInspector(binding.tvContentPatrol.getText().toString().trim());
                    copyDetail.setInspectionContent(binding.tvContentPatrolContent.getText().toString().trim());
                    copyDetail.setRemark(binding.tvContentRemarks.getText().toString().trim());
                    break;
                case PROPERTY_INSPECTION:
                    copyDetail.setInspector(binding.tvContentPatrol.getText().toString().trim());
                    copyDetail.setInspectTheme(binding.tvContentPatrolTheme.getText().toString().trim());
                    copyDetail.setInspectionContent(binding.tvContentPatrolContent.getText().toString().trim());
                    copyDetail.setRemark(binding.tvContentRemarks.getText().toString().trim());
                    break;
                default:
                    break;
            }
            // Every posted copy is tagged with this fragment's watermarkType, which is the flag the
            // incoming detail had.
            copyDetail.setFlag(watermarkType);
            // Goes to the default EventBus. Which receivers get the copy, and on which thread,
            // depends on their own subscriptions.
            EventBus.getDefault().post(copyDetail);
        }
    }


    /**
     * Shows the save tip toast on every value the loading LiveData emits, whether true or false.
     * The observer is tied to this fragment's lifecycle.
     */
    private void observeSaveTip() {
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                Toaster.showShort(getString(R.string.tip_save_water_mark_detail));
            }
        });
    }

    /**
     * Triggered by the raw-picture row, but flips the selected state of binding.checkbox and
     * broadcasts the new state. For example, an unselected box becomes selected and
     * FlagHolder(true) is posted.
     */
    private void toggleSelected() {
        boolean now = !binding.checkbox.isSelected();
        binding.checkbox.setSelected(now);
        EventBus.getDefault().post(new FlagHolder(now));
    }

    /**
     * Shorter form used by every text row. It passes false for both check-state flags.
     */
    private void showEditDialog(String label, String text, EditContentType typeParam, int maxCount) {
        showEditDialogFull(label, text, typeParam, maxCount, false, false);
    }

    /**
     * Creates a new dialog on each call, with this fragment as listener. maxCount goes into the
     * constructor, and the hint, current text and check flags are set before show.
     */
    private void showEditDialogFull(String label, String text, EditContentType typeParam, int maxCount, boolean editable, boolean rotatePic) {
        editDialog = new InputDialog(getContext(), this, maxCount);
        editDialog.setHintText(label, typeParam);
        editDialog.setInputText(text);
        editDialog.setCheckState(editable, rotatePic);
        editDialog.show();
    }

    /**
     * Dismisses the current dialog without touching any text view or posting a copy.
     */
    @Override
    public void onCancel() {
        editDialog.dismiss();
    }

    /**
     * Routes each registered view by identity comparison; a view that matches no branch is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == null) return;
        if (v == binding.iconBack) {
            dismiss();
        } else if (v == binding.btnSave) {
            // Posts first and then closes, so the copy is built from the text views as they stand
            // at the moment of saving. The checkbox state is passed along as the second argument.
            postWaterMarkDetail(true, binding.checkbox.isSelected());
            dismiss();
        } else if (v == binding.llTakePicAddr) {
            ChooseAddrActivity.start(getContext());
        } else if (v == binding.llLogo) {
            // Each text row opens the dialog with the row's current text and its EditContentType,
            // which onConfirm uses to choose the text view to write. The last number becomes the
            // dialog's maxCount, for example 5 for logo and 40 for remarks.
            showEditDialog(getString(R.string.logo), binding.tvContentLogo.getText().toString(), EditContentType.LOGO, 5);
        } else if (v == binding.llOperator) {
            showEditDialog(getString(R.string.operator), binding.tvContentOperator.getText().toString(), EditContentType.OPERATOR, 10);
        } else if (v == binding.llVisitor) {
            showEditDialog(getString(R.string.visitor), binding.tvContentVisitor.getText().toString(), EditContentType.VISITOR, 10);
        } else if (v == binding.llVisitObject) {
            showEditDialog(getString(R.string.visitObject), binding.tvContentVisitObject.getText().toString(), EditContentType.VISITOR_OBJECT, 10);
        } else if (v == binding.llVisitContent) {
            showEditDialog(getString(R.string.visitContent), binding.tvContentVisitContent.getText().toString(), EditContentType.VISITOR_CONTENT, 15);
        } else if (v == binding.llRemarks) {
            showEditDialog(getString(R.string.remarks), binding.tvContentRemarks.getText().toString(), EditContentType.REMARKS, 40);
        } else if (v == binding.llPatrol) {
            showEditDialog(getString(R.string.patrol), binding.tvContentPatrol.getText().toString(), EditContentType.PATROL, 10);
        } else if (v == binding.llTime) {
            // Time is not edited in a dialog. It goes through the chooser activity and returns
            // through onTimePick.
            openTimeChooser();
        } else if (v == binding.llPatrolContent) {
            showEditDialog(getString(R.string.patrol_content), binding.tvContentPatrolContent.getText().toString(), EditContentType.PATROL_CONTENT, 15);
        } else if (v == binding.llPatrolTheme) {
            showEditDialog(getString(R.string.patrol_theme), binding.tvContentPatrolTheme.getText().toString(), EditContentType.PATROL_THEME, 10);
        } else if (v == binding.checkboxSaveRawPic) {
            toggleSelected();
        } else if (v == binding.llTitle) {
            showEditDialog(getString(R.string.title), binding.tvContentTitle.getText().toString(), EditContentType.TITLE, 20);
        } else if (v == binding.llWorkContent) {
            showEditDialog(getString(R.string.work_content), binding.tvContentWorkContent.getText().toString(), EditContentType.WORKCONTENT, 40);
        } else if (v == binding.llWorkArea) {
            showEditDialog(getString(R.string.work_area), binding.tvContentWorkArea.getText().toString(), EditContentType.WORKAREA, 20);
        } else if (v == binding.llHeader) {
            showEditDialog(getString(R.string.header), binding.tvContentHeader.getText().toString(), EditContentType.HEADER, 10);
        } else if (v == binding.llTenement) {
            showEditDialog(getString(R.string.tenement), binding.tvContentTenement.getText().toString(), EditContentType.TENEMENT, 10);
        }
    }

    @Override
    protected BottomSheetContentBinding createViewBinding() {
        return BottomSheetContentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<LoadingViewModel> getViewModelClass() {
        return LoadingViewModel.class;
    }

    @Override
    protected float getHeightRatio() {
        return 0;
    }

    /**
     * Reads the detail from the arguments, fills the text views and sets row visibility for its
     * edit type, then wires listeners and the EventBus registration. If the argument is missing or
     * the edit type is null, the views keep their layout defaults, but listeners and registration
     * still happen.
     */
    @Override
    protected void initView() {
        if (getArguments() != null && getArguments().getSerializable("data_water_mark_detail") != null) {
            waterMarkDetail = (WaterMarkDetail) getArguments().getSerializable("data_water_mark_detail");
            // Captures the flag once, before any copy can be posted, because every later copy is
            // stamped with it.
            watermarkType = waterMarkDetail.getFlag();
        }
        if (waterMarkDetail != null && waterMarkDetail.getEditWaterMarkType() != null) {
            // A positive stored editTs is kept. Zero or a negative value falls back to the current
            // time, so an editTs of 0 shows and posts the moment the sheet opened.
            editTimestamp = (waterMarkDetail.getEditTs() > 0 ? waterMarkDetail.getEditTs() : System.currentTimeMillis());
            binding.tvContentTime.setText(TimeUtils.date2String(new Date(editTimestamp), "yyyy-MM-dd HH:mm:ss"));
            binding.tvContentOperator.setText(waterMarkDetail.getEditUserName());
            // The address starts from the last stored location address rather than the detail's
            // editLocationAddress. TextHolder events can replace it later.
            String address = WaterMarkPrefs.getLastLocationAddress();
            binding.tvContentAddress.setText(address);
            // Each case hides the ll rows and view companions its type does not use, shows the
            // rest, and loads that type's stored values. Any other edit type leaves the layout's
            // default visibility and text.
            switch (waterMarkDetail.getEditWaterMarkType()) {
                case SIMPLE:
                    UIUtils.hideViews(binding.llWorkContent, binding.llWorkArea, binding.llRemarks, binding.llHeader, binding.llTenement, binding.llTitle);
                    UIUtils.hideViews(binding.viewVisitorObj,
                            binding.viewVisitor,
                            binding.viewAddress,
                            binding.viewRemarks,
                            binding.viewTenement);
                    UIUtils.showViews(binding.llTime, binding.llTakePicAddr, binding.llOperator);
                    UIUtils.hideViews(binding.llLogo,
                            binding.llVisitContent,
                            binding.llPatrol,
                            binding.llPatrolTheme,
                            binding.llPatrolContent,
                            binding.llRemarks,
                            binding.llVisitObject,
                            binding.llVisitor);
                    UIUtils.hideViews(binding.viewInspector,
                            binding.viewTime,
                            binding.viewInspectionTheme,
                            binding.viewInspectionContent,
                            binding.viewHeader,
                            binding.viewVisitContent,
                            binding.viewTitle);
                    break;
                // Same as SIMPLE, with the logo row also shown and filled from the detail.
                case SIMPLE_LOGO:
                    UIUtils.hideViews(binding.llWorkContent, binding.llWorkArea, binding.llRemarks, binding.llHeader, binding.llTenement, binding.llTitle);
                    UIUtils.hideViews(binding.viewVisitorObj,
                            binding.viewVisitor,
                            binding.viewAddress,
                            binding.viewRemarks,
                            binding.viewTenement);
                    UIUtils.showViews(binding.llTime, binding.llTakePicAddr, binding.llOperator, binding.llLogo);
                    UIUtils.hideViews(binding.llVisitContent,
                            binding.llPatrol,
                            binding.llPatrolTheme,
                            binding.llPatrolContent,
                            binding.llRemarks,
                            binding.llVisitContent,
                            binding.llVisitObject,
                            binding.llVisitor);
                    UIUtils.hideViews(binding.viewTime,
                            binding.viewInspectionTheme,
                            binding.viewInspectionContent,
                            binding.viewHeader,
                            binding.viewVisitContent,
                            binding.viewTitle,
                            binding.viewInspector);
                    binding.tvContentLogo.setText(waterMarkDetail.getLogo());
                    break;
                // Shows the visitor, visit object, visit content and remarks rows in addition to
                // the time, address and operator rows.
                case VISTOR:
                    UIUtils.hideViews(binding.llWorkContent, binding.llWorkArea, binding.llRemarks, binding.llHeader, binding.llTenement, binding.llTitle);
                    UIUtils.hideViews(binding.viewVisitorObj,
                            binding.viewVisitor,
                            binding.viewAddress,
                            binding.viewRemarks,
                            binding.viewTenement);
                    UIUtils.showViews(binding.llTime, binding.llTakePicAddr, binding.llOperator);
                    UIUtils.showViews(binding.llVisitContent, binding.llRemarks, binding.llVisitObject, binding.llVisitor);
                    UIUtils.hideViews(binding.llPatrol, binding.llPatrolTheme, binding.llPatrolContent, binding.llLogo);
                    UIUtils.hideViews(binding.viewInspectionTheme, binding.viewInspectionContent, binding.viewHeader, binding.viewInspector);

                    binding.tvContentVisitor.setText(waterMarkDetail.getVistor());
                    binding.tvContentVisitObject.setText(waterMarkDetail.getVisitorObject());
                    binding.tvContentVisitContent.setText(waterMarkDetail.getVisitContent());
                    binding.tvContentRemarks.setText(waterMarkDetail.getRemark());
                    break;
                // The only type that hides the time, address and operator rows. It shows title,
                // work content, work area, header, tenement and remarks instead.
                case CLEAN:
                    UIUtils.hideViews(binding.llTime, binding.llTakePicAddr, binding.llOperator);
                    UIUtils.hideViews(binding.llLogo,
                            binding.llVisitContent,
                            binding.llPatrol,
                            binding.llPatrolTheme,
                            binding.llPatrolContent,
                            binding.llRemarks,
                            binding.llVisitObject,
                            binding.llVisitor);
                    UIUtils.hideViews(binding.viewInspector,
                            binding.viewTime,
                            binding.viewInspectionTheme,
                            binding.viewInspectionContent,
                            binding.viewHeader,
                            binding.viewVisitContent,
                            binding.viewTitle);
                    UIUtils.showViews(binding.llWorkContent, binding.llWorkArea, binding.llRemarks, binding.llHeader, binding.llTenement, binding.llTitle);
                    UIUtils.showViews(binding.viewVisitorObj,
                            binding.viewVisitor,
                            binding.viewAddress,
                            binding.viewRemarks,
                            binding.viewTenement);
                    binding.tvContentTitle.setText(waterMarkDetail.getTitle());
                    binding.tvContentWorkContent.setText(waterMarkDetail.getWorkContent());
                    binding.tvContentWorkArea.setText(waterMarkDetail.getWorkArea());
                    binding.tvContentRemarks.setText(waterMarkDetail.getRemark());
                    binding.tvContentHeader.setText(waterMarkDetail.getHeader());
                    binding.tvContentTenement.setText(waterMarkDetail.getTenement());
                    break;
                // Shows patrol content and remarks alongside time and address, but hides the
                // patrol and operator rows. The patrol text is still loaded here and read back
                // into inspector when posting.
                case INSPECTION:
                    UIUtils.hideViews(binding.llWorkContent, binding.llWorkArea, binding.llRemarks, binding.llHeader, binding.llTenement, binding.llTitle);
                    UIUtils.hideViews(binding.viewVisitorObj,
                            binding.viewVisitor,
                            binding.viewAddress,
                            binding.viewRemarks,
                            binding.viewTenement);
                    UIUtils.showViews(binding.llTime, binding.llTakePicAddr, binding.llPatrolContent, binding.llRemarks);
                    UIUtils.hideViews(binding.llVisitContent,
                            binding.llVisitObject,
                            binding.llVisitor,
                            binding.llPatrol,
                            binding.llPatrolTheme,
                            binding.llLogo,
                            binding.llOperator);
                    UIUtils.hideViews(binding.viewTime,
                            binding.viewVisitContent,
                            binding.viewTitle,
                            binding.viewInspectionTheme,
                            binding.viewInspectionContent,
                            binding.viewLogo,
                            binding.viewInspector);

                    binding.tvContentPatrol.setText(waterMarkDetail.getInspector());
                    binding.tvContentPatrolContent.setText(waterMarkDetail.getInspectionContent());
                    binding.tvContentRemarks.setText(waterMarkDetail.getRemark());
                    break;
                // Same as INSPECTION, plus the patrol, patrol theme and operator rows, with the
                // stored theme loaded as well.
                case PROPERTY_INSPECTION:
                    UIUtils.hideViews(binding.llWorkContent, binding.llWorkArea, binding.llRemarks, binding.llHeader, binding.llTenement, binding.llTitle);
                    UIUtils.hideViews(binding.viewVisitorObj,
                            binding.viewVisitor,
                            binding.viewAddress,
                            binding.viewRemarks,
                            binding.viewTenement);
                    UIUtils.showViews(binding.llTime, binding.llTakePicAddr, binding.llPatrolContent, binding.llPatrol, binding.llPatrolTheme, binding.llRemarks,binding.llOperator);
                    UIUtils.hideViews(binding.llVisitContent,
                            binding.llVisitObject,
                            binding.llVisitor,
                            binding.llLogo);
                    UIUtils.hideViews(binding.viewTime,
                            binding.viewVisitContent,
                            binding.viewTitle,
                            binding.viewInspector);

                    binding.tvContentPatrol.setText(waterMarkDetail.getInspector());
                    binding.tvContentPatrolContent.setText(waterMarkDetail.getInspectionContent());
                    binding.tvContentRemarks.setText(waterMarkDetail.getRemark());
                    binding.tvContentPatrolTheme.setText(waterMarkDetail.getInspectTheme());
                    break;
                default:
                    break;
            }
        }
        // Listeners are attached to all rows, including those hidden for the current edit type.
        binding.llTitle.setOnClickListener(this);
        binding.llWorkContent.setOnClickListener(this);
        binding.llWorkArea.setOnClickListener(this);
        binding.llHeader.setOnClickListener(this);
        binding.llTenement.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.iconBack.setOnClickListener(this);
        binding.llTakePicAddr.setOnClickListener(this);
        binding.llTime.setOnClickListener(this);
        binding.llLogo.setOnClickListener(this);
        binding.llOperator.setOnClickListener(this);
        binding.llPatrol.setOnClickListener(this);
        binding.llVisitor.setOnClickListener(this);
        binding.llVisitObject.setOnClickListener(this);
        binding.llVisitContent.setOnClickListener(this);
        binding.llRemarks.setOnClickListener(this);
        binding.llPatrolContent.setOnClickListener(this);
        binding.llPatrolTheme.setOnClickListener(this);
        binding.checkboxSaveRawPic.setOnClickListener(this);

        // the raw-picture option is only offered for watermark flag 2030
        binding.checkboxSaveRawPic.setVisibility(watermarkType == 2030 ? View.VISIBLE : View.GONE);
        binding.checkbox.setSelected(selected);
        // The guard prevents registering the same subscriber twice, which EventBus rejects with an
        // exception, if initView runs again on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        observeSaveTip();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so TimeHolder and TextHolder events stop
        // reaching this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread, so it can update the view directly. A null or
     * empty address is ignored and the current text is kept. The new address is not posted here;
     * it goes out with the next confirm, time pick or save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavedLocationAddress(TextHolder addressHolder) {
        if (!TextUtils.isEmpty(addressHolder.getText())) {
            binding.tvContentAddress.setText(addressHolder.getText());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Ignores a null date. Otherwise the picked time becomes editTimestamp, is shown in the same
     * format initView uses, and is posted at once. Later copies then carry this time instead of
     * the initial one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimePick(TimeHolder timeHolder) {
        if (timeHolder.getDate() != null) {
            selectedTime = timeHolder.getDate();
            editTimestamp = selectedTime.getTime();
            binding.tvContentTime.setText(TimeUtils.date2String(timeHolder.getDate(), "yyyy-MM-dd HH:mm:ss"));
            postWaterMarkDetail(false, false);
        }
    }

    /**
     * Dismisses the dialog, writes the text into the text view that matches the dialog's content
     * type, then posts. A type with no case here changes no text view but still triggers a post.
     */
    @Override
    public void onConfirm(String text, EditContentType type, boolean b) {
        if (editDialog != null) {
            editDialog.dismiss();
        }
        switch (type) {
            case LOGO:
                binding.tvContentLogo.setText(text);
                break;
            case OPERATOR:
                binding.tvContentOperator.setText(text);
                break;
            case PATROL:
                binding.tvContentPatrol.setText(text);
                break;
            case VISITOR:
                binding.tvContentVisitor.setText(text);
                break;
            case REMARKS:
                binding.tvContentRemarks.setText(text);
                break;
            case VISITOR_CONTENT:
                binding.tvContentVisitContent.setText(text);
                break;
            case VISITOR_OBJECT:
                binding.tvContentVisitObject.setText(text);
                break;
            case PATROL_CONTENT:
                binding.tvContentPatrolContent.setText(text);
                break;
            case PATROL_THEME:
                binding.tvContentPatrolTheme.setText(text);
                break;
            case TITLE:
                binding.tvContentTitle.setText(text);
                break;
            case WORKCONTENT:
                binding.tvContentWorkContent.setText(text);
                break;
            case WORKAREA:
                binding.tvContentWorkArea.setText(text);
                break;
            case HEADER:
                binding.tvContentHeader.setText(text);
                break;
            case TENEMENT:
                binding.tvContentTenement.setText(text);
                break;
            default:
                break;
        }
        // Posting after every confirm sends each edit to subscribers right away, instead of only
        // when Save is tapped. The copy includes all current fields, not just the one just edited.
        postWaterMarkDetail(false, false);
    }
}
