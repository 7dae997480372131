/*
 * Flat data holder for the rows of several list and detail screens, with each field group serving
 * one kind of row. Values are kept exactly as the strings supplied, with no parsing of dates,
 * phone numbers or counts. The only non-string state is the family list, which starts empty and
 * whose setter turns null into an empty list, and the checked flag, which is local.
 */
package com.ixrizo.property.home.bean;

import com.jalsarex.rootlibs.bean.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 各列表共用的一行数据：报修单、缴费、业主、业主记录、门禁记录、物业消息、物业服务
 */
public class RepairHomeBean extends BaseModel {

    // 共用：编号、标题、内容、图片
    private String id;
    private String title;
    private String content;
    private String imageAddress;
    /**
     * date is one of several time fields, along with dateTime, createTime, createTimeStr,
     * noticeTime, payDate and endDate. Each one is separate, and none is converted here.
     */
    private String date;

    // 业主（业主列表、业主详情）
    private String name;
    private String sex;
    private String telephone;
    private String floorName;
    private String houseNumber;
    /**
     * Held as one string; any splitting is left to the caller.
     */
    private String carNumbers;
    /**
     * myIntegral is text, not a number, so callers must parse it before doing arithmetic with it.
     */
    private String myIntegral;
    private String headUrl;
    private String lastDateStr;
    /**
     * Starts as an empty list, so a row with no families can be iterated without a null check.
     */
    private List<UserFamily> userFamilies = new ArrayList<>();

    // 业主记录（活动、门禁等）
    private String recordType;
    private String dateTime;
    /**
     * contextStr is separate from content and is not linked to it.
     */
    private String contextStr;

    // 门禁记录
    private String username;
    private String doorName;
    /**
     * createTimeStr and createTime are different fields and are not kept in sync.
     */
    private String createTimeStr;

    // 缴费
    private String payDate;
    private String endDate;

    // 物业消息
    private String noticeTime;
    /**
     * imageUrl and imageAddress are separate fields with no link between them.
     */
    private String imageUrl;

    // 物业服务（服务单列表与详情）
    private String serviceId;
    /**
     * serviceId and id are independent, and nothing here copies one into the other. typeId is a
     * string here, unlike the int typeId in EventNoticeBean.
     */
    private String typeId;
    private String typeName;
    private String repairName;
    /**
     * stateName is text from the data; this bean has no field holding the state codes used in
     * MapTableUtil.
     */
    private String stateName;
    private String address;
    /**
     * phone and telephone are separate fields and are not linked.
     */
    private String phone;
    private String createTime;

    /**
     * 列表里的勾选状态，只在本地使用
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getCarNumbers() {
        return carNumbers;
    }

    public void setCarNumbers(String carNumbers) {
        this.carNumbers = carNumbers;
    }

    public String getMyIntegral() {
        return myIntegral;
    }

    public void setMyIntegral(String myIntegral) {
        this.myIntegral = myIntegral;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getLastDateStr() {
        return lastDateStr;
    }

    public void setLastDateStr(String lastDateStr) {
        this.lastDateStr = lastDateStr;
    }

    public List<UserFamily> getUserFamilies() {
        // Returns the live list, so adding to it changes this bean.
        return userFamilies;
    }

    public void setUserFamilies(List<UserFamily> userFamilies) {
        // Null becomes a new empty list. A non-null list is stored itself, not copied, so the
        // caller's later edits show here.
        this.userFamilies = userFamilies == null ? new ArrayList<UserFamily>() : userFamilies;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getContextStr() {
        return contextStr;
    }

    public void setContextStr(String contextStr) {
        this.contextStr = contextStr;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getRepairName() {
        return repairName;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // checked starts false and changes only here. Setting it does not refresh any view; the
        // adapter must be notified separately.
        this.checked = checked;
    }
}
