package com.sellerel.android.webcamapplication;

import static org.robolectric.Shadows.shadowOf;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import localserver.LocalServers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (not a test; surefire runs it only when named with -Dtest=StartApp): starts
 * the local stand-in server, launches the manifest's launcher activity in Robolectric, advances the
 * main looper, follows each started activity and prints each screen reached with its visible
 * texts, writing a PNG of it to target/screens where native graphics work. The launcher is started
 * -Dstartapp.launches times (default 2) in one process, so the preferences of one launch are there
 * for the next: the first launch ends on the language screen, the second on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private int screens;

    @Test
    public void start() throws Exception {
        System.out.println("Local server: " + LocalServers.pointAppAtLocalServer());
        Context context = RuntimeEnvironment.getApplication();
        int launches = Integer.getInteger("startapp.launches", 2);
        for (int launch = 1; launch <= launches; launch++) {
            System.out.println("\n######## Launch " + launch);
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            follow(intent);
        }
    }

    private void follow(Intent intent) throws Exception {
        for (int step = 0; intent != null && step < 10; step++) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            Activity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            print(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            intent = shadowOf(activity).getNextStartedActivity();
            if (activity.isFinishing()) {
                controller.pause().stop().destroy();
            }
        }
    }

    private void print(Activity activity) {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName()
                + " (locale " + activity.getResources().getConfiguration().getLocales().get(0) + ")");
        for (String text : texts) {
            System.out.println("   " + text);
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, String.format("%02d-%s.png", ++screens, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   [" + file + "]");
        } catch (Throwable unsupported) {
            // no native graphics here: the texts above are the screen
        }
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
