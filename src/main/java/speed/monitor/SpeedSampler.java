/*
 * Samples the Wi-Fi signal and traffic once a second for a ScanResultActivity. start schedules a
 * SampleTask on a java.util.Timer. On the timer's background thread, the task fills one shared
 * SpeedSample with a level from toSignalLevel and rates from rxSpeed and txSpeed, then passes it
 * to activity.updateSpeed. The rate methods keep the previous counter and time in the last* fields
 * between calls, so each rate covers the interval since the previous tick.
 */
package speed.monitor;

import android.net.wifi.WifiInfo;

import com.netspeed.app.util.NetworkUtils;
import com.netspeed.app.util.WifiUtils;

import com.dalvetix.wifispeedtest.activity.ScanResultActivity;

import speed.model.SpeedSample;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SpeedSampler {
    public double lastRx;
    public double lastTx;
    public long lastRxTime;
    public long lastTxTime;
    public SpeedSample sample;
    public ScanResultActivity activity;
    public Timer timer;
    public TimerTask task;
    public Random random;

    public SpeedSampler(ScanResultActivity activity) {
        this.activity = activity;
    }

    public final double rxSpeed() {
        double rxreal = NetworkUtils.getRxBytes();
        long nowTime = System.currentTimeMillis();
        // Zero marks that no baseline exists yet, so the first call only records the counter and
        // the time and reports 0.
        if (lastRx == 0 || lastRxTime == 0) {
            lastRx = rxreal;
            lastRxTime = nowTime;
            return 0;
        }
        double span = rxreal - lastRx;
        // Growth under 512 bytes counts as idle; the baseline still moves, so the next interval
        // starts from now.
        if (rxreal - lastRx < 0.5 * 1024) {
            lastRx = rxreal;
            lastRxTime = nowTime;
            return 0;
        }
        // Bytes per millisecond times 1000 gives bytes per second: 10240 bytes over 500 ms is
        // 20.48 per ms, returned as 20480.
        double v = span / (nowTime - lastRxTime);
        lastRx = rxreal;
        lastRxTime = nowTime;
        return v * 1000;
    }

    public final double txSpeed() {
        double txreal = NetworkUtils.getTxBytes();
        long nowTime = System.currentTimeMillis();
        if (lastTx == 0 || lastTxTime == 0) {
            lastTx = txreal;
            lastTxTime = nowTime;
            return 0;
        }
        double span = txreal - lastTx;
        // Same scheme as rxSpeed, but with a 258-byte idle threshold.
        if (txreal - lastTx < 258) {
            lastTx = txreal;
            lastTxTime = nowTime;
            return 0;
        }
        double v = span / (nowTime - lastTxTime);
        lastTx = txreal;
        lastTxTime = nowTime;
        return v * 1000;
    }

    // Maps an RSSI value in dBm to a 0-100 signal level
    public final int toSignalLevel(int sig) {
        if (random == null) {
            random = new Random();
        }
        // Shifts the scale so -35 dBm becomes 0. For example, -40 gives power -5 and 100 + -5/3 =
        // 99 by integer division; -60 gives 85, -70 gives 60, -85 gives 10, and anything below -90
        // stays 0.
        int power = sig + 35;
        int ret = 0;
        // At or above -35 dBm the level is 100 or 99, picked at random.
        if (power >= 0) {
            ret = 100 - random.nextInt(2);
        } else if (power < -20 && power >= -30) {
            ret = 110 + power;
        } else if (power >= -20) {
            ret = 100 + power / 3;
        } else if (power >= -45) {
            ret = 80 + 4 * (power + 30);
        } else if (power >= -55) {
            ret = 20 + 2 * (power + 45);
        }
        return ret;
    }

    public class SampleTask extends TimerTask {

        @Override
        public void run() {
            // One SpeedSample is reused on every tick, so the activity receives the same instance
            // each time. When getWifiInfo returns null, level keeps its previous value.
            if (sample == null) {
                sample = new SpeedSample();
            }
            WifiInfo info = WifiUtils.getWifiInfo(activity);
            if (info != null) {
                sample.level = toSignalLevel(info.getRssi());
            }

            sample.rxSpeed = rxSpeed();
            sample.txSpeed = txSpeed();
            activity.updateSpeed(sample);
        }

    }

    public void start() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new SampleTask();
        }
        // The first run happens immediately, then one every 1000 ms. A cancelled Timer or
        // TimerTask cannot be scheduled again, which is why stop drops both references.
        timer.schedule(task, 0, 1000);
    }

    public void stop() {
        // Needs a prior start, since task and timer are used here without null checks.
        task.cancel();
        timer.cancel();
        task = null;
        timer = null;
    }

}
