/*
 * Displays nearby addresses that arrive as AddrItemList events on EventBus. initView creates the
 * adapter, attaches it and registers this fragment with the bus. Each incoming list replaces the
 * adapter's data. Tapping a row joins the item's address parts into a single string, wraps it in a
 * GeoLocation with coordinates and the city code, and posts that on the bus for other subscribers.
 */
package com.wl.engine.powerful.camerax.ui.addr;

import android.text.TextUtils;
import android.view.View;

import app.ui.binding.NearbyAddrBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wl.engine.powerful.camerax.adapter.NearAddrItemAdapter;
import com.wl.engine.powerful.camerax.base.BaseFragment;
import com.wl.engine.powerful.camerax.bean.local.AddrItem;
import com.wl.engine.powerful.camerax.c.AddrItemList;
import com.wl.engine.powerful.camerax.c.GeoLocation;
import com.wl.engine.powerful.camerax.widgets.ColorDividerItemDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 周边地址Fragment
 */

public class NearAddrFragment extends BaseFragment<NearbyAddrBinding> {
    private NearAddrItemAdapter nearAddrAdapter;

    @Override
    protected void initView() {
        if (nearAddrAdapter == null) {
            nearAddrAdapter = new NearAddrItemAdapter();
        }
        nearAddrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (nearAddrAdapter.getItem(position) != null) {
                    AddrItem addrItem = nearAddrAdapter.getItem(position);
                    if (addrItem == null) return;

                    String province = addrItem.getProvinceName();
                    String city = addrItem.getCityName();
                    String district = addrItem.getAdName();
                    String streetNumber = addrItem.getSnippet();
                    String streetName = addrItem.getTitle();

                    GeoLocation data;
                    // When the province and city names match and are not empty, the province is
                    // left out so the name is not repeated. For example, province P and city P
                    // with district D give the text P D plus street parts, rather than P P D.
                    // Otherwise the province is prepended.
                    if (!TextUtils.isEmpty(province) && province.equals(city)) {
                        data = new GeoLocation(city + district + streetNumber +
                                streetName);
                    } else {
                        data = new GeoLocation(province + city + district + streetNumber +
                                streetName);
                    }
                    // setAddress receives the city code, and setAltitude is passed the value
                    // returned by getLatitude.
                    data.setLatitude(addrItem.getLatitude());
                    data.setLongitude(addrItem.getLongitude());
                    data.setAddress(addrItem.getCityCode());
                    data.setAltitude(addrItem.getLatitude());
                    EventBus.getDefault().post(data);
                }
            }
        });
        binding.addrList.addItemDecoration(new ColorDividerItemDecoration("#fff3f3f3"));
        binding.addrList.setAdapter(nearAddrAdapter);

        // Registration happens only after the adapter exists, and the guard avoids EventBus's
        // duplicate-registration error if initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to match the registration made in initView.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationNearBy(AddrItemList dataList) {
        if (nearAddrAdapter != null) {
            nearAddrAdapter.setNewData(dataList.getAddrItems());
        }
    }

    @Override
    protected NearbyAddrBinding createViewBinding() {
        return NearbyAddrBinding.inflate(getLayoutInflater());
    }
}
