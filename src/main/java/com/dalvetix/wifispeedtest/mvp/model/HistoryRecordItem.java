/*
 * A saved speed test that travels between screens as a Serializable; setters fill the raw numbers
 * and the text getters format them on each call, speeds through the same ResultMapper path
 * ScanResultActivity uses.
 */
package com.dalvetix.wifispeedtest.mvp.model;

import android.text.format.DateFormat;

import com.netspeed.app.test.SpeedTestContract;

import java.io.Serializable;
import java.util.Map;

import ui.speedtest.presenter.ResultMapper;

/**
 * One finished speed test: speeds in bytes per second, ping in milliseconds, time in epoch
 * milliseconds.
 */
public class HistoryRecordItem implements Serializable {
    private long download;
    private long upload;
    private long ping;
    /**
     * Unset fields stay 0, which formats as a 0 ms ping and the epoch start as time.
     */
    private long time;

    public void setDownload(long download) {
        this.download = download;
    }

    public void setUpload(long upload) {
        this.upload = upload;
    }

    public void setPing(long ping) {
        this.ping = ping;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDownload() {
        return download;
    }

    public long getUpload() {
        return upload;
    }

    public long getPing() {
        return ping;
    }

    public String getTimeText() {
        // Formats in the device's default time zone, to the minute.
        return DateFormat.format("yyyy-MM-dd HH:mm", time).toString();
    }

    public String getPingText() {
        return ping + " ms";
    }

    /** The download speed as the speed tab writes it, with its unit. */
    public String getDownloadText() {
        Map<String, String> texts = speedTexts();
        return texts.get("down") + texts.get("downUnit");
    }

    public String getUploadText() {
        Map<String, String> texts = speedTexts();
        return texts.get("up") + texts.get("upUnit");
    }

    /**
     * A fresh Result and map are built per call; each getter then uses only its own two keys,
     * value and unit.
     */
    private Map<String, String> speedTexts() {
        SpeedTestContract.Result result = new SpeedTestContract.Result();
        result.downSpeed = download;
        result.upSpeed = upload;
        return new ResultMapper(null).apply(result);
    }
}
