/*
 * Creates threads through the platform's default factory and names them PlayBillingLibrary-1,
 * PlayBillingLibrary-2 and so on in creation order, which makes billing threads easy to pick out
 * in thread dumps.
 */
package app.billing2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
    public final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        // getAndIncrement is atomic, so threads created concurrently by the same factory never
        // receive the same number.
        AtomicInteger count = this.threadCounter;
        Thread thread = this.defaultThreadFactory.newThread(runnable);
        thread.setName("PlayBillingLibrary-" + count.getAndIncrement());
        return thread;
    }
}
