/*
 * Shows one saved test: initData reads the HistoryRecordItem passed as the "detail" extra and
 * writes its four formatted texts into the binding's views, under a toolbar titled from
 * speed_detail.
 */
package com.dalvetix.wifispeedtest.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.databinding.ActivityDetailBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.activity.base.BaseDataBindingActivity;
import com.dalvetix.wifispeedtest.mvp.model.HistoryRecordItem;

/**
 * Shows the one saved test given in the "detail" extra.
 */
public class DetailActivity extends BaseDataBindingActivity<ActivityDetailBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.speed_detail);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extra must be a HistoryRecordItem; any other Serializable fails the cast, and with
        // no extra the record is null and the next line throws.
        HistoryRecordItem record = (HistoryRecordItem) getIntent().getSerializableExtra("detail");
        // Each getter formats on call; a ping of 35 shows as "35 ms".
        binding.tvTime.setText(record.getTimeText());
        binding.tvPing.setText(record.getPingText());
        binding.tvDownload.setText(record.getDownloadText());
        binding.tvUpload.setText(record.getUploadText());
    }

    @Override
    public void initListeners() {
    }
}
