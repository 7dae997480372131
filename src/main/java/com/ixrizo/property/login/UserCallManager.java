/*
 * Builds Retrofit Call objects for the endpoints declared in UserService, without running them.
 * Each static method gathers request fields into a string map, either through LekaRequestModel and
 * its getFinalRequestMap or through a plain HashMap. It turns that map into a RequestBody with
 * LekaUtils and calls the matching UserService method on the proxy from
 * HttpManager.getInstance().req. register and getSavePersonInfoCall instead build multipart part
 * maps that can include an image file. Methods that dereference the shared LekaUtils.CURR_USER
 * without a null check must only run after a user is stored. The caller owns each returned Call
 * and must execute or enqueue it.
 */
package com.ixrizo.property.login;

import android.text.TextUtils;

import com.ixrizo.property.MApplication;
import com.ixrizo.property.common.bean.LekaRequestModel;
import com.ixrizo.property.common.net.manager.HttpManager;
import com.ixrizo.property.common.utils.LekaUtils;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * @类别 :  用户call控制管理
 */
public class UserCallManager {

    /**
     * The login body is a plain map of exactly account, password and equipmentNo, the last taken
     * from MApplication's getAndroidID. It does not pass through
     * LekaRequestModel.getFinalRequestMap.
     */
    public static Call getLoginCall(String account , String password){
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        params.put("equipmentNo", MApplication.getInstance().getAndroidID());
       return HttpManager.getInstance().req(UserService.class).login( LekaUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * Paged owner search: pageIndex is sent as its decimal string and pageSize is fixed at "10".
     * For example, pageIndex 2 sends pageIndex "2" and pageSize "10". Every paged query in this
     * class uses the same fixed page size.
     */
    public static Call getOwnerListQueryCall( String name , int pageIndex){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("name", name);
        lekaRequestModel.putMap("pageIndex", String.valueOf(pageIndex));
        lekaRequestModel.putMap("pageSize", "10");
        return HttpManager.getInstance().req(UserService.class).ownerQuery( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));

    }
    /**
     * Single-key lookup by repair record id; no paging fields are added.
     */
    public static Call getRepairDetail(String id){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("id", id);
        return HttpManager.getInstance().req(UserService.class).repairDetail( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));
    }
    /**
     * Paged record list for one owner, filtered by recordType. All four fields are put with no
     * emptiness check, so whatever the caller passes goes into the model.
     */
    public static Call getOwnerDetail(String recordType , int pageIndex , String id){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("id", id);
        lekaRequestModel.putMap("recordType", recordType);
        lekaRequestModel.putMap("pageIndex", String.valueOf(pageIndex));
        lekaRequestModel.putMap("pageSize", "10");
        return HttpManager.getInstance().req(UserService.class).ownerDetail( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));

    }

    /**
     * Paged query that carries only the paging fields and has no filter parameter.
     */
    public static Call getOwnerEntryCall( int pageIndex){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("pageIndex", String.valueOf(pageIndex));
        lekaRequestModel.putMap("pageSize", "10");
        return HttpManager.getInstance().req(UserService.class).ownerMJQuery( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));

    }

    /**
     * Takes no arguments. The body is whatever getFinalRequestMap returns for a model with nothing
     * put into it.
     */
    public static Call getOwnerPayTitleQueryCall(){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        return HttpManager.getInstance().req(UserService.class).ownerPayTitleQuery( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));
    }


    /**
     * Every filter is put without an emptiness check, unlike getPropertyRepairQueryCall, which
     * leaves empty ones out.
     */
    public static Call getOwnerPayQueryCall( String name ,String dateType , String payTypeId , int pageIndex){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("name", name);
        lekaRequestModel.putMap("dateType", dateType);
        lekaRequestModel.putMap("payTypeId", payTypeId);
        lekaRequestModel.putMap("pageIndex", String.valueOf(pageIndex));
        lekaRequestModel.putMap("pageSize", "10");
        return HttpManager.getInstance().req(UserService.class).ownerPayQuery( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));

    }
    /**
     * dateType and state are added only when TextUtils.isEmpty reports them non-empty, so a null
     * or "" value leaves that key out of the body entirely. The keyword always goes in under
     * "title". For example, ("pump", "", "2", 1) sends title, state, pageIndex "1" and pageSize
     * "10", but no dateType.
     */
    public static Call getPropertyRepairQueryCall( String keyword ,String dateType , String state , int pageIndex){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        if (!TextUtils.isEmpty(dateType)) {
            lekaRequestModel.putMap("dateType", dateType);
        }
        lekaRequestModel.putMap("title", keyword);
        if (!TextUtils.isEmpty(state)) {
			lekaRequestModel.putMap("state", state);
        }
        lekaRequestModel.putMap("pageIndex", String.valueOf(pageIndex));
        lekaRequestModel.putMap("pageSize", "10");
        return HttpManager.getInstance().req(UserService.class).propertyRepair( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));

    }

    /**
     * Same shape as the repair query, with keyword again sent as "title". Here dateType and
     * servicesType are always put, even when empty.
     */
    public static Call getPropertyServiceQueryCall( String keyword ,String dateType, String servicesType , int pageIndex){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("dateType", dateType);
        lekaRequestModel.putMap("title", keyword);
		lekaRequestModel.putMap("servicesType", servicesType);
        lekaRequestModel.putMap("pageIndex", String.valueOf(pageIndex));
        lekaRequestModel.putMap("pageSize", "10");
        return HttpManager.getInstance().req(UserService.class).propertyServiceQuery( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));

    }
    /**
     * Plain map with exactly id and typeId, bypassing LekaRequestModel. UserService types the
     * response as RepairHomeBeanRes, the same type the list queries use.
     */
    public static Call getPropertyServiceDetailCall(String id  ,  String typeId){
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        params.put("typeId",typeId);
        return HttpManager.getInstance().req(UserService.class).propertyServiceDetail( LekaUtils.convertToRequestMapToJsonBody(params));
    }
    /**
     * Paged payment query with name and state put unconditionally.
     */
    public static Call getPropertyPayQueryCall( String name ,String state, int pageIndex){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("name", name);
        lekaRequestModel.putMap("state", state);
        lekaRequestModel.putMap("pageIndex", String.valueOf(pageIndex));
        lekaRequestModel.putMap("pageSize", "10");
        return HttpManager.getInstance().req(UserService.class).propertyPay( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));
    }

    /**
     * ids is one string sent under a single key, so any joining of several ids into it happens
     * before this call.
     */
    public static Call getPropertySendTongZhiCall(String ids ){
        Map<String,String> params = new HashMap<>();
        params.put("ids",ids);
        return HttpManager.getInstance().req(UserService.class).propertySendTongZhi( LekaUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * The body carries a fixed "propertyApp" literal and type "android" rather than a value read
     * at runtime, so changing the reported version means editing this literal.
     */
    public static Call getCheckVersionCall( ){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("propertyApp","1.0.4");
        lekaRequestModel.putMap("type","android");
        return HttpManager.getInstance().req(UserService.class).getCheckVersion( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));
    }
    /**
     * Unlike the other paged queries, pageIndex arrives as a String and is put without conversion,
     * so callers format it themselves.
     */
    public static Call getPropertyNoticeQueryCall( String keyword ,String dateType, String newsType , String pageIndex){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("dateType", dateType);
        lekaRequestModel.putMap("title", keyword);
		lekaRequestModel.putMap("newsType", newsType);
        lekaRequestModel.putMap("pageIndex", pageIndex);
        lekaRequestModel.putMap("pageSize", "10");
        return HttpManager.getInstance().req(UserService.class).propertyNoticeQuery( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));
    }

    /**
     * Registration uses the phone as both account and name. sex is compared with "女": that value
     * sends "WOMAN", any other value, including "", sends "MAN", and a null sex throws
     * NullPointerException at equals. imagePath is wrapped without an existence check, so a
     * missing file only fails when OkHttp writes the request body.
     */
    public static Call register(String phone , String password , String sex, String imagePath){
        Map<String,String> params = new HashMap<>();
        params.put("account",phone);
        params.put("password",password);
        params.put("name",phone);
        if (sex.equals("女")) {
            params.put("sex","WOMAN");
        } else {
            params.put("sex","MAN");
        }
        // sent as multipart with the chosen avatar as its "files" part, like getSavePersonInfoCall
        Map<String, RequestBody> parts = new HashMap<>();
        // Each text field becomes its own part through LekaUtils.convertToRequestBody, because
        // register's PartMap is declared as Map<String, RequestBody>.
        for (Map.Entry<String, String> param : params.entrySet()) {
            parts.put(param.getKey(), LekaUtils.convertToRequestBody(param.getValue()));
        }
        File imgFile = new File(imagePath);
        // With imagePath "/sdcard/head.jpg", the key becomes files"; filename="head.jpg. Retrofit
        // wraps it as form-data; name="files"; filename="head.jpg", so the server sees a file part
        // named files.
        parts.put("files\"; filename=\"" + imgFile.getName(), RequestBody.create(MediaType.parse("image/jpg"), imgFile));
        return HttpManager.getInstance().req(UserService.class).register(parts);
    }
    /**
     * Sends the current coordinates as strings. UserService types the response as StaffCardBean.
     */
    public static Call getPropertyMemberClockCall(String lat , String lng){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("lat", lat);
        lekaRequestModel.putMap("lng", lng);
        return HttpManager.getInstance().req(UserService.class).getPropertyMemberClock( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));
    }
    /**
     * Sends the same lat and lng pair as getPropertyMemberClockCall plus four caller-supplied
     * fields, all put without emptiness checks.
     */
    public static Call getPropertyMemberClickCall(String lat , String lng , String rangeType, String type,String state, String content ){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("lat", lat);
        lekaRequestModel.putMap("lng", lng);
        lekaRequestModel.putMap("type", type);
        lekaRequestModel.putMap("rangeType", rangeType);
        lekaRequestModel.putMap("state", state);
        lekaRequestModel.putMap("content", content);
        return HttpManager.getInstance().req(UserService.class).propertyMemberClick( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));
    }
    /**
     * The old password travels under "password" and the new one under "newPassword", so swapping
     * the arguments sends each under the wrong key.
     */
    public static Call getModifyPasswordCall(String oldPassword , String newPassword ){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("password", oldPassword);
        lekaRequestModel.putMap("newPassword", newPassword);
        return HttpManager.getInstance().req(UserService.class).modifyPassword( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));
    }
    /**
     * Requires a stored user, because CURR_USER is dereferenced without a null check.
     * StringUtil.getNotNullStr wraps only the staff id, not CURR_USER itself.
     */
    public static Call getMyPersonQueryCall (){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("id", StringUtil.getNotNullStr(LekaUtils.CURR_USER.getStaffId()));
        return HttpManager.getInstance().req(UserService.class).myPersonQuery( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));
    }

    /**
     * Tolerates a missing user: when CURR_USER is null, the id key is left out and the logout
     * request is still built, just without an id.
     */
    public static Call getExistLoginCall(){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        if (LekaUtils.CURR_USER != null) {
            lekaRequestModel.putMap("id", StringUtil.getNotNullStr(LekaUtils.CURR_USER.getStaffId()));
        }
        return HttpManager.getInstance().req(UserService.class).existLogin( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));

    }

    /**
     * Binds the push registration id to the current staff id with deviceType "android". CURR_USER
     * must be non-null, and here the staff id is put without getNotNullStr.
     */
    public static Call getJpushCall(String jpushID){
        LekaRequestModel lekaRequestModel = new LekaRequestModel();
        lekaRequestModel.putMap("id", LekaUtils.CURR_USER.getStaffId());
        lekaRequestModel.putMap("registrationId", jpushID);
        lekaRequestModel.putMap("deviceType", "android");
        return HttpManager.getInstance().req(UserService.class).JpushRegist( LekaUtils.convertToRequestMapToJsonBody(lekaRequestModel.getFinalRequestMap()));

    }
    /**
     * Builds the multipart map directly. id and name are always parts, while the image part is
     * added only when cutImgPath is non-empty, so a name-only update sends no file. CURR_USER must
     * be set.
     */
    public static  Call getSavePersonInfoCall(String cutImgPath, String name ){
        Map<String, RequestBody> params = new HashMap<>();
        params.put("id", LekaUtils.convertToRequestBody(LekaUtils.CURR_USER.getStaffId()));
        params.put("name", LekaUtils.convertToRequestBody(name));
        if (!StringUtil.isEmpty(cutImgPath)) {
            File imgFile = new File(cutImgPath);
            RequestBody pic = RequestBody.create(MediaType.parse("image/jpg"), imgFile);
            // the part name carries the file name into the multipart Content-Disposition header
            params.put("files\"; filename=\"" + imgFile.getName(), pic);
        }
        return HttpManager.getInstance().req(UserService.class).saveUserInfo(params);
    }
    /**
     * qiangPao, finishPao, qiangRepair and finishRepair each send the record id together with the
     * staff id read from CURR_USER, so each needs a stored user.
     */
    public static   Call qiangPao(String id){
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        params.put("staffId", LekaUtils.CURR_USER.getStaffId());
        return HttpManager.getInstance().req(UserService.class).qiangPao( LekaUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * Posts the same id and staffId pair as qiangPao, but to the substituteCompleted endpoint
     * instead of substituteConfirm.
     */
    public static   Call finishPao(String id){
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        params.put("staffId", LekaUtils.CURR_USER.getStaffId());
        return HttpManager.getInstance().req(UserService.class).finishPao( LekaUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * Confirms a repair with the id and staffId pair; finishRepair later completes it and adds the
     * staff's text.
     */
    public static   Call qiangRepair(String id){
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        params.put("staffId", LekaUtils.CURR_USER.getStaffId());
        return HttpManager.getInstance().req(UserService.class).qiangRepair( LekaUtils.convertToRequestMapToJsonBody(params));
    }
    /**
     * content is sent under "staffContent"; the other two fields match qiangRepair.
     */
    public static   Call finishRepair(String id , String content){
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        params.put("staffId", LekaUtils.CURR_USER.getStaffId());
        params.put("staffContent",content);
        return HttpManager.getInstance().req(UserService.class).repairCompleted( LekaUtils.convertToRequestMapToJsonBody(params));
    }
    /**
     * Takes the id from the caller rather than from CURR_USER, so it can run before a user is
     * stored.
     */
    public static   Call appInit(String id){
        Map<String,String> params = new HashMap<>();
        params.put("id",id);
        return HttpManager.getInstance().req(UserService.class).getAppInit( LekaUtils.convertToRequestMapToJsonBody(params));
    }

    /**
     * With no stored user, the map stays empty and the request is still built. With a user,
     * communityId and userId both come from CURR_USER.
     */
    public static   Call getHome(){
        Map<String,String> params = new HashMap<>();
        if (LekaUtils.CURR_USER != null) {
            params.put("communityId", LekaUtils.CURR_USER.getCommunityId());
            params.put("userId", LekaUtils.CURR_USER.getStaffId());
        }
        return HttpManager.getInstance().req(UserService.class).getHome(  LekaUtils.convertToRequestMapToJsonBody(params));
    }

}
