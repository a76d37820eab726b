/*
 * Repeatedly sends an empty message with what 0 to the given Handler on a java.util.Timer;
 * schedule restarts the timer and cancel stops it, so at most one timer runs per instance.
 */
package com.lemon.accountagent.tools;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时向 Handler 发送 what=0 的消息（轮播图自动翻页）
 */
public class TimerCounter {

    private final Handler handler;
    private Timer timer;

    public TimerCounter(Handler handler) {
        this.handler = handler;
    }

    /**
     * 每隔 period 毫秒发送一次，重新调用时从头计时
     */
    public void schedule(int period) {
        // Dropping the old timer first keeps repeated calls from stacking several senders.
        cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer's own thread; the Handler delivers the message on its looper's
                // thread.
                handler.sendEmptyMessage(0);
            }
        }, period, period);
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
