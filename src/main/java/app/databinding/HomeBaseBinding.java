/*
 * Holds the home screen's views as final fields, plus the binding of the included title bar, which
 * is a separate ToolbarBaseBinding rather than a view. The constructor only stores its arguments,
 * so a subclass must pass each slot in this parameter order, which differs from the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBaseBinding extends ViewDataBinding {

    public final FrameLayout adFrame;

    public final CardView adContainerCard;

    public final AppCompatButton speedTestButton;

    public final CardView wifiAnalyzerCard;

    public final LinearLayout wifiAnalyzerLayout;

    public final CardView wifiMeterCard;

    public final LinearLayout wifiMeterLayout;

    public final RelativeLayout suggestLayout;

    public final TextView suggestText;

    /**
     * Nested binding for the title bar; the subclass runs it, checks it and invalidates it
     * together with its own state.
     */
    public final ToolbarBaseBinding titleInclude;

    public HomeBaseBinding(Object obj, View view, int i, AppCompatButton speedTestButton, TextView suggestText, CardView adContainerCard, CardView wifiAnalyzerCard, CardView wifiMeterCard, FrameLayout adFrame, RelativeLayout suggestLayout, LinearLayout wifiAnalyzerLayout, LinearLayout wifiMeterLayout, ToolbarBaseBinding titleInclude) {
        super(obj, view, i);
        this.speedTestButton = speedTestButton;
        this.suggestText = suggestText;
        this.adContainerCard = adContainerCard;
        this.wifiAnalyzerCard = wifiAnalyzerCard;
        this.wifiMeterCard = wifiMeterCard;
        this.adFrame = adFrame;
        this.suggestLayout = suggestLayout;
        this.wifiAnalyzerLayout = wifiAnalyzerLayout;
        this.wifiMeterLayout = wifiMeterLayout;
        this.titleInclude = titleInclude;

    }

}
