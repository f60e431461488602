/*
 * Runs the gallery editor end to end with native graphics. Album, registered for the media store
 * authority, serves a single picture or video and records every inserted row, while setUp() also
 * starts the backend and loads the watermark list. openEditor() writes a 400 x 300 picture, blue
 * on the left and red on the right, then reaches the picture selector, through the camera when the
 * user is VIP and directly otherwise. It picks the first entry and builds PictureEditActivity. The
 * tests rotate, crop, add templates and text stickers, then save and check pixels of the file
 * Album wrote, using near() and hasLight() to absorb lossy encoding. The static fields are shared
 * between the provider and the tests and are reset in setUp() and openEditor().
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wl.engine.powerful.camerax.bean.local.PictureSelectorConfig;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.engine.powerful.camerax.view.editor.sticker.StickerManager;
import com.wl.engine.powerful.camerax.view.editor.sticker.WaterMarkSticker;
import com.wl.engine.powerful.camerax.view.watermark.AutoIdentityView;
import com.wl.engine.powerful.camerax.view.watermark.DragRelativeLayout;
import com.wl.engine.powerful.camerax.viewmodel.LoginViewModel;
import com.wl.engine.powerful.camerax.viewmodel.UserViewModel;
import com.wl.jike.watermark.R;

import backend.BackendServer;
import xyz.doikki.videoplayer.player.VideoView;

import org.bytedeco.javacv.FFmpegFrameGrabber;
import org.bytedeco.javacv.FFmpegFrameRecorder;
import org.bytedeco.javacv.Frame;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/** The gallery editor, from the camera's gallery button, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are static because Robolectric creates Album itself, so the provider can reach the
     * test's data only through statics.
     */
    private static final List<ContentValues> rows = new ArrayList<>();
    private static File albumDir, picture, video;
    /**
     * Kept in fields so tearDown() can destroy whichever screens a test opened.
     */
    private ActivityController<PictureEditActivity> editor;
    private ActivityController<TakePictureActivity> camera;

    /** The device's media store: rows kept in a list, files in a folder. */
    public static class Album extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Each insert copies the values and returns the list size as the id, so the first saved
         * item gets id 1. openFile() then maps id 1 to the file albumDir/1, which the tests
         * decode.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(albumDir, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * Updates always report one row changed, and deletes report none.
         */
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 1; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // With a video set, only the video query answers, with one row of id 2 and a 1000 ms
            // duration; the image query then returns null, so the selector lists only the clip.
            // Without a video, the image query returns the picture as id 1.
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) && video != null) {
                MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DURATION});
                c.addRow(new Object[]{2, video.getPath(), video.length(), video.getName(), System.currentTimeMillis() / 1000, 1000});
                return c;
            }
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || video != null) return null;
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED});
            cursor.addRow(new Object[]{1, picture.getPath(), picture.length(), picture.getName(), picture.lastModified() / 1000});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
    }

    @Before
    public void setUp() throws Exception {
        // Statics from a previous test are cleared before Album is registered under
        // MediaStore.AUTHORITY, so media store calls reach it.
        rows.clear();
        video = null;
        albumDir = folder.newFolder("album");
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        System.setProperty("backend.port", "0");
        System.setProperty("backend.dir", folder.getRoot().getPath());
        System.setProperty("app.api.base", "http://127.0.0.1:" + BackendServer.start());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        // Camera id "0" with default characteristics gives the camera screen one camera to open.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Each await() waits until its value is neither null nor FALSE: first the login, then the
        // watermark list.
        LoginViewModel device = new LoginViewModel();
        device.login();
        await(() -> device.getLoginResult().getValue());
        device.loadWaterMarkList();
        await(() -> device.getWatermarkResult().getValue());
    }

    @After
    public void tearDown() {
        // Only screens that a test actually created are torn down.
        if (editor != null) editor.pause().stop().destroy();
        if (camera != null) camera.pause().stop().destroy();
        BackendServer.stop();
        System.clearProperty("app.api.base");
    }

    /**
     * Each of up to 500 rounds advances the main looper's clock by 20 ms and then reads the value.
     * It returns the first value that is not null and not FALSE, so callers can also get a
     * looked-up view or holder, and it throws after about 10 s of real time.
     */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The backend's free trial makes the user VIP; the app reads the user again. */
    private static void becomeVip() throws InterruptedException {
        UserViewModel user = new UserViewModel();
        user.startFreeTrial();
        await(() -> user.getTrialResult().getValue());
        user.loadUserInfo();
        // The VIP status is read again after the trial; waiting for it to be 1 shows the app has
        // taken the new status.
        await(() -> UserPermissionUtils.getVipStatus() == 1);
    }

    private PictureEditActivity openEditor() throws Exception {
        picture = folder.newFile("gallery.png");
        // Blue on the left, red on the right.
        Bitmap colors = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // Pixels at x 0 to 199 stay blue and x 200 to 399 become red, so a crop or a turn shows
        // where each half went.
        colors.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(colors).drawRect(200, 0, 400, 300, red);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            colors.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick;
        // Only as VIP does the camera's gallery button lead to the selector; a watermark must
        // already sit in the camera's container before that button is clicked.
        if (UserPermissionUtils.getVipStatus() == 1) {
            camera = CameraStart.setup(null);
            await(() -> camera.get().<ViewGroup>findViewById(R.id.editWaterMark_container).getChildCount() > 0);
            camera.get().findViewById(R.id.ll_btn_gallery).performClick();
            pick = shadowOf(camera.get()).getNextStartedActivity();
        } else {
            // The camera's gallery button asks for VIP first; this opens the selector as it does.
            pick = new Intent(app, PictureSelectorActivity.class).putExtra("config_picture_selector",
                    new PictureSelectorConfig(9001).setChooseType(4003).setMaxSelectCount(1).setMinSelectCount(1));
        }
        // The selector lists what Album returns, so grid row 0 is the picture, or the clip when a
        // video is set.
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        RecyclerView grid = selector.findViewById(R.id.recycler_view);
        await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        selector.findViewById(R.id.confirm_button).performClick();
        editor = Robolectric.buildActivity(PictureEditActivity.class, shadowOf(selector).getNextStartedActivity()).setup();
        ImageView shown = editor.get().findViewById(R.id.picture);
        // The picture shows, and the layers above it take its size.
        View layers = editor.get().findViewById(R.id.stickerLayout);
        // A video sets no drawable to wait for, so the clock is just advanced by one second
        // instead.
        if (video == null) await(() -> shown.getDrawable() != null && layers.getWidth() > 0); else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        return editor.get();
    }

    @Test
    public void templateTextAndRotationAreSavedToTheAlbum() throws Exception {
        PictureEditActivity editor = openEditor();
        editor.findViewById(R.id.btn_save).performClick();
        // Saving before VIP opens the VIP centre, which the application records as its next
        // started activity.
        assertEquals(VipCenterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        becomeVip();

        editor.findViewById(R.id.ll_btn_roatte).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_option).performClick();
        // Gives delayed main-thread work after the rotate choice 200 ms of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A funny template comes as a sticker (the first two funny ones are the realtime and custom picture ones).
        addTemplate(editor, R.id.btn_funny, 2);
        // The test reuses this list after the text sticker is added, so it relies on the list
        // showing later additions.
        List<WaterMarkSticker> stickers = StickerManager.getStickers("tag_pic_edit");
        WaterMarkSticker icon = stickers.get(0);
        assertFalse(icon.getDetail().isEditable());

        editor.findViewById(R.id.ll_btn_word).performClick();
        EditTextActivity text = Robolectric.buildActivity(EditTextActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) text.findViewById(R.id.et_slogan_edit)).setText("Hello");
        text.findViewById(R.id.ib_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WaterMarkSticker hello = stickers.get(1);
        assertEquals("Hello", hello.getSloganConfig().sloganText);
        // Both stickers are dragged below where the template's board comes.
        View layer = editor.findViewById(R.id.stickerLayout);
        // Targets are given in stickerLayout's own coordinates: the text goes to the middle at 75%
        // of the height, the icon to 92%.
        drag(layer, area(hello).centerX(), area(hello).centerY(), layer.getWidth() / 2f, layer.getHeight() * 0.75f);
        drag(layer, area(icon).centerX(), area(icon).centerY(), layer.getWidth() / 2f, layer.getHeight() * 0.92f);

        // The material counter (the last hot template) sits on the picture and takes a typed number.
        addTemplate(editor, R.id.btn_hot, 13);
        ViewGroup shown = editor.findViewById(R.id.editWaterMark_container);
        // await() returns the view once container child 0 is an AutoIdentityView; its display view
        // must then lie inside the picture's bounds.
        AutoIdentityView template = await(() -> shown.getChildAt(0) instanceof AutoIdentityView ? (AutoIdentityView) shown.getChildAt(0) : null);
        View picture = editor.findViewById(R.id.picture);
        assertTrue(new Rect(0, 0, picture.getWidth(), picture.getHeight()).contains(area(template.getActualDisplayView(), picture)));
        Rect counter = new Rect();
        template.getTopCounterPanel().getGlobalVisibleRect(counter);
        // The counter's on-screen centre is tapped through the decor view, so the touch travels
        // the window's normal dispatch path.
        touch(editor.getWindow().getDecorView(), counter.centerX(), counter.centerY());
        Dialog input = ShadowDialog.getLatestDialog();
        ((TextView) input.findViewById(R.id.input_text)).setText("12");
        input.findViewById(R.id.confirm_button).performClick();
        // The counter shows the typed number followed by the template's unit suffix.
        assertEquals("12只", ((TextView) template.getCounterPanel()).getText().toString());

        editor.findViewById(R.id.btn_save).performClick();
        // One inserted row means the save finished; the app then returns to the camera and closes
        // the editor.
        await(() -> rows.size() == 1);
        assertEquals(app.getString(R.string.save_addr_success), ShadowToast.getTextOfLatestToast());
        assertEquals(TakePictureActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());

        // The row got id 1 from insert(), so the picture was written to albumDir/1.
        Bitmap saved = BitmapFactory.decodeFile(new File(albumDir, "1").getPath());
        // The 4:3 picture, turned a quarter clockwise, is the whole saved picture (3:4), red half below.
        assertEquals(saved.getHeight() * 3 / 4f, saved.getWidth(), 2);
        // Sampled at 80% of the height, just left of centre, which lies in the red lower half.
        assertEquals(Color.RED, near(saved.getPixel(saved.getWidth() / 2 - 30, saved.getHeight() * 4 / 5)));
        assertTrue(hasLight(saved, area(hello)));
        // Five pixels left of the icon the picture's red shows through, while the icon's centre is
        // not red, so the icon was drawn into the picture.
        assertEquals(Color.RED, near(saved.getPixel(area(icon).left - 5, area(icon).centerY())));
        assertTrue(near(saved.getPixel(area(icon).centerX(), area(icon).centerY())) != Color.RED);
        View container = editor.findViewById(R.id.container);
        // Areas are measured relative to container, and the test takes those coordinates as
        // positions in the saved picture.
        assertTrue(hasLight(saved, area(template.getActualDisplayView(), container)));
        // The watermark's close button is left out of the saved picture.
        assertFalse(hasLight(saved, area(template.findViewById(R.id.ico_repair), container)));
    }

    @Test
    public void textIsRenderedToAStickerAndEditedInPlace() throws Exception {
        // An empty text shows a tip and keeps the text screen open.
        becomeVip();
        PictureEditActivity editor = openEditor();
        editor.findViewById(R.id.ll_btn_word).performClick();
        EditTextActivity text = Robolectric.buildActivity(EditTextActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        text.findViewById(R.id.ib_done).performClick();
        assertEquals(app.getString(R.string.tip_please_input_text), ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());

        ((EditText) text.findViewById(R.id.et_slogan_edit)).setText("Hello");
        text.findViewById(R.id.ll_btn_background_color).performClick();
        SeekBar colors = text.findViewById(R.id.color_seek_bar);
        // Touches the bar's track at 17% of its width: with a width of 1000 and no padding, that
        // is x = 170.
        touch(colors, colors.getPaddingLeft() + (colors.getWidth() - colors.getPaddingLeft() - colors.getPaddingRight()) * 0.17f, colors.getHeight() / 2f);
        text.findViewById(R.id.ib_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<WaterMarkSticker> stickers = StickerManager.getStickers("tag_pic_edit");
        assertEquals(1, stickers.size());
        // Pixel (1, 1) of the sticker's picture shows its background, which must be the colour
        // picked from the bar.
        assertEquals(0xFF9E9E9E, stickers.get(0).getBitmap().getPixel(1, 1));

        // A tap on the sticker opens its text again; the change replaces the sticker's picture.
        Rect at = area(stickers.get(0));
        // A tap on the sticker opens the text screen with its text filled in.
        touch(editor.findViewById(R.id.stickerLayout), at.centerX(), at.centerY());
        text = Robolectric.buildActivity(EditTextActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText field = text.findViewById(R.id.et_slogan_edit);
        assertEquals("Hello", field.getText().toString());
        field.setText("Hello, world");
        text.findViewById(R.id.ib_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Still one sticker: the edit replaced the text and kept the background.
        assertEquals(1, stickers.size());
        assertEquals("Hello, world", stickers.get(0).getSloganConfig().sloganText);
        assertEquals(0xFF9E9E9E, stickers.get(0).getBitmap().getPixel(1, 1));

        // A text without a background, opened again, keeps none when only the background tab is picked.
        editor.findViewById(R.id.ll_btn_word).performClick();
        text = Robolectric.buildActivity(EditTextActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) text.findViewById(R.id.et_slogan_edit)).setText("Hi");
        text.findViewById(R.id.ib_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second sticker, without a background, is reopened and only the background tab is
        // clicked before done.
        at = area(stickers.get(1));
        touch(editor.findViewById(R.id.stickerLayout), at.centerX(), at.centerY());
        text = Robolectric.buildActivity(EditTextActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        text.findViewById(R.id.ll_btn_background_color).performClick();
        text.findViewById(R.id.ib_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, stickers.size());
        // A background serial of -1 and a transparent corner pixel show that no colour was
        // applied.
        assertEquals(-1, stickers.get(1).getSloganConfig().backgroundColorSerial);
        assertEquals(Color.TRANSPARENT, stickers.get(1).getBitmap().getPixel(1, 1));
    }

    @Test
    public void videoIsSavedThroughTheVideoEditor() throws Exception {
        becomeVip();
        // A clip from the device: blue on the left, on the right red above black.
        video = folder.newFile("clip.mp4");
        // A 64 x 64 frame with three bytes per pixel, stored in blue, green, red order.
        Frame clip = new Frame(64, 64, Frame.DEPTH_UBYTE, 3);
        ByteBuffer bgr = (ByteBuffer) clip.image[0];
        for (int i = 0; i < 64 * 64; i++) {
            // For index i the column is i % 64 and the row is i / 64; for i = 100 that is column
            // 36, row 1, which is red, at byte offset stride + 108.
            int c = i % 64 < 32 ? Color.BLUE : i / 64 < 32 ? Color.RED : Color.BLACK, p = i / 64 * clip.imageStride + i % 64 * 3;
            bgr.put(p, (byte) Color.blue(c)).put(p + 1, (byte) Color.green(c)).put(p + 2, (byte) Color.red(c));
        }
        try (FFmpegFrameRecorder out = new FFmpegFrameRecorder(video, 64, 64)) {
            out.setFormat("mp4");
            out.start();
            // Five identical frames are written to the mp4.
            for (int i = 0; i < 5; i++) out.record(clip);
        }
        // The device's media player plays any file and tells the view the clip's size.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        PictureEditActivity editor = openEditor();
        ((VideoView) ((ViewGroup) editor.findViewById(R.id.video)).getChildAt(0)).onVideoSizeChanged(64, 64);
        shadowOf(Looper.getMainLooper()).idle();
        // The right half is kept, then turned a quarter clockwise.
        editor.findViewById(R.id.ll_btn_crop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View crop = editor.findViewById(R.id.crop);
        // Dragging the crop frame's top-left corner to half its width keeps the right half; after
        // confirm the crop view is GONE.
        drag(crop, 0, 0, crop.getWidth() / 2f, 0);
        editor.findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, crop.getVisibility());
        editor.findViewById(R.id.ll_btn_roatte).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_option).performClick();
        addTemplate(editor, R.id.btn_hot, 0);
        View template = ((ViewGroup) editor.findViewById(R.id.editWaterMark_container)).getChildAt(0);

        editor.findViewById(R.id.btn_save).performClick();
        await(() -> rows.size() == 1);
        assertEquals(app.getString(R.string.tip_edit_video_completed), ShadowToast.getTextOfLatestToast());
        // The saved row carries the video/mp4 MIME type.
        assertEquals("video/mp4", rows.get(0).getAsString(MediaStore.Video.Media.MIME_TYPE));
        assertEquals(TakePictureActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A new file: the kept half turned (black left, red right, no blue) under the template's text.
        Bitmap saved = firstFrame(new File(albumDir, "1"));
        assertEquals(Color.BLACK, near(saved.getPixel(saved.getWidth() / 4, saved.getHeight() * 3 / 4)));
        assertEquals(Color.RED, near(saved.getPixel(saved.getWidth() * 3 / 4, saved.getHeight() * 3 / 4)));
        assertTrue(hasLight(saved, area(((DragRelativeLayout) template).getActualDisplayView(), editor.findViewById(R.id.container))));
    }

    /** The first picture of a video, decoded by FFmpeg. */
    static Bitmap firstFrame(File video) throws Exception {
        // The first frame is read back with FFmpeg and turned into an ARGB bitmap.
        try (FFmpegFrameGrabber grabber = new FFmpegFrameGrabber(video)) {
            grabber.start();
            Frame f = grabber.grabImage();
            ByteBuffer bgr = (ByteBuffer) f.image[0];
            int[] argb = new int[f.imageWidth * f.imageHeight];
            for (int i = 0; i < argb.length; i++) {
                // Uses the same layout as the recorded frame: row times stride plus column times
                // 3. Each byte is masked with 0xff so that values above 127 are not read as
                // negative.
                int p = i / f.imageWidth * f.imageStride + i % f.imageWidth * 3;
                argb[i] = Color.rgb(bgr.get(p + 2) & 0xff, bgr.get(p + 1) & 0xff, bgr.get(p) & 0xff);
            }
            return Bitmap.createBitmap(argb, f.imageWidth, f.imageHeight, Bitmap.Config.ARGB_8888);
        }
    }

    @Test
    public void cropKeepsTheFramedPartOfThePicture() throws Exception {
        // The 400 x 300 picture with its left half cropped away leaves 200 x 300, all of it red.
        becomeVip();
        PictureEditActivity editor = openEditor();
        editor.findViewById(R.id.ll_btn_crop).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View crop = editor.findViewById(R.id.crop);
        drag(crop, 0, 0, crop.getWidth() / 2f, 0);
        editor.findViewById(R.id.confirm_button).performClick();
        Bitmap cropped = ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.picture)).getDrawable()).getBitmap();
        assertEquals(200, cropped.getWidth());
        assertEquals(300, cropped.getHeight());
        // OR-ing in full alpha compares only the colour channels.
        assertEquals(Color.RED, cropped.getPixel(0, 0) | 0xFF000000);
    }

    /** A finger on the screen at the view's point: the touches go to the window's root view. */
    private static void drag(View view, float x, float y, float toX, float toY) {
        // The view-local points are shifted by the view's window position, then down, one move and
        // up are sent at +0, +50 and +100 ms, so the view sees a single jump.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View screen = view.getRootView();
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, at[0] + toX, at[1] + toY, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, at[0] + toX, at[1] + toY, 0));
    }

    private static void touch(View view, float x, float y) {
        // Down and up 50 ms apart make a tap; the idle afterwards runs the click work the tap
        // posted.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View screen = view.getRootView();
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the watermark panel, waits for its list, switches category, scrolls to the index and
     * waits for that row's holder before clicking it. btn_save_water then applies the choice.
     */
    private void addTemplate(PictureEditActivity editor, int category, int index) throws InterruptedException {
        editor.findViewById(R.id.ll_btn_watermark).performClick();
        View panel = editor.findViewById(R.id.fl_container);
        RecyclerView templates = await(() -> panel.findViewById(R.id.rv_watermark));
        await(() -> templates.getChildCount() > 0);
        panel.findViewById(category).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        templates.scrollToPosition(index);
        await(() -> templates.findViewHolderForAdapterPosition(index)).itemView.performClick();
        panel.findViewById(R.id.btn_save_water).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The sticker picture's bounds are mapped through its matrix, and the float edges are
     * truncated to ints.
     */
    private static Rect area(WaterMarkSticker sticker) {
        RectF r = new RectF(0, 0, sticker.getBitmap().getWidth(), sticker.getBitmap().getHeight());
        sticker.getMatrix().mapRect(r);
        return new Rect((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
    }

    /**
     * Both locations are in window coordinates, so their difference gives view's rectangle inside
     * container.
     */
    private static Rect area(View view, View container) {
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        container.getLocationInWindow(origin);
        return new Rect(at[0] - origin[0], at[1] - origin[1], at[0] - origin[0] + view.getWidth(), at[1] - origin[1] + view.getHeight());
    }

    /** The pure colour a JPEG pixel stands for, or the pixel itself. */
    private static int near(int c) {
        // The sum of channel differences must be below 90: (230, 20, 30) against red gives 25 + 20
        // + 30 = 75, so it counts as red. The colours are tried in the order red, blue, black.
        for (int pure : new int[]{Color.RED, Color.BLUE, Color.BLACK}) {
            if (Math.abs(Color.red(c) - Color.red(pure)) + Math.abs(Color.green(c) - Color.green(pure)) + Math.abs(Color.blue(c) - Color.blue(pure)) < 90) return pure;
        }
        return c;
    }

    /** Text or an icon drawn on the picture or the dark background: a light grey or white pixel in the area. */
    private static boolean hasLight(Bitmap b, Rect area) {
        // The area is clipped to the bitmap, and a pixel counts when its smallest channel is above
        // 140: (150, 150, 150) counts, pure red (255, 0, 0) does not.
        for (int y = Math.max(0, area.top); y < Math.min(b.getHeight(), area.bottom); y++) {
            for (int x = Math.max(0, area.left); x < Math.min(b.getWidth(), area.right); x++) {
                int c = b.getPixel(x, y);
                if (Math.min(Color.red(c), Math.min(Color.green(c), Color.blue(c))) > 140) return true;
            }
        }
        return false;
    }
}
