package com.wl.engine.powerful.camerax.viewmodel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.dao.HistoryAddr;
import com.wl.engine.powerful.camerax.dao.HistoryAddrDao;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AppHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Exposes the saved addresses, newest first, and the outcome of deleting one.
 */
public class HistoryAddrViewModel extends ViewModel {
    private final String tag = HistoryAddrViewModel.class.getSimpleName();
    private MutableLiveData<List<HistoryAddr>> addrs = new MutableLiveData<>();
    private MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();

    @SuppressLint("CheckResult")
    public void removeAddr(final String addr) {
        d.a.c_2.b(new d.a.e_2<Boolean>() {
            @Override
            public void a(d.a.d_2<Boolean> emitter) throws Exception {
                HistoryAddrDao historyAddrDao = BaseRoomDatabase
                        .getInstance(AppHelper.getAppContext())
                        .historyAddrDao();
                // A null result means no row matches addr, and nothing is deleted.
                HistoryAddr addr1 = historyAddrDao.findByAddr(addr);
                if (null != addr1) {
                    historyAddrDao.delete(addr1);
                }
                // True is emitted even when nothing matched, so deleteResult reports true for an
                // address that was already gone.
                emitter.onNext(true);
            }
        }, d.a.a.BUFFER).j(d.a.n.a.b()).c(d.a.h.b.a.a())
                .f(new d.a.k.c_2<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        deleteResult.postValue(true);
                    }
                }, new d.a.k.c_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a thrown error during the lookup or delete leads here and posts
                        // false.
                        deleteResult.postValue(false);
                    }
                });
    }

    public MutableLiveData<List<HistoryAddr>> getAddrs() {
        return addrs;
    }

    public MutableLiveData<Boolean> getDeleteResult() {
        return deleteResult;
    }

    @SuppressLint("CheckResult")
    public void loadAddrs() {
        d.a.c_2.b(new d.a.e_2<List<HistoryAddr>>() {
            @Override
            public void a(d.a.d_2<List<HistoryAddr>> emitter) throws Exception {
                // This local list shadows the field of the same name. The field is set only by the
                // consumer below.
                List<HistoryAddr> addrs = BaseRoomDatabase
                        .getInstance(AppHelper.getAppContext())
                        .historyAddrDao()
                        .getAll();
                Collections.sort(addrs, new Comparator<HistoryAddr>() {
                    @Override
                    public int compare(HistoryAddr m1, HistoryAddr m2) {
                        // Sorts by time, newest first. Comparing instead of subtracting keeps
                        // large long values from overflowing the int result, and equal times
                        // return 0.
                        return m1.getTime() == m2.getTime() ? 0 : (m1.getTime() > m2.getTime() ? -1 : 1);
                    }
                });
                emitter.onNext(addrs);
                emitter.onComplete();
            }
        }, d.a.a.BUFFER).j(d.a.n.a.b())
                .c(d.a.h.b.a.a())
                .f(new d.a.k.c_2<List<HistoryAddr>>() {
                    @Override
                    public void accept(List<HistoryAddr> historyAddrs) throws Exception {
                        addrs.postValue(historyAddrs);
                    }
                }, new d.a.k.c_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure posts null, not an empty list.
                        addrs.postValue(null);
                    }
                });
    }
}
