package com.wl.engine.powerful.camerax.modules.activity.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.recyclerview.widget.RecyclerView;

import com.wl.engine.powerful.camerax.bean.local.PictureSelectorConfig;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.engine.powerful.camerax.view.editor.sticker.StickerManager;
import com.wl.engine.powerful.camerax.view.editor.sticker.WaterMarkSticker;
import com.wl.engine.powerful.camerax.view.watermark.DragView;
import com.wl.engine.powerful.camerax.viewmodel.LoginViewModel;
import com.wl.engine.powerful.camerax.viewmodel.UserViewModel;
import com.wl.jike.watermark.R;

import backend.BackendServer;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The gallery editor (J9, J11) on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureEditActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private static final List<ContentValues> rows = new ArrayList<>();
    private static File albumDir, picture;
    private ActivityController<PictureEditActivity> editor;

    /** The device's media store: rows kept in a list, files in a folder. */
    public static class Album extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(albumDir, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 1; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) return null;
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED});
            cursor.addRow(new Object[]{1, picture.getPath(), picture.length(), picture.getName(), picture.lastModified() / 1000});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
    }

    @Before
    public void setUp() throws Exception {
        rows.clear();
        albumDir = folder.newFolder("album");
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        System.setProperty("backend.port", "0");
        System.setProperty("backend.dir", folder.getRoot().getPath());
        System.setProperty("app.api.base", "http://127.0.0.1:" + BackendServer.start());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("00")};
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginViewModel device = new LoginViewModel();
        device.login();
        await(() -> device.getLoginResult().getValue());
    }

    @After
    public void tearDown() {
        if (editor != null) editor.pause().stop().destroy();
        BackendServer.stop();
        System.clearProperty("app.api.base");
    }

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
        await(() -> UserPermissionUtils.getVipStatus() == 1);
    }

    private PictureEditActivity openEditor() throws Exception {
        picture = folder.newFile("gallery.png");
        Bitmap blue = Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera's gallery button opens the selector for one picture or video.
        PictureSelectorConfig config = new PictureSelectorConfig(9001).setChooseType(4003).setMaxSelectCount(1).setMinSelectCount(1);
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class,
                new Intent(app, PictureSelectorActivity.class).putExtra("config_picture_selector", config)).setup().get();
        RecyclerView grid = selector.findViewById(R.id.recycler_view);
        await(() -> grid.getChildCount() > 0);
        grid.getChildAt(0).performClick();
        selector.findViewById(R.id.confirm_button).performClick();
        editor = Robolectric.buildActivity(PictureEditActivity.class, shadowOf(selector).getNextStartedActivity()).setup();
        ImageView shown = editor.get().findViewById(R.id.picture);
        await(() -> shown.getDrawable() != null);
        return editor.get();
    }

    @Test
    public void templateTextAndRotationAreSavedToTheAlbum() throws Exception {
        PictureEditActivity editor = openEditor();
        editor.findViewById(R.id.btn_save).performClick();
        assertEquals(VipCenterActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        becomeVip();

        editor.findViewById(R.id.ll_btn_watermark).performClick();
        View panel = editor.findViewById(R.id.fl_container);
        RecyclerView templates = await(() -> panel.findViewById(R.id.rv_watermark));
        await(() -> templates.getChildCount() > 0);
        templates.getChildAt(0).performClick();
        panel.findViewById(R.id.btn_save_water).performClick();
        ViewGroup shown = editor.findViewById(R.id.editWaterMark_container);
        DragView template = await(() -> shown.getChildAt(0) instanceof DragView ? (DragView) shown.getChildAt(0) : null);

        editor.findViewById(R.id.ll_btn_word).performClick();
        EditTextActivity text = Robolectric.buildActivity(EditTextActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) text.findViewById(R.id.et_slogan_edit)).setText("Hello");
        text.findViewById(R.id.ib_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<WaterMarkSticker> stickers = StickerManager.getStickers("tag_pic_edit");
        assertEquals("Hello", stickers.get(0).getSloganConfig().sloganText);

        editor.findViewById(R.id.ll_btn_roatte).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.first_option).performClick();

        editor.findViewById(R.id.btn_save).performClick();
        await(() -> rows.size() == 1);
        assertEquals(app.getString(R.string.save_addr_success), ShadowToast.getTextOfLatestToast());
        assertEquals(TakePictureActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());

        Bitmap saved = BitmapFactory.decodeFile(new File(albumDir, "1").getPath());
        // The 4:1 picture, turned upright, fills a middle column of the editor from top to bottom.
        assertTrue(isBlue(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 3)));
        assertFalse(isBlue(saved.getPixel(10, saved.getHeight() / 2)));
        RectF sticker = new RectF(0, 0, stickers.get(0).getBitmap().getWidth(), stickers.get(0).getBitmap().getHeight());
        stickers.get(0).getMatrix().mapRect(sticker);
        assertTrue(hasLight(saved, new Rect((int) sticker.left, (int) sticker.top, (int) sticker.right, (int) sticker.bottom)));
        View board = template.getActualDisplayView();
        int[] at = new int[2], origin = new int[2];
        board.getLocationInWindow(at);
        editor.findViewById(R.id.container).getLocationInWindow(origin);
        Rect area = new Rect(at[0] - origin[0], at[1] - origin[1], at[0] - origin[0] + board.getWidth(), at[1] - origin[1] + board.getHeight());
        assertTrue(hasLight(saved, area));
    }

    @Test
    public void textIsRenderedToAStickerAndEditedInPlace() throws Exception {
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
        touch(colors, colors.getPaddingLeft() + (colors.getWidth() - colors.getPaddingLeft() - colors.getPaddingRight()) * 0.17f, colors.getHeight() / 2f);
        text.findViewById(R.id.ib_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<WaterMarkSticker> stickers = StickerManager.getStickers("tag_pic_edit");
        assertEquals(1, stickers.size());
        assertEquals(0xFF9E9E9E, stickers.get(0).getBitmap().getPixel(1, 1));

        // A tap on the sticker opens its text again; the change replaces the sticker's picture.
        RectF at = new RectF(0, 0, stickers.get(0).getBitmap().getWidth(), stickers.get(0).getBitmap().getHeight());
        stickers.get(0).getMatrix().mapRect(at);
        touch(editor.findViewById(R.id.stickerLayout), at.centerX(), at.centerY());
        text = Robolectric.buildActivity(EditTextActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText field = text.findViewById(R.id.et_slogan_edit);
        assertEquals("Hello", field.getText().toString());
        field.setText("Hello, world");
        text.findViewById(R.id.ib_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, stickers.size());
        assertEquals("Hello, world", stickers.get(0).getSloganConfig().sloganText);
        assertEquals(0xFF9E9E9E, stickers.get(0).getBitmap().getPixel(1, 1));
    }

    private static void touch(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean isBlue(int c) {
        return Color.blue(c) > 180 && Color.red(c) < 80 && Color.green(c) < 80;
    }

    /** Text drawn on the blue picture or the dark background: a bright pixel in the area. */
    private static boolean hasLight(Bitmap b, Rect area) {
        for (int y = Math.max(0, area.top); y < Math.min(b.getHeight(), area.bottom); y++) {
            for (int x = Math.max(0, area.left); x < Math.min(b.getWidth(), area.right); x++) {
                if (Color.red(b.getPixel(x, y)) > 200 && Color.green(b.getPixel(x, y)) > 200) return true;
            }
        }
        return false;
    }
}
