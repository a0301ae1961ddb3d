/*
 * Walks the app from its launcher activity to Home_Main against a local ParkingServer and saves a
 * picture of each screen it passes. The loop in start() builds one activity at a time, idles the
 * main looper until that activity starts another, and then builds the next one from that intent.
 * write() lays out and draws the current window into a PNG and returns the next picture number, so
 * the file names keep the order the screens were reached in. The walk stops after 15 seconds in
 * all, after 5 seconds on one screen with nothing started, or at Home_Main, whose picture is taken
 * last.
 */
package com.example.litiantc_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.litiantc_android.server.ParkingServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The README's start: the host's part. Starts the server stand-in, then the launcher activity
 * `start` under Robolectric, follows each activity it starts until Home_Main, and writes a PNG of
 * every screen reached to target/screens/. Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

    @Test
    public void start() throws Exception {
        ParkingServer server = ParkingServer.start();
        // The server serves lunbo1.png to lunbo3.png, filled from these three drawables in order.
        String[] images = {"map_bsw_ico", "map_bsw2_ico", "select_true"};
        for (int i = 1; i <= 3; i++) {
            server.files.put("lunbo" + i + ".png",
                    Files.readAllBytes(new File("src/main/res/drawable/" + images[i - 1] + ".png").toPath()));
        }
        File screens = new File("target/screens");
        screens.mkdirs();
        Activity activity = Robolectric.buildActivity(start.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        int shot = 1;
        // 15 seconds for the whole walk, so a screen that loops back cannot keep it going.
        long end = System.currentTimeMillis() + 15000;
        while (!(activity instanceof Home_Main) && System.currentTimeMillis() < end) {
            shot = write(activity, screens, shot);
            Intent next = null;
            // Each screen gets up to 5 seconds to start the next one.
            long wait = System.currentTimeMillis() + 5000;
            while (next == null && System.currentTimeMillis() < wait) {
                // Idling first runs posted work and timers, which is where a screen starts its
                // next activity.
                shadowOf(Looper.getMainLooper()).idle();
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null && activity instanceof Welcome) {
                    // The guide waits for its last page's button, as a person would press it.
                    ((Welcome) activity).enterButton.performClick();
                }
                Thread.sleep(50);
            }
            // Nothing started in time: the walk ends at this screen, and its picture is taken
            // after the wait below.
            if (next == null) {
                break;
            }
            // The class name in the intent picks the activity to build, and the intent goes with
            // it, so extras pass along as the app set them.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        // The carousel's images arrive from the server in the background.
        for (long wait = System.currentTimeMillis() + 6000; System.currentTimeMillis() < wait;) {
            // Both idling the looper and sleeping are needed: the images come in on other threads
            // and land through the main looper.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        write(activity, screens, shot);
        server.stop();
    }

    private static int write(Activity activity, File folder, int shot) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // A window not laid out yet has width 0, so 1080 × 1920 is used instead.
        int width = decor.getWidth() > 0 ? decor.getWidth() : 1080;
        int height = decor.getHeight() > 0 ? decor.getHeight() : 1920;
        if (decor.getWidth() == 0) {
            // Measuring and laying out at that exact size gives the views a size to draw at.
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A first frame starts the views' fade-ins; the picture is the frame after them.
        decor.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Clears the first frame to transparent, so the picture holds only the second draw.
        bitmap.eraseColor(0);
        decor.draw(new Canvas(bitmap));
        // For example, "1-start.png" for the first screen.
        File file = new File(folder, shot + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
        return shot + 1;
    }
}
