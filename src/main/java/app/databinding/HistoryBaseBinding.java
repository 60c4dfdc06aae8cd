/*
 * Holds the history screen's empty-state image and its RecyclerView list, assigned once by the
 * constructor for a subclass that locates them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryBaseBinding extends ViewDataBinding {
    public final ImageView emptyImage;
    
    public final RecyclerView historyList;

    public HistoryBaseBinding(Object obj, View view, int i, ImageView emptyImage, RecyclerView historyList) {
        super(obj, view, i);
        this.emptyImage = emptyImage;
        this.historyList = historyList;
    }

}
