/*
 * Receives progress and completion from the PingTester started in SpeedTestPresenter.startTest,
 * and shares that run's resultMap and record with the presenter's other listener. onProgress
 * formats each result with ResultMapper and applies it on the main thread through ResultConsumer.
 * onFinished stores the final speeds, then either saves the record at once or sets
 * presenter.shouldSaveRecord so the other listener saves it when its own values arrive.
 */
package ui.speedtest.presenter;

import com.netspeed.app.test.SpeedTestContract;

import com.dalvetix.wifispeedtest.activity.base.BaseSlidingActivity;
import com.dalvetix.wifispeedtest.mvp.model.HistoryRecordItem;
import com.dalvetix.wifispeedtest.mvp.model.SerializableHashMap;
import com.dalvetix.wifispeedtest.mvp.view.MainContentlayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import speed.monitor.HistoryStore;

public class SpeedTestCallback implements SpeedTestContract.Callback {
    public final SpeedTestPresenter presenter;
    public final MainContentlayout contentView;
    public final SerializableHashMap<String, String> resultMap;
    public final HistoryRecordItem record;

    public SpeedTestCallback(SpeedTestPresenter presenter, MainContentlayout contentView, SerializableHashMap<String, String> resultMap, HistoryRecordItem record){
        this.presenter = presenter;
        this.contentView = contentView;
        this.resultMap = resultMap;
        this.record = record;
    }

    @Override
    public void onFailed() {
        // After a failure, the other listener's completion does not save the record.
        presenter.shouldSaveRecord = false;
    }

    @Override
    public void onProgress(SpeedTestContract.Result result) {
        // The mapping runs on whichever thread calls onProgress; only the consumer is moved to the
        // main thread.
        Observable.just(result)
                .map(new ResultMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultConsumer(this ,result));
    }

    @Override
    public void onFinished(SpeedTestContract.Result result) {
        // A null result changes nothing, so this path neither saves nor arms the deferred save.
        if (result == null) {
            return;
        }

        resultMap.putValue("suggest", String.valueOf(result.downSpeed));
        record.setDownload(result.downSpeed);
        record.setUpload(result.upSpeed);
        // Saving here depends on the entries already in resultMap, including suggest just added.
        // Otherwise shouldSaveRecord lets the speed listener save instead, so the record is saved
        // once.
        if (resultMap.count() >= 4) {
            presenter.scheduleSave(resultMap, record);
            record.setTime(System.currentTimeMillis());
            HistoryStore.getInstance().saveRecord(record);
        } else {
            presenter.shouldSaveRecord = true;
        }
        if (presenter.context instanceof BaseSlidingActivity) {
            ((BaseSlidingActivity)presenter.context).refreshHistoryFragment();
        }
    }
}
