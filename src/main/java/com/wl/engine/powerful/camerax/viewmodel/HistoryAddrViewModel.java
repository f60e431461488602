/*
 * Reads and deletes saved history addresses in the app's Room database, running each database call
 * on an RxJava io thread and reporting back through LiveData. loadAddrs fetches every stored
 * entry, orders them newest first and posts them to addrs, or posts null on failure. removeAddr
 * looks up the entry by its address string, deletes it when found, and posts true unless the work
 * throws. removeAddr does not reload addrs, so the list keeps its previous content until loadAddrs
 * runs again.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.dao.HistoryAddr;
import com.wl.engine.powerful.camerax.dao.HistoryAddrDao;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AppHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HistoryAddrViewModel extends ViewModel {
    private final String tag = HistoryAddrViewModel.class.getSimpleName();
    /**
     * Holds the latest address list sorted by time descending, or null after a failed load.
     */
    private MutableLiveData<List<HistoryAddr>> addrs = new MutableLiveData<>();
    /**
     * Set to true after a removal attempt completes, including when no entry matched. Set to false
     * when the database work throws.
     */
    private MutableLiveData<Boolean> deleteResult = new MutableLiveData<>();

    /**
     * The Disposable returned by subscribe is discarded, which is what the CheckResult lint
     * suppression covers.
     */
    @SuppressLint("CheckResult")
    public void removeAddr(final String addr) {
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                HistoryAddrDao historyAddrDao = BaseRoomDatabase
                        .getInstance(AppHelper.getAppContext())
                        .historyAddrDao();
                // Looking the entry up first and deleting only the found entity makes an unknown
                // address a no-op rather than an error.
                HistoryAddr addr1 = historyAddrDao.findByAddr(addr);
                if (null != addr1) {
                    historyAddrDao.delete(addr1);
                }
                // This single value triggers the success consumer; nothing else is emitted.
                emitter.onNext(true);
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        deleteResult.postValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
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
        Flowable.create(new FlowableOnSubscribe<List<HistoryAddr>>() {
            @Override
            public void subscribe(FlowableEmitter<List<HistoryAddr>> emitter) throws Exception {
                // The DAO list is sorted in place on the io thread before it is emitted, e.g.
                // entries with times 5, 9, 7 arrive as 9, 7, 5.
                List<HistoryAddr> addrs = BaseRoomDatabase
                        .getInstance(AppHelper.getAppContext())
                        .historyAddrDao()
                        .getAll();
                Collections.sort(addrs, new Comparator<HistoryAddr>() {
                    @Override
                    public int compare(HistoryAddr m1, HistoryAddr m2) {
                        return m1.getTime() == m2.getTime() ? 0 : (m1.getTime() > m2.getTime() ? -1 : 1);
                    }
                });
                emitter.onNext(addrs);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<HistoryAddr>>() {
                    @Override
                    public void accept(List<HistoryAddr> historyAddrs) throws Exception {
                        addrs.postValue(historyAddrs);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure in the query or the sort posts null, so observers must handle
                        // a null list.
                        addrs.postValue(null);
                    }
                });
    }
}
