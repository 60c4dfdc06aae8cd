package com.dalvetix.wifispeedtest.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.databinding.ActivityDetailBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.activity.base.BaseDataBindingActivity;
import com.dalvetix.wifispeedtest.mvp.model.HistoryRecordItem;

import java.util.Map;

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
        HistoryRecordItem record = (HistoryRecordItem) getIntent().getSerializableExtra("detail");
        Map<String, String> speeds = record.getSpeedTexts();
        binding.tvTime.setText(record.getTimeText());
        binding.tvPing.setText(record.getPing() + " ms");
        binding.tvDownload.setText(speeds.get("down") + speeds.get("downUnit"));
        binding.tvUpload.setText(speeds.get("up") + speeds.get("upUnit"));
    }

    @Override
    public void initListeners() {
    }
}
