/*
 * Drives the camera screen end to end under Robolectric. Each test opens TakePictureActivity with
 * a watermark template and taps the watermark to get the edit sheet. Robolectric only records each
 * startActivity intent, so the tests walk the next screens by hand: start builds each one from its
 * recorded intent and keeps the controller in started so tearDown can destroy it. Results are
 * checked through WaterMarkPrefs paths, decoded files, the history adapter's data, and the views
 * on the sheet and the camera. Slow work is met by idling the main looper and polling with
 * waitFor, while io-scheduled Rx work runs inline.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.bean.local.PictureSelectorConfig;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.constant.DkStrings;
import com.wl.engine.powerful.camerax.dao.HistoryLogo;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.modules.activity.editor.PictureSelectorActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.CameraStart;
import com.wl.engine.powerful.camerax.modules.activity.editor.TakePictureActivity;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.view.editor.sticker.StickerLayout;
import com.wl.engine.powerful.camerax.view.editor.sticker.WaterMarkSticker;
import com.wl.engine.powerful.camerax.view.watermark.ConstructionProblemView;
import com.wl.engine.powerful.camerax.view.watermark.DragRelativeLayout;
import com.wl.engine.powerful.camerax.view.watermark.funny.CustomWaterMarkView;
import com.wl.engine.powerful.camerax.watermark.edit.WatermarkEditDialog;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * From the camera's watermark edit sheet: a brand logo made from a typed name, and a custom
 * picture picked from the MediaStore and cropped, each land in the history list, the sheet and the
 * watermark drawn on the camera.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoJobsTest {
    /**
     * Seconds-based timestamp shared by every test in the class; insertPicture pre-increments it,
     * so each picture gets a later DATE_MODIFIED than the one inserted before it (pick.png is one
     * second newer than older.png).
     */
    private static long modified = System.currentTimeMillis() / 1000;
    /**
     * Every controller built through openSheet or start, so tearDown can pause, stop and destroy
     * them once the test ends.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Set by openSheet; openChooser reads started intents from it and the tests search its window
     * for the saved watermark, so openSheet must run first.
     */
    private TakePictureActivity camera;

    @Before
    public void setUp() throws Exception {
        // the camera's user and weather requests go to the backend stand-in
        System.setProperty("backend.port", "0");
        System.setProperty("app.api.base", "http://127.0.0.1:" + BackendServer.start());
        // The weather base reuses the API base just read back from the property, so both kinds of
        // request reach the same local server; it must follow the line above.
        System.setProperty("amap.weather.base", System.getProperty("app.api.base"));
        Context app = RuntimeEnvironment.getApplication();
        // Gives the installed package a single signature, so code reading the package's signatures
        // finds one entry.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("3082")};
        // Registers camera id 0 with default characteristics so the camera screen has a camera to
        // open; openSheet waits for the watermark that appears once it has opened.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Camera, audio and location are granted up front; the media permissions are granted
        // later, in the picture test only.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Saves an empty UserBean so a user is present in AppSettings before any screen reads it.
        AppSettings.saveUser(new UserBean());
        // Replaces the io scheduler with trampoline, so work scheduled on Schedulers.io() runs on
        // the calling thread; RxJavaPlugins.reset in tearDown undoes this.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        // Destroys in start order every activity this test created, so none is left running into
        // the next test.
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // The database singleton outlives this test's application in the shared sandbox.
        Field db = BaseRoomDatabase.class.getDeclaredField("sInstance");
        db.setAccessible(true);
        // Nulling the static field makes the next test build a fresh database against its own
        // application.
        db.set(null, null);
        RxJavaPlugins.reset();
        BackendServer.stop();
        // backend.port stays set; the next setUp overwrites it.
        System.clearProperty("app.api.base");
        System.clearProperty("amap.weather.base");
    }

    @Test
    public void createdBrandLogoShowsInListSheetAndWatermark() throws Exception {
        // With dkString12 the watermark is a DragRelativeLayout, and its sheet must show the brand
        // logo row.
        View sheet = openSheet(DkStrings.dkString12, DragRelativeLayout.class);
        ChooseLogoActivity choose = openChooser(sheet, R.id.brand_logo_row);
        choose.findViewById(R.id.btn_create).performClick();
        // The Create click only records an intent; start checks that it targets CreateLogoActivity
        // and builds that activity.
        CreateLogoActivity create = start(CreateLogoActivity.class, shadowOf(choose).getNextStartedActivity());
        ((EditText) create.findViewById(R.id.et)).setText("  ");
        create.findViewById(R.id.btn_complete).performClick();
        // A name of only spaces is rejected with the brand-name hint as a toast, and the button
        // stays enabled for another try.
        assertEquals(create.getString(R.string.hint_input_brand_name), ShadowToast.getTextOfLatestToast());
        assertTrue(create.findViewById(R.id.btn_complete).isEnabled());

        ((EditText) create.findViewById(R.id.et)).setText("ACME");
        create.findViewById(R.id.btn_complete).performClick();
        // Idling runs the work posted by the click, after which the new logo's file path is stored
        // in WaterMarkPrefs.
        ShadowLooper.idleMainLooper();
        String path = WaterMarkPrefs.getLastBrandLogoPath();
        Bitmap logo = BitmapFactory.decodeFile(path);
        int[] pixels = new int[logo.getWidth() * logo.getHeight()];
        logo.getPixels(pixels, 0, logo.getWidth(), 0, 0, logo.getWidth(), logo.getHeight());
        // At least one pixel must have a red channel under 0x80, which a plain white bitmap (red
        // 0xFF everywhere) can't have.
        assertTrue("the name is drawn", java.util.Arrays.stream(pixels).anyMatch(p -> Color.red(p) < 0x80));
        // Completing closes both the creator and the chooser that started it.
        assertTrue(create.isFinishing() && choose.isFinishing());

        ChooseLogoActivity again = openChooser(sheet, R.id.brand_logo_row);
        // The new path must be the first history entry; listPaths ends each path with a comma, so
        // startsWith(path + ",") also rules out a longer path that only begins with it.
        assertTrue(listPaths(again).startsWith(path + ","));
        // Clearing the saved path first shows that the history-row click below writes it back,
        // rather than it being left over from creation.
        WaterMarkPrefs.setLastBrandLogoPath("");
        ((RecyclerView) again.findViewById(R.id.rv_logos)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(path, WaterMarkPrefs.getLastBrandLogoPath());
        assertTrue(again.isFinishing());
        // The sheet's image holds a drawable only after the chosen logo has loaded, so the test
        // polls.
        waitFor(() -> hasBitmap(sheet.findViewById(R.id.work_content_checkbox)));

        assertTrue(sheet.findViewById(R.id.brand_logo_checkbox).isSelected());
        sheet.findViewById(R.id.save_button).performClick();
        ShadowLooper.idleMainLooper();
        // first searches the camera window depth-first for the ConstructionProblemView that
        // carries this template's brand logo.
        ConstructionProblemView watermark = first(ConstructionProblemView.class, camera.getWindow().getDecorView());
        waitFor(() -> hasBitmap(watermark.findViewById(R.id.brand_logo_image)));
    }

    @Test
    public void pickedAndCroppedPictureShowsInListSheetAndWatermark() throws Exception {
        // Inserted in this order, pick.png is the newer picture; the red-centre check below relies
        // on it being at grid position 0.
        insertPicture("older.png", Color.GREEN);
        insertPicture("pick.png", Color.RED);
        // With funString26 the watermark is a sticker, so openSheet taps its mapped bounds; its
        // sheet must show the watermark name row.
        View sheet = openSheet(DkStrings.funString26, StickerLayout.class);
        ChooseLogoActivity choose = openChooser(sheet, R.id.watermark_name_row);
        choose.findViewById(R.id.btn_pick).performClick();
        // The media permissions are granted after the pick button and before the dialog's done
        // button, so the selector can read the MediaStore once it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        PictureSelectorActivity selector = start(PictureSelectorActivity.class, shadowOf(choose).getNextStartedActivity());
        RecyclerView grid = selector.findViewById(R.id.recycler_view);
        assertTrue(grid.getAdapter().getItemCount() >= 2);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        selector.findViewById(R.id.confirm_button).performClick();
        CropLogoActivity crop = start(CropLogoActivity.class, shadowOf(selector).getNextStartedActivity());
        View frame = crop.findViewById(R.id.crop_view);
        // Waits for the picture, then gives posted work 200 ms of looper time before the frame's
        // size is read for the drags.
        waitFor(() -> hasBitmap(crop.findViewById(R.id.image_view)));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        float w = frame.getWidth(), h = frame.getHeight();
        // Following drag's rule, starting on the corner at (w, h) and ending at the centre resizes
        // the frame smaller.
        drag(frame, w, h, w / 2, h / 2);
        // Starting inside the smaller frame at (w/4, h/4) moves it down by h/2, toward the
        // bottom-left quarter that insertPicture paints.
        drag(frame, w / 4, h / 4, w / 4, h * 3 / 4);
        crop.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        String path = WaterMarkPrefs.getCustomLastWatermarkPicture();
        Bitmap picture = BitmapFactory.decodeFile(path);
        // The source is 200x150, so a result under 120x90 shows that the crop was applied rather
        // than the whole picture saved.
        assertTrue(picture.getWidth() < 120 && picture.getHeight() < 90);
        // A pure red centre means the moved frame lies inside the coloured quarter (x 0 to 100, y
        // 75 to 150 in the source).
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertTrue(crop.isFinishing() && selector.isFinishing() && choose.isFinishing());

        // The cropped picture must now be first in the custom picture history.
        assertTrue(listPaths(openChooser(sheet, R.id.watermark_name_row)).startsWith(path + ","));
        waitFor(() -> hasBitmap(sheet.findViewById(R.id.icon_back_image)));
        sheet.findViewById(R.id.save_button).performClick();
        ShadowLooper.idleMainLooper();
        ImageView watermark = first(CustomWaterMarkView.class, camera.getWindow().getDecorView()).findViewById(R.id.watermark_image);
        // Equal widths show the watermark's drawable holds the cropped bitmap, not the 200-pixel
        // original.
        assertEquals(picture.getWidth(), ((BitmapDrawable) watermark.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void collageSelectorKeepsItsLimits() throws Exception {
        for (int i = 0; i < 4; i++) {
            insertPicture("p" + i + ".png", Color.BLUE);
        }
        // the home screen's collage pick: 2 to 3 pictures
        PictureSelectorConfig config = new PictureSelectorConfig(9002).setChooseType(4001).setMaxSelectCount(3).setMinSelectCount(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureSelectorActivity.class).putExtra("config_picture_selector", config);
        PictureSelectorActivity selector = start(PictureSelectorActivity.class, intent);
        RecyclerView grid = selector.findViewById(R.id.recycler_view);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        selector.findViewById(R.id.confirm_button).performClick();
        // One picture is below the minimum of 2, so confirm shows the limit toast with 2 and the
        // screen stays open.
        assertEquals(selector.getString(R.string.tip_concat_pic_select_limit, 2), ShadowToast.getTextOfLatestToast());
        // Tapping positions 1 to 3 tries a fourth pick; past the maximum of 3, the max-count toast
        // appears.
        for (int i = 1; i < 4; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals(selector.getString(R.string.tip_selected_max_count, 3), ShadowToast.getTextOfLatestToast());
        selector.findViewById(R.id.confirm_button).performClick();
        // Confirm now starts the next screen with exactly the 3 accepted items under pic_items.
        assertEquals(3, ((List<?>) shadowOf(selector).getNextStartedActivity().getSerializableExtra("pic_items")).size());
    }

    /** Opens the camera with the template and taps its watermark (a view or a sticker) for the edit sheet. */
    private View openSheet(String id, Class<? extends View> shown) throws InterruptedException {
        // The template id travels in a WaterMarkDetail extra; CameraStart.setup builds the camera
        // activity from that intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePictureActivity.class).putExtra("extra_detail", new WaterMarkDetail(id));
        ActivityController<TakePictureActivity> controller = CameraStart.setup(intent);
        started.add(controller);
        camera = controller.get();
        // A second of looper time lets the camera start before the polling below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the first watermark (a view or a sticker) comes once the camera has opened
        waitFor(() -> camera.<ViewGroup>findViewById(R.id.editWaterMark_container).getChildCount() > 0
                || !camera.<StickerLayout>findViewById(R.id.stickerLayout).getStickers(false).isEmpty());
        Rect rect = new Rect();
        View view = first(shown, camera.getWindow().getDecorView());
        // A sticker has no child view to measure, so its screen rectangle comes from mapping its
        // bounds through its matrix; a view watermark uses its display view's global visible rect.
        if (view instanceof StickerLayout) {
            RectF bounds = new RectF();
            WaterMarkSticker sticker = ((StickerLayout) view).getStickers(false).get(0);
            sticker.getMatrix().mapRect(bounds, sticker.getBounds());
            bounds.round(rect);
        } else {
            ((DragRelativeLayout) view).getActualDisplayView().getGlobalVisibleRect(rect);
        }
        // A drag that starts and ends on the same point acts as a tap on the watermark's centre.
        drag(view, rect.centerX(), rect.centerY(), rect.centerX(), rect.centerY());
        ShadowLooper.idleMainLooper();
        // The sheet is the view of the dialog fragment tagged EditContent2; requireView throws if
        // the tap didn't open it.
        return ((WatermarkEditDialog) camera.getSupportFragmentManager().findFragmentByTag("EditContent2")).requireView();
    }

    private ChooseLogoActivity openChooser(View sheet, int row) {
        // The row must be visible, so a template without it fails here instead of on a click that
        // does nothing.
        assertEquals(View.VISIBLE, sheet.findViewById(row).getVisibility());
        sheet.findViewById(row).performClick();
        return start(ChooseLogoActivity.class, shadowOf(camera).getNextStartedActivity());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // Throws if the recorded intent targets another activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * Joins every history path, each followed by a comma; for two items a and b the result is
     * "a,b,".
     */
    private static String listPaths(ChooseLogoActivity choose) {
        RecyclerView list = choose.findViewById(R.id.rv_logos);
        StringBuilder paths = new StringBuilder();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            paths.append(((HistoryLogo) item).getPath()).append(',');
        }
        return paths.toString();
    }

    /** A white 200x150 picture with its bottom-left quarter in the given colour. */
    private static void insertPicture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        // The clip rect (left 0, top 75, right 100, bottom 150) limits drawColor to the
        // bottom-left quarter.
        canvas.clipRect(0, 75, 100, 150);
        canvas.drawColor(color);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Pre-incrementing gives this picture a later date than any picture inserted before it.
        values.put(MediaStore.Images.Media.DATE_MODIFIED, ++modified);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The PNG bytes are written to the new row's content URI; try-with-resources closes the
        // stream even if compress throws.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Drags on the view from (x0,y0) to (x1,y1); on the crop view a corner resizes the frame, its inside moves it. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        // All three events share down time t, with the move and up 10 and 20 ms later, so the view
        // sees one gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static <T extends View> T first(Class<T> type, View root) {
        // Depth-first in child order: the root first, then each child's subtree; returns null if
        // nothing matches.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(type, ((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static boolean hasBitmap(ImageView view) {
        return view.getDrawable() != null;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 250 rounds of idling plus a 20 ms sleep, about 5 s, because some work finishes on
        // other threads; the assert after the loop fails the test if the condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
