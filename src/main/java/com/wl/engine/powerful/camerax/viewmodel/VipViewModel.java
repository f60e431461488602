/*
 * Backs a VIP purchase screen with one LiveData per piece of state, all written with postValue so
 * network callbacks can publish from any thread. Two loaders fill fixed content (reviews and
 * privilege entries), and four calls go through ApiClient.postWithTokenAndPackage, parsing the
 * ApiResponse data with fastjson. Screens read everything through the getters. Only createOrder
 * and requestAdFreeTrial report failures through errorMessage; fetchPaymentConfig and
 * fetchUserInfo post nothing when the call fails or returns empty data.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.base.net.ApiClient;
import com.wl.engine.powerful.camerax.base.net.ApiResponse;
import com.wl.engine.powerful.camerax.base.net.ResponseHandler;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.PayInfo;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.PayMent;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.Recharge;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.VipPrivilegeItem;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.ValueUtils;
import com.wl.jike.watermark.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipViewModel extends ViewModel {
    private final String tag = VipViewModel.class.getSimpleName();
    /**
     * Holds the user last parsed by fetchUserInfo, which is also persisted through AppSettings.
     */
    private MutableLiveData<UserBean> userInfo = new MutableLiveData<>();
    private MutableLiveData<List<VipPrivilegeItem>> vipPrivileges = new MutableLiveData<>();
    private MutableLiveData<List<String>> reviews = new MutableLiveData<>();
    private MutableLiveData<List<Recharge>> rechargeItems = new MutableLiveData<>();
    private MutableLiveData<List<PayMent>> paymentList = new MutableLiveData<>();
    private MutableLiveData<String> errorMessage=new MutableLiveData<>();

    /**
     * Carries the whole createOrder response, or null when the order call failed or returned empty
     * data, so observers treat null as failure.
     */
    private MutableLiveData<ApiResponse> orderInfo=new MutableLiveData<>();

    /**
     * Becomes true once a trial request returns a non-null response; errors go to errorMessage
     * instead.
     */
    private MutableLiveData<Boolean> adFreeTrialResult=new MutableLiveData<>();
    

    /**
     * Each call builds and posts a new list of the same three numbered review strings.
     */
    public void loadReviews(){
        List<String> revs=new ArrayList<>();
        revs.add("1.必须夸个好字，功能强大，操作简单，推荐！！！");
        revs.add("2.软件很好用，有问题及时处理，还能通过AI识别水印，太高大上了，喜欢。");
        revs.add("3.为了工作才安装这个软件的，没想到这个不但水印功能强大，拍照也不错，安利安利。");
        reviews.postValue(revs);
    }

    public void fetchPaymentConfig() {
        ApiClient.postWithTokenAndPackage("https://api.service.example/iwcam/config/getpayment", "", new ResponseHandler(new ResponseHandler.ResultListener() {
            @Override
            public void onError(int errCode, String msg) {
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // Both lists come from one parsed PayInfo but are posted separately, so observers
                // of rechargeItems and paymentList each receive only their own part.
                if(null!=response&&!TextUtils.isEmpty(response.getData())){
                    PayInfo info=JSON.parseObject(response.getData(),PayInfo.class);
                    rechargeItems.postValue(info.getRechargeItem());
                    paymentList.postValue(info.getPaymentList());
                }
            }
        }));
    }

    /**
     * Builds four entries, each an icon resource, a title and a description. The strings are
     * resolved from the app context at call time.
     */
    public void loadVipPrivileges(){
        List<VipPrivilegeItem> vips=new ArrayList<>();
        vips.add(new VipPrivilegeItem(R.drawable.icon_no_ad,AppHelper.getAppContext().getString(R.string.vip_no_ad),AppHelper.getAppContext().getString(R.string.desc_no_ad)));
        vips.add(new VipPrivilegeItem(R.drawable.icon_take_picture_watermark,AppHelper.getAppContext().getString(R.string.take_picture_watermark),AppHelper.getAppContext().getString(R.string.desc_take_picture_watermark)));
        vips.add(new VipPrivilegeItem(R.drawable.icon_picture_edit,AppHelper.getAppContext().getString(R.string.picture_edit),AppHelper.getAppContext().getString(R.string.desc_picture_edit)));
        vips.add(new VipPrivilegeItem(R.drawable.icon_watermark_identify,AppHelper.getAppContext().getString(R.string.ai_water_mark),AppHelper.getAppContext().getString(R.string.desc_ai_water_mark)));
        vipPrivileges.postValue(vips);
    }

    public void fetchUserInfo() {
        ApiClient.postWithTokenAndPackage("https://api.service.example/iwcam/user/info", "", new ResponseHandler(new ResponseHandler.ResultListener() {
            @Override
            public void onError(int errCode, String msg) {
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (response != null&& !TextUtils.isEmpty(response.getData())) {
                    UserBean bean=JSON.parseObject(response.getData(),UserBean.class);
                    // Saving before posting means storage already holds the new user when
                    // observers run.
                    AppSettings.saveUser(bean);
                    userInfo.postValue(bean);
                }
            }
        }));
    }

    public MutableLiveData<List<String>> getReviews() {
        return reviews;
    }

    public MutableLiveData<Boolean> getAdFreeTrialResult() {
        return adFreeTrialResult;
    }

    public MutableLiveData<ApiResponse> getOrderInfo() {
        return orderInfo;
    }

    public MutableLiveData<List<PayMent>> getPaymentList() {
        return paymentList;
    }

    public MutableLiveData<List<VipPrivilegeItem>> getVipPrivileges() {
        return vipPrivileges;
    }

    public MutableLiveData<List<Recharge>> getRechargeItems() {
        return rechargeItems;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public MutableLiveData<UserBean> getUserInfo() {
        return userInfo;
    }

    /**
     * Sends a JSON object with keys paymentId and rechargeItemId, for example payId 2 and
     * rechargeId 5 give paymentId=2 and rechargeItemId=5.
     */
    public void createOrder(int payId, int rechargeId) {
        Map<String,Object> params=new HashMap<>();
        params.put("paymentId",payId);
        params.put("rechargeItemId",rechargeId);
        ApiClient.postWithTokenAndPackage("https://api.service.example/iwcam/order/createorder", JSON.toJSONString(params), new ResponseHandler(new ResponseHandler.ResultListener() {
            @Override
            public void onError(int errCode, String msg) {
                // An empty or null server message falls back to the generic error_server string.
                // The null posted to orderInfo next also signals the failure to anyone observing
                // only the order.
                errorMessage.postValue(TextUtils.isEmpty(msg) ? AppHelper.getAppContext().getString(R.string.error_server) : msg);
                orderInfo.postValue(null);
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // The response is forwarded only when its data passes ValueUtils.isNotEmptyValue;
                // otherwise observers get null, as on error.
                if(ValueUtils.isNotEmptyValue(response.getData())){
                    orderInfo.postValue(response);
                }else {
                    orderInfo.postValue(null);
                }
            }
        }));
    }
    
    public void requestAdFreeTrial(){
        ApiClient.postWithTokenAndPackage("https://api.service.example/iwcam/user/adfreeTrial", "", new ResponseHandler(new ResponseHandler.ResultListener() {
            @Override
            public void onError(int errCode, String msg) {
                // On error only errorMessage changes; adFreeTrialResult keeps its previous value.
                errorMessage.postValue(TextUtils.isEmpty(msg) ? AppHelper.getAppContext().getString(R.string.error_server) : msg);
            }

            @Override
            public void onSuccess(ApiResponse response) {
                // The response contents are not read, so any non-null response posts true and a
                // null one posts false.
                adFreeTrialResult.postValue(response!=null);
            }
        }));
    }
}
