/*
 * Tests MainActivity's home, mine and about tabs and the screens they open, against a
 * BackendServer, with MediaStore served by the Album provider. Before each test the shared rows
 * are cleared and a new album folder is made. The provider is registered under the MediaStore
 * authority, the server starts with its state in the temporary folder, the package is signed and
 * media permissions are granted. A device login and template load then run, and the logged-in flag
 * is set. Pictures are added through picture, VIP is granted by rewriting the server state and
 * logging in again, and every started screen is built from the intent its predecessor recorded.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wl.engine.powerful.camerax.bean.local.Sticker;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkResult;
import com.wl.engine.powerful.camerax.dao.LocalWaterMark;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.modules.activity.ai.AiResultActivity;
import com.wl.engine.powerful.camerax.modules.activity.ai.AiWaterMarkActivity;
import com.wl.engine.powerful.camerax.modules.activity.ai.AiWaterMarkLoadingActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.PictureConcatActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.PictureSelectorActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.TakePictureActivity;
import com.wl.engine.powerful.camerax.ui.fragment.HomeFragment;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.viewmodel.LoginViewModel;
import com.wl.engine.powerful.camerax.viewmodel.WaterMarkViewModel3;
import com.wl.jike.watermark.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The home and mine tabs of MainActivity, on the backend stand-in; the user has signed in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * The Robolectric application; the same instance provides the content resolver, permissions
     * and strings.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static because Robolectric instantiates Album itself, which has no reference to the test
     * instance; cleared in start so that no test sees another test's rows.
     */
    private static final List<ContentValues> rows = new ArrayList<>();
    /**
     * Static for the same reason, and reset to a new folder for each test.
     */
    private static File albumDir;

    /** The device's media store: rows kept in a list (pictures listed by their path), files in a folder. */
    public static class Album extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Each insert stores a copy and returns an id equal to the new list size, so the first row
         * is id 1 and the fourth insert's file is named 4.
         */
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The URI's last segment, the row id, is used directly as the file name, so writing
            // through the URI for id 4 creates album/4.
            return ParcelFileDescriptor.open(new File(albumDir, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * update reports one row and delete reports none; neither changes the list.
         */
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 1; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Only queries on the external images URI return rows; any other URI gets an empty
            // cursor with these columns.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_size", "_display_name", "date_modified"});
            for (int i = 0; uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && i < rows.size(); i++) {
                ContentValues row = rows.get(i);
                // Rows without _data are skipped; the _id column is i + 1 to match the id that
                // insert returned, while size and display name are fixed values.
                if (row.containsKey("_data")) cursor.addRow(new Object[]{i + 1, row.get("_data"), 1, "p.png", row.get("date_modified")});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
    }

    @Before
    public void start() throws Exception {
        rows.clear();
        albumDir = folder.newFolder("album");
        // Registering under MediaStore.AUTHORITY routes the resolver's media URIs to Album.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        System.setProperty("backend.port", "0");
        System.setProperty("backend.dir", folder.getRoot().getPath());
        System.setProperty("app.api.base", "http://127.0.0.1:" + BackendServer.start());
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        // Granted up front so that permission checks for reading images and videos pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        login();
        // The flag is set directly, without going through the SMS login screen.
        WaterMarkPrefs.setLoggedIn();
    }

    @After
    public void stop() throws Exception {
        BackendServer.stop();
        // Closed, and the static field cleared, so the next test opens a new database for its own
        // application.
        BaseRoomDatabase.getInstance(app).close();
        java.lang.reflect.Field db = BaseRoomDatabase.class.getDeclaredField("sInstance");
        db.setAccessible(true);
        db.set(null, null);
        System.clearProperty("app.api.base");
    }

    @Test
    public void collageOfThreeGalleryPicturesIsSavedToTheAlbum() throws Exception {
        // vip restarts the server and logs in again, so it runs before any activity is built.
        vip();
        // DATE_MODIFIED grows with each insert, so blue is the newest and red the oldest.
        for (int color : new int[]{Color.RED, Color.GREEN, Color.BLUE}) picture(color);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only the app's own fragments are checked: each is hidden exactly when it is not
        // HomeFragment, so the home tab is the one shown.
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass().getName().startsWith("com.wl."))
                .allMatch(f -> f.isHidden() != (f instanceof HomeFragment)));
        main.findViewById(R.id.multi_select_entry).performClick();
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, next(main)).setup().get();
        ViewGroup grid = selector.findViewById(R.id.recycler_view);
        // The grid fills asynchronously, so the test waits until all three pictures are laid out.
        until(() -> grid.getChildCount() == 3);
        for (int i = 0; i < 3; i++) grid.getChildAt(i).performClick();
        selector.findViewById(R.id.confirm_button).performClick();
        PictureConcatActivity concat = Robolectric.buildActivity(PictureConcatActivity.class, next(selector)).setup().get();
        ShadowLooper.idleMainLooper();
        concat.findViewById(R.id.btn_save).performClick();

        // Three pictures plus the saved collage make four rows; the collage is the fourth and is
        // saved under DCIM/ followed by the package name.
        assertEquals(4, rows.size());
        assertEquals("DCIM/" + app.getPackageName(), rows.get(3).getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        // The file is named 4 because openFile names files by row id.
        Bitmap saved = BitmapFactory.decodeFile(new File(albumDir, "4").getPath());
        // Three side by side, newest first: blue, green, red.
        int y = saved.getHeight() / 2, w = saved.getWidth();
        assertTrue(Color.blue(saved.getPixel(w / 6, y)) > 200 && Color.red(saved.getPixel(w / 6, y)) < 60);
        assertTrue(Color.green(saved.getPixel(w / 2, y)) > 200 && Color.blue(saved.getPixel(w / 2, y)) < 60);
        assertTrue(Color.red(saved.getPixel(w * 5 / 6, y)) > 200 && Color.green(saved.getPixel(w * 5 / 6, y)) < 60);
        // After saving, the collage screen starts TakePictureActivity and finishes itself.
        assertEquals(TakePictureActivity.class.getName(), next(concat).getComponent().getClassName());
        assertTrue(concat.isFinishing());
    }

    @Test
    public void aiWatermarkIsSavedUnderItsNameForTheCameraPanel() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ai_watermark_entry).performClick();
        // Without VIP, the AI entry leads to VipCenterActivity.
        assertEquals(VipCenterActivity.class.getName(), next(main).getComponent().getClassName());
        vip();
        main.findViewById(R.id.ai_watermark_entry).performClick();
        AiWaterMarkActivity ai = Robolectric.buildActivity(AiWaterMarkActivity.class, next(main)).setup().get();
        // Added after the login so the selector below lists exactly this one picture.
        picture(Color.GRAY);
        ai.findViewById(R.id.card_choose_pic).performClick();
        Intent pick = next(ai);
        PictureSelectorActivity selector = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        ViewGroup grid = selector.findViewById(R.id.recycler_view);
        until(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        selector.findViewById(R.id.confirm_button).performClick();
        // Robolectric does not pass results between separately built activities, so the selector's
        // result is handed to the AI screen here.
        shadowOf(ai).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
        ai.findViewById(R.id.rl_drop_down).performClick();
        // Chooses the tv_wx option in the popup that rl_drop_down opened.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_wx).performClick();
        ai.findViewById(R.id.tv_start_identify).performClick();
        AiWaterMarkLoadingActivity loading = Robolectric.buildActivity(AiWaterMarkLoadingActivity.class, next(ai)).setup().get();
        // Five seconds of looper time let the loading screen move on and start AiResultActivity.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        AiResultActivity result = Robolectric.buildActivity(AiResultActivity.class, next(loading)).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup stickers = result.findViewById(R.id.rv_stickers);
        assertEquals(6, stickers.getChildCount());

        stickers.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first sticker's dialog is cancelled; clicking the second sticker must show the same
        // dialog again, which isShowing on the kept reference checks.
        dialog.findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        stickers.getChildAt(1).performClick();
        assertTrue(dialog.isShowing());
        TextView name = dialog.findViewById(R.id.et_input);
        name.setText("  ");
        // A blank name is refused with tip_watermark_non_null, and the dialog stays open.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(app.getString(R.string.tip_watermark_non_null), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name.setText("工地日报");
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.tip_add_watermark_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
        List<LocalWaterMark> saved = BaseRoomDatabase.getInstance(app).localWaterMarkDao().getAll();
        assertEquals(1, saved.size());
        assertEquals("工地日报", saved.get(0).getText());
        // The saved detail id is the wid of the second sticker, the one that was named.
        assertEquals(((Sticker) ((BaseQuickAdapter<?, ?>) ((RecyclerView) stickers).getAdapter()).getItem(1)).getWid(),
                saved.get(0).getDetail().getId());
        // A new WaterMarkViewModel3 reads the stored watermarks, and the first detail carries the
        // name chosen above.
        WaterMarkViewModel3 panel = new WaterMarkViewModel3();
        panel.loadWaterMarkDetails();
        until(() -> panel.getWatermarkDetails().getValue() != null);
        assertEquals("工地日报", panel.getWatermarkDetails().getValue().get(0).getTitle());
    }

    @Test
    public void changeShowsTheStickersNotShownWhenTheServerListsEight() throws Exception {
        WaterMarkResult config = WaterMarkPrefs.getWaterMarkConfig();
        // The stored config is cut to its first eight ids and details; they are copied into new
        // lists because subList returns a view of the original.
        config.setIds(new ArrayList<>(config.getIds().subList(0, 8)));
        config.setDetails(new ArrayList<>(config.getDetails().subList(0, 8)));
        WaterMarkPrefs.saveWaterMarkConfig(config);
        Intent intent = new Intent(app, AiResultActivity.class).putExtra("details", config.getDetails()).putExtra("source", 1);
        AiResultActivity result = Robolectric.buildActivity(AiResultActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView stickers = result.findViewById(R.id.rv_stickers);
        // With eight stickers, six are shown first, and the change button then shows the remaining
        // two, the ids at positions 6 and 7 of the config.
        assertEquals(6, stickers.getChildCount());

        result.findViewById(R.id.ll_change).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, stickers.getChildCount());
        Set<String> shown = new HashSet<>();
        for (Object sticker : ((BaseQuickAdapter<?, ?>) stickers.getAdapter()).getData()) shown.add(((Sticker) sticker).getWid());
        assertEquals(new HashSet<>(config.getIds().subList(6, 8)), shown);
    }

    @Test
    public void backOnATutorialReturnsToItsFirstPageBeforeClosing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.about_tab).performClick();
        main.findViewById(R.id.rl_picture_edit_tutorial).performClick();
        WebActivity tutorial = Robolectric.buildActivity(WebActivity.class, next(main)).setup().get();
        WebView page = (WebView) ((ViewGroup) tutorial.findViewById(R.id.fl_container)).getChildAt(0);
        assertEquals("https://docs.example/tutorial/edit.html", shadowOf(page).getLastLoadedUrl());
        // The shadow WebView records no history on its own, so both pages are pushed to give back
        // a page to return to.
        shadowOf(page).pushEntryToHistory(page.getUrl());
        page.loadUrl("https://docs.example/tutorial/concat.html");
        shadowOf(page).pushEntryToHistory(page.getUrl());

        // The first back steps the WebView back a page and leaves the screen open; the second
        // back, with no history left, finishes the screen.
        tutorial.onBackPressed();
        assertFalse(tutorial.isFinishing());
        assertEquals("https://docs.example/tutorial/edit.html", page.getUrl());
        tutorial.onBackPressed();
        assertTrue(tutorial.isFinishing());
    }

    @Test
    public void myWatermarkIsDeleted() throws Exception {
        LocalWaterMark mark = new LocalWaterMark();
        mark.setDetail(new WaterMarkDetail("dk02"));
        mark.setText("巡检");
        // Stored before MainActivity starts, so it is the first row of the My Watermark list.
        BaseRoomDatabase.getInstance(app).localWaterMarkDao().insert(mark);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine_tab).performClick();
        main.findViewById(R.id.tv_my_watermark).performClick();
        MyWaterMarkActivity mine = Robolectric.buildActivity(MyWaterMarkActivity.class, next(main)).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup list = mine.findViewById(R.id.rv_watermark);
        assertEquals("巡检", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        list.getChildAt(0).findViewById(R.id.ico_delete).performClick();
        // Cancelling leaves the row in the database.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(1, BaseRoomDatabase.getInstance(app).localWaterMarkDao().getAll().size());
        list.getChildAt(0).findViewById(R.id.ico_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming removes the row from the database and the list and closes the dialog.
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(BaseRoomDatabase.getInstance(app).localWaterMarkDao().getAll().isEmpty());
        assertEquals(0, list.getChildCount());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void exitRowLogsOutAndLeavesTheMineMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mine_tab).performClick();
        ShadowLooper.idleMainLooper();
        String exit = app.getString(R.string.exit);
        assertTrue(mineRows(main).contains(exit));
        ((ViewGroup) main.findViewById(R.id.rv_mine)).getChildAt(mineRows(main).indexOf(exit)).performClick();
        ShadowLooper.idleMainLooper();
        // Clicking exit clears the logged-in flag, and the exit row disappears from the menu.
        assertFalse(WaterMarkPrefs.isLoggedIn());
        assertFalse(mineRows(main).contains(exit));
    }

    /**
     * Reads each row's tv_desc text after a 100 ms idle so that pending rows are laid out first.
     */
    private static List<String> mineRows(MainActivity main) {
        ViewGroup rows = main.findViewById(R.id.rv_mine);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_desc)).getText().toString());
        }
        return texts;
    }

    /** Device login, then the config and template list, as the splash does. */
    private void login() throws Exception {
        LoginViewModel device = new LoginViewModel();
        device.login();
        // Each step waits for its LiveData value before the next one starts.
        until(() -> device.getLoginResult().getValue() != null);
        device.loadWaterMarkList();
        until(() -> device.getWatermarkResult().getValue() != null);
    }

    /** The backend's state makes the user VIP; the app learns it at its next login. */
    private void vip() throws Exception {
        // The server is stopped before its state file is edited and started again afterwards to
        // serve the edited state.
        BackendServer.stop();
        File file = new File(folder.getRoot(), "state.json");
        JSONObject state = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), UTF_8));
        for (Object user : state.getJSONObject("users").values()) {
            ((JSONObject) user).put("vipUntil", System.currentTimeMillis() + 86_400_000L);
        }
        Files.write(file.toPath(), state.toJSONString().getBytes(UTF_8));
        // The restarted server can return a different port, so the base URL is set again before
        // logging in.
        System.setProperty("app.api.base", "http://127.0.0.1:" + BackendServer.start());
        login();
    }

    /** A picture file put into the media store, newer than those before it. */
    private void picture(int color) throws Exception {
        File file = folder.newFile();
        // A 60 by 40 PNG filled entirely with the given colour.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getPath());
        // 1000 + rows.size() gives a test's first picture 1000, the next 1001, and so on, so each
        // later insert sorts as newer.
        values.put(MediaStore.Images.Media.DATE_MODIFIED, 1000 + rows.size());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 20 ms sleep, about 10 seconds, idling the main looper after each
        // sleep so posted results run; the final assert fails the test if the condition never
        // holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
