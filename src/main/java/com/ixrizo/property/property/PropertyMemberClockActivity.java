/*
 * Attendance clock screen. On create it shows the logged-in user's name, roles and round avatar,
 * then starts location updates. Each location event with type id 12292 stores the position and
 * asks the presenter for the clock status there. The presenter answers through
 * propertyMemberClockSuc, which stores range, type and state, updates the labels and restarts a
 * one-second ticker on the clock button. Tapping that button submits the stored location and
 * status values. Location runs between onCreate or onRestart and onStop, and onDestroy removes the
 * ticker and the EventBus registration.
 */
package com.ixrizo.property.property;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.ixrizo.property.R;
import com.ixrizo.property.common.LeKaActivity;
import com.ixrizo.property.common.bean.EventNoticeBean;
import com.ixrizo.property.common.bean.LocationBean;
import com.ixrizo.property.common.utils.EventBusUtil;
import com.ixrizo.property.login.bean.UserInfoBean;
import com.ixrizo.property.login.manager.UserInfoManager;
import com.ixrizo.property.property.bean.StaffCardBean;
import com.ixrizo.property.property.presenter.impl.PropertyMemberClockPresenterImpl;
import com.ixrizo.property.property.view.PropertyMemberClockView;
import com.ixrizo.property.util.LocationUtils;
import com.jalsarex.rootlibs.image.CircleCornerTransform;
import com.jalsarex.rootlibs.image.GlideApp;
import com.jalsarex.rootlibs.utils.DisplayUtil;
import com.jalsarex.rootlibs.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyMemberClockActivity extends LeKaActivity<PropertyMemberClockView,PropertyMemberClockPresenterImpl> implements  PropertyMemberClockView{

    @BindView(R.id.iv_common_back)
    ImageView iv_common_back;

    @BindView(R.id.tv_staff_name)
    TextView tvStaffName;
    @BindView(R.id.tv_staff_describer)
    TextView tvStaffDescriber;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.iv_staff_head)
    ImageView ivStaffHead;
    @BindView(R.id.tv_staff_title)
    TextView tvStaffTitle;
    @BindView(R.id.tv_staff_content)
    TextView tvStaffContent;

    @BindView(R.id.tv_comment_title)
    TextView tv_comment_title;

    /**
     * A Handler built with no arguments binds to the looper of the constructing thread, which is
     * the main thread for an activity, so the ticker may touch views directly.
     */
    private Handler mHandler= new Handler();
    private String dateTime =null;
    private UserInfoBean userInfoBean = null;

    /**
     * Values from the last status response, echoed back unchanged on submit; all three stay null
     * until the first response arrives.
     */
    private String rangeType = null;
    private String type = null;
    private String state = null;

    /**
     * Fixed remark text sent as the content argument with every clock submission.
     */
    private String content = "备注";




    /**
     * Label shown above the time; it keeps its previous value when a response's state is none of
     * NORMAL, LATE or EARLY.
     */
    private String timeName=null;

    /**
     * Latest position from onEvent; the clock tap checks it for null before submitting.
     */
    LocationBean locationBean;



    /**
     * Self-reposting ticker. Each run formats the current time, for example "09:05:30", writes
     * timeName, "\n\r", then that time to the clock button, and schedules itself again 1000 ms
     * later. It keeps going until removeCallbacks(run) is called.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {

            /** 格式化时间 */
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            dateTime = simpleDateFormat.format(curDate);

            tvClock.setText(timeName+"\n\r"+dateTime);

            mHandler.postDelayed(run, 1000);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_comment_title.setText("物业员工打卡");
        // Registration is what lets onEvent receive location events; it is paired with the
        // unregister in onDestroy.
        EventBusUtil.register(this);
        userInfoBean = UserInfoManager.sharedInstance().getCurrentLoginUserInfo(activity);

        // With no logged-in user, the header views keep whatever the layout gives them.
        if (userInfoBean != null) {

            tvStaffTitle.setText(userInfoBean.getName());
            tvStaffContent.setText(userInfoBean.getRoleListids());
            GlideApp.with(activity)
                    .load(userInfoBean.getImageAddress())
                    .placeholder(R.mipmap.tx_img)
                    .apply(RequestOptions.bitmapTransform(new CircleCornerTransform(DisplayUtil.dp2px(activity,24))))
                    .into(ivStaffHead);

        }

        LocationUtils.getInstance().startLocalService();

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_staff_clock;
    }


    @OnClick({R.id.iv_common_back, R.id.tv_clock})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_common_back:

                finish();
                break;
            case R.id.tv_clock:

                // Without a received location, nothing is sent and the user only sees a toast.
                if(locationBean != null){

                    // Passes the stored latitude and longitude with the range, type and state from
                    // the last status response and the fixed remark.
                    presenter.propertyMemberClickData(locationBean.getLatitude(),locationBean.getLongitude(),rangeType,type,state,content);

                }else{

                    toast("定位信息为空");

                }


                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNoticeBean baseEventBean) {

        // location update event
        if(baseEventBean.getTypeId() == 12292){

            locationBean =baseEventBean.getLocationBean();
            presenter.propertyMemberClockData(locationBean.getLatitude(),locationBean.getLongitude());

        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here and restarting in onRestart keeps location running only while the screen
        // is visible.
        LocationUtils.getInstance().stopLocalService();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LocationUtils.getInstance().startLocalService();
    }

    @Override
    protected void onDestroy() {

        // Cleanup runs before super so the ticker and the event subscription cannot touch views
        // after destruction begins.
        LocationUtils.getInstance().stopLocalService();
        mHandler.removeCallbacks(run);
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void createPresenter() {

        presenter= new PropertyMemberClockPresenterImpl();

    }

    @Override
    public void propertyMemberClockSuc(StaffCardBean cardBean) {

        rangeType = cardBean.getRangeType();
        type = cardBean.getType();
        state = cardBean.getState();

        // Each equals check is guarded by isEmpty. A type other than UPPER or LOWER leaves the
        // title unchanged, and the same holds for state and rangeType below.
        if(!StringUtil.isEmpty(type) && type.equals("UPPER")){
            tvStaffName.setText("上班打卡");
        }else if(!StringUtil.isEmpty(type) && type.equals("LOWER")){
            tvStaffName.setText("下班打卡");
        }

        if(!StringUtil.isEmpty(state) && state.equals("NORMAL")){
            timeName = "正常打卡";
        }else if(!StringUtil.isEmpty(state) && state.equals("LATE")){
            timeName = "迟到打卡";
        }else if(!StringUtil.isEmpty(state) && state.equals("EARLY")){
            timeName = "早退打卡";
        }

        if(!StringUtil.isEmpty(rangeType) && rangeType.equals("WITHIN")){
            tvStaffDescriber.setText("当前定位在考勤范围内");
        }else if(!StringUtil.isEmpty(rangeType) && rangeType.equals("EXCEED")){
            tvStaffDescriber.setText("当前定位在超出考勤范围");
        }



        // This callback runs on every location event. Removing before posting keeps a single
        // ticker chain; without it, each response would add another chain and the clock text would
        // update several times per second.
        mHandler.removeCallbacks(run);
        mHandler.post(run);

    }
}
