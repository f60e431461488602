/*
 * Supplies the watermark list for display and sends user reports about a watermark. loadWaterMarks
 * runs on an RxJava io thread. It reads the saved config from WaterMarkPrefs and maps its ids onto
 * detail objects from WaterMarkRepository, placing editable watermarks first and non-editable ones
 * after. When the config is missing or inconsistent it falls back to the repository's full list,
 * and the result reaches watermarkDetails on the main thread. reportWaterMark posts true to
 * reportSuccess or a fixed failure text to errorMessage.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.wl.engine.powerful.camerax.base.net.ApiClient;
import com.wl.engine.powerful.camerax.base.net.ApiResponse;
import com.wl.engine.powerful.camerax.base.net.ResponseHandler;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetailResult;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkResult;
import com.wl.engine.powerful.camerax.constant.DkStrings;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WaterMarkRepository;
import com.wl.jike.watermark.R;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaterMarkViewModel2 extends ViewModel {
    private MutableLiveData<List<WaterMarkDetail>> watermarkDetails = new MutableLiveData<>();
    private MutableLiveData<Boolean> reportSuccess = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public WaterMarkViewModel2() {
        new MutableLiveData<>();
    }

    public void loadWaterMarks() {
        Flowable.create(new FlowableOnSubscribe<List<WaterMarkDetail>>() {
            @Override
            public void subscribe(FlowableEmitter<List<WaterMarkDetail>> emitter) throws Exception {
                WaterMarkResult result=WaterMarkPrefs.getWaterMarkConfig();
                List<WaterMarkDetail> res=new ArrayList<>();
                HashMap<String,WaterMarkDetail> allWaterMarks=WaterMarkRepository.getDetailMap();
                // The config is used only when ids is non-empty and ids and details have equal
                // sizes, because entries are paired by index i.
                if(null!=result&&null!=result.getIds()&&result.getIds().size()>0&&null!=result.getDetails()&&result.getIds().size()==result.getDetails().size()){
                    List<WaterMarkDetail> customWaterMarks=new ArrayList<>();
                    List<WaterMarkDetail> dkCustomWaterMarks=new ArrayList<>();
                    List<WaterMarkDetail> allWaterMarks1=new ArrayList<>();
                    for(int i=0;i<result.getIds().size();i++){
                        WaterMarkDetailResult detailResult=result.getDetails().get(i);
                        // Ids missing from the repository map are skipped. A found detail gets its
                        // upload date and display title overwritten with the saved values.
                        WaterMarkDetail detail=allWaterMarks.get(result.getIds().get(i));
                        if(null!=detail){
                            detail.setUploadDate(detailResult.getUploadDay());
                            detail.setDisplayTitleName(detailResult.getName());
                            if(detail.isEditable()){
                                customWaterMarks.add(detail);
                            }else {
                                // these three fixed watermarks are moved to the front of the non-editable ones
                                if(detail.getId().equals(DkStrings.funString24)||detail.getId().equals(DkStrings.funString25)||detail.getId().equals(DkStrings.funString26)){
                                    // Each of these is inserted at index 0, so among them the
                                    // later one in config order ends up first. For example, config
                                    // order funString24, X, funString26 yields funString26,
                                    // funString24, X.
                                    dkCustomWaterMarks.add(0,detail);
                                }else {
                                    dkCustomWaterMarks.add(detail);
                                }
                            }
                        }
                    }
                    // Final order is all editable watermarks in config order, then the
                    // non-editable group built above.
                    allWaterMarks1.addAll(customWaterMarks);
                    allWaterMarks1.addAll(dkCustomWaterMarks);
                    res.addAll(allWaterMarks1);
                }else {
                    // The fallback is the repository's full detail list in its own order.
                    res.addAll(WaterMarkRepository.getDetailList());
                }
                emitter.onNext(res);
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WaterMarkDetail>>() {
                    @Override
                    public void accept(List<WaterMarkDetail> waterMarkDetails) throws Exception {
                        // This already runs on the main thread via observeOn; postValue still
                        // hands the value to observers on a later main-loop pass.
                        watermarkDetails.postValue(waterMarkDetails);
                    }
                }, new Consumer<Throwable>() {
                    // Any exception thrown while building the list lands here and is discarded, so
                    // watermarkDetails keeps its previous value.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public MutableLiveData<List<WaterMarkDetail>> getWatermarkDetails() {
        return watermarkDetails;
    }

    public MutableLiveData<Boolean> getReportSuccess() {
        return reportSuccess;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }


    public void reportWaterMark(String id,String reasonType,String reason) {
        Map<String,Object> data=new HashMap<>();
        data.put("id",id);
        // Type and text are joined with a slash, for example reasonType "type1" and reason
        // "blurry" send "type1/blurry".
        data.put("reason",reasonType+"/"+reason);
        ApiClient.postWithTokenAndPackage("https://api.service.example/iwcam/watermark/report", JSON.toJSONString(data), new ResponseHandler(new ResponseHandler.ResultListener() {
            @Override
            public void onError(int errCode, String msg) {
                // The server's own message is ignored; the user always sees tip_report_fail.
                errorMessage.postValue(AppHelper.getAppContext().getString(R.string.tip_report_fail));
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // Success requires a response whose error field is 0. A null response or any other
                // code shows the same failure text as a network error.
                if(null!=response&&response.getError()==0){
                    reportSuccess.postValue(true);
                }else {
                   errorMessage.postValue(AppHelper.getAppContext().getString(R.string.tip_report_fail));
                }
            }
        }));
    }

}
