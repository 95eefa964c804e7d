/*
 * Countdown timer that records the time left on each tick and, when it runs out, logs out via
 * CommonHelper using EcollectHelper.currentActivityName.
 */
package com.solvavel.ecollectCF.helper;

import android.os.CountDownTimer;

import com.solvavel.commons.helper.CommonHelper;


public class CounterClass extends CountDownTimer{

    private long currentMilliSecond = 0L;

    public CounterClass(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Remaining milliseconds as of the last tick; 0 before the first tick.
     */
    public long getPausedTime(){
        return currentMilliSecond;
    }

    @Override
    public void onFinish() {
        try {

            // Exceptions from logout are printed, not rethrown, so onFinish never throws.
            CommonHelper.logout(EcollectHelper.currentActivityName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        currentMilliSecond = millisUntilFinished;
    }
}
