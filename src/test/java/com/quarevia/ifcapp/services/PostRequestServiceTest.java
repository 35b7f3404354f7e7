/*
 * Checks the device ping that PostRequestService posts to the stub server. The service is run from
 * the intent the application queued, and its first post's JSON fields are compared with the app's
 * own values. The private java.util.Timer is then pushed forward through reflection to trigger the
 * repeat post. Memory-trim callbacks show that a stop is asked for only after an activity has
 * paused, and destroying the service ends the posts.
 */
package com.quarevia.ifcapp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.quarevia.ifcapp.BuildConfig;
import com.quarevia.ifcapp.R;
import com.quarevia.ifcapp.activity.MainActivity;
import com.quarevia.ifcapp.managers.analytics.GenerateUUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.Timer;
import java.util.TimerTask;

import stubserver.AppHost;
import stubserver.StubServer;
import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class PostRequestServiceTest {

    private static final long FIFTEEN_MINUTES = 15 * 60 * 1000;

    @Test
    public void startPostsTheDeviceEvery15MinutesUntilATrimAfterAPause() throws Exception {
        StubServer server = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Gives the device a known Android ID, so the DEVICE_ID field of the post can be compared
        // with it below.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Pings are counted from this point, so any the server already holds are left out of the
        // checks.
        int before = server.pings().size();

        // IFCApplication.onCreate asked for the service; the host only records that, so it is run
        // here as Android would run it.
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<PostRequestService> service =
                Robolectric.buildService(PostRequestService.class, started).create().startCommand(0, 1);
        // Exactly one new ping must arrive from the first start command.
        assertTrue(AppHost.waitFor(() -> server.pings().size() == before + 1, 10000));
        JSONObject ping = new JSONObject(server.pings().get(before));
        assertEquals(GenerateUUID.getInstance().getUUID(), ping.getString("GA_UID"));
        assertEquals(app.getString(R.string.post_request_app_name), ping.getString("YOUR_APP_NAME"));
        assertEquals(BuildConfig.VERSION_NAME, ping.getString("YOUR_APP_VERSION"));
        assertEquals(Build.BRAND + " " + Build.MODEL, ping.getString("YOUR_DEVICE"));
        assertEquals("Android " + Build.VERSION.RELEASE, ping.getString("OPERATING_SYSTEM"));
        assertEquals(app.getString(R.string.post_request_app_business_name), ping.getString("BUSINESS_NAME"));
        assertEquals("9774d56d682e549c", ping.getString("DEVICE_ID"));

        // Once per process: a further start command adds no post and no second timer.
        service.startCommand(0, 2);
        // The timer is read from the service's private field by reflection, so the test can move
        // its clock on.
        Timer timer = timerOf(service.get());
        pass(timer, FIFTEEN_MINUTES);
        assertTrue(AppHost.waitFor(() -> server.pings().size() == before + 2, 10000));
        // The repeat post after 15 minutes must carry the same body as the first post.
        assertEquals(server.pings().get(before), server.pings().get(before + 1));
        // A second timer, or a post from the second start command, would show up here as a third
        // ping within the 1 s wait.
        assertFalse(AppHost.waitFor(() -> server.pings().size() > before + 2, 1000));

        // A trim stops the service only once an activity has paused.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // Before any activity has paused, the trim must not stop the service.
        assertNull(shadowOf(app).getNextStoppedService());
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(started.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        service.destroy();
        // After destroy, moving the clock on another 15 minutes must bring no further post.
        pass(timer, FIFTEEN_MINUTES);
        assertFalse(AppHost.waitFor(() -> server.pings().size() > before + 2, 1000));
    }

    private static Timer timerOf(PostRequestService service) throws Exception {
        Field timer = PostRequestService.class.getDeclaredField("timer");
        timer.setAccessible(true);
        return (Timer) timer.get(service);
    }

    /**
     * Moves the timer's clock on: java.util.Timer waits on the JVM's own clock, which the host
     * cannot move, so each queued task's next run is brought forward by the given time and the
     * timer's thread is woken (JDK 17's Timer/TaskQueue/TimerTask fields).
     */
    private static void pass(Timer timer, long ms) throws Exception {
        Field field = Unsafe.class.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Unsafe unsafe = (Unsafe) field.get(null);
        // Under JDK 17's module rules, setAccessible on java.util's private fields is refused.
        // Unsafe field offsets are used instead to read Timer.queue and
        // TimerTask.nextExecutionTime.
        Object queue = unsafe.getObject(timer, unsafe.objectFieldOffset(Timer.class.getDeclaredField("queue")));
        long next = unsafe.objectFieldOffset(TimerTask.class.getDeclaredField("nextExecutionTime"));
        // The timer thread waits on this same monitor. Holding it keeps the edits from racing that
        // thread, and notify may only be called while holding it.
        synchronized (queue) {
            TimerTask[] tasks = (TimerTask[]) unsafe.getObject(queue, unsafe.objectFieldOffset(queue.getClass().getDeclaredField("queue")));
            int size = unsafe.getInt(queue, unsafe.objectFieldOffset(queue.getClass().getDeclaredField("size")));
            // The JDK's TaskQueue is a heap that starts at slot 1 and leaves slot 0 unused, so
            // tasks sit in slots 1 to size. Subtracting the same amount from every task keeps the
            // heap's order. For example, a task due 15 minutes from now becomes due now.
            for (int i = 1; i <= size; i++) {
                unsafe.putLong(tasks[i], next, unsafe.getLong(tasks[i], next) - ms);
            }
            // Wakes the timer thread from its timed wait, so it rechecks the head task and runs it
            // now that it is due.
            queue.notify();
        }
    }
}
