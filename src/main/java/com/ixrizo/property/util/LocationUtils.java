/*
 * Runs continuous AMap location updates and broadcasts each successful fix over EventBus. One
 * lazily created instance comes from the holder class, but the client sits in a static field:
 * startLocalService creates a new client each time and stopLocalService releases the current one.
 * Fixes are posted as an EventNoticeBean with code 12292 carrying longitude and latitude as
 * strings; failed fixes are only logged.
 */
package com.ixrizo.property.util;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.ixrizo.property.MApplication;
import com.ixrizo.property.common.bean.EventNoticeBean;
import com.ixrizo.property.common.bean.LocationBean;
import com.ixrizo.property.common.utils.EventBusUtil;
import com.jalsarex.rootlibs.utils.CToast;

public class LocationUtils {
    private AMapLocationClientOption mLocationOption = null;

    private static AMapLocationClient mLocationClient = null;

    /**
     * The holder class builds INSTANCE on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class LocationHolder {
        private static final LocationUtils INSTANCE = new LocationUtils();
    }


    public static LocationUtils getInstance() {
        return LocationHolder.INSTANCE;
    }


    /**
     * 启动定位
     */
    public void startLocalService() {
        mLocationClient = new AMapLocationClient(MApplication.getInstance());
        //初始化定位参数
        mLocationOption = getDefaultOption();
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        // With once-location off and a 2000 ms interval, this listener keeps firing until
        // stopLocalService runs.
        mLocationClient.setLocationListener((location) -> {
            if (null != location) {
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    LocationBean locationBean = new LocationBean();
                    locationBean.setLongitude(String.valueOf(location.getLongitude()));
                    locationBean.setLatitude(String.valueOf(location.getLatitude()));
                    EventBusUtil.post(new EventNoticeBean(12292, locationBean));
                } else {
                    // Failures only build a log text of code, info and detail; nothing is posted,
                    // so subscribers see successful fixes alone.
                    StringBuffer sb = new StringBuffer();
                    sb.append("定位失败" + "\n");
                    sb.append("错误码：" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail());
                    Log.i("location<<<failed", sb.toString());
                }

            } else {
                CToast.showShort(MApplication.getInstance(),"定位失败，loc is null");
            }
        });
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocalService() {
        // Does nothing when no client exists; afterwards both fields are null, so
        // startLocalService must run again for further updates.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient.stopLocation();
            mLocationClient = null;
            mLocationOption = null;
        }

    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static, so the protocol applies to every client, not just to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        return mOption;
    }
}
