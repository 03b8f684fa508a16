package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;

import com.quavifen.caidao.MainFragmentActivity;

import config.Service.LocationService;
import operation.GetIndexData;
import operation.OkGoFinishListener;
import operation.ResultBean.LoginBean;
import tool.UserInfoManager;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import server.AppServer;

/**
 * The host's part of running the app under Robolectric (tests and the start command): starts the
 * server replacement and points the app at it, binds LocationService for whoever asks as Android
 * would, and lets the main thread run until an answer from the server has arrived.
 */
public final class AppHost {
    private static AppServer server;

    private AppHost() {
    }

    /** Starts the server replacement once per JVM; server.base points the OkGo replacement at it. */
    public static synchronized AppServer server() {
        if (server == null) {
            server = AppServer.start();
            System.setProperty("server.base", server.baseUrl());
        }
        return server;
    }

    /** A fresh server state, e.g. for tests that change users or orders. */
    public static synchronized AppServer restartServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
        return server();
    }

    /**
     * Binds LocationService as Android would; its fix comes a moment after the bind. As on a
     * device, unbinding does not call onServiceDisconnected.
     */
    public static void bindLocationService() {
        System.setProperty("location.delayMs", System.getProperty("location.delayMs", "200"));
        Application app = RuntimeEnvironment.getApplication();
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, LocationService.class), service.onBind(new Intent()));
    }

    /** Runs the main looper (advancing its clock) until the condition holds; fails after 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 10 s");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending requests finish: runs the main thread for the given real time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Signs in through the app's own login call and keeps the user as LoginFragment does, for
     * runs that start signed in. Null when the server refuses.
     */
    public static LoginBean.DataBean logIn(String mobile, String password) {
        server();
        final LoginBean[] answer = new LoginBean[1];
        Application app = RuntimeEnvironment.getApplication();
        new GetIndexData(app).Login(mobile, password, new OkGoFinishListener() {
            @Override
            public void onSuccess(Object bean) {
                answer[0] = (LoginBean) bean;
            }
        });
        waitFor(() -> answer[0] != null);
        if (answer[0].getErrcode() != 1) {
            return null;
        }
        new UserInfoManager<LoginBean.DataBean>(app).saveUserInfo(answer[0].getData());
        MainFragmentActivity.user = answer[0].getData();
        return answer[0].getData();
    }
}
