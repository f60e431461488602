/*
 * Exercises ChooseAddrActivity's near-places, history and favourites tabs. Location permissions
 * are granted, and the test registers on EventBus to record every TextHolder the screen posts as
 * the watermark address. The first test searches, picks, locks and saves an address, then finds it
 * in history on a second screen and deletes it. The second test stars the current address and
 * deletes it from favourites. list finds a tab's list through the fragment manager, and waitFor
 * alternates real sleeps with short looper idles.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wl.engine.powerful.camerax.bean.local.AddrItem;
import com.wl.engine.powerful.camerax.c.TextHolder;
import com.wl.engine.powerful.camerax.dao.CollectAddr;
import com.wl.engine.powerful.camerax.dao.HistoryAddr;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.ui.addr.CollectAddrFragment;
import com.wl.engine.powerful.camerax.ui.addr.HistoryAddrFragment;
import com.wl.engine.powerful.camerax.ui.addr.NearAddrFragment;
import com.wl.jike.watermark.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The address screen with the stand-in fix at 39.9079,116.3975 and its local place file. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddrActivityTest {
    /**
     * Holds, in posting order, the address text of each TextHolder received; the last entry is the
     * address saved most recently.
     */
    private final List<String> watermarkAddrs = new ArrayList<>();

    @Subscribe
    public void onWatermarkAddr(TextHolder holder) {
        watermarkAddrs.add(holder.getText());
    }

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Registration needs the @Subscribe method above; unregistering in tearDown stops later
        // tests' events from reaching this instance.
        EventBus.getDefault().register(this);
    }

    /** The database is one per process: closed and dropped so that later tests open their own file. */
    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        Field instance = BaseRoomDatabase.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        ((BaseRoomDatabase) instance.get(null)).close();
        instance.set(null, null);
    }

    @Test
    public void searchedPlaceIsSavedAsWatermarkAddressAndShownInHistory() throws Exception {
        ActivityController<ChooseAddrActivity> screen = Robolectric.buildActivity(ChooseAddrActivity.class).setup();
        ChooseAddrActivity activity = screen.get();
        EditText box = activity.findViewById(R.id.et_addr);
        RecyclerView near = list(activity, NearAddrFragment.class);
        // The near list fills asynchronously, so the checks wait for its first row.
        waitFor(() -> near.getChildCount() > 0);
        // The address box is prefilled with the first nearby place's full address.
        assertEquals("北京市东城区东长安街天安门前靠近金水桥", box.getText().toString());
        assertEquals("金水桥", ((AddrItem) adapter(near).getItem(0)).getTitle());

        box.setText("王府井");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search replaces the near list with two results; the test waits for both the adapter
        // count and the laid-out children, because the adapter updates before its rows are laid
        // out.
        waitFor(() -> adapter(near).getItemCount() == 2 && near.getChildCount() == 2);
        // A box holding only a space is refused on save with the current_addr_null toast, so blank
        // text counts as empty.
        box.setText(" ");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.current_addr_null), ShadowToast.getTextOfLatestToast());

        // Clicking the second result copies its full address into the box.
        near.getChildAt(1).performClick();
        assertEquals("北京市东城区王府井大街218号王府井书店", box.getText().toString());
        activity.findViewById(R.id.tv_lock).performClick();
        // the lock saves too, and the refused save before it does not make that close the screen
        waitFor(() -> !watermarkAddrs.isEmpty());
        assertFalse(activity.isFinishing());
        // While the address is locked, picking another place is refused with tip_has_lock_addr and
        // the box keeps the locked address.
        near.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.tip_has_lock_addr), ShadowToast.getTextOfLatestToast());
        assertEquals("北京市东城区王府井大街218号王府井书店", box.getText().toString());
        // Unlocks before the final save.
        activity.findViewById(R.id.tv_lock).performClick();

        activity.findViewById(R.id.btn_save).performClick();
        waitFor(activity::isFinishing);
        // The last address posted on EventBus is the one chosen before the lock.
        assertEquals("北京市东城区王府井大街218号王府井书店", watermarkAddrs.get(watermarkAddrs.size() - 1));
        // The first screen is destroyed before a second one is built.
        screen.destroy();

        ActivityController<ChooseAddrActivity> again = Robolectric.buildActivity(ChooseAddrActivity.class).setup();
        RecyclerView history = list(again.get(), HistoryAddrFragment.class);
        waitFor(() -> history.getChildCount() > 0);
        assertEquals("北京市东城区王府井大街218号王府井书店", ((HistoryAddr) adapter(history).getItem(0)).getAddr());
        int rows = adapter(history).getItemCount();
        // Delete asks for confirmation first: after the click and one idle the count is unchanged,
        // and the row goes only once tv_done in the dialog is pressed.
        history.getChildAt(0).findViewById(R.id.ico_delete).performClick();
        idle();
        assertEquals(rows, adapter(history).getItemCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_done).performClick();
        waitFor(() -> adapter(history).getItemCount() == rows - 1);
        again.destroy();
    }

    @Test
    public void starredAddressIsListedInFavouritesUntilDeleted() throws Exception {
        ActivityController<ChooseAddrActivity> screen = Robolectric.buildActivity(ChooseAddrActivity.class).setup();
        ChooseAddrActivity activity = screen.get();
        EditText box = activity.findViewById(R.id.et_addr);
        View star = activity.findViewById(R.id.btn_collect);
        RecyclerView favourites = list(activity, CollectAddrFragment.class);
        // Waits until the box is filled so that the star saves a real address.
        waitFor(() -> box.length() > 0);

        star.performClick();
        waitFor(() -> favourites.getChildCount() > 0);
        assertEquals(box.getText().toString(), ((CollectAddr) adapter(favourites).getItem(0)).getAddr());
        // The star is selected while the current address is a favourite and clears once that
        // favourite is deleted.
        assertTrue(star.isSelected());

        int rows = adapter(favourites).getItemCount();
        favourites.getChildAt(0).findViewById(R.id.ico_delete).performClick();
        waitFor(() -> adapter(favourites).getItemCount() == rows - 1);
        assertFalse(star.isSelected());
        screen.destroy();
    }

    /**
     * Finds the tab by fragment class; requireView throws if the tab's view does not exist yet,
     * and an AssertionError is thrown if no fragment of that class is attached.
     */
    private static RecyclerView list(ChooseAddrActivity activity, Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) return fragment.requireView().findViewById(R.id.rv_addr);
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static void idle() {
        // idleFor advances the main looper's clock by 20 ms and runs whatever falls due, so short
        // delayed posts run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Room and the view models work on background threads and answer on the main looper. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 10 ms real sleep plus 20 ms of looper time, roughly 3 seconds of
        // waiting before the assert.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
