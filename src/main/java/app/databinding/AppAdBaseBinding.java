/*
 * Holds the five views of the app ad layout as final public fields, set once by the constructor
 * for a subclass that finds them in the inflated view tree.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AppAdBaseBinding extends ViewDataBinding {
    public final LinearLayout adContainer;
    public final RelativeLayout appContainer;
    public final TextView appNameText;
    public final FrameLayout containerLayout;
    public final ImageView closeImage;

    /**
     * Parameters arrive in a different order from the field declarations, and subclasses pass
     * views by position, so their casts must follow this parameter list.
     */
    public AppAdBaseBinding(Object obj, View view, int i, ImageView closeImage, LinearLayout adContainer, RelativeLayout appContainer, FrameLayout containerLayout, TextView appNameText)
    {
        super(obj, view, i);
        this.closeImage = closeImage;
        this.adContainer = adContainer;
        this.appContainer = appContainer;
        this.containerLayout = containerLayout;
        this.appNameText = appNameText;
    }
}
