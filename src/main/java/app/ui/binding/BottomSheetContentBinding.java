/*
 * Wraps the dialog_bottom_sheet_content layout, whose root is a LinearLayout, and exposes 52 of
 * its descendants as public final fields. These are a CommonButton, an ImageView and a
 * LinearLayout bound to checkbox ids, a back icon, and three sets of sixteen views typed
 * LinearLayout, TextView and plain View. The inflate overloads build the view tree and pass it to
 * bind, which looks each id up in a fixed order and calls the private constructor only after all
 * 52 were found. A single missing id stops the whole binding with a NullPointerException naming
 * it, so callers never receive a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class BottomSheetContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the custom CommonButton widget, so the layout element carrying btn_save must be
     * that class or a subclass; otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CommonButton btnSave;

    /**
     * Its id is resolved through a different R class than every other id here. bind finds it only
     * if a layout element carries the id value that class defines.
     */
    @NonNull
    public final ImageView checkbox;

    /**
     * Bound from checkbox_save_raw_pic and typed LinearLayout, so callers get container methods
     * here, not checkbox state.
     */
    @NonNull
    public final LinearLayout checkboxSaveRawPic;

    @NonNull
    public final ImageView iconBack;

    /**
     * First of sixteen LinearLayout fields bound from ll_* ids. Together with the sixteen
     * tvContent* TextViews and sixteen view* Views below, they form three sets of equal size, but
     * nothing here links an entry of one set to another.
     */
    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final LinearLayout llLogo;

    @NonNull
    public final LinearLayout llOperator;

    @NonNull
    public final LinearLayout llPatrol;

    @NonNull
    public final LinearLayout llPatrolContent;

    @NonNull
    public final LinearLayout llPatrolTheme;

    @NonNull
    public final LinearLayout llRemarks;

    @NonNull
    public final LinearLayout llTakePicAddr;

    @NonNull
    public final LinearLayout llTenement;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final LinearLayout llVisitContent;

    @NonNull
    public final LinearLayout llVisitObject;

    @NonNull
    public final LinearLayout llVisitor;

    @NonNull
    public final LinearLayout llWorkArea;

    @NonNull
    public final LinearLayout llWorkContent;

    /**
     * Sixteen TextViews bound from tv_content_* ids, ordered by name. Where the LinearLayout set
     * has llTakePicAddr, this set has tvContentAddress, so the two sets do not line up one for one
     * by name.
     */
    @NonNull
    public final TextView tvContentAddress;

    @NonNull
    public final TextView tvContentHeader;

    @NonNull
    public final TextView tvContentLogo;

    @NonNull
    public final TextView tvContentOperator;

    @NonNull
    public final TextView tvContentPatrol;

    @NonNull
    public final TextView tvContentPatrolContent;

    @NonNull
    public final TextView tvContentPatrolTheme;

    @NonNull
    public final TextView tvContentRemarks;

    @NonNull
    public final TextView tvContentTenement;

    @NonNull
    public final TextView tvContentTime;

    @NonNull
    public final TextView tvContentTitle;

    @NonNull
    public final TextView tvContentVisitContent;

    @NonNull
    public final TextView tvContentVisitObject;

    @NonNull
    public final TextView tvContentVisitor;

    @NonNull
    public final TextView tvContentWorkArea;

    @NonNull
    public final TextView tvContentWorkContent;

    /**
     * Sixteen fields typed only as View, so bind accepts any element class for these ids, and
     * callers must cast to reach anything beyond View methods.
     */
    @NonNull
    public final View viewAddress;

    @NonNull
    public final View viewHeader;

    @NonNull
    public final View viewInspectionContent;

    @NonNull
    public final View viewInspectionTheme;

    @NonNull
    public final View viewInspector;

    @NonNull
    public final View viewLogo;

    @NonNull
    public final View viewOperator;

    @NonNull
    public final View viewRemarks;

    @NonNull
    public final View viewTenement;

    @NonNull
    public final View viewTime;

    @NonNull
    public final View viewTitle;

    @NonNull
    public final View viewVisitContent;

    @NonNull
    public final View viewVisitor;

    @NonNull
    public final View viewVisitorObj;

    @NonNull
    public final View viewWorkArea;

    @NonNull
    public final View viewWorkContent;

    private BottomSheetContentBinding(@NonNull LinearLayout rootView,
            @NonNull CommonButton btnSave, @NonNull ImageView checkbox,
            @NonNull LinearLayout checkboxSaveRawPic, @NonNull ImageView iconBack,
            @NonNull LinearLayout llHeader, @NonNull LinearLayout llLogo,
            @NonNull LinearLayout llOperator, @NonNull LinearLayout llPatrol,
            @NonNull LinearLayout llPatrolContent, @NonNull LinearLayout llPatrolTheme,
            @NonNull LinearLayout llRemarks, @NonNull LinearLayout llTakePicAddr,
            @NonNull LinearLayout llTenement, @NonNull LinearLayout llTime,
            @NonNull LinearLayout llTitle, @NonNull LinearLayout llVisitContent,
            @NonNull LinearLayout llVisitObject, @NonNull LinearLayout llVisitor,
            @NonNull LinearLayout llWorkArea, @NonNull LinearLayout llWorkContent,
            @NonNull TextView tvContentAddress, @NonNull TextView tvContentHeader,
            @NonNull TextView tvContentLogo, @NonNull TextView tvContentOperator,
            @NonNull TextView tvContentPatrol, @NonNull TextView tvContentPatrolContent,
            @NonNull TextView tvContentPatrolTheme, @NonNull TextView tvContentRemarks,
            @NonNull TextView tvContentTenement, @NonNull TextView tvContentTime,
            @NonNull TextView tvContentTitle, @NonNull TextView tvContentVisitContent,
            @NonNull TextView tvContentVisitObject, @NonNull TextView tvContentVisitor,
            @NonNull TextView tvContentWorkArea, @NonNull TextView tvContentWorkContent,
            @NonNull View viewAddress, @NonNull View viewHeader,
            @NonNull View viewInspectionContent, @NonNull View viewInspectionTheme,
            @NonNull View viewInspector, @NonNull View viewLogo, @NonNull View viewOperator,
            @NonNull View viewRemarks, @NonNull View viewTenement, @NonNull View viewTime, @NonNull View viewTitle,
            @NonNull View viewVisitContent, @NonNull View viewVisitor,
            @NonNull View viewVisitorObj, @NonNull View viewWorkArea,
            @NonNull View viewWorkContent) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.checkbox = checkbox;
        this.checkboxSaveRawPic = checkboxSaveRawPic;
        this.iconBack = iconBack;
        this.llHeader = llHeader;
        this.llLogo = llLogo;
        this.llOperator = llOperator;
        this.llPatrol = llPatrol;
        this.llPatrolContent = llPatrolContent;
        this.llPatrolTheme = llPatrolTheme;
        this.llRemarks = llRemarks;
        this.llTakePicAddr = llTakePicAddr;
        this.llTenement = llTenement;
        this.llTime = llTime;
        this.llTitle = llTitle;
        this.llVisitContent = llVisitContent;
        this.llVisitObject = llVisitObject;
        this.llVisitor = llVisitor;
        this.llWorkArea = llWorkArea;
        this.llWorkContent = llWorkContent;
        this.tvContentAddress = tvContentAddress;
        this.tvContentHeader = tvContentHeader;
        this.tvContentLogo = tvContentLogo;
        this.tvContentOperator = tvContentOperator;
        this.tvContentPatrol = tvContentPatrol;
        this.tvContentPatrolContent = tvContentPatrolContent;
        this.tvContentPatrolTheme = tvContentPatrolTheme;
        this.tvContentRemarks = tvContentRemarks;
        this.tvContentTenement = tvContentTenement;
        this.tvContentTime = tvContentTime;
        this.tvContentTitle = tvContentTitle;
        this.tvContentVisitContent = tvContentVisitContent;
        this.tvContentVisitObject = tvContentVisitObject;
        this.tvContentVisitor = tvContentVisitor;
        this.tvContentWorkArea = tvContentWorkArea;
        this.tvContentWorkContent = tvContentWorkContent;
        this.viewAddress = viewAddress;
        this.viewHeader = viewHeader;
        this.viewInspectionContent = viewInspectionContent;
        this.viewInspectionTheme = viewInspectionTheme;
        this.viewInspector = viewInspector;
        this.viewLogo = viewLogo;
        this.viewOperator = viewOperator;
        this.viewRemarks = viewRemarks;
        this.viewTenement = viewTenement;
        this.viewTime = viewTime;
        this.viewTitle = viewTitle;
        this.viewVisitContent = viewVisitContent;
        this.viewVisitor = viewVisitor;
        this.viewVisitorObj = viewVisitorObj;
        this.viewWorkArea = viewWorkArea;
        this.viewWorkContent = viewWorkContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Implements the ViewBinding contract with a narrower return type, handing back the same
        // LinearLayout that bind received.
        return rootView;
    }

    @NonNull
    public static BottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes in the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params suited to parent's
        // class while keeping it detached, so attaching can be decided separately.
        View root = inflater.inflate(R.layout.dialog_bottom_sheet_content, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent here throws
            // NullPointerException, so that combination needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Lookups run in field order, so when several ids are missing, only the earliest is
        // reported. For example, with btn_save and icon_back both absent, the message names
        // btn_save.
        missingId: {
            id = R.id.btn_save;
            CommonButton btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            // Takes the checkbox id from another R class instead of the app's own. An element
            // tagged with some other checkbox id is not found here, and binding fails.
            id = com.bun.miitmdid.R.id.checkbox;
            ImageView checkbox = rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.checkbox_save_raw_pic;
            LinearLayout checkboxSaveRawPic = rootView.findViewById(id);
            if (checkboxSaveRawPic == null) {
                break missingId;
            }

            id = R.id.icon_back;
            ImageView iconBack = rootView.findViewById(id);
            if (iconBack == null) {
                break missingId;
            }

            // findViewById searches rootView and its whole subtree, so these rows may sit at any
            // depth, not only as direct children.
            id = R.id.ll_header;
            LinearLayout llHeader = rootView.findViewById(id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.ll_logo;
            LinearLayout llLogo = rootView.findViewById(id);
            if (llLogo == null) {
                break missingId;
            }

            id = R.id.ll_operator;
            LinearLayout llOperator = rootView.findViewById(id);
            if (llOperator == null) {
                break missingId;
            }

            id = R.id.ll_patrol;
            LinearLayout llPatrol = rootView.findViewById(id);
            if (llPatrol == null) {
                break missingId;
            }

            id = R.id.ll_patrol_content;
            LinearLayout llPatrolContent = rootView.findViewById(id);
            if (llPatrolContent == null) {
                break missingId;
            }

            id = R.id.ll_patrol_theme;
            LinearLayout llPatrolTheme = rootView.findViewById(id);
            if (llPatrolTheme == null) {
                break missingId;
            }

            id = R.id.ll_remarks;
            LinearLayout llRemarks = rootView.findViewById(id);
            if (llRemarks == null) {
                break missingId;
            }

            // Renaming an id in the layout requires changing the R reference here as well; nothing
            // derives ids from field names at run time.
            id = R.id.ll_take_pic_addr;
            LinearLayout llTakePicAddr = rootView.findViewById(id);
            if (llTakePicAddr == null) {
                break missingId;
            }

            id = R.id.ll_tenement;
            LinearLayout llTenement = rootView.findViewById(id);
            if (llTenement == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = rootView.findViewById(id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.ll_visit_content;
            LinearLayout llVisitContent = rootView.findViewById(id);
            if (llVisitContent == null) {
                break missingId;
            }

            id = R.id.ll_visit_object;
            LinearLayout llVisitObject = rootView.findViewById(id);
            if (llVisitObject == null) {
                break missingId;
            }

            id = R.id.ll_visitor;
            LinearLayout llVisitor = rootView.findViewById(id);
            if (llVisitor == null) {
                break missingId;
            }

            id = R.id.ll_work_area;
            LinearLayout llWorkArea = rootView.findViewById(id);
            if (llWorkArea == null) {
                break missingId;
            }

            id = R.id.ll_work_content;
            LinearLayout llWorkContent = rootView.findViewById(id);
            if (llWorkContent == null) {
                break missingId;
            }

            // findViewById's generic result is cast at assignment. An element with one of these
            // ids that is not a TextView or subclass throws ClassCastException here instead of
            // being reported as missing.
            id = R.id.tv_content_address;
            TextView tvContentAddress = rootView.findViewById(id);
            if (tvContentAddress == null) {
                break missingId;
            }

            id = R.id.tv_content_header;
            TextView tvContentHeader = rootView.findViewById(id);
            if (tvContentHeader == null) {
                break missingId;
            }

            id = R.id.tv_content_logo;
            TextView tvContentLogo = rootView.findViewById(id);
            if (tvContentLogo == null) {
                break missingId;
            }

            id = R.id.tv_content_operator;
            TextView tvContentOperator = rootView.findViewById(id);
            if (tvContentOperator == null) {
                break missingId;
            }

            id = R.id.tv_content_patrol;
            TextView tvContentPatrol = rootView.findViewById(id);
            if (tvContentPatrol == null) {
                break missingId;
            }

            id = R.id.tv_content_patrol_content;
            TextView tvContentPatrolContent = rootView.findViewById(id);
            if (tvContentPatrolContent == null) {
                break missingId;
            }

            id = R.id.tv_content_patrol_theme;
            TextView tvContentPatrolTheme = rootView.findViewById(id);
            if (tvContentPatrolTheme == null) {
                break missingId;
            }

            id = R.id.tv_content_remarks;
            TextView tvContentRemarks = rootView.findViewById(id);
            if (tvContentRemarks == null) {
                break missingId;
            }

            id = R.id.tv_content_tenement;
            TextView tvContentTenement = rootView.findViewById(id);
            if (tvContentTenement == null) {
                break missingId;
            }

            id = R.id.tv_content_time;
            TextView tvContentTime = rootView.findViewById(id);
            if (tvContentTime == null) {
                break missingId;
            }

            id = R.id.tv_content_title;
            TextView tvContentTitle = rootView.findViewById(id);
            if (tvContentTitle == null) {
                break missingId;
            }

            id = R.id.tv_content_visit_content;
            TextView tvContentVisitContent = rootView.findViewById(id);
            if (tvContentVisitContent == null) {
                break missingId;
            }

            id = R.id.tv_content_visit_object;
            TextView tvContentVisitObject = rootView.findViewById(id);
            if (tvContentVisitObject == null) {
                break missingId;
            }

            id = R.id.tv_content_visitor;
            TextView tvContentVisitor = rootView.findViewById(id);
            if (tvContentVisitor == null) {
                break missingId;
            }

            id = R.id.tv_content_work_area;
            TextView tvContentWorkArea = rootView.findViewById(id);
            if (tvContentWorkArea == null) {
                break missingId;
            }

            id = R.id.tv_content_work_content;
            TextView tvContentWorkContent = rootView.findViewById(id);
            if (tvContentWorkContent == null) {
                break missingId;
            }

            // Plain View lookups accept any element class, so only absence, never type, can make
            // them fail.
            id = R.id.view_address;
            View viewAddress = rootView.findViewById(id);
            if (viewAddress == null) {
                break missingId;
            }

            id = R.id.view_header;
            View viewHeader = rootView.findViewById(id);
            if (viewHeader == null) {
                break missingId;
            }

            // These two ids are mixed case, view_inspectionContent and view_inspectionTheme, and
            // the R reference must match the layout's spelling exactly.
            id = R.id.view_inspectionContent;
            View viewInspectionContent = rootView.findViewById(id);
            if (viewInspectionContent == null) {
                break missingId;
            }

            id = R.id.view_inspectionTheme;
            View viewInspectionTheme = rootView.findViewById(id);
            if (viewInspectionTheme == null) {
                break missingId;
            }

            id = R.id.view_inspector;
            View viewInspector = rootView.findViewById(id);
            if (viewInspector == null) {
                break missingId;
            }

            id = R.id.view_logo;
            View viewLogo = rootView.findViewById(id);
            if (viewLogo == null) {
                break missingId;
            }

            id = R.id.view_operator;
            View viewOperator = rootView.findViewById(id);
            if (viewOperator == null) {
                break missingId;
            }

            id = R.id.view_remarks;
            View viewRemarks = rootView.findViewById(id);
            if (viewRemarks == null) {
                break missingId;
            }

            id = R.id.view_tenement;
            View viewTenement = rootView.findViewById(id);
            if (viewTenement == null) {
                break missingId;
            }

            id = R.id.view_time;
            View viewTime = rootView.findViewById(id);
            if (viewTime == null) {
                break missingId;
            }

            id = R.id.view_title;
            View viewTitle = rootView.findViewById(id);
            if (viewTitle == null) {
                break missingId;
            }

            id = R.id.view_visit_content;
            View viewVisitContent = rootView.findViewById(id);
            if (viewVisitContent == null) {
                break missingId;
            }

            id = R.id.view_visitor;
            View viewVisitor = rootView.findViewById(id);
            if (viewVisitor == null) {
                break missingId;
            }

            id = R.id.view_visitor_obj;
            View viewVisitorObj = rootView.findViewById(id);
            if (viewVisitorObj == null) {
                break missingId;
            }

            id = R.id.view_work_area;
            View viewWorkArea = rootView.findViewById(id);
            if (viewWorkArea == null) {
                break missingId;
            }

            // Last of the 52 lookups; passing this check means every required view exists.
            id = R.id.view_work_content;
            View viewWorkContent = rootView.findViewById(id);
            if (viewWorkContent == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. The root is cast to LinearLayout
            // only here, so a wrong root class surfaces only after every id was found.
            return new BottomSheetContentBinding((LinearLayout) rootView, btnSave, checkbox,
                    checkboxSaveRawPic, iconBack, llHeader, llLogo, llOperator, llPatrol,
                    llPatrolContent, llPatrolTheme, llRemarks, llTakePicAddr, llTenement, llTime,
                    llTitle, llVisitContent, llVisitObject, llVisitor, llWorkArea, llWorkContent,
                    tvContentAddress, tvContentHeader, tvContentLogo, tvContentOperator,
                    tvContentPatrol, tvContentPatrolContent, tvContentPatrolTheme, tvContentRemarks,
                    tvContentTenement, tvContentTime, tvContentTitle, tvContentVisitContent,
                    tvContentVisitObject, tvContentVisitor, tvContentWorkArea, tvContentWorkContent,
                    viewAddress, viewHeader, viewInspectionContent, viewInspectionTheme,
                    viewInspector, viewLogo, viewOperator, viewRemarks, viewTenement, viewTime, viewTitle,
                    viewVisitContent, viewVisitor, viewVisitorObj, viewWorkArea, viewWorkContent);
        }
        // Reached only through a break. getResourceName turns the int id into a full name such as
        // "<package>:id/btn_save", which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
