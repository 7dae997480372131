/*
 * Stand-in for the ShadowHelper class of the cn.davidsu shadow library, written for this project from the app's
 * calls (not the library's code).
 */
package cn.davidsu.library;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

public final class ShadowHelper {

    /** Width of the shadow around the card, in dp. */
    private static final float SHADOW_DP = 2f;

    private ShadowHelper() {
    }

    /**
     * Makes the view's background a rounded card: a LayerDrawable whose bottom layer is a rounded rectangle of
     * the shadow colour (shifted by the offsets) and whose top layer is a rounded rectangle of the card colour,
     * inset by the shadow width. The view's padding is left as it is.
     */
    public static void setShadowBgForView(View view, ShadowConfig.Builder config) {
        int shadow = Math.round(SHADOW_DP * view.getResources().getDisplayMetrics().density);

        GradientDrawable shadowLayer = new GradientDrawable();
        shadowLayer.setColor(config.shadowColor);
        shadowLayer.setCornerRadius(config.radius + shadow);

        GradientDrawable card = new GradientDrawable();
        card.setColor(config.color);
        card.setCornerRadius(config.radius);

        LayerDrawable background = new LayerDrawable(new Drawable[]{shadowLayer, card});
        background.setLayerInset(0, Math.max(0, config.offsetX), Math.max(0, config.offsetY),
                Math.max(0, -config.offsetX), Math.max(0, -config.offsetY));
        background.setLayerInset(1, shadow, shadow, shadow, shadow);

        int left = view.getPaddingLeft();
        int top = view.getPaddingTop();
        int right = view.getPaddingRight();
        int bottom = view.getPaddingBottom();
        ViewCompat.setBackground(view, background);
        view.setPadding(left, top, right, bottom);
    }
}
