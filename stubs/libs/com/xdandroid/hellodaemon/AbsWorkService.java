package com.xdandroid.hellodaemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for HelloDaemon's keep-alive work service: a plain {@link Service} that, on every start
 * or bind, asks the subclass whether it should stop; if not, starts the work unless it is already
 * running. When the service should stop, the work is stopped and the service stops itself.
 */
public abstract class AbsWorkService extends Service {

    /** Whether {@link #startWork} has run and {@link #stopWork} has not since. */
    private boolean workStarted;

    /** True when the task is done and the service need not run any more. */
    public abstract Boolean shouldStopService(Intent intent, int flags, int startId);

    public abstract void startWork(Intent intent, int flags, int startId);

    public abstract void stopWork(Intent intent, int flags, int startId);

    /** Whether the work is running; null counts as not running. */
    public abstract Boolean isWorkRunning(Intent intent, int flags, int startId);

    /** The binder for {@link #onBind(Intent)}; {@code alwaysNull} is always null. */
    public abstract IBinder onBind(Intent intent, Void alwaysNull);

    /** Called when the service is destroyed or its task removed while the work was running. */
    public abstract void onServiceKilled(Intent rootIntent);

    /** Stops the work (if started) and the service, or starts the work if it is not running. */
    protected int onStart(Intent intent, int flags, int startId) {
        Boolean stop = shouldStopService(intent, flags, startId);
        if (stop != null && stop) {
            if (workStarted) {
                workStarted = false;
                stopWork(intent, flags, startId);
            }
            stopSelf();
            return START_NOT_STICKY;
        }
        Boolean running = isWorkRunning(intent, flags, startId);
        if (running == null || !running) {
            startWork(intent, flags, startId);
            workStarted = true;
        }
        return START_STICKY;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return onStart(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        onStart(intent, 0, 0);
        return onBind(intent, null);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        killed(rootIntent);
    }

    @Override
    public void onDestroy() {
        killed(null);
        super.onDestroy();
    }

    private void killed(Intent rootIntent) {
        if (workStarted) {
            workStarted = false;
            onServiceKilled(rootIntent);
        }
    }
}
