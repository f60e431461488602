/*
 * Displays the user's saved addresses. CollectViewModel supplies them. initView sets up the list
 * adapter, starts observing the view model, triggers the first load and registers for EventBus
 * events. Each loaded list replaces the adapter data and is rebroadcast as a CollectAddrList. A
 * delete request from the adapter goes straight to the view model, and a true remove result causes
 * a reload, as does any CollectAddrRefreshEvent. Tapping a row posts a GeoLocation built from that
 * saved entry.
 */
package com.wl.engine.powerful.camerax.ui.addr;

import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import app.ui.binding.CollectAddrBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wl.engine.powerful.camerax.adapter.CollectAddrItemAdapter;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity2;
import com.wl.engine.powerful.camerax.c.CollectAddrList;
import com.wl.engine.powerful.camerax.event.CollectAddrRefreshEvent;
import com.wl.engine.powerful.camerax.c.GeoLocation;
import com.wl.engine.powerful.camerax.dao.CollectAddr;
import com.wl.engine.powerful.camerax.viewmodel.CollectViewModel;
import com.wl.engine.powerful.camerax.widgets.ColorDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏地址页面
 */

public class CollectAddrFragment extends BaseViewModelActivity2<CollectAddrBinding, CollectViewModel>
        implements CollectAddrItemAdapter.CollectAddrDeleteListener {
    private CollectAddrItemAdapter collectAdapter;

    /**
     * Only asks the view model to load. The result comes back asynchronously through the
     * getCollectList observer.
     */
    private void reloadAddrs() {
        viewModel.loadCollects();
    }

    private void observeViewModel() {
        // Passing this as the lifecycle owner ties both observers to this screen, so they stop
        // receiving updates once it is destroyed.
        viewModel.getCollectList().observe(this, new Observer<List<CollectAddr>>() {
            @Override
            public void onChanged(List<CollectAddr> models) {
                String s = "onChanged: " + JSON.toJSONString(models, SerializerFeature.WriteClassName);
                collectAdapter.setNewData(models);
                // Each refreshed list is also shared with other subscribers, including after a
                // delete or a refresh event.
                EventBus.getDefault().post(new CollectAddrList(models));
            }
        });

        viewModel.getRemoveResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean removeResult) {
                // The Boolean is auto-unboxed here, so the view model must post true or false and
                // never null. A false result leaves the list unchanged.
                if (removeResult) {
                    reloadAddrs();
                }
            }
        });
    }

    /**
     * Called by the adapter's delete action. Unlike the history screen, removal starts at once,
     * with no confirmation.
     */
    @Override
    public void onDelete(String addr) {
        viewModel.removeCollect(addr);
    }

    /**
     * ThreadMode.MAIN runs the reload on the main thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectAddr(CollectAddrRefreshEvent event) {
        reloadAddrs();
    }

    @Override
    protected void initView() {
        // The adapter is created only once, so running initView again keeps the same adapter
        // instance.
        if (collectAdapter == null) {
            collectAdapter = new CollectAddrItemAdapter(this);
        }

        collectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (collectAdapter.getItem(position) != null) {
                    // Copies the saved entry into a GeoLocation. Note that setAddress receives the
                    // entry's city code, not its address text.
                    GeoLocation data = new GeoLocation(collectAdapter.getItem(position).getAddr());
                    data.setLatitude(collectAdapter.getItem(position).getLatitude());
                    data.setLongitude(collectAdapter.getItem(position).getLongitude());
                    data.setAddress(collectAdapter.getItem(position).getCityCode());
                    data.setAltitude(collectAdapter.getItem(position).getAltitude());
                    EventBus.getDefault().post(data);
                }
            }
        });
        binding.addressList.addItemDecoration(new ColorDividerItemDecoration("#fff3f3f3"));
        binding.addressList.setAdapter(collectAdapter);
        observeViewModel();

        reloadAddrs();

        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // initView calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering events to this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected Class<CollectViewModel> getViewModelClass() {
        return CollectViewModel.class;
    }

    @Override
    protected CollectAddrBinding createViewBinding() {
        return CollectAddrBinding.inflate(getLayoutInflater());
    }
}
