package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Holds the traffic chart and the upload and download texts, all fixed at construction.
 */
public abstract class TrafficBaseBinding extends ViewDataBinding {
    
    public final LineChart trafficChart;
    
    public final TextView trafficUpText;
    
    public final TextView trafficDownText;

    /**
     * Parameter order is chart, down, up, which differs from the field order.
     */
    public TrafficBaseBinding(Object obj, View view, int i, LineChart trafficChart, TextView trafficDownText, TextView trafficUpText) {
        super(obj, view, i);
        this.trafficChart = trafficChart;
        this.trafficDownText = trafficDownText;
        this.trafficUpText = trafficUpText;
    }


}
