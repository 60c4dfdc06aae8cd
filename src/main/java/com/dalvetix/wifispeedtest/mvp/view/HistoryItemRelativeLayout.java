/*
 * create inflates item_history, whose root must be this class, and bind writes a record's four
 * formatted texts into its child views.
 */
package com.dalvetix.wifispeedtest.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.mvp.model.HistoryRecordItem;

/**
 * One history row: time, ping, download and upload of a saved test.
 */
public class HistoryItemRelativeLayout extends RelativeLayout {

    public HistoryItemRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static HistoryItemRelativeLayout create(ViewGroup parent) {
        // Passing the parent with attach false gives the row the parent's layout params and leaves
        // adding it to the caller.
        return (HistoryItemRelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_history, parent, false);
    }

    /**
     * Each call looks the four views up again by id, so a recycled row is simply rebound with the
     * new record.
     */
    public void bind(HistoryRecordItem record) {
        ((TextView) findViewById(R.id.tv_history_time)).setText(record.getTimeText());
        ((TextView) findViewById(R.id.tv_history_ping)).setText(record.getPingText());
        ((TextView) findViewById(R.id.tv_history_download)).setText(record.getDownloadText());
        ((TextView) findViewById(R.id.tv_history_upload)).setText(record.getUploadText());
    }
}
