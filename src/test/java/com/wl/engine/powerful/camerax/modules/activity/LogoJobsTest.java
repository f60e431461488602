package com.wl.engine.powerful.camerax.modules.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wl.engine.powerful.camerax.base.BaseBottomSheetFragment;
import com.wl.engine.powerful.camerax.bean.local.PictureSelectorConfig;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.dao.HistoryLogo;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.modules.activity.editor.PictureSelectorActivity;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.view.watermark.ConstructionView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * J10/J12 from the watermark edit dialog: a brand logo made from a typed name, and a custom picture
 * picked from the MediaStore and cropped, each land in the history list, the dialog and the watermark.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoJobsTest {
    private static long modified = System.currentTimeMillis() / 1000;
    private final List<ActivityController<?>> started = new ArrayList<>();
    private AppCompatActivity host;
    private WatermarkEditDialog dialog;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        host = start(AppCompatActivity.class, null);
        Bundle args = new Bundle();
        args.putSerializable("data_water_mark_detail", new WaterMarkDetail(host.getString(R.string.id_dk_11)).setShowBrandLogo(true));
        dialog = BaseBottomSheetFragment.newFragment(WatermarkEditDialog.class, args);
        dialog.show(host.getSupportFragmentManager(), "edit");
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() throws Exception {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        // The database singleton outlives this test's application in the shared sandbox.
        Field db = BaseRoomDatabase.class.getDeclaredField("sInstance");
        db.setAccessible(true);
        db.set(null, null);
        RxJavaPlugins.reset();
    }

    @Test
    public void createdBrandLogoShowsInListDialogAndWatermark() {
        ChooseLogoActivity choose = openChooser(R.id.brand_logo_row);
        choose.findViewById(R.id.btn_create).performClick();
        CreateLogoActivity create = start(CreateLogoActivity.class, shadowOf(choose).getNextStartedActivity());
        ((EditText) create.findViewById(R.id.et)).setText("  ");
        create.findViewById(R.id.btn_complete).performClick();
        assertEquals(create.getString(R.string.hint_input_brand_name), ShadowToast.getTextOfLatestToast());
        assertTrue(create.findViewById(R.id.btn_complete).isEnabled());

        ((EditText) create.findViewById(R.id.et)).setText("ACME");
        create.findViewById(R.id.btn_complete).performClick();
        ShadowLooper.idleMainLooper();
        String path = WaterMarkPrefs.getLastBrandLogoPath();
        Bitmap logo = BitmapFactory.decodeFile(path);
        int[] pixels = new int[logo.getWidth() * logo.getHeight()];
        logo.getPixels(pixels, 0, logo.getWidth(), 0, 0, logo.getWidth(), logo.getHeight());
        assertTrue("the name is drawn", java.util.Arrays.stream(pixels).anyMatch(p -> Color.red(p) < 0x80));
        assertTrue(create.isFinishing() && choose.isFinishing());

        ChooseLogoActivity again = openChooser(R.id.brand_logo_row);
        assertTrue(listPaths(again).startsWith(path + ","));
        WaterMarkPrefs.setLastBrandLogoPath("");
        ((RecyclerView) again.findViewById(R.id.rv_logos)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(path, WaterMarkPrefs.getLastBrandLogoPath());
        assertTrue(again.isFinishing());
        waitFor(() -> hasBitmap(dialog.getView().findViewById(R.id.work_content_checkbox)));
        ConstructionView watermark = new ConstructionView(host);
        watermark.setShowBrandLogo(true);
        waitFor(() -> hasBitmap(watermark.findViewById(R.id.brand_logo)));
    }

    @Test
    public void pickedAndCroppedPictureShowsInListDialogAndWatermark() throws Exception {
        insertPicture("older.png", Color.GREEN);
        insertPicture("pick.png", Color.RED);
        ChooseLogoActivity choose = openChooser(R.id.watermark_name_row);
        choose.findViewById(R.id.btn_pick).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        PictureSelectorActivity selector = start(PictureSelectorActivity.class, shadowOf(choose).getNextStartedActivity());
        RecyclerView grid = selector.findViewById(R.id.recycler_view);
        assertTrue(grid.getAdapter().getItemCount() >= 2);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        selector.findViewById(R.id.confirm_button).performClick();
        CropLogoActivity crop = start(CropLogoActivity.class, shadowOf(selector).getNextStartedActivity());
        View frame = crop.findViewById(R.id.crop_view);
        waitFor(() -> hasBitmap(crop.findViewById(R.id.image_view)));
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        float w = frame.getWidth(), h = frame.getHeight();
        drag(frame, w, h, w / 2, h / 2);
        drag(frame, w / 4, h / 4, w / 4, h * 3 / 4);
        crop.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        String path = WaterMarkPrefs.getCustomLastWatermarkPicture();
        Bitmap picture = BitmapFactory.decodeFile(path);
        assertTrue(picture.getWidth() < 120 && picture.getHeight() < 90);
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
        assertTrue(crop.isFinishing() && selector.isFinishing() && choose.isFinishing());

        assertTrue(listPaths(openChooser(R.id.watermark_name_row)).startsWith(path + ","));
        waitFor(() -> hasBitmap(dialog.getView().findViewById(R.id.icon_back_image)));
        ImageView watermark = new CustomWaterMarkView(host).findViewById(R.id.watermark_image);
        assertEquals(picture.getWidth(), ((BitmapDrawable) watermark.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void selectorRefusesMoreThanItsMaximum() throws Exception {
        for (int i = 0; i < 3; i++) {
            insertPicture("p" + i + ".png", Color.BLUE);
        }
        PictureSelectorConfig config = new PictureSelectorConfig(9002).setChooseType(4001).setMinSelectCount(1).setMaxSelectCount(2);
        PictureSelectorActivity.start(host, config);
        PictureSelectorActivity selector = start(PictureSelectorActivity.class, shadowOf(host).getNextStartedActivity());
        RecyclerView grid = selector.findViewById(R.id.recycler_view);
        for (int i = 0; i < 3; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        assertEquals(selector.getString(R.string.tip_selected_max_count, 2), ShadowToast.getTextOfLatestToast());
        selector.findViewById(R.id.confirm_button).performClick();
        Intent concat = shadowOf(selector).getNextStartedActivity();
        assertEquals(2, ((java.util.List<?>) concat.getSerializableExtra("pic_items")).size());
    }

    private ChooseLogoActivity openChooser(int row) {
        dialog.getView().findViewById(row).performClick();
        return start(ChooseLogoActivity.class, shadowOf(host).getNextStartedActivity());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        assertTrue(intent == null || type.getName().equals(intent.getComponent().getClassName()));
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static String listPaths(ChooseLogoActivity choose) {
        RecyclerView list = choose.findViewById(R.id.rv_logos);
        StringBuilder paths = new StringBuilder();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            paths.append(((HistoryLogo) item).getPath()).append(',');
        }
        return paths.toString();
    }

    /** A white 200x150 picture with its bottom-left quarter in the given colour. */
    private static void insertPicture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 75, 100, 150);
        canvas.drawColor(color);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.DATE_MODIFIED, ++modified);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Drags on the crop view from (x0,y0) to (x1,y1): a corner resizes the frame, its inside moves it. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    private static boolean hasBitmap(ImageView view) {
        return view.getDrawable() != null;
    }

    private static void waitFor(BooleanSupplier condition) {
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
