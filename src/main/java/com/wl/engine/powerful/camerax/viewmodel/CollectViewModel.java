/*
 * Loads and removes collected addresses in the Room database on the io scheduler and publishes
 * results through LiveData observed on the main thread. loadCollects publishes the whole table
 * sorted newest first, or null if loading fails. removeCollect posts true whether or not a row
 * matched, and false only when the work throws.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.dao.CollectAddr;
import com.wl.engine.powerful.camerax.dao.CollectAddrDao;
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

/**
 * 地址vm
 */
public class CollectViewModel extends ViewModel {

    private final String tag = CollectViewModel.class.getSimpleName();
    /**
     * Holds the last loaded list, newest first; it is null after a failed load.
     */
    private MutableLiveData<List<CollectAddr>> collectList = new MutableLiveData<>();
    private MutableLiveData<Boolean> removeResult = new MutableLiveData<>();

    @SuppressLint("CheckResult")
    public void removeCollect(final String addr) {
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                        CollectAddrDao collectAddrDao = BaseRoomDatabase.getInstance(AppHelper.getAppContext()).collectAddrDao();
                        // When no row matches, the delete is skipped and true is still emitted.
                        CollectAddr collectAddr = collectAddrDao.findByAddr(addr);
                        if (collectAddr != null) {
                            collectAddrDao.delete(collectAddr);
                        }
                        emitter.onNext(true);
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        removeResult.postValue(true);
                    }
                }, new Consumer<Throwable>() {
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

    @SuppressLint("CheckResult")
    public void loadCollects() {
        Flowable.create(new FlowableOnSubscribe<List<CollectAddr>>() {
                    @Override
                    public void subscribe(FlowableEmitter<List<CollectAddr>> emitter) throws Exception {
                        // The list from getAll is sorted in place, so it must be mutable;
                        // Collections.sort throws on an unmodifiable list.
                        List<CollectAddr> collects = BaseRoomDatabase.getInstance(AppHelper.getAppContext()).collectAddrDao().getAll();
                        Collections.sort(collects, new Comparator<CollectAddr>() {
                            @Override
                            public int compare(CollectAddr o1, CollectAddr o2) {
                                // Sorts by time, descending. With times 300 and 100, o1=300
                                // returns -1, so 300 comes first. Equal times return 0 and keep
                                // their order, since Collections.sort is stable.
                                return o1.getTime() > o2.getTime() ? -1 : (o1.getTime() < o2.getTime() ? 1 : 0);
                            }
                        });
                        emitter.onNext(collects);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CollectAddr>>() {
                    @Override
                    public void accept(List<CollectAddr> s) throws Exception {
                        collectList.postValue(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Posting null lets observers tell a failed load from an empty list.
                        collectList.postValue(null);
                    }
                });
    }
}
