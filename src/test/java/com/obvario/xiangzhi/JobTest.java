/*
 * Base of the app's Robolectric tests. Each test gets the shared stub server reset in startServer,
 * drives activities through start, follow and the list helpers, and reads screens back with texts,
 * withText and toastText. Network and clock are tied together by two methods. settle alternates
 * between waiting on OkGo's OkHttp dispatcher and idling the paused main looper. wait moves the
 * looper's clock on one scheduled task at a time, with a settle after each step. Every helper that
 * starts or drives something ends in settle or wait, so a test can assert right after calling it.
 */
package com.obvario.xiangzhi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.AppPrefs;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Runs a job of the app under Robolectric against the backend replacement (stubs/server), seeded afresh. */
@RunWith(JobTest.Runner.class)
public abstract class JobTest {
    /** The envelope of a failed call, for server.answer. */
    protected static final String FAILED = "{\"success\":false,\"message\":\"服务器繁忙\",\"data\":null}";

    /**
     * Set in startServer before each test; tests override single paths on it with answer.
     */
    protected StubServer server;

    /** One record ({kind}Id, {kind}Name) as a page of two, as the paged list endpoints answer. */
    protected static String pageOfTwo(String kind, int id, String name) {
        // For example, pageOfTwo("course", 1, "X") gives data
        // {"pages":2,"records":[{"courseId":1,"courseName":"X"}]}, so a list sees one record and a
        // second page to ask for.
        return "{\"success\":true,\"message\":\"获取成功\",\"data\":{\"pages\":2,\"records\":[{\"" + kind + "Id\":" + id
                + ",\"" + kind + "Name\":\"" + name + "\"}]}}";
    }

    /** Robolectric, with the backend replacement kept outside its sandboxes: one server a JVM, whatever their settings. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> test) throws InitializationError {
            super(test);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // Starts from the configuration Robolectric would build for this method and only adds
            // the exclusion, so package stubserver is loaded by the ordinary class loader and its
            // static state is shared by every sandbox rather than rebuilt in each.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquirePackage("stubserver").build();
        }
    }

    @Before
    public void startServer() {
        server = StubServer.ensureStarted();
        // Reset before each test so the seed data is fresh, whatever earlier tests changed.
        server.reset();
    }

    /** Lets a test's HTTP calls answer before the next test starts, so that none hands its answer to another test. */
    @After
    public void finishCalls() {
        settle();
    }

