/*
 * Declares the Retrofit endpoints that UserCallManager reaches through
 * HttpManager.getInstance().req(UserService.class). Every method is a POST. All but register and
 * saveUserInfo take a single @Body RequestBody; those two are @Multipart and take a @PartMap whose
 * keys become part names. Each returns a Call wrapping BaseResponseModel with that endpoint's
 * payload type, so callers receive the body parsed into that generic model. Paths are relative and
 * resolve against the base URL of the Retrofit instance that creates the proxy.
 */
package com.ixrizo.property.login;

import com.ixrizo.property.common.net.bean.BaseResponseModel;
import com.ixrizo.property.common.net.bean.RootResponseModel;
import com.ixrizo.property.home.bean.HomeBean;
import com.ixrizo.property.home.bean.RepairHomeBeanRes;
import com.ixrizo.property.login.bean.AppInit;
import com.ixrizo.property.login.bean.LoginBean;
import com.ixrizo.property.login.bean.UserInfoBean;
import com.ixrizo.property.owner.bean.OwnerTitleRes;
import com.ixrizo.property.owner.bean.RepairDetailBean;
import com.ixrizo.property.property.bean.StaffCardBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * @类别 :  用户服务类
 */
public interface UserService {


    @POST("v1/owner/login")
    Call<BaseResponseModel<LoginBean>> login(@Body RequestBody requestMap);

    @POST("v1/propertyOwner/queryOwner")
    Call<BaseResponseModel<RepairHomeBeanRes>> ownerQuery(@Body RequestBody requestMap);

    @POST("v1/property/queryRepairDetails")
    Call<BaseResponseModel<RepairDetailBean>> repairDetail(@Body RequestBody requestMap);

    @POST("v1/propertyOwner/queryOwnerRecord")
    Call<BaseResponseModel<RepairHomeBeanRes>> ownerDetail(@Body RequestBody requestMap);


    @POST("v1/propertyOwner/payType")
    Call<BaseResponseModel<OwnerTitleRes>> ownerPayTitleQuery(@Body RequestBody requestMap);

    @POST("v1/propertyOwner/payRecord")
    Call<BaseResponseModel<RepairHomeBeanRes>> ownerPayQuery(@Body RequestBody requestMap);
    @POST("v1/propertyOwner/ownerOpenDoor")
    Call<BaseResponseModel<RepairHomeBeanRes>> ownerMJQuery(@Body RequestBody requestMap);

    @POST("v1/property/queryRepair")
    Call<BaseResponseModel<RepairHomeBeanRes>> propertyRepair(@Body RequestBody requestMap);

    @POST("v1/property/queryService")
    Call<BaseResponseModel<RepairHomeBeanRes>> propertyServiceQuery(@Body RequestBody requestMap);

    /**
     * The detail lookup is typed with RepairHomeBeanRes, the same type as the list queries, so its
     * payload is parsed into that model.
     */
    @POST("v1/property/getDetail")
    Call<BaseResponseModel<RepairHomeBeanRes>> propertyServiceDetail( @Body RequestBody requestMap);

    @POST("v1/property/queryPay")
    Call<BaseResponseModel<RepairHomeBeanRes>> propertyPay(@Body RequestBody requestMap);
    /**
     * Endpoints typed BaseResponseModel<String> leave their payload as a plain string for the
     * caller.
     */
    @POST("v1/property/saveMessage")
    Call<BaseResponseModel<String>> propertySendTongZhi(@Body RequestBody requestMap);
    @POST("v1/owner/checkVersion")
    Call<BaseResponseModel<String>> getCheckVersion(@Body RequestBody requestMap);

    @POST("v1/propertyNotice/query")
    Call<BaseResponseModel<RepairHomeBeanRes>> propertyNoticeQuery(@Body RequestBody requestMap);
    /**
     * Multipart with a PartMap: each map key becomes the part name, which lets UserCallManager
     * carry a filename inside the key.
     */
    @Multipart
    @POST("v1/personnel/save")
    Call<BaseResponseModel<RootResponseModel>> register(@PartMap Map<String, RequestBody> params);

    @POST("v1/property/getSignIn")
    Call<BaseResponseModel<StaffCardBean>> getPropertyMemberClock(@Body RequestBody requestMap);

    @POST("v1/property/saveSignIn")
    Call<BaseResponseModel<String>> propertyMemberClick(@Body RequestBody requestMap);

    @POST("v1/owner/updPassword")
    Call<BaseResponseModel<String>> modifyPassword(@Body RequestBody requestMap);

    @POST("v1/propertyOwner/queryDetails")
    Call<BaseResponseModel<UserInfoBean>> myPersonQuery(@Body RequestBody requestMap);

    @POST("v1/owner/loginOut")
    Call<BaseResponseModel<String>> existLogin(@Body RequestBody requestMap);

    /**
     * The second multipart endpoint; its response is typed UserInfoBean, the same type as
     * myPersonQuery.
     */
    @Multipart
    @POST("v1/propertyOwner/update")
    Call<BaseResponseModel<UserInfoBean>> saveUserInfo(@PartMap Map<String, RequestBody> params);

    @POST("v1/owner/saveRegistrationId")
    Call<BaseResponseModel<String>> JpushRegist(@Body RequestBody requestMap);

    /**
     * qiangPao and qiangRepair post to confirm paths, while finishPao and repairCompleted post to
     * completed paths. All four share RootResponseModel as their payload type.
     */
    @POST("v1/serviceManagement/substituteConfirm")
    Call<BaseResponseModel<RootResponseModel>> qiangPao(@Body RequestBody requestMap);
    @POST("v1/serviceManagement/repairConfirm")
    Call<BaseResponseModel<RootResponseModel>> qiangRepair(@Body RequestBody requestMap);
    @POST("v1/serviceManagement/repairCompleted")
    Call<BaseResponseModel<RootResponseModel>> repairCompleted(@Body RequestBody requestMap);

    @POST("v1/serviceManagement/substituteCompleted")
    Call<BaseResponseModel<RootResponseModel>> finishPao(@Body RequestBody requestMap);
    /**
     * Typed as AppInit; UserCallManager.appInit passes only a caller-supplied id in the body.
     */
    @POST("v1/owner/getPublishAuditConfiguration")
    Call<BaseResponseModel<AppInit>> getAppInit(@Body RequestBody requestMap);

    /**
     * Unlike the other endpoints, the parameter is named requestBody; UserCallManager.getHome may
     * pass a body built from an empty map.
     */
    @POST("v1/property/advertisements")
    Call<BaseResponseModel<HomeBean>> getHome(@Body RequestBody requestBody);


}
