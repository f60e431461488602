/*
 * Displays up to twenty previously used addresses from HistoryAddrViewModel. Deleting an entry
 * takes two steps. onDelete remembers the address and shows a confirmation dialog, and onConfirm
 * passes that remembered address to the view model. A true delete result then reloads the list.
 * Tapping a row posts a GeoLocation for the chosen entry. The screen only posts to EventBus and
 * does not register with it.
 */
package com.wl.engine.powerful.camerax.ui.addr;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.binding.CollectAddrBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wl.engine.powerful.camerax.adapter.HistoryAddrItemAdapter;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity2;
import com.wl.engine.powerful.camerax.c.GeoLocation;
import com.wl.engine.powerful.camerax.dao.HistoryAddr;
import com.wl.engine.powerful.camerax.dialog.ConfirmDialog;
import com.wl.engine.powerful.camerax.dialog.ConfirmUtils;
import com.wl.engine.powerful.camerax.viewmodel.HistoryAddrViewModel;
import com.wl.engine.powerful.camerax.widgets.ColorDividerItemDecoration;
import com.wl.jike.watermark.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 历史地址页面
 */

public class HistoryAddrFragment extends BaseViewModelActivity2<CollectAddrBinding, HistoryAddrViewModel>
        implements HistoryAddrItemAdapter.HistoryAddrDeleteListener, ConfirmDialog.ConfirmCallback {
    private HistoryAddrItemAdapter historyAdapter;
    private ConfirmDialog deleteDialog;
    /**
     * Carries the address from onDelete to onConfirm. It holds the most recent selection, which is
     * overwritten each time a new delete is requested.
     */
    private String selectedAddr;

    private void showDeleteDialog() {
        // The dialog is built lazily on first use and then reused, with this screen as its confirm
        // and cancel callback.
        if (deleteDialog == null) {
            deleteDialog = new ConfirmDialog(getLifecycleActivity(), getString(R.string.delete),
                    getString(R.string.tip_delete_addr_history), this);
        }
        // Stops a second delete tap from calling show on a dialog that is already visible.
        if (!deleteDialog.isShowing())
            deleteDialog.show();
    }


    private void reloadHistory() {
        viewModel.loadAddrs();
    }

    private void observeViewModel() {
        viewModel.getAddrs().observe(this, new Observer<List<HistoryAddr>>() {
            @Override
            public void onChanged(List<HistoryAddr> models) {
                // Caps the display at the first 20 entries. For example, 25 loaded entries become
                // indexes 0 to 19. subList returns a view backed by the loaded list, not a copy.
                if (models != null && models.size() > 20) {
                    models = models.subList(0, 20);
                }
                historyAdapter.setNewData(models);
            }
        });

        viewModel.getDeleteResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean deleteResult) {
                // Only a true result reloads, and the Boolean is unboxed, so the view model must
                // not post null.
                if (deleteResult) {
                    reloadHistory();
                }
            }
        });
    }

    @Override
    public void onDelete(String addr) {
        // Only records the choice and asks for confirmation. Nothing is removed until onConfirm.
        selectedAddr = addr;
        showDeleteDialog();
    }

    @Override
    public void onConfirm() {
        // Removes whichever address onDelete stored last.
        viewModel.removeAddr(selectedAddr);
    }

    @Override
    protected void initView() {
        if (historyAdapter == null) {
            historyAdapter = new HistoryAddrItemAdapter(this);
        }

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (historyAdapter.getItem(position) != null) {
                    // Builds the same GeoLocation fields as the saved-address screen, with
                    // setAddress again receiving the city code.
                    GeoLocation data = new GeoLocation(historyAdapter.getItem(position).getAddr());
                    data.setLongitude(historyAdapter.getItem(position).getLongitude());
                    data.setLatitude(historyAdapter.getItem(position).getLatitude());
                    data.setAddress(historyAdapter.getItem(position).getCityCode());
                    data.setAltitude(historyAdapter.getItem(position).getAltitude());
                    EventBus.getDefault().post(data);
                }
            }
        });
        binding.addressList.addItemDecoration(new ColorDividerItemDecoration("#fff3f3f3"));
        binding.addressList.setAdapter(historyAdapter);
        observeViewModel();

        // Starts the first load after the observers are attached, so the result fills the adapter.
        reloadHistory();
    }

    @Override
    protected Class<HistoryAddrViewModel> getViewModelClass() {
        return HistoryAddrViewModel.class;
    }

    @Override
    protected CollectAddrBinding createViewBinding() {
        return CollectAddrBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCancel() {
        ConfirmUtils.show(this);
    }
}
