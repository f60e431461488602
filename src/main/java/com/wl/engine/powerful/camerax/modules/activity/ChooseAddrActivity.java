/*
 * Lets the user pick, edit, lock, save and collect an address, using AMap location and POI search.
 * On start it checks location permission and the system location service, then runs continuous
 * location. The first fix that carries an address stores temporary location prefs, may prefill the
 * address box, and starts a nearby POI search. That search's results are posted on EventBus as an
 * AddrItemList. Picked items come back as GeoLocation events, and CollectAddrList events refresh
 * the collected set; saving and collecting go through AddrViewModel, whose LiveData results update
 * prefs and post events.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.gyf.immersionbar.ImmersionBar;
import app.watermark.camera.ui.layout.databinding.ActivityChooseAddrBinding;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseFragment;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.base.MainPagerAdapter;
import com.wl.engine.powerful.camerax.dialog.ShareUtils;
import com.wl.engine.powerful.camerax.dialog.ActionSheetDialog;
import com.wl.engine.powerful.camerax.bean.local.AddrItem;
import com.wl.engine.powerful.camerax.bean.local.WrapLocation;
import com.wl.engine.powerful.camerax.c.GeoLocation;
import com.wl.engine.powerful.camerax.c.AddrItemList;
import com.wl.engine.powerful.camerax.event.CollectAddrChangedEvent;
import com.wl.engine.powerful.camerax.c.CollectAddrList;
import com.wl.engine.powerful.camerax.c.TextHolder;
import com.wl.engine.powerful.camerax.ui.addr.CollectAddrFragment;
import com.wl.engine.powerful.camerax.ui.addr.HistoryAddrFragment;
import com.wl.engine.powerful.camerax.ui.addr.NearAddrFragment;
import com.wl.engine.powerful.camerax.viewmodel.AddrViewModel;
import com.wl.engine.powerful.camerax.dao.CollectAddr;
import com.wl.engine.powerful.camerax.dao.HistoryAddr;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.NetworkUtils;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.StringResources;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.LocationPermissionUtils;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.engine.powerful.camerax.utils.NotificationConfig;
import com.wl.jike.watermark.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own listener for POI results, clicks, page changes, the keyboard search action and
 * text edits, so all these callbacks share the fields below and run against the same binding.
 */
