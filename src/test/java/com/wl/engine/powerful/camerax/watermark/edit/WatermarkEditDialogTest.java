/*
 * Drives the camera screen under Robolectric. Each test opens TakePictureActivity with a template
 * id, waits for its first watermark, then taps it to open the WatermarkEditDialog sheet. It works
 * the sheet as a user would, through row clicks, the input dialog and the date pickers. After an
 * edit it finds the redrawn watermark view again and reopens the sheet to check that the change
 * stayed. Only one camera activity is kept at a time: openCamera closes the previous one first,
 * and closeCamera also runs after each test.
 */
package com.wl.engine.powerful.camerax.watermark.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.constant.DkStrings;
import com.wl.engine.powerful.camerax.modules.activity.ExpireDateChooseActivity;
import com.wl.engine.powerful.camerax.modules.activity.TimeChooseActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.CameraStart;
import com.wl.engine.powerful.camerax.modules.activity.editor.TakePictureActivity;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.view.editor.sticker.StickerLayout;
import com.wl.engine.powerful.camerax.view.editor.sticker.WaterMarkSticker;
import com.wl.engine.powerful.camerax.view.watermark.ConstructionProblemView;
import com.wl.engine.powerful.camerax.view.watermark.DragRelativeLayout;
import com.wl.engine.powerful.camerax.view.watermark.funny.RealTimeShotView;
import com.wl.jike.watermark.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * From the camera screen: a tap on the shown watermark opens the edit sheet; its edits and
 * a picked time are drawn on the watermark and are there again when the sheet reopens.
 */
@RunWith(RobolectricTestRunner.class)
public class WatermarkEditDialogTest {
    private ActivityController<TakePictureActivity> controller;
    private TakePictureActivity camera;

