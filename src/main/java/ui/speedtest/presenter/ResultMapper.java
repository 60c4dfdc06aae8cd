/*
 * Turns raw bytes-per-second speeds into display text and a unit, using 1024-based steps, and
 * returns them under the keys down, downUnit, up and upUnit.
 */
package ui.speedtest.presenter;

import com.netspeed.app.test.SpeedTestContract;

import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ResultMapper implements Function<SpeedTestContract.Result, Map<String, String>> {
    public final SpeedTestCallback callback;

    public ResultMapper(SpeedTestCallback callback) {
        this.callback = callback;
    }

    @Override
    public Map<String, String> apply(SpeedTestContract.Result result) {
        Map<String, String> rxTx = new HashMap<String, String>();
        long downSpeed = result.downSpeed, upSpeed = result.upSpeed;
        long downScaled = downSpeed / 1024, upScaled = upSpeed / 1024;
        String down = "";
        String downUnit = "B/s";
        String up = "";
        String upUnit = "B/s";
        // Under 1024 the raw count is shown: 500 gives "500 " with B/s. Every value string ends
        // with a space.
        if (downScaled < 1) {
            down = downSpeed + " ";
            downUnit = "B/s";
        } else {
            downScaled = downScaled / 1024;
            // Under 1024*1024, whole kilobytes are shown: 1536 gives "1 " with K/s.
            if (downScaled < 1) {
                down = (result.downSpeed / 1024) + " ";
                downUnit = "K/s";
            } else {
                // Megabytes get two truncated decimals taken from the remainder: 3670016 gives 3,
                // and 524288*100/1048576 = 50, so the result is "3.50 " with M/s.
                down = (result.downSpeed / 1024 / 1024) + "." + String.format(Locale.US, "%02d", (result.downSpeed % (1024 * 1024)) * 100 / (1024 * 1024)) + " ";
                downUnit = "M/s";
            }
        }

        // Upload follows the same steps as download.
        if (upScaled < 1) {
            up = upSpeed + " ";
            upUnit = "B/s";
        } else {
            upScaled = upScaled / 1024;
            if (upScaled < 1) {
                up = (result.upSpeed / 1024) + " ";
                upUnit = "K/s";
            } else {
                up = (result.upSpeed / 1024 / 1024) + "." + String.format(Locale.US, "%02d", (result.upSpeed % (1024 * 1024)) * 100 / (1024 * 1024)) + " ";
                upUnit = "M/s";
            }

        }
        rxTx.put("down", down);
        rxTx.put("downUnit", downUnit);
        rxTx.put("up", up);
        rxTx.put("upUnit", upUnit);
        return rxTx;
    }
}
