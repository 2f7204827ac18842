/*
 * Keeps a process-wide list of activities in one static instance and prunes finished ones on each
 * add. exitApp finishes the listed activities, empties the list and kills the current process.
 */
package com.miverio.tools.utils;

import android.app.Activity;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录加入的 Activity，退出应用时一并关闭
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /**
     * 同一个 Activity 只记录一次，已经结束或已销毁的会被移除
     */
    public void addActivity(Activity activity) {
        // Walking backwards lets entries be removed without skipping the next index.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing() || activities.get(i).isDestroyed()) {
                activities.remove(i);
            }
        }
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 关闭记录的 Activity 并结束应用进程
     */
    public void exitApp() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        Process.killProcess(Process.myPid());
    }
}
