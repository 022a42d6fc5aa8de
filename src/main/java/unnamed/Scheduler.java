/*
 * Runs tasks on workers that each implement only delayed scheduling, and builds immediate and
 * periodic scheduling on top of it. The direct methods create a fresh worker per task and wrap the
 * task so that finishing or failing disposes that worker. Periodic work uses a task that
 * reschedules itself after each run at a fixed rate anchored to its first run time. A system
 * property switches the clock between wall time and nanoTime, and a drift tolerance read once at
 * class load decides when a periodic schedule is re-anchored.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

public abstract class Scheduler {
    public static final long clockDriftNanos;
    public static boolean useNanoTime = Boolean.getBoolean("rx2.scheduler.use-nanotime");

    public abstract Worker createWorker();

    static {
        // The tolerance property is given in minutes, defaults to 15, and is stored in
        // nanoseconds.
        Long l = Long.getLong("rx2.scheduler.drift-tolerance", 15);
        clockDriftNanos = TimeUnit.MINUTES.toNanos(l.longValue());
    }

    public static long now(TimeUnit timeUnit) {
        // With useNanoTime false the value is wall-clock time, which can jump; PeriodicTask
        // compares its readings against clockDriftNanos to handle that.
        if (!useNanoTime) {
            return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
        return timeUnit.convert(System.nanoTime(), TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDirect(Runnable runnable) {
        return scheduleDirectDelayed(runnable, 0, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDirectDelayed(Runnable runnable, long delay, TimeUnit timeUnit) {
        Worker createWorker = createWorker();
        // The worker serves only this task: ScheduledRunnable disposes it once the task finishes,
        // and the returned handle cancels the task by disposing the worker.
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(RxJavaPlugins.onSchedule(runnable), createWorker);
        createWorker.scheduleDelayed(scheduledRunnable, delay, timeUnit);
        return scheduledRunnable;
    }

    public Disposable schedulePeriodicallyDirect(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        Worker createWorker = createWorker();
        Runnable onSchedule = RxJavaPlugins.onSchedule(runnable);
        PeriodicRunnable periodicRunnable = new PeriodicRunnable(onSchedule, createWorker);
        Disposable schedulePeriodically = createWorker.schedulePeriodically(periodicRunnable, initialDelay, period, timeUnit);
        // EmptyDisposable.INSTANCE means the worker refused the task, so it is passed back in
        // place of the wrapper.
        if (schedulePeriodically == EmptyDisposable.INSTANCE) {
            return schedulePeriodically;
        }
        return periodicRunnable;
    }

    public static final class PeriodicRunnable implements Disposable, Runnable {
        public volatile boolean disposed;
        public final Runnable delegate;
        public final Worker worker;

        public PeriodicRunnable(Runnable runnable, Worker worker) {
            this.delegate = runnable;
            this.worker = worker;
        }

        @Override
        public void run() {
            if (!this.disposed) {
                try {
                    this.delegate.run();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    this.worker.dispose();
                    throw ExceptionHelper.wrapOrThrow(th);
                }
            }
        }

        @Override
        public void dispose() {
            this.disposed = true;
            this.worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    public static final class ScheduledRunnable implements Disposable, Runnable {
        /**
         * Holds the thread currently executing run(), and null otherwise, so dispose() can tell a
         * call from inside the task apart from one made elsewhere.
         */
        public Thread runner;
        public final Runnable runnable;
        public final Worker worker;

        public ScheduledRunnable(Runnable runnable, Worker worker) {
            this.runnable = runnable;
            this.worker = worker;
        }

        @Override
        public void run() {
            this.runner = Thread.currentThread();
            try {
                this.runnable.run();
            } finally {
                // Disposing in finally releases the single-use worker whether the task returned or
                // threw.
                dispose();
                this.runner = null;
            }
        }

        @Override
        public void dispose() {
            if (this.runner == Thread.currentThread()) {
                Worker worker = this.worker;
                if (worker instanceof InterruptibleWorker) {
                    ((InterruptibleWorker) worker).shutdown();
                    return;
                }
            }
            this.worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.worker.isDisposed();
        }
    }

    public static abstract class Worker implements Disposable {

        /**
         * Runs the task, then schedules itself again unless the shared disposable was disposed.
         * executionCount counts reschedules and nextTimeNanos is the anchor, so the k-th
         * reschedule targets nextTimeNanos + k * period.
         */
        public final class PeriodicTask implements Runnable {
            public long executionCount;
            public final Runnable runnable;
            public final SequentialDisposable sequential;
            public long lastNanoTime;
            public final long period;

            public long nextTimeNanos;

            public PeriodicTask(long nextTimeNanos, Runnable runnable, long lastNanoTime, SequentialDisposable sequential, long period) {
                this.runnable = runnable;
                this.sequential = sequential;
                this.period = period;
                this.lastNanoTime = lastNanoTime;
                this.nextTimeNanos = nextTimeNanos;
            }

            @Override
            public void run() {
                long nanos;
                this.runnable.run();
                if (!this.sequential.isDisposed()) {
                    Worker worker = Worker.this;
                    TimeUnit timeUnit = TimeUnit.NANOSECONDS;
                    long now = worker.now(timeUnit);
                    long driftTolerance = Scheduler.clockDriftNanos;
                    long lastNow = this.lastNanoTime;
                    long periodNanos = this.period;
                    // Keep the fixed rate unless the clock drifted beyond the tolerance, then restart from now.
                    if (now + driftTolerance >= lastNow && now < lastNow + periodNanos + driftTolerance) {
                        // Example: with anchor 1000 and period 100, runs are rescheduled for 1100,
                        // 1200, 1300, however late each run finished, so delays do not pile up.
                        nanos = this.nextTimeNanos + ((this.executionCount + 1) * periodNanos);
                        this.executionCount++;
                    } else {
                        nanos = now + periodNanos;
                        // Re-anchoring keeps the formula above valid. With count 3, period 10 and
                        // now 500, the next time is 510, the anchor becomes 510 - 4 * 10 = 470,
                        // and the following regular tick gives 470 + 5 * 10 = 520.
                        this.nextTimeNanos = nanos - (this.executionCount + 1) * periodNanos;
                        this.executionCount++;
                    }
                    this.lastNanoTime = now;
                    // The delay is measured from now, and the new handle is stored in sequential
                    // in place of the previous one.
                    this.sequential.replace(Worker.this.scheduleDelayed(this, nanos - now, timeUnit));
                }
            }
        }

        public long now(TimeUnit timeUnit) {
            return Scheduler.now(timeUnit);
        }

        public Disposable schedule(Runnable runnable) {
            return scheduleDelayed(runnable, 0, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable scheduleDelayed(Runnable runnable, long delay, TimeUnit timeUnit);

        public Disposable schedulePeriodically(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
            // inner first holds the initial schedule's handle. returned wraps inner and is passed
            // to PeriodicTask, which puts each later handle into returned, so the caller keeps one
            // handle across reschedules.
            SequentialDisposable inner = new SequentialDisposable();
            SequentialDisposable returned = new SequentialDisposable(inner);
            Runnable onSchedule = RxJavaPlugins.onSchedule(runnable);
            long nanos = timeUnit.toNanos(period);
            long now = now(TimeUnit.NANOSECONDS);
            // The first run is due at now + initialDelay, which becomes the anchor; now also
            // serves as the first lastNanoTime for the drift check.
            Disposable scheduleDelayed = scheduleDelayed(new PeriodicTask(now + timeUnit.toNanos(initialDelay), onSchedule, now, returned, nanos), initialDelay, timeUnit);
            if (scheduleDelayed == EmptyDisposable.INSTANCE) {
                return scheduleDelayed;
            }
            inner.replace(scheduleDelayed);
            return returned;
        }

    }
}
