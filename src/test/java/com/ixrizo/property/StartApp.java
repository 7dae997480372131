package com.ixrizo.property;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start (README "Start"): runs the manifest's launcher activity under Robolectric against the server
 * stand-in, prints the texts its first screen shows once the ads have arrived, and writes the window as a PNG
 * to target/start.png. Not part of the test run (the name matches no test pattern); run it with
 * mvn -B -q test -Dtest=StartApp
 * The PNG needs Robolectric's native graphics, which the pom turns on for this run where Robolectric has its
 * library (Linux x86_64); elsewhere only the texts are printed.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        final Activity activity = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch).setup().get();
        final RecyclerView ads = activity.findViewById(R.id.rv);
        waitUntil(() -> ads.getChildCount() > 0 && ((ImageView) ads.getChildAt(0).findViewById(R.id.img_home)).getDrawable() != null);
        settle(500);

        View window = activity.getWindow().getDecorView();
        System.out.println("Started " + launcher.getName() + " against the server stand-in at " + server.baseUrl());
        System.out.println("Texts on the first screen:");
        printTexts(window);
        System.out.println("Ads listed: " + ads.getAdapter().getItemCount());

        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("No PNG: Robolectric's native graphics are not available on this machine");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window drawn to " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
