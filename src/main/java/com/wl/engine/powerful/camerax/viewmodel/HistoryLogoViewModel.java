/*
 * Supplies a list of logo images from the app's Room database through logos, loading on an RxJava
 * io thread and posting on the main thread. A type code selects either the recent history-logo
 * table or the custom watermark picture table. Rows from the picture table are converted into
 * HistoryLogo objects, so observers get one list type either way. Any failure posts null.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.wl.engine.powerful.camerax.dao.CustomWatermarkPicture;
import com.wl.engine.powerful.camerax.dao.HistoryLogo;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.AppHelper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HistoryLogoViewModel extends ViewModel {

    /**
     * type is read inside subscribe, which runs later on the io thread. It is effectively final,
     * so the anonymous class can capture it.
     */
    public void loadLogos(int type) {
        Flowable.create(new FlowableOnSubscribe<List<HistoryLogo>>() {
            @Override
            public void subscribe(FlowableEmitter<List<HistoryLogo>> emitter) throws Exception {
                // 9003 reads the history logos, any other type maps the custom watermark pictures
                if (type == 9003) {
                    List<HistoryLogo> list = BaseRoomDatabase
                            .getInstance(AppHelper.getAppContext())
                            .historyLogoDao().getRecent();
                    emitter.onNext(list);
                    emitter.onComplete();
                } else {
                    List<CustomWatermarkPicture> list1 = BaseRoomDatabase
                            .getInstance(AppHelper.getAppContext())
                            .customWatermarkPictureDao()
                            .getAll();
                    // Each CustomWatermarkPicture is copied into a new HistoryLogo with its id,
                    // path, creation timestamp and text-image flag, in the DAO's order. An empty
                    // table posts an empty list.
                    List<HistoryLogo> logoList = new ArrayList<>();
                    for (int i = 0; i < list1.size(); i++) {
                        logoList.add(new HistoryLogo(list1.get(i).getId(),
                                list1.get(i).getPath(),
                                list1.get(i).getCreateTs(),
                                list1.get(i).isTextImg()));
                    }
                    emitter.onNext(logoList);
                    emitter.onComplete();
                }
            }
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<HistoryLogo>>() {
            @Override
            public void accept(List<HistoryLogo> list) throws Exception {
                logos.postValue(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                logos.postValue(null);
            }
        });
    }

    /**
     * Holds the last loaded logo list, or null after a failed load.
     */
    private MutableLiveData<List<HistoryLogo>> logos = new MutableLiveData<>();

    public MutableLiveData<List<HistoryLogo>> getLogos() {
        return logos;
    }
}
