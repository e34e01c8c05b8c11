/*
 * Base for the module's Robolectric tests. The static block starts a local ApiServer on
 * stubs/data.json and points school.api.url at it before any test runs. The helpers start
 * MainActivity on a zone and tab, wait for answers from other threads while draining the main
 * looper, and read the intents the app starts. resetRouter tears ARouter down after each test so
 * the next test's init starts afresh.
 */
package com.renvenia.module_main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renvenia.common.utils.Preferences;
import com.renvenia.module_main.view.MainActivity;

import education.main.api.MainRepository;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.ApiServer;

/**
 * The app in Robolectric against the stand-in server with stubs/data.json, unless school.api.url
 * names another server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    static {
        try {
            // A property set from outside skips the local server, so the same tests run against
            // that server instead.
            if (System.getProperty("school.api.url") == null) {
                // Port 0 asks for any free port; the bound address then tells which one was given.
                int port = ApiServer.start(0, "stubs/data.json").getAddress().getPort();
                System.setProperty("school.api.url", "http://127.0.0.1:" + port);
            }
        } catch (Exception e) {
            // Rethrowing unchecked makes a failed start fail the class's initialisation instead of
            // leaving the property unset.
            throw new IllegalStateException(e);
        }
    }

    @After
    public void resetRouter() {
        // ARouter's destroy only takes effect in debug mode, so debug is switched on first.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /**
     * Runs the main looper until done: answers come from other threads.
     */
    static void until(BooleanSupplier done) throws InterruptedException {
        // 800 tries of 25 ms give an answer about 20 seconds before the assertion fails the test.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(i < 800);
            Thread.sleep(25);
            // idle runs the tasks other threads have posted to the main looper, such as observer
            // callbacks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static ActivityController<MainActivity> start(String zone, int tab) {
        // The zone is stored before the activity is built, so the activity starts on that zone.
        new Preferences(RuntimeEnvironment.getApplication()).setSubjectType(zone);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("currentItem", tab);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static Fragment shown(ActivityController<MainActivity> main) {
        // The fragment shown is the one placed in the activity's content container.
        return main.get().getFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * A repository whose server is down.
     */
    static MainRepository unreachable() {
        String server = System.getProperty("school.api.url");
        // Port 1 on the local host is expected to refuse connections; the repository takes the
        // address while it is constructed.
        System.setProperty("school.api.url", "http://127.0.0.1:1");
        MainRepository repository = new MainRepository();
        // Restoring the property right away keeps repositories made later on the working server.
        System.setProperty("school.api.url", server);
        return repository;
    }

    static Intent nextStarted() {
        // Each call pops the next started intent, giving null once none are left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
