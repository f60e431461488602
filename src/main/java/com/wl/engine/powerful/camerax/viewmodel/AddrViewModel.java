/*
 * Writes collected and history addresses to the Room database off the main thread and reports each
 * outcome through its own LiveData flag. Every method follows one pattern: a Flowable does the DAO
 * work on the io scheduler and results are observed on the main thread. The subscriber posts true
 * when onNext arrives and false when the work throws. The three flags are independent, and
 * repeated calls to one method share its flag, so observers see only the latest post.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.dao.CollectAddr;
import com.wl.engine.powerful.camerax.dao.CollectAddrDao;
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

/**
 * 地址vm
 */
public class AddrViewModel extends ViewModel {

    private final String tag = AddrViewModel.class.getSimpleName();
    /**
     * Each flag is true after its operation finished and false after it threw; it holds no value
     * until the first call.
     */
    private MutableLiveData<Boolean> historySaved = new MutableLiveData<>();
    private MutableLiveData<Boolean> collectSaved = new MutableLiveData<>();
    private MutableLiveData<Boolean> removeResult = new MutableLiveData<>();

    @SuppressLint("CheckResult")
    public void deleteCollectAddr(final String addr) {
        // Removes the row that findByAddr returns for addr. A missing row still reports true,
        // because true is emitted either way.
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                        CollectAddrDao collectAddrDao = BaseRoomDatabase.getInstance(AppHelper.getAppContext()).collectAddrDao();
                        CollectAddr collectAddr = collectAddrDao.findByAddr(addr);
                        if (collectAddr != null) {
                            collectAddrDao.delete(collectAddr);
                        }
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The emitted value is ignored; reaching this consumer means the DAO work
                        // did not throw.
                        removeResult.postValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        removeResult.postValue(false);
                    }
                });
    }

    public MutableLiveData<Boolean> getCollectRemovedResult() {
        return removeResult;
    }

    public MutableLiveData<Boolean> getSaveHistoryResult() {
        return historySaved;
    }

    public MutableLiveData<Boolean> getCollectAddedResult() {
        return collectSaved;
    }

    @SuppressLint("CheckResult")
    public void collectAddr(final CollectAddr collectAddr) {
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                        CollectAddrDao collectAddrDao = BaseRoomDatabase.getInstance(AppHelper.getAppContext()).collectAddrDao();
                        // Any exception from insert reaches the error consumer and posts false.
                        collectAddrDao.insert(collectAddr);
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        collectSaved.postValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        collectSaved.postValue(false);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void saveHistoryAddr(final HistoryAddr historyAddr) {
        Flowable.create(new FlowableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(FlowableEmitter<Boolean> emitter) throws Exception {
                        HistoryAddrDao historyAddrDao = BaseRoomDatabase.getInstance(AppHelper.getAppContext()).historyAddrDao();
                        // Appending "" turns a null address into the text "null" before the
                        // lookup.
                        HistoryAddr addr = historyAddrDao.findByAddr(historyAddr.getAddr() + "");
                        if (addr != null) {
                            addr.setTime(System.currentTimeMillis());
                            historyAddrDao.update(addr);
                        } else {
                            historyAddrDao.insert(historyAddr);
                        }
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        historySaved.postValue(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        historySaved.postValue(false);
                    }
                });
    }
}
