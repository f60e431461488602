/*
 * Drives the camera screen end to end under Robolectric, against a local BackendServer that setUp
 * starts and tearDown stops. Each test calls startCamera, which runs the splash screen and
 * optionally grants VIP by editing the backend's saved state, then opens the camera from the
 * splash's next intent. Tests then click, tap and poll with await until results show. Saved media
 * go through Album, which records each inserted row in the shared static list and serves files
 * from a temp folder named by row id. Photo tests can therefore compare file "1" (raw) with "2"
 * (with watermark). ShadowYuvImage lets camera frames be encoded to JPEG on the host.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.c.FlagHolder;
import com.wl.engine.powerful.camerax.constant.StoragePaths;
import com.wl.engine.powerful.camerax.modules.activity.SplashActivity;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.view.editor.sticker.StickerManager;
import com.wl.engine.powerful.camerax.view.editor.sticker.WaterMarkSticker;
import com.wl.engine.powerful.camerax.view.watermark.AutoIdentityView;
import com.wl.engine.powerful.camerax.view.watermark.CheckIn;
import com.wl.jike.watermark.R;

import backend.BackendServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The camera screen from the start, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = TakePictureActivityTest.ShadowYuvImage.class)
public class TakePictureActivityTest {
    /**
     * Holds the album folder, the backend's data directory and any scene image; each test gets a
     * fresh one.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static because Robolectric creates the Album provider itself, so the provider and the test
     * can only share state through static fields; setUp clears it for each test.
     */
    private static final List<ContentValues> rows = new ArrayList<>();
    private static File albumDir;
    /**
     * Kept so tearDown and the check-in test can pause, stop and destroy the camera screen that
     * startCamera opened.
     */
    private ActivityController<TakePictureActivity> controller;

    /** The device's media store: rows kept in a list, files in a folder. */
    public static class Album extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // The values are copied before they are stored, so later changes by the caller do not
            // alter what the assertions read.
            rows.add(new ContentValues(values));
            // Ids follow insertion order: the first insert gets id 1 and the second gets id 2.
            // openFile maps these to the files "1" and "2" that the tests decode.
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The last path segment is the id from insert, so every file written through the
            // returned uri lands in albumDir under that number.
            return ParcelFileDescriptor.open(new File(albumDir, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * Reports one updated row without storing anything, so the rows list keeps only what
         * insert received.
         */
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 1; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
    }

    /** The host's YuvImage has no JPEG encoder here: NV21 to pixels, then Bitmap's JPEG. */
    @Implements(YuvImage.class)
    public static class ShadowYuvImage {
        @RealObject private YuvImage real;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            // Expects NV21 data: a w*h luma plane followed by interleaved V,U bytes, one pair per
            // 2x2 block of pixels.
            int w = real.getWidth(), h = real.getHeight();
            byte[] d = real.getYuvData();
            int[] argb = new int[w * h];
            for (int j = 0; j < h; j++) {
                for (int i = 0; i < w; i++) {
                    // The chroma row is j/2 and each row holds w bytes; i & ~1 picks the even byte
                    // of the pair. For example, pixel (5,3) in a 4-row image of width 8 reads V at
                    // 32+1*8+4=44 and U at 45.
                    int y = (d[j * w + i] & 0xff) - 16, uv = w * h + (j / 2) * w + (i & ~1);
                    int v = (d[uv] & 0xff) - 128, u = (d[uv + 1] & 0xff) - 128;
                    // Integer BT.601 studio-range conversion: the coefficients are scaled by 256,
                    // and +128 rounds before the shift. Y=16 with U=V=128 gives 128>>8=0 (black).
                    // Y=235 gives (298*219+128)>>8=255.
                    int r = (298 * y + 409 * v + 128) >> 8, g = (298 * y - 100 * u - 208 * v + 128) >> 8, b = (298 * y + 516 * u + 128) >> 8;
                    // Clamping is needed because the sums can leave 0..255. Y=255 with neutral
                    // chroma gives (298*239+128)>>8=278, which becomes 255.
                    argb[j * w + i] = Color.rgb(Math.max(0, Math.min(255, r)), Math.max(0, Math.min(255, g)), Math.max(0, Math.min(255, b)));
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
            // The crop uses the requested rect, so a rect that starts past the origin or is
            // smaller than the frame encodes only that part.
            return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height()).compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }

    @Before
    public void setUp() throws Exception {
        // rows and albumDir are static, so they must be reset before the provider is registered
        // again for this test.
        rows.clear();
        albumDir = folder.newFolder("album");
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        // backend.port and backend.dir are set before BackendServer.start; the port that start
        // returns is what goes into app.api.base.
        System.setProperty("backend.port", "0");
        System.setProperty("backend.dir", folder.getRoot().getPath());
        System.setProperty("app.api.base", "http://127.0.0.1:" + BackendServer.start());
        // Robolectric installs the package unsigned and without a camera.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        // Adds a single camera with id "0" and default characteristics, so the camera screen has a
        // device to open.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Null only if the test failed before startCamera built the screen.
        if (controller != null) controller.pause().stop().destroy();
        BackendServer.stop();
        // Clears every property the tests set, so the next test starts without this test's
        // addresses, location or scene.
        System.clearProperty("app.api.base");
        System.clearProperty("amap.weather.base");
        System.clearProperty("camera.scene");
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Polls up to 500 rounds. Each round runs 20 ms of main-looper time and sleeps 20 ms of
        // real time so work on other threads, such as backend calls, can progress, for a limit of
        // roughly 10 s.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T v = value.get();
            // Accepts any non-null value except Boolean.FALSE. A Boolean supplier therefore acts
            // as a condition, and an object supplier returns the object once it exists.
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** Splash: consent and device login; then the backend's state makes the user VIP (or not); the camera opens. */
    private TakePictureActivity startCamera(boolean vip) throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Gives the splash one simulated second to show its consent dialog before the test looks
        // for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        if (ShadowDialog.getLatestDialog() != null) ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        // Waits until the splash has started its next activity; that intent is what the camera is
        // opened with.
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        if (vip) {
            // The backend is stopped while state.json in its data directory is rewritten. It is
            // then started again, and app.api.base is reset to the port the restart reports.
            BackendServer.stop();
            File stateFile = new File(folder.getRoot(), "state.json");
            JSONObject state = JSON.parseObject(new String(Files.readAllBytes(stateFile.toPath())));
            for (Object user : state.getJSONObject("users").values()) {
                ((JSONObject) user).put("vipUntil", System.currentTimeMillis() + 86400000L);
            }
            Files.write(stateFile.toPath(), state.toJSONString().getBytes());
            System.setProperty("app.api.base", "http://127.0.0.1:" + BackendServer.start());
        }
        // Weather requests go to the same backend as the app's API.
        System.setProperty("amap.weather.base", System.getProperty("app.api.base"));
        controller = CameraStart.setup(next);
        TakePictureActivity camera = controller.get();
        // Waits for the VIP flag to reach the app's user, so VIP-only actions later in the test
        // are not refused.
        if (vip) await(() -> AppSettings.getUser().getIsVip() == 1);
        ViewGroup watermarks = camera.findViewById(R.id.editWaterMark_container);
        // The camera is ready for the tests once at least one watermark has been placed in the
        // container.
        await(() -> watermarks.getChildCount() > 0);
        return camera;
    }

    @Test
    public void photoWithTheTimeAndPlaceWatermarkLandsInTheAlbum() throws Exception {
        TakePictureActivity camera = startCamera(true);
        View shown = checkIn(camera);
        await(() -> ((TextView) shown.findViewById(R.id.tv_weather)).getText().toString().equals("小雨12℃"));
        assertTrue(((TextView) shown.findViewById(R.id.tv_address)).getText().toString().startsWith("北京市"));
        // A finger tap on the board opens its edit sheet; the board keeps its backdrop for the photo.
        Rect board = new Rect();
        shown.getGlobalVisibleRect(board);
        // A real touch through the window, not performClick, so the board's own touch handling
        // decides whether the edit sheet opens.
        tap(camera, board.centerX(), board.centerY());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(camera.getSupportFragmentManager().findFragmentByTag("EditContent2") != null);
        EventBus.getDefault().post(new FlagHolder(true));
        camera.findViewById(R.id.icon_big_camera).performClick();
        // Two album rows are expected from one shot: row 1 is the raw photo and row 2 the photo
        // with the watermark, as read below.
        await(() -> rows.size() == 2);
        assertEquals("保存成功，请您到 相册/图库 中查看", ShadowToast.getTextOfLatestToast());
        assertEquals("DCIM/" + app.getPackageName(), rows.get(1).getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        Bitmap merged = BitmapFactory.decodeFile(new File(albumDir, "2").getPath());
        // The raw photo is scaled to the merged photo's size so both can be sampled at the same
        // coordinates.
        Bitmap raw = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(new File(albumDir, "1").getPath()),
                merged.getWidth(), merged.getHeight(), true);
        assertWatermarkOnlyAt(shown, camera, raw, merged);
    }

    @Test
    public void checkInShowsTheWeatherOfThePlaceAndNoneWhereTheDataHasNone() throws Exception {
        // The stand-in's data has weather for 西单 (西城区), none for 国贸 (朝阳区).
        String[][] places = {{"39.908700", "116.459600", "国贸", ""}, {"39.910300", "116.373600", "西单商场", "多云9℃"}};
        for (String[] place : places) {
            // startCamera reads these properties, so they are set before each restart.
            System.setProperty("amap.latitude", place[0]);
            System.setProperty("amap.longitude", place[1]);
            // Each place needs a fresh camera screen, so the one from the previous round is torn
            // down first.
            if (controller != null) controller.pause().stop().destroy();
            TakePictureActivity camera = startCamera(true);
            View shown = checkIn(camera);
            await(() -> ((TextView) shown.findViewById(R.id.tv_address)).getText().toString().endsWith(place[2]));
            // The pause lets the weather reply arrive before comparing. Otherwise the empty text
            // expected for the first place could match before any reply.
            Thread.sleep(500);
            await(() -> ((TextView) shown.findViewById(R.id.tv_weather)).getText().toString().equals(place[3]));
        }
    }

    @Test
    public void photoWithoutATemplateIsTheSceneAlone() throws Exception {
        TakePictureActivity camera = startCamera(true);
        ViewGroup watermarks = camera.findViewById(R.id.editWaterMark_container);
        ((CheckIn) watermarks.getChildAt(0)).getCloseView().performClick();
        EventBus.getDefault().post(new FlagHolder(true));
        camera.findViewById(R.id.icon_big_camera).performClick();
        await(() -> rows.size() == 2);
        Bitmap merged = BitmapFactory.decodeFile(new File(albumDir, "2").getPath());
        Bitmap raw = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(new File(albumDir, "1").getPath()),
                merged.getWidth(), merged.getHeight(), true);
        // Samples a grid every 40 px from offset 10. On a 480 px high picture the rows checked are
        // 10, 50, …, 450; none may differ from the raw photo.
        for (int y = 10; y < merged.getHeight(); y += 40) {
            for (int x = 10; x < merged.getWidth(); x += 40) {
                assertFalse(x + "," + y, differs(raw, merged, x, y));
            }
        }
    }

    @Test
    public void recordedVideoLandsInTheAlbum() throws Exception {
        TakePictureActivity camera = startCamera(true);
        View shown = checkIn(camera);
        camera.findViewById(R.id.btn_reord_video).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View shutter = camera.findViewById(R.id.icon_big_camera);
        shutter.performClick();
        // Real time passes between start and stop so that recording spans more than an instant.
        Thread.sleep(600);
        shutter.performClick();
        // A video gives one album row; the test also waits for the shutter to be enabled again
        // before checking.
        await(() -> rows.size() == 1 && shutter.isEnabled());
        assertEquals(app.getString(R.string.tip_record_video_completed_2), ShadowToast.getTextOfLatestToast());
        assertEquals("video/mp4", rows.get(0).getAsString(MediaStore.Video.Media.MIME_TYPE));
        // The album's file is a new one: the recording's frames with the watermark drawn over them.
        Bitmap merged = PictureEditActivityTest.firstFrame(new File(albumDir, "1"));
        // Takes the first file in the video directory whose name does not start with "editor-";
        // the album copy is compared against it.
        File recorded = new File(StoragePaths.videoDir).listFiles((dir, name) -> !name.startsWith("editor-"))[0];
        Bitmap raw = Bitmap.createScaledBitmap(PictureEditActivityTest.firstFrame(recorded), merged.getWidth(), merged.getHeight(), true);
        assertWatermarkOnlyAt(shown, camera, raw, merged);
    }

    /** The check-in template's shown view, once the camera has placed it. */
    private static View checkIn(TakePictureActivity camera) throws InterruptedException {
        return await(() -> {
            ViewGroup g = camera.findViewById(R.id.editWaterMark_container);
            // Returns null until a CheckIn is the first child, which keeps await polling.
            return g.getChildAt(0) instanceof CheckIn ? ((CheckIn) g.getChildAt(0)).getActualDisplayView() : null;
        });
    }

    /** The saved picture differs from the raw one at the watermark's centre and not below it. */
    private static void assertWatermarkOnlyAt(View shown, TakePictureActivity camera, Bitmap raw, Bitmap merged) {
        // Both locations are in window coordinates; subtracting the container's origin gives the
        // view's position in the saved picture's pixels.
        int[] at = new int[2], origin = new int[2];
        shown.getLocationInWindow(at);
        camera.findViewById(R.id.container).getLocationInWindow(origin);
        int x = at[0] - origin[0] + shown.getWidth() / 2, y = at[1] - origin[1] + shown.getHeight() / 2;
        assertTrue(differs(raw, merged, x, y));
        int cornerX = at[0] - origin[0] + 3, cornerY = at[1] - origin[1] + shown.getHeight() - 3;
        // Three pixels in from the bottom-left corner, the merged picture must be darker by more
        // than 60 in summed brightness. For example, a raw value of 600 needs a merged value below
        // 540.
        assertTrue(brightness(merged, cornerX, cornerY) + 60 < brightness(raw, cornerX, cornerY));
        // A point in the same column 100 px above the bottom edge must be unchanged, so the
        // watermark does not spread down the picture.
        assertFalse(differs(raw, merged, x, merged.getHeight() - 100));
    }

    @Test
    public void panelListsTheServersTemplatesAddsAStickerAndRefusesASixth() throws Exception {
        TakePictureActivity camera = startCamera(true);
        List<WaterMarkSticker> stickers = StickerManager.getStickers("tag_take_pic");
        int before = stickers.size();
        // Six rounds: five templates are saved, and the sixth is only selected, so the limit
        // message can be checked.
        for (int i = 0; i < 6; i++) {
            camera.findViewById(R.id.ll_btn_watermark).performClick();
            RecyclerView list = await(() -> {
                View v = camera.findViewById(R.id.rv_watermark);
                return v != null && v.isShown() && ((RecyclerView) v).getChildCount() > 0 ? (RecyclerView) v : null;
            });
            // Only the first round checks that the list's first title comes from the server data,
            // then presses btn_funny.
            if (i == 0) {
                TextView first = list.getChildAt(0).findViewById(R.id.tv_title);
                assertEquals("工作打卡", first.getText().toString());
                camera.findViewById(R.id.btn_funny).performClick();
            }
            // Picks positions 2 to 7, a different row each round.
            int position = 2 + i;
            list.scrollToPosition(position);
            RecyclerView.ViewHolder row = await(() -> list.findViewHolderForAdapterPosition(position));
            row.itemView.performClick();
            if (i < 5) {
                camera.findViewById(R.id.btn_save_water).performClick();
                int added = i + 1;
                // Each saved template must add exactly one sticker under tag_take_pic.
                await(() -> stickers.size() == before + added);
            }
        }
        // Shown when the sixth template is selected, before any save.
        assertEquals(app.getString(R.string.tip_add_water_full), ShadowToast.getTextOfLatestToast());
        camera.findViewById(R.id.btn_save_water).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Saving after the limit message must not add a sixth sticker.
        assertEquals(before + 5, stickers.size());
    }

    @Test
    public void counterShowsTheCirclesInTheFrameAndTakesATypedNumber() throws Exception {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.LTGRAY);
        // Three light grey circles of radius 50, centred at x 120, 320 and 520 on the middle row
        // of a 640x480 frame; the counter is expected to find three.
        for (int x : new int[]{120, 320, 520}) canvas.drawCircle(x, 240, 50, paint);
        File scene = folder.newFile("pipes.png");
        try (FileOutputStream out = new FileOutputStream(scene)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.scene", scene.getPath());
        TakePictureActivity camera = startCamera(true);
        camera.findViewById(R.id.ll_btn_watermark).performClick();
        RecyclerView list = await(() -> {
            RecyclerView v = camera.findViewById(R.id.rv_watermark);
            // Waits for all 14 templates so that position 13 is the last one.
            return v != null && v.isShown() && v.getAdapter() != null && v.getAdapter().getItemCount() == 14 ? v : null;
        });
        list.scrollToPosition(13);
        await(() -> list.findViewHolderForAdapterPosition(13)).itemView.performClick();
        camera.findViewById(R.id.btn_save_water).performClick();
        ViewGroup watermarks = camera.findViewById(R.id.editWaterMark_container);
        AutoIdentityView counter = await(() -> watermarks.getChildAt(0) instanceof AutoIdentityView ? (AutoIdentityView) watermarks.getChildAt(0) : null);
        TextView count = (TextView) counter.getCounterPanel();
        await(() -> count.getText().toString().equals("3只"));

        Rect panel = new Rect();
        counter.getTopCounterPanel().getGlobalVisibleRect(panel);
        tap(camera, panel.centerX(), panel.centerY());
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.input_text)).setText("12");
        input.findViewById(R.id.confirm_button).performClick();
        // The typed number must replace the detected count at once.
        assertEquals("12只", count.getText().toString());
        // After real and looper time pass, the typed 12 must still show, so later detection does
        // not overwrite it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("12只", count.getText().toString());
    }

    @Test
    public void shutterOpensTheVipCentreForANonVipUser() throws Exception {
        TakePictureActivity camera = startCamera(false);
        // FLAG_SECURE must be set on the camera window for a non-VIP user.
        assertTrue((camera.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        camera.findViewById(R.id.icon_big_camera).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The shutter must not save anything for a non-VIP user, even after a simulated second.
        assertTrue(rows.isEmpty());
    }

    /** A finger tap through the camera's window. */
    private static void tap(TakePictureActivity camera, int x, int y) {
        View screen = camera.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // DOWN and UP hit the same point 50 ms apart through the decor view, so dispatch follows
        // the normal view hierarchy.
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int brightness(Bitmap bitmap, int x, int y) {
        int c = bitmap.getPixel(x, y);
        // Sums the blue, green and red bytes, giving 0 to 765; alpha is not counted.
        return (c & 0xff) + ((c >> 8) & 0xff) + ((c >> 16) & 0xff);
    }

    private static boolean differs(Bitmap a, Bitmap b, int x, int y) {
        int ca = a.getPixel(x, y), cb = b.getPixel(x, y);
        // Adds the absolute differences of the low byte (blue) and the next byte (green) only.
        // Blue 100 vs 140 and green 50 vs 80 give 40+30=70, above 60, so the pixels differ.
        return Math.abs((ca & 0xff) - (cb & 0xff)) + Math.abs(((ca >> 8) & 0xff) - ((cb >> 8) & 0xff)) > 60;
    }
}