public class ChooseAddrActivity extends BaseViewModelActivity<ActivityChooseAddrBinding, AddrViewModel> implements
        PoiSearchV2.OnPoiSearchListener, View.OnClickListener, ViewPager.OnPageChangeListener,
        TextView.OnEditorActionListener, TextWatcher {
    private MainPagerAdapter pagerAdapter;
    /**
     * Tab containers in pager order (near, history, collect); selectTab relies on each index
     * matching the page index of the fragment list built in initData.
     */
    private List<ViewGroup> tabViews = new ArrayList<>();
    /**
     * True while the address is locked, which blocks list picks and keyboard searches; it is
     * written only by setAddrLocked.
     */
    private boolean addrLocked;
    /**
     * Coordinates and city code attached to saved and collected addresses. It is set by the first
     * location fix with an address and replaced on each list pick, and stays null until one of
     * these happens.
     */
    private WrapLocation currentLocation;
    /**
     * Last item picked from a list; its coordinates go into prefs only if the saved text still
     * equals its address.
     */
    private GeoLocation selectedAddr;
    /**
     * Trimmed box text of the last save, read when the view model reports that the save succeeded.
     */
    private String currentAddr;
    /**
     * Addresses from the latest CollectAddrList event; null before any event arrives or when the
     * list was empty.
     */
    private Set<String> collectedAddrs;
    /**
     * Makes the address and POI step of the location listener run once, even though fixes keep
     * arriving at every interval.
     */
    private boolean locationResolved;
    private boolean altitudeSaved;
    /**
     * Set only when the save button is pressed with text present; it tells the save observer to
     * close the screen.
     */
    private boolean saveRequested = false;

    /**
     * At most one client exists at a time, because startLocation destroys any previous one before
     * creating another.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // An error code of zero means a usable fix; other codes only build a message and
                // are not acted on.
                if (aMapLocation.getErrorCode() == 0) {
                    String address = aMapLocation.getAddress();
                    String city = aMapLocation.getCity();
                    String district = aMapLocation.getDistrict();
                    String street = aMapLocation.getStreet();
                    double altitude = aMapLocation.getAltitude();
                    double latitude = aMapLocation.getLatitude();
                    double longitude = aMapLocation.getLongitude();
                    String cityCode = aMapLocation.getAdCode();
                    // True for any nonzero altitude; a zero reading, and NaN, fail both
                    // comparisons and are skipped.
                    if((altitude > 0 || altitude < 0)){
                        // The first nonzero altitude of this screen is always stored. Later ones
                        // are stored only while the saved altitude pref is empty.
                        if(TextUtils.isEmpty(WaterMarkPrefs.getLocationAltitude()) || !altitudeSaved){
                            WaterMarkPrefs.setTempLocationAltitude(String.valueOf(altitude));
                            altitudeSaved = true;
                        }
                    }
                    // Runs on the first fix with a non-empty address only; fixes without an
                    // address keep it pending.
                    if (!locationResolved && !TextUtils.isEmpty(address)) {
                        locationResolved = true;
                        WaterMarkPrefs.setTempLocationAddress(address);
                        WaterMarkPrefs.setTempLocationLatLng(latitude, longitude);
                        WaterMarkPrefs.setTempLocationCitycode(cityCode);
                        currentLocation = new WrapLocation().setLatitude(latitude).setLongitude(longitude)
                                .setCityCode(cityCode);
                        // The box is prefilled only when no last address was saved, so an address
                        // the user chose earlier is not overwritten.
                        if (TextUtils.isEmpty(WaterMarkPrefs.getLastLocationAddress())) {
                            binding.etAddr.setText(address);
                            binding.etAddr.setSelection(address.length());
                            updateCollectState(address);
                        }
                        // The keyword is city, district and street joined with no separators, and
                        // the search is bounded to 200 m around this fix.
                        searchPoi(city + district + street, aMapLocation.getCityCode(), aMapLocation.getLatitude(),
                                aMapLocation.getLongitude());
                    }
                } else {
                    String errorLog = "location Error, ErrCode:" + aMapLocation.getErrorCode()
                            + ", errInfo:" + aMapLocation.getErrorInfo();
                }
            }
        }
    };

    private void startLocation() {
        // Releasing the old client first keeps a repeated start, such as after a permission grant
        // and again on return from settings, from leaving two clients delivering fixes.
        stopLocation();
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClient.setLocationListener(locationListener);

            locationOption = new AMapLocationClientOption();
            locationOption.setSensorEnable(true);
            // Continuous mode with a 5000 ms interval keeps the listener firing; after the first
            // address only the altitude branch reacts.
            locationOption.setInterval(5000);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationOption.setSensorEnable(true);
            locationOption.setOnceLocation(false);
            // Needed so fixes carry the address text the listener waits for.
            locationOption.setNeedAddress(true);
            locationOption.setMockEnable(true);
            locationOption.setHttpTimeOut(20000);
            locationOption.setLocationCacheEnable(false);
            locationClient.setLocationOption(locationOption);
            // Background location is enabled only when the permission flag is set, and it reuses
            // the shared notification so updates can continue as a foreground service.
            if (PermissionUtils.backgroundLocationEnabled) {
                locationClient.enableBackgroundLocation(NotificationConfig.getInstance().getNotificationId(),
                        NotificationConfig.getInstance().getNotification());
            }
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the box holds at least one non-whitespace character; for example "  " passes
     * the first two checks but fails the trimmed one.
     */
    private boolean hasAddrText() {
        EditText editText = binding.etAddr;
        return editText.getText() != null && !TextUtils.isEmpty(editText.getText().toString())
                && !"".equals(editText.getText().toString().trim());
    }

    /**
     * Launches this screen from any context; it passes no extras and expects no result.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseAddrActivity.class);
        context.startActivity(intent);
    }

    /**
     * Wires the view model's three result LiveData to this activity's lifecycle; initData calls it
     * once.
     */
    private void observeViewModel() {
        viewModel.getSaveHistoryResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // Only a true result acts; a false one leaves prefs and the screen unchanged.
                if (value) {
                    if (!TextUtils.isEmpty(currentAddr)) {
                        WaterMarkPrefs.setLastLocationAddress(currentAddr);
                        WaterMarkPrefs.setTempLocationAddress(currentAddr);
                        // Coordinates from a pick are copied only if the saved text equals that
                        // pick's address. For example, picking "A" and then editing the box to
                        // "A2" keeps the earlier temporary lat/lng.
                        if (selectedAddr != null && selectedAddr.getAddr().equals(currentAddr)) {
                            WaterMarkPrefs.setTempLocationLatLng(selectedAddr.getLatitude(), selectedAddr.getLongitude());
                            WaterMarkPrefs.setTempLocationCitycode(selectedAddr.getCityCode());
                        }
                        // Other listeners learn the newly saved address through this TextHolder
                        // event.
                        EventBus.getDefault().post(new TextHolder(currentAddr));
                    }
                    // A save triggered by locking leaves saveRequested false, so the screen stays
                    // open.
                    if (saveRequested) {
                        Toaster.showShort(R.string.save_addr_success);
                        finish();
                    }
                }
            }
        });
        viewModel.getCollectAddedResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    // A successful add posts the same event as a removal, so subscribers can
                    // reload the collected list whichever way it changed.
                    EventBus.getDefault().post(new CollectAddrChangedEvent());
                }
            }
        });
        viewModel.getCollectRemovedResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value) {
                    EventBus.getDefault().post(new CollectAddrChangedEvent());
                }
            }
        });
    }

    /**
     * Builds a history record from the trimmed box text and the current coordinates, and stamps it
     * with the current time. The outcome arrives later through getSaveHistoryResult; an empty box
     * only shows a toast.
     */
    private void saveHistoryAddr() {
        if (hasAddrText()) {
            HistoryAddr addr = new HistoryAddr();
            currentAddr = binding.etAddr.getText().toString().trim();
            addr.setAddr(currentAddr);
            String locationLog = "saveAddr: " + currentLocation;
            // Without a fix or a pick, the record carries only the address and the time.
            if (currentLocation != null) {
                addr.setLatitude(currentLocation.getLatitude());
                addr.setLongitude(currentLocation.getLongitude());
                addr.setCityCode(currentLocation.getCityCode());
            }
            String jsonLog = "saveAddr: ===" + JSON.toJSONString(currentLocation, SerializerFeature.WriteClassName);
            if (currentLocation != null) {
            }
            addr.setTime(System.currentTimeMillis());
            viewModel.saveHistoryAddr(addr);
        } else {
            Toaster.showShort(R.string.current_addr_null);
        }
    }

    /**
     * oldState is the state before the change, and addrLocked becomes its opposite. progressLock
     * true marks a user toggle, which persists the lock and, when locking, saves the text to
     * history. For example, on an unlocked screen a tap sends oldState false, so the prefs are
     * locked, history is saved, and the box turns gray and read-only. With progressLock false only
     * the UI is updated, as at startup.
     */
    private void setAddrLocked(boolean oldState, boolean progressLock) {
        if (progressLock) {
            // Locking an empty box is refused and nothing changes, including addrLocked.
            if(!(oldState) && TextUtils.isEmpty(binding.etAddr.getText().toString().trim())){
                Toaster.showShort(getString(R.string.no_address_to_lock));
                return;
            }
            if (!oldState) {
                WaterMarkPrefs.lockAddress();
                saveHistoryAddr();
            } else {
                WaterMarkPrefs.unlockAddress();
            }
        }
        addrLocked = !oldState;
        binding.tvLock.setText(getString(oldState ? R.string.tip_lock_addr : R.string.tip_unlock_addr));
        binding.tvLock.setTextColor(Color.parseColor(oldState ? "#FF3778EE" : "#FFD51818"));
        // tvLock is selected when the new state is unlocked; onClick reads this to derive oldState
        // for the next toggle.
        binding.tvLock.setSelected(oldState);
        binding.etAddr.setTextColor(Color.parseColor(oldState ? "#FF000000" : "#FF808691"));
        UIUtils.setTextDrawable(binding.tvLock, oldState ? R.drawable.icon_lock_blue : R.drawable.icon_unlock_red,
                DensityUtils.dpToPx(getContext2(), 1));
        // The box is editable only when the new state is unlocked.
        UIUtils.setEditable(binding.etAddr, oldState);
        if (!oldState) {
            // While locked, tapping the box shows the locked tip instead of editing it.
            binding.etAddr.setOnClickListener(v -> Toaster.showShort(getString(R.string.tip_has_lock_addr)));
        }
        if (oldState && hasAddrText()) {
            binding.etAddr.setSelection(binding.etAddr.getText().toString().length());
        }
        binding.etAddr.addTextChangedListener(this);
        binding.etAddr.setOnEditorActionListener(this);
    }

    private void requestLocationPermission() {
        final ActionSheetDialog dialog = new ActionSheetDialog(this, this);
        dialog.setTitle(getString(R.string.location_perm_request));
        dialog.setMessage(getString(R.string.tip_request_location));
        // The permission string given to showItems is the key that onTopAction matches to request
        // the location permissions.
        dialog.showItems(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void requestLocationService() {
        final ActionSheetDialog dialog = new ActionSheetDialog(this, this);
        dialog.setTitle(getString(R.string.location_service_request));
        dialog.setMessage(getString(R.string.tip_request_location_service));
        // This custom key is matched in onTopAction to recheck the location service instead of
        // asking for permissions.
        dialog.showItems("custom.location.service.enable");
    }

    /**
     * Highlights the collect button when the trimmed text is in collectedAddrs; with no set, a
     * null value or blank text it is cleared.
     */
    private void updateCollectState(String value) {
        if (collectedAddrs == null || collectedAddrs.isEmpty() || value == null || "".equals(value.trim())) {
            binding.btnCollect.setSelected(false);
        } else {
            binding.btnCollect.setSelected(collectedAddrs.contains(value.trim()));
        }
    }

    /**
     * In every tab container, TextView children are recolored and ImageView children are shown
     * only for the chosen index; other child types are left alone.
     */
    private void selectTab(int index) {
        for (int i = 0; i < tabViews.size(); i++) {
            ViewGroup vg = tabViews.get(i);
            if (vg != null && vg.getChildCount() > 0) {
                for (int j = 0; j < vg.getChildCount(); j++) {
                    View childView = vg.getChildAt(j);
                    if (childView != null) {
                        if (childView instanceof TextView) {
                            ((TextView) childView).setTextColor(Color.parseColor(i == index ? "#EC564B" : "#868686"));
                        } else if (childView instanceof  ImageView) {
                            childView.setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
                        }
                    }
                }
            }
        }
        // When this is called from onPageSelected, the pager is already at this index.
        binding.viewPager.setCurrentItem(index);
    }

    /**
     * Location starts only when both the permission and the system location service are on;
     * otherwise the dialog for whichever is missing is shown.
     */
    private void checkLocationPermission() {
        if (PermissionUtils.hasLocationPermission()) {
            if (LocationPermissionUtils.isLocationServiceEnabled(getContext2())) {
                startLocation();
            } else {
                requestLocationService();
            }
        } else {
            requestLocationPermission();
        }
    }

    /**
     * The button is flipped first, and its new state decides the action. Selected adds a collect
     * record with the current coordinates; unselected deletes by the trimmed address text.
     */
    private void toggleCollect() {
        if (hasAddrText()) {
            binding.btnCollect.setSelected(!binding.btnCollect.isSelected());
            String addr = binding.etAddr.getText().toString().trim();
            if (binding.btnCollect.isSelected()) {
                CollectAddr addrEntity = new CollectAddr();
                addrEntity.setAddr(addr);
                addrEntity.setTime(System.currentTimeMillis());
                String locationLog = "collectAddr: " + currentLocation;
                String jsonLog = "collectAddr: " + JSON.toJSONString(currentLocation, SerializerFeature.WriteClassName);
                if (currentLocation != null) {
                    addrEntity.setLatitude(currentLocation.getLatitude());
                    addrEntity.setLongitude(currentLocation.getLongitude());
                    addrEntity.setCityCode(currentLocation.getCityCode());
                }
                viewModel.collectAddr(addrEntity);
            } else {
                viewModel.deleteCollectAddr(addr);
            }
        } else {
            Toaster.showShort(R.string.current_addr_null);
        }
    }

    /**
     * Destroys the client and clears both references so that startLocation can create a fresh
     * pair; it does nothing when no client exists.
     */
    private void stopLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationOption = null;
            locationClient = null;
        }
    }

    /**
     * Requests the first page of up to 50 POIs that match the keyword in the city. The 200 m bound
     * applies only when both coordinates are given; keyboard searches pass nulls and an empty
     * city. Results arrive asynchronously in onPoiSearched, and a constructor failure is only
     * printed.
     */
    private void searchPoi(String keyword, String city, Double latitude, Double longitude) {
        PoiSearchV2.Query query = new PoiSearchV2.Query(keyword, "", city);
        query.setPageSize(50);
        query.setPageNum(0);
        PoiSearchV2 poiSearch;
        try {
            poiSearch = new PoiSearchV2(this, query);
            poiSearch.setOnPoiSearchListener(this);
            if (null != latitude && null != longitude) {
                poiSearch.setBound(new PoiSearchV2.SearchBound(new LatLonPoint(latitude, longitude), 200));
            }
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Fragment order must match tabViews and the indices used in onClick.
        List fragments = new ArrayList<>();
        fragments.add(BaseFragment.newFragment(NearAddrFragment.class));
        fragments.add(BaseFragment.newFragment(HistoryAddrFragment.class));
        fragments.add(BaseFragment.newFragment(CollectAddrFragment.class));
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so all three pages stay alive and are not recreated
        // when switching tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Clearing first ensures this activity is the only page listener, even if initData runs
        // again.
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(this);

        tabViews.add(binding.tabNear);
        tabViews.add(binding.tabHistory);
        tabViews.add(binding.tabCollect);

        binding.btnBack.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.tabNear.setOnClickListener(this);
        binding.tabHistory.setOnClickListener(this);
        binding.tabCollect.setOnClickListener(this);
        binding.tvLock.setOnClickListener(this);
        binding.btnCollect.setOnClickListener(this);
        binding.tvAction.setOnClickListener(this);

        selectTab(0);

        // A stored lock flag restores the locked UI and the last saved address; progressLock false
        // means the prefs are not touched.
        if (SPUtils.getInstance().getBoolean("addr_state_locked")) {
            setAddrLocked(false, false);
            binding.etAddr.setText(WaterMarkPrefs.getLastLocationAddress());
        } else {
            setAddrLocked(true, false);
        }
        checkLocationPermission();

        observeViewModel();

        // Guarded so a second registration cannot throw; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Makes the status bar transparent with dark icons and lets the layout draw under it.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.navigationBarDarkIcon(true);
        mImmersionBar.fitsSystemWindows(false);
        mImmersionBar.init();
    }

    @Override
    protected Class<AddrViewModel> getViewModelClass() {
        return AddrViewModel.class;
    }

    /**
     * Receives an item picked in a list page. When unlocked, it replaces both selectedAddr and
     * currentLocation, so the next save or collect uses the picked coordinates.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickItemAddr(GeoLocation entity) {
        if (!addrLocked) {
            selectedAddr = entity;
            currentLocation = new WrapLocation().setLatitude(entity.getLatitude()).setLongitude(entity.getLongitude())
                    .setCityCode(entity.getCityCode());
            binding.etAddr.setText(entity.getAddr());
            binding.etAddr.setSelection(entity.getAddr().length());
            updateCollectState(entity.getAddr());
        } else {
            Toaster.showShort(getString(R.string.tip_has_lock_addr));
        }
    }

    /**
     * Rebuilds the collected set from each event and clears it to null when the list is empty.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectAddr(CollectAddrList list) {
        if (list.getList() != null && !list.getList().isEmpty()) {
            collectedAddrs = new HashSet<>();
            for (CollectAddr addr : list.getList()) {
                collectedAddrs.add(addr.getAddr());
            }
        } else {
            collectedAddrs = null;
        }
        // The button is refreshed against the new set only when the box has text.
        if (hasAddrText()) {
            updateCollectState(binding.etAddr.getText().toString());
        }
    }

    /**
     * Dispatches on the first string. A location permission key requests all location permissions,
     * and the custom service key rechecks the service. Null or empty arguments go no further than
     * the ShareUtils call.
     */
    @Override
    public void onTopAction(String... permissions) {
        ShareUtils.shareFiles(ChooseAddrActivity.this, permissions);
        if (permissions != null && permissions.length > 0 && !TextUtils.isEmpty(permissions[0])) {
            if (permissions[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION)
                    || permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)
                    || permissions[0].equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                XXPermissions.with(this).permission(PermissionUtils.getLocationPermissions())
                        .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // Partial grants do nothing; location starts only when every requested
                        // permission is granted and the service check succeeds.
                        if (!all) {
                            return;
                        }
                        // This request code is the one onActivityResult matches when the user
                        // returns from the service settings.
                        boolean success = LocationPermissionUtils.checkLocationService(getContext2(), 7291);
                        if (success) {
                            startLocation();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // After a permanent denial, XXPermissions opens the app's permission
                        // settings page.
                        if (never) {
                            XXPermissions.startPermissionActivity((Context) getContext2(), permissions);
                        }
                    }
                });
            } else if (permissions[0].equals("custom.location.service.enable")) {
                boolean success = LocationPermissionUtils.checkLocationService(getContext2(), 7291);
                if (success) {
                    startLocation();
                }
            }
        }
    }

    @Override
    public void onBottomAction(String... permissions) {
        ShareUtils.shareText(ChooseAddrActivity.this, permissions);
    }

    /**
     * Runs when the user returns from the location service settings. It starts location if the
     * service is now on, or shows the service dialog again, so the user keeps being asked until it
     * is enabled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the location service settings
        if (requestCode == 7291) {
            if (LocationPermissionUtils.isLocationServiceEnabled(getContext2())) {
                startLocation();
            } else {
                requestLocationService();
            }
        }
    }

    /**
     * Routes every click registered in initData; tvAction is registered but its branch does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == binding.tabNear) {
            selectTab(0);
        } else if (v == binding.tabHistory) {
            selectTab(1);
        } else if (v == binding.tabCollect) {
            selectTab(2);
        } else if (v == binding.tvLock) {
            // The current selection of tvLock is inverted to give oldState, so a selected
            // (unlocked) button leads to locking.
            setAddrLocked(!binding.tvLock.isSelected(), true);
        } else if (v == binding.btnCollect) {
            toggleCollect();
        } else if (v == binding.btnBack) {
            onBackPressed();
        } else if (v == binding.btnSave) {
            // Only a press with text sets the flag, and once set it stays set, so a later
            // successful save also closes the screen.
            saveRequested |= hasAddrText();
            saveHistoryAddr();
        } else if(v == binding.tvAction) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocation();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPx) {

    }

    /**
     * Keeps the tab highlight in step when the user swipes between pages.
     */
    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }

    /**
     * Converts each POI to an AddrItem with its coordinates and ad code, then posts the whole list
     * on EventBus. On failure the only feedback is a no-network toast when the device is offline.
     */
    @Override
    public void onPoiSearched(PoiResultV2 poiResult, int rCode) {
        if (poiResult != null && rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult.getPois() != null) {
                List<AddrItem> addrItems = new ArrayList<>();
                for (PoiItemV2 poiItem : poiResult.getPois()) {
                    AddrItem addrItem = new AddrItem(poiItem.getProvinceName(), poiItem.getCityName(),
                            poiItem.getAdName(), poiItem.getTitle(), poiItem.getSnippet());
                    addrItem.setLatitude(poiItem.getLatLonPoint().getLatitude());
                    addrItem.setLongitude(poiItem.getLatLonPoint().getLongitude());
                    addrItem.setCityCode(poiItem.getAdCode());
                    addrItems.add(addrItem);
                }
                EventBus.getDefault().post(new AddrItemList(addrItems));
            }
        } else {
            String errorLog = "errCode:" + rCode;
            if(!NetworkUtils.isNetworkConnected()) {
                Toaster.showShort(StringResources.getString2(R.string.no_network));
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItemV2 item, int rCode) {

    }

    /**
     * The search action is consumed even when the box is empty; other actions return false so the
     * default handling runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (hasAddrText()) {
                if (addrLocked) {
                    Toaster.showShort(getString(R.string.tip_has_lock_addr));
                } else {
                    // An unbounded keyword search on the typed text, with no city or coordinates.
                    searchPoi(binding.etAddr.getText().toString(), "", null, null);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * For this request code, location starts only if the first grant result is granted; other
     * entries are not checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2990) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startLocation();
            }
        }
    }

    @Override
    protected ActivityChooseAddrBinding createViewBinding() {
        return ActivityChooseAddrBinding.inflate(getLayoutInflater());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Updates the collect highlight on every edit so it tracks whether the typed text is already
     * collected.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        updateCollectState(String.valueOf(s));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
