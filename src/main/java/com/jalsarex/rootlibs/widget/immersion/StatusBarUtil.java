/*
 * Styles an activity's status bar. On Lollipop and later it lets the window draw the bar
 * background and sets it to transparent or a fixed resource color; on Marshmallow and later it
 * also toggles the light-status-bar flag for dark icons. Earlier versions and a null activity are
 * left alone.
 */
package com.jalsarex.rootlibs.widget.immersion;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalsarex.rootlibs.R;

/**
 * 状态栏样式
 */
public class StatusBarUtil {

    /**
     * @param isTranslucent 透明状态栏（否则为标题栏颜色）
     * @param isDarkText    深色状态栏文字（API 23+）
     */
    public static void setStatusBar(Activity activity, boolean isTranslucent, boolean isDarkText) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag has to be cleared, or the color set below would not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(isTranslucent ? Color.TRANSPARENT : ContextCompat.getColor(activity, R.color.common_title_gradient_start));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (isDarkText) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                // Only this bit is cleared, so other system UI flags already on the decor view are
                // kept.
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
