/*
 * Gives a view a drawn background of bgColor with a shadow of shadowColor through ShadowHelper.
 * Corners round by 6 dp converted to pixels for mContext's display, and both offsets are zero, so
 * the shadow sits evenly around the view.
 */
package com.ixrizo.property.util;

import android.content.Context;
import android.view.View;

import cn.davidsu.library.ShadowConfig;
import cn.davidsu.library.ShadowHelper;

import com.jalsarex.rootlibs.utils.DisplayUtil;

public class ShadowUtil {
    public static void setShadowBg(Context mContext, int bgColor, int shadowColor, View view) {
        ShadowHelper.setShadowBgForView(view, new ShadowConfig
                .Builder()
                .setColor(bgColor)//背景颜色
                .setShadowColor(shadowColor)//阴影颜色
                .setRadius(DisplayUtil.dp2px(mContext, 6))//圆角大小
                .setOffsetX(0)//水平偏移
                .setOffsetY(0));//垂直偏移
    }
}
