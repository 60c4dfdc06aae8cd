/*
 * Applies one formatted progress update on the main thread. It writes the download and upload
 * values and units into the content view, copies the same four entries into the callback's shared
 * resultMap, and swings the gauge pointer to the raw download speed. Its input map comes from
 * ResultMapper.
 */
package ui.speedtest.presenter;

import com.netspeed.app.test.SpeedTestContract;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class ResultConsumer implements Consumer<Map<String, String>> {
    public final SpeedTestCallback callback;
    public final SpeedTestContract.Result result;

    public ResultConsumer(SpeedTestCallback callback, SpeedTestContract.Result result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void accept(Map<String, String> rxTx) {
        callback.contentView.downloadText.setText(rxTx.get("down"));
        callback.contentView.downloadUnitText.setText(rxTx.get("downUnit"));
        callback.contentView.uploadText.setText(rxTx.get("up"));
        callback.contentView.uploadUnitText.setText(rxTx.get("upUnit"));
        callback.resultMap.putValue("down", rxTx.get("down"));
        callback.resultMap.putValue("up", rxTx.get("up"));
        callback.resultMap.putValue("downUnit", rxTx.get("downUnit"));
        callback.resultMap.putValue("upUnit", rxTx.get("upUnit"));
        // The pointer uses the raw bytes-per-second value rather than the text shown.
        callback.presenter.animateRotation(callback.contentView.pointerView, result.downSpeed);
    }

}
