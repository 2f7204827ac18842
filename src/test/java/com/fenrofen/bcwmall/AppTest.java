package com.fenrofen.bcwmall;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.fenrofen.bcwmall.config.Constants;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.utils.Cookie;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Runs the app under Robolectric against the backend stand-in, one backend per test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        backend = Backend.start(0);
        // no flash-sale session runs unless a test runs one, so goods cost their normal prices at any hour
        for (int session = 1; session <= 3; session++) {
            backend.spikeTime(session, 60 * session, 60 * session + 60);
        }
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * The server setting (HostToolsPop's keys) pointed at the stand-in, as App reads it at start.
     */
    @Before
    public void pointAppAtBackend() {
        String root = "http://localhost:" + backend.port() + "/";
        App.mSharePref.putSharePrefString("env_php_url", root + "php/");
        App.mSharePref.putSharePrefString("env_java_url", root + "java/");
        Constants.ENVP = root + "php/";
        Constants.ENVJ = root + "java/";
        // the image upload host too; the upload manager, made once per process, reads it anew
        App.mSharePref.putSharePrefString("qiniu_up_host", "localhost:" + backend.port() + "/qiniu");
        ReflectionHelpers.setStaticField(com.fenrofen.bcwmall.widget.manager.QiniuUploadManager.class, "instance", null);
    }

    /**
     * What a new process starts with: no user in memory, and taps not held back by a ButterKnife
     * debounce whose re-enabling message the last test's looper reset dropped.
     */
    @Before
    public void freshProcessState() throws ClassNotFoundException {
        Cookie.getInstance().set(null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // no subscriber of the screens that earlier tests left open
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // ARouter, started once per JVM, keeps the first test's application to start routed screens from
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        // Glide, made once per process, keeps the first test's cache directory and components
        com.bumptech.glide.Glide.tearDown();
    }

    /**
     * No reply to this test's requests reaches the next test: Robolectric runs what the backend's
     * late replies post to the main looper while it sets the next test up, before it has an
     * application, so a reply that binds rows there fails that test.
     */
    @After
    public void dropLateReplies() {
        for (RequestQueue queue : requestQueues()) {
            queue.cancelAll(request -> true);
        }
    }

    /** The app's Volley queues made so far: the older screens' operators share one, the newer ones another. */
    private static List<RequestQueue> requestQueues() {
        List<RequestQueue> queues = new ArrayList<>();
        BaseOperator.OperateManager manager = ReflectionHelpers.getStaticField(BaseOperator.OperateManager.class, "manager");
        if (manager != null) {
            queues.add(ReflectionHelpers.getField(manager, "queue"));
        }
        RequestQueue queue = ReflectionHelpers.getStaticField(com.fenrofen.bcwmall.api.BaseOperator.class, "queue");
        if (queue != null) {
            queues.add(queue);
        }
        return queues;
    }

    /** The URLs of the requests that the app's queues hold, sent and not yet answered. */
    protected static List<String> requestsInFlight() {
        List<String> inFlight = new ArrayList<>();
        for (RequestQueue queue : requestQueues()) {
            Set<Request<?>> current = ReflectionHelpers.getField(queue, "mCurrentRequests");
            synchronized (current) {
                current.forEach(request -> inFlight.add(request.getUrl()));
            }
        }
        return inFlight;
    }

    /**
     * Logs the user in as the login screen would leave it: the token of a backend session.
     */
    protected void loginAs(String mobile) {
        App.mSharePref.putSharePrefString("token", backend.login(mobile));
    }

    /**
     * Starts the activity that the manifest names as the launcher.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startLauncher() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<T> launcher = (Class<T>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    /**
     * The next activity the app started (after a click, a route or a link), created and shown.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startedActivity() throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil("a started activity", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Class<T> target = (Class<T>) Class.forName(next[0].getComponent().getClassName());
        return Robolectric.buildActivity(target, next[0]).setup().get();
    }

    /**
     * Runs the main looper until the condition holds (the backend answers on other threads).
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() >= end) {
                fail("timed out waiting for " + what + " (last toast: " + ShadowToast.getTextOfLatestToast() + "; requests in flight: " + requestsInFlight() + ")");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * What the WebView shows of the page it last loaded: Robolectric's WebView fetches nothing, so
     * the page is fetched here and its title handed to the WebView's chrome client, as the engine
     * does. Returns the page's HTML.
     */
    protected static String loadPage(android.webkit.WebView webView) throws java.io.IOException {
        String url = shadowOf(webView).getLastLoadedUrl();
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = connection.getInputStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            java.util.regex.Matcher title = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(html);
            if (title.find() && shadowOf(webView).getWebChromeClient() != null) {
                shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, title.group(1));
            }
            return html;
        }
    }

    /**
     * The texts of the shown text views under root, in layout order.
     */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * The view with this id in the newest window that has one shown (a pop, a dialog or a screen):
     * another window, e.g. the update pop that the main screen opens when the backend answers, may
     * open after the one a test looks for.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T inWindows(int id) {
        List<View> windows = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (int i = windows.size() - 1; i >= 0; i--) {
            View view = windows.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return (T) view;
            }
        }
        throw new AssertionError("no window shows " + RuntimeEnvironment.getApplication().getResources().getResourceName(id));
    }

    /** Runs what the main looper has posted. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap between two runs of the main looper (ButterKnife takes the next tap only after the last one's run). */
    protected static void tap(View view) {
        idle();
        view.performClick();
        idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps the text shown under root: the nearest view from it upwards that takes clicks.
     */
    public static void tap(View root, String text) {
        View view = shownText(root, text);
        assertTrue("no " + text + " shown", view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View shownText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The screen that a row of the "me" tab (ProfileFragment) starts, from the launcher.
     */
    protected <T extends Activity> T fromProfile(int row) throws Exception {
        Activity main = startLauncher();
        main.findViewById(R.id.ll_profile).performClick();
        waitUntil("me page", () -> main.findViewById(row) != null && main.findViewById(row).isShown());
        main.findViewById(row).performClick();
        return startedActivity();
    }

    /**
     * The screen that a link of the home page's modules (the backend's seed data) starts, tapped
     * by the text it shows, in the given launcher activity.
     */
    protected <T extends Activity> T fromHome(Activity main, String link) throws Exception {
        View modules = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("mall_fragment").getView().findViewById(R.id.rc_list);
        waitUntil("home link " + link, () -> modules.isShown() && visibleTexts(modules).contains(link));
        tap(modules, link);
        return startedActivity();
    }

    /**
     * Taps the tab at index of a screen's tab bar (R.id.sliding_tab) and returns the texts of the
     * page it shows in the pager, once they hold the given text.
     */
    protected static List<String> tabPage(Activity screen, int pager, int index, String shows) {
        View tabs = screen.findViewById(R.id.sliding_tab);
        tap(tabs, visibleTexts(tabs).get(index));
        androidx.viewpager.widget.ViewPager pages = screen.findViewById(pager);
        assertTrue("page " + index + " selected", pages.getCurrentItem() == index);
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(index).getView();
        waitUntil("page " + index + " showing " + shows, () -> visibleTexts(page).contains(shows));
        return visibleTexts(page);
    }

    /**
     * The row (child) of a list or of a layout of rows that shows the text.
     */
    protected static View rowShowing(View list, String text) {
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (visibleTexts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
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
