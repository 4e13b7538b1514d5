/*
 * Runs a restartable one-shot timeout on the main looper. Each resetTime call drops any pending
 * message and schedules a new one timer milliseconds ahead. If nothing resets or cancels it first,
 * the listener's onTimeOut runs on the main thread.
 */
package com.lorretra.sdk_mrd2019.ota;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * 命令超时工具类
 */
public class TimeOutUtils {

    private Handler handler;
    private TimeOutUtils.TimeOutListener listener;
    /**
     * Delay in milliseconds, 30000 by default. setTimer affects only the next resetTime and leaves
     * a timeout already pending unchanged.
     */
    private long timer = 30000;

    public TimeOutUtils(Context context, TimeOutUtils.TimeOutListener listener) {
        this.listener = listener;
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                TimeOutUtils.this.listener.onTimeOut();
            }
        };
    }

    public void resetTime() {
        // Passing null removes every message and callback on this private handler, so at most one
        // timeout is ever pending.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0, timer);
    }

    public void cancel() {
        handler.removeCallbacksAndMessages(null);
    }

    public void setTimer(long timer) {
        this.timer = timer;
    }

    public interface TimeOutListener {
        void onTimeOut();
    }
}
