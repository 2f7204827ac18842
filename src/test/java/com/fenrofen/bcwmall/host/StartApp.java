package com.fenrofen.bcwmall.host;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;

import org.junit.Test;

/**
 * The README's start command: starts the backend stand-in, then the app from its launcher, and
 * prints the texts that the first screen shows once the backend has answered. Not a test: surefire
 * runs it only when named (-Dtest=StartApp).
 */
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity activity = startLauncher();
        RecyclerView modules = activity.findViewById(R.id.rc_list);
        waitUntil("the home screen's data", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
    }
}
