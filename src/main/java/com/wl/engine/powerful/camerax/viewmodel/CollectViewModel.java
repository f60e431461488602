package com.wl.engine.powerful.camerax.viewmodel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.dao.CollectAddr;
import com.wl.engine.powerful.camerax.dao.CollectAddrDao;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AppHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 地址vm
 */
public class CollectViewModel extends ViewModel {

    private final String tag = CollectViewModel.class.getSimpleName();
    private MutableLiveData<List<CollectAddr>> collectList = new MutableLiveData<>();
    private MutableLiveData<Boolean> removeResult = new MutableLiveData<>();

    /**
     * Same as the AddrViewModel removal, but it posts to this model's own removeResult. True is
     * posted even when nothing matched.
     */
    @SuppressLint("CheckResult")
    public void removeCollect(final String addr) {
        d.a.c_2.b(new d.a.e_2<Boolean>() {
                    @Override
                    public void a(d.a.d_2<Boolean> emitter) throws Exception {
                        CollectAddrDao collectAddrDao = BaseRoomDatabase.getInstance(AppHelper.getAppContext()).collectAddrDao();
                        CollectAddr collectAddr = collectAddrDao.findByAddr(addr);
                        if (collectAddr != null) {
                            collectAddrDao.delete(collectAddr);
                        }
                        emitter.onNext(true);
                    }
                }, d.a.a.BUFFER)
                .j(d.a.n.a.b())
                .c(d.a.h.b.a.a())
                .f(new d.a.k.c_2<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        removeResult.postValue(true);
                    }
                }, new d.a.k.c_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        removeResult.postValue(false);
                    }
                });
    }

    public MutableLiveData<Boolean> getRemoveResult() {
        return removeResult;
    }

    public MutableLiveData<List<CollectAddr>> getCollectList() {
        return collectList;
    }

    /**
     * Loads every saved address and posts it newest first. A failure posts null, which observers
     * must tell apart from an empty list.
     */
    @SuppressLint("CheckResult")
    public void loadCollects() {
        d.a.c_2.b(new d.a.e_2<List<CollectAddr>>() {
                    @Override
                    public void a(d.a.d_2<List<CollectAddr>> emitter) throws Exception {
                        List<CollectAddr> collects = BaseRoomDatabase.getInstance(AppHelper.getAppContext()).collectAddrDao().getAll();
                        Collections.sort(collects, new Comparator<CollectAddr>() {
                            @Override
                            public int compare(CollectAddr o1, CollectAddr o2) {
                                // Larger time sorts first: times 5 and 3 come out as 5, 3.
                                return o1.getTime() > o2.getTime() ? -1 : (o1.getTime() < o2.getTime() ? 1 : 0);
                            }
                        });
                        emitter.onNext(collects);
                        emitter.onComplete();
                    }
                }, d.a.a.BUFFER)
                .j(d.a.n.a.b())
                .c(d.a.h.b.a.a())
                .f(new d.a.k.c_2<List<CollectAddr>>() {
                    @Override
                    public void accept(List<CollectAddr> s) throws Exception {
                        collectList.postValue(s);
                    }
                }, new d.a.k.c_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        collectList.postValue(null);
                    }
                });
    }
}
