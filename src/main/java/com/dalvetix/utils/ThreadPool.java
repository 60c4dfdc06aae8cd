package com.dalvetix.utils;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPool {

    /**
     * A SynchronousQueue holds no tasks, so a submission with no idle thread starts a new one
     * beyond the four core threads. Fair mode hands tasks over in FIFO order. Threads run at
     * normal priority.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(4,
            Integer.MAX_VALUE, 60 * 1000, TimeUnit.SECONDS, new SynchronousQueue<>(true),
            new PoolThreadFactory(Thread.NORM_PRIORITY));

    public enum Priority {
        NORMAL,
        LOW
    }

    public static void execute(Runnable runnable) {
        executeWithPriority(runnable, Priority.NORMAL);
    }

    // The priority is currently ignored; every task goes to the same executor.
    public static void executeWithPriority(Runnable runnable, Priority priority) {
        executor.execute(runnable);
    }

    public static class PoolThreadFactory implements ThreadFactory {
        public final static AtomicInteger poolNumber = new AtomicInteger(1);
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        public final String namePrefix;
        public final int priority;

        /**
         * Names look like pool-5-1-thread-1. The pool number is shared by all factories, and the
         * thread number belongs to each factory.
         */
        public PoolThreadFactory(int priority) {
            this.priority = priority;
            group = Thread.currentThread().getThreadGroup();
            namePrefix = "pool-" +
                    priority +
                    "-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 means the platform default.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // Threads are set to non-daemon whatever the creating thread was.
            t.setDaemon(false);
            t.setPriority(priority);
            return t;
        }
    }
}