    @Before
    public void cameraDeviceAndSignedInUser() {
        Context app = RuntimeEnvironment.getApplication();
        // One camera with id 0 and default characteristics, so the activity finds a camera to
        // open.
        Shadows.shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE))
                .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Granted up front so the activity needs no permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserBean user = new UserBean();
        user.setName("张工");
        AppSettings.saveUser(user);
        // the template list loads at once
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @Test
    public void editsShowOnTheRedrawnWatermarkAndStay() throws Exception {
        openCamera(DkStrings.dkString12);
        View sheet = tapWatermark();
        sheet.findViewById(R.id.project_cd_row).performClick();
        type("一号楼地基");
        sheet.findViewById(R.id.address_checkbox).performClick();
        sheet.findViewById(R.id.save_button).performClick();
        ShadowLooper.idleMainLooper();
        ConstructionProblemView view = first(ConstructionProblemView.class, camera.getWindow().getDecorView());
        assertEquals("一号楼地基", text(view, R.id.project_name_text));
        // Clicking the address box hid the address line on the redrawn watermark.
        assertEquals(View.GONE, view.findViewById(R.id.address_layout).getVisibility());
        // The reopened sheet shows the typed name and the address box off, so the edits were
        // stored and not only drawn.
        sheet = tapWatermark();
        assertEquals("一号楼地基", text(sheet, R.id.content_operator_text));
        assertFalse(sheet.findViewById(R.id.address_checkbox).isSelected());

        openCamera(DkStrings.dkGroupThree);
        sheet = tapWatermark();
        // Four fields are hidden one by one; hiding a fifth, the telephone, is refused with a
        // toast and its box stays selected.
        for (int id : new int[]{R.id.address_checkbox, R.id.onside_check_checkbox, R.id.la_checkbox, R.id.visitor_checkbox}) {
            sheet.findViewById(id).performClick();
        }
        sheet.findViewById(R.id.telephone_checkbox).performClick();
        assertEquals(camera.getString(R.string.tip_no_available_hidden_remind), latestToast());
        assertTrue(sheet.findViewById(R.id.telephone_checkbox).isSelected());

        openCamera(DkStrings.funString25);
        sheet = tapSticker();
        sheet.findViewById(R.id.realtime_shot_row).performClick();
        // Zero is rejected with the alpha limit toast.
        type("0");
        assertEquals(camera.getString(R.string.tip_alpha_limit), latestToast());
        sheet.findViewById(R.id.realtime_shot_row).performClick();
        type("50");
        TextView mark = first(RealTimeShotView.class, camera.getWindow().getDecorView()).findViewById(R.id.tv_mark);
        // 50 percent of the 255 alpha range is 127.5, kept as 127 in the top byte of the text
        // colour.
        assertEquals(127, mark.getCurrentTextColor() >>> 24);
        // The sheet reopened from the sticker reports the same value as 50%.
        assertEquals("50%", text(tapSticker(), R.id.content_patrol_theme_text));
    }

    @Test
    public void pickedTimeShowsOnTheWatermark() throws Exception {
        openCamera(DkStrings.dkString12);
        tapWatermark().findViewById(R.id.tenement_row).performClick();
        // Robolectric records started activities without launching them, so the time picker is
        // built from the recorded intent.
        Intent chooser = Shadows.shadowOf(camera).getNextStartedActivity();
        TimeChooseActivity picker = Robolectric.buildActivity(TimeChooseActivity.class, chooser).setup().get();
        ShadowLooper.idleMainLooper();
        NumberPicker year = first(NumberPicker.class, picker.getWindow().getDecorView());
        int picked = year.getValue() + 1;
        // Scrolling up by a third of the picker's height is expected to move the year on by
        // exactly one.
        year.scrollBy(0, -year.getHeight() / 3);
        for (View v : views(picker.getWindow().getDecorView())) {
            // Clicks each TextView labelled 确定 in the picker window.
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());
        Calendar stored = Calendar.getInstance();
        // The picked time is stored as a timestamp per template id; only its year is compared.
        stored.setTimeInMillis(WaterMarkPrefs.getLocationTimestamp(DkStrings.dkString12));
        assertEquals(picked, stored.get(Calendar.YEAR));
        ConstructionProblemView view = first(ConstructionProblemView.class, camera.getWindow().getDecorView());
        // The date on the watermark, and the remark in the reopened sheet, both start with the
        // picked year and a dash.
        assertTrue(text(view, R.id.date_time_text).startsWith(picked + "-"));
        assertTrue(text(tapWatermark(), R.id.content_remark_text).startsWith(picked + "-"));
    }

    @Test
    public void pickedExpiryDateShowsTheDaysAhead() throws Exception {
        openCamera(DkStrings.dkString12);
        View sheet = tapWatermark();
        // The phone row opens the expiry date picker; one step forward in its year column is then
        // confirmed.
        sheet.findViewById(R.id.phone_row).performClick();
        Intent chooser = Shadows.shadowOf(camera).getNextStartedActivity();
        ExpireDateChooseActivity picker = Robolectric.buildActivity(ExpireDateChooseActivity.class, chooser).setup().get();
        ShadowLooper.idleMainLooper();
        NumberPicker year = first(NumberPicker.class, picker.getWindow().getDecorView());
        year.scrollBy(0, -year.getHeight() / 3);
        for (View v : views(picker.getWindow().getDecorView())) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        }
        ShadowLooper.idleMainLooper();
        // A year ahead is 365 days, or 366 when a 29 February falls in between; the sheet shows
        // that count followed by 天.
        long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.now().plusYears(1));
        assertEquals(days + "天", text(sheet, R.id.content_patrol_text));
    }

    @After
    public void closeCamera() {
        // Runs the activity through pause, stop and destroy; resetting controller makes a second
        // call, from openCamera or @After, do nothing.
        if (controller != null) controller.pause().stop().destroy();
        controller = null;
    }

    private void openCamera(String id) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePictureActivity.class)
                .putExtra("extra_detail", new WaterMarkDetail(id));
        // Closes any camera from an earlier openCamera in this test before the new one starts.
        closeCamera();
        controller = CameraStart.setup(intent);
        camera = controller.get();
        // the first watermark (a view or a sticker) comes once the camera has opened
        ViewGroup watermarks = camera.findViewById(R.id.editWaterMark_container);
        StickerLayout stickers = camera.findViewById(R.id.stickerLayout);
        // Waits at most 250 rounds of 20 ms (about 5 seconds) for either a view in the watermark
        // container or a sticker, then runs one more second of main looper time.
        for (int i = 0; i < 250 && watermarks.getChildCount() == 0 && stickers.getStickers(false).isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private View tapWatermark() {
        DragRelativeLayout view = first(DragRelativeLayout.class, camera.getWindow().getDecorView());
        Rect rect = new Rect();
        // Aims at the centre of the displayed watermark's on-screen rectangle.
        view.getActualDisplayView().getGlobalVisibleRect(rect);
        tap(view, rect.centerX(), rect.centerY());
        return sheet();
    }

    private View tapSticker() {
        StickerLayout layout = first(StickerLayout.class, camera.getWindow().getDecorView());
        WaterMarkSticker sticker = layout.getStickers(false).get(0);
        RectF rect = new RectF();
        // The sticker's bounds are mapped through its matrix, giving the rectangle it covers in
        // the layout.
        sticker.getMatrix().mapRect(rect, sticker.getBounds());
        tap(layout, rect.centerX(), rect.centerY());
        return sheet();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private View sheet() {
        ShadowLooper.idleMainLooper();
        // The sheet is the fragment tagged EditContent2; if the tap opened none, findFragmentByTag
        // gives null and requireView fails the test.
        return ((WatermarkEditDialog) camera.getSupportFragmentManager().findFragmentByTag("EditContent2")).requireView();
    }

    private static void type(String text) {
        // The row click opened an input dialog; its text is set and confirmed, and a second of
        // main looper time lets the posted work run.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input_text)).setText(text);
        input.findViewById(R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        // A toast with a custom view has its text in the first TextView inside it; a plain text
        // toast is read through ShadowToast.
        return toast.getView() == null ? ShadowToast.getTextOfLatestToast() : first(TextView.class, toast.getView()).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches in the order views builds, root first, so the match is the earliest in that walk;
     * no match fails the test with the type's name.
     */
    private static <T extends View> T first(Class<T> type, View root) {
        for (View v : views(root)) {
            if (type.isInstance(v)) return type.cast(v);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Depth-first, each parent before its children, children in index order.
     */
    private static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