    /**
     * Lets the app's HTTP calls answer and the main looper run what they hand back, until nothing is left.
     * The looper runs only once the calls have answered, as if the network took no time: run while they
     * are on their way, an animation moves the app's clock on with every run, so by how long they take.
     * A call that a run started can answer after that run last looked for work (an animation keeps it
     * going, a busy CPU holds the test up), so the looper runs once more whenever one answered since.
     */
    public static void settle() {
        // This is the client the app's OkGo calls use, so its dispatcher counts exactly the app's
        // asynchronous calls.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        AtomicInteger answered = new AtomicInteger();
        // The dispatcher calls this each time it runs out of calls, so a change in the count means
        // some call finished after the looper last ran. Setting it replaces any earlier callback,
        // so each settle counts only its own.
        calls.setIdleCallback(answered::incrementAndGet);
        int seen = 0;
        // A wall-clock cap of 15 seconds; when it runs out the method returns without error,
        // leaving any calls still pending.
        long end = System.currentTimeMillis() + 15000;
        // A first run lets the looper send whatever is already queued before the counts are read.
        main.idle();
        // Keeps going while calls are out or the count has moved since the last looper run. For
        // example, seen 0 and answered 1 means a call finished after that run, so one more run is
        // due.
        while ((calls.runningCallsCount() + calls.queuedCallsCount() > 0 || answered.get() != seen)
                && System.currentTimeMillis() < end) {
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) {
                try {
                    // Polls every 5 ms of real time while calls are out, leaving the looper alone
                    // meanwhile.
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    // Interruption becomes an unchecked exception, so callers need no throws
                    // clause.
                    throw new IllegalStateException(e);
                }
            }
            if (calls.runningCallsCount() + calls.queuedCallsCount() == 0) {
                // The count is recorded before the run, so a call that answers during this run
                // shows up as a change and forces another pass.
                seen = answered.get();
                main.idle();
            }
        }
    }

    /** Moves the app's clock on (timers, countdowns), letting HTTP calls answer on the way, at the time they were sent. */
    public static void wait(Duration time) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // The end is on the app's clock, not the wall clock: uptime 1000 with one second gives end
        // 2000.
        long end = SystemClock.uptimeMillis() + time.toMillis();
        settle();
        while (SystemClock.uptimeMillis() < end) {
            // A next time of zero is taken as nothing scheduled, so the clock goes straight to
            // end.
            long next = main.getNextScheduledTaskTime().toMillis();
            // Runs to the next task, capped at end and at least 1 ms ahead so an overdue task
            // cannot stall the loop. With uptime 1000 and end 2000: next 1300 gives 1300, next 900
            // gives 1001, next 2500 gives 2000.
            long to = next == 0 ? end : Math.min(end, Math.max(next, SystemClock.uptimeMillis() + 1));
            main.idleFor(Duration.ofMillis(to - SystemClock.uptimeMillis()));
            // Settling after each step lets calls a timer sent answer at the clock time they were
            // sent.
            settle();
        }
    }

    /** Starts the activity that the given one asked for last, as the system would. */
    public static Activity follow(Activity from) {
        // Robolectric's shadow hands out each started intent once, so repeated calls walk through
        // them in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        // Built from the recorded intent itself so its extras reach the new activity; setup runs
        // it through create, start and resume.
        Activity activity = Robolectric.buildActivity(classOf(next), next).setup().get();
        settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Only explicit intents work here, since the class comes from the intent's component.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup brings the activity to resumed, then settle lets its first loads answer before the
        // test looks.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Pulls a list's refresh layout up for its next page once it has come to rest, and lets the page answer. */
    public static void loadMore(RefreshLayout layout) {
        // Waits up to 100 steps of 100 ms of app time, 10 seconds in all, for a running refresh or
        // load to end, so the next load starts from rest.
        for (int i = 0; i < 100 && layout.getState() != RefreshState.None; i++) {
            wait(Duration.ofMillis(100));
        }
        // autoLoadMore reports false when it could not begin, and the test then fails with the
        // state the layout was in.
        if (!layout.autoLoadMore()) {
            throw new AssertionError("the list does not load more, in state " + layout.getState());
        }
        // One second of app time covers the footer and the page call.
        wait(Duration.ofSeconds(1));
    }

    /** Scrolls a paged list to its end, pulls it down (its parent refresh layout) and scrolls to its end again. */
    public static void pageAfterPullDown(RecyclerView list) {
        // The cast below needs the list to sit directly in a refresh layout.
        scrollToEnd(list);
        ((RefreshLayout) list.getParent()).autoRefresh();
        wait(Duration.ofSeconds(1));
        scrollToEnd(list);
    }

    private static void scrollToEnd(RecyclerView list) {
        // rows starts at -1 so the loop runs at least once, and it stops when a scroll and a 100
        // ms wait add no rows. For example, 10 rows scroll to 9 and a page arrives making 20;
        // scrolling to 19 leaves 20, so the loop stops.
        for (int rows = -1; rows != list.getAdapter().getItemCount(); ) {
            rows = list.getAdapter().getItemCount();
            list.scrollToPosition(rows - 1);
            wait(Duration.ofMillis(100));
        }
    }

    /** The texts that show on the screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The first view under root that shows exactly this text, or null. */
    public static View withText(View root, String text) {
        // Unlike texts, this does not check visibility, so it also finds hidden views. The search
        // is depth-first in child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, so blank labels don't pad the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Posts json to the backend replacement, with the token if one is given; the answer. */
    public static String post(String path, String json, String token) throws Exception {
        // Runs synchronously on the test thread through the app's own OkHttp client.
        Request.Builder request = new Request.Builder().url("http://api.example" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("token", token);
        }
        // Returns the body whatever the status or success flag; callers parse it.
        return OkGo.getInstance().getOkHttpClient().newCall(request.build()).execute().body().string();
    }

    /** Logs in through the given login endpoint and keeps what the login screens keep; the user's token. */
    public static String logIn(String path, String json) throws Exception {
        // data holds the user, token included; a login answered with null data throws here.
        JsonObject user = JsonParser.parseString(post(path, json, null)).getAsJsonObject().getAsJsonObject("data");
        Context app = ThisApplication.getInstance();
        AppPrefs.setToken(app, user.get("token").getAsString());
        AppPrefs.setUserInfo(app, user.toString());
        // Called after both prefs are written, as the login screens keep them.
        ThisApplication.getInstance().onLogin();
        return user.get("token").getAsString();
    }

    /** Logs in as the seed user 13800000001 and keeps what the login screens keep; the user's token. */
    public static String logInAsSeedUser() throws Exception {
        return logIn("/api/login/mobile/password", "{\"mobile\":\"13800000001\",\"password\":\"123456\"}");
    }

    /** The text of the latest toast (the app's toasts show it in their own view). */
    public static String toastText() {
        // The cast expects the toast's own custom view, so it fails when no toast was shown or the
        // toast lacks that layout.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastContent)).getText().toString();
    }
}
