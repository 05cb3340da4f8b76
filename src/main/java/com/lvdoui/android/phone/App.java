package com.lvdoui.android.phone;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.orhanobut.hawk.Hawk;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class App extends Application {
    public static App instance;

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    private static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
    }

    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    // Hands a result from background work back to the main thread.
    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
