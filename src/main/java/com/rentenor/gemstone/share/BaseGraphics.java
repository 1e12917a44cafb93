/*
 * Subclasses override onMessage and post to it through the sendMessage and resetMessage helpers,
 * which all use the main thread's queue. Pending messages are dropped on destroy, so none reaches
 * a finished screen.
 */
package com.rentenor.gemstone.share;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import events.EventHub;

/**
 * Base of every screen: a main-looper handler whose messages reach onMessage, and registration
 * with the event bus while the screen is created.
 */
public class BaseGraphics extends Activity {

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            onMessage(BaseGraphics.this, msg.what, msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must call super.onCreate, or the screen is never registered with the bus.
        EventHub.instance().register(this);
    }

    @Override
    protected void onDestroy() {
        EventHub.instance().unregister(this);
        // A null token removes every pending callback and message, not just one kind.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void onMessage(Activity activity, int id, Message message) {
    }

    public void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    public void sendMessage(Message message) {
        handler.sendMessage(message);
    }

    public void sendMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public void resetMessage(int what) {
        // A delay of 0 still goes through the queue, so onMessage runs later, not inside this
        // call.
        resetMessage(what, 0);
    }

    public void resetMessage(int what, long delayMillis) {
        // Removing before posting keeps at most one pending message of this kind. For example,
        // resetMessage(7, 500) called twice 200 ms apart delivers 7 once, 500 ms after the second
        // call.
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }
}
