/*
 * Holds the traffic screen's line chart and its upload and download speed texts as final fields,
 * set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class TrafficBaseBinding extends ViewDataBinding {
    
    public final LineChart lineChart;
    
    public final TextView tvUploadSpeed;
    
    public final TextView tvDownloadSpeed;

    /**
     * The download text comes before the upload text here, the reverse of the field order.
     */
    public TrafficBaseBinding(Object obj, View view, int i, LineChart lineChart, TextView tvDownloadSpeed, TextView tvUploadSpeed) {
        super(obj, view, i);
        this.lineChart = lineChart;
        this.tvDownloadSpeed = tvDownloadSpeed;
        this.tvUploadSpeed = tvUploadSpeed;
    }


}
