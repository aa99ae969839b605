// Stands in for a library-internal request scheduler (HandlerCallbackDispatcher default branch):
// its pending items, who results are delivered to and the handler it posts on.
package scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

public class RequestScheduler {
    public interface Responder {
        void deliver(Object token, RequestResult result);
    }

    public static class HandlerHolder {
        public Handler handler = new Handler(Looper.getMainLooper());
    }

    public final CopyOnWriteArraySet<RequestItem> items = new CopyOnWriteArraySet<>();
    public Responder responder;
    public HandlerHolder handlerHolder = new HandlerHolder();
}
