/*
 * Holds the splash screen's logo, app name and tip texts, progress wheel, content frame and bottom
 * area as final fields, assigned once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.youdao.material.views.WYProgressView;

public abstract class SplashBaseBinding extends ViewDataBinding {
    
    public final LinearLayout bottomContent;
    
    public final FrameLayout containerLayout;
    
    public final TextView appNameText;
    
    public final TextView appTipText;
    
    public final ImageView logoImage;
    
    public final WYProgressView progressWheel;

    /**
     * Subclasses pass views by position, so their casts must follow this parameter order, with the
     * logo first and the two texts last.
     */
    public SplashBaseBinding(Object obj, View view, int i, ImageView logoImage, LinearLayout bottomContent, FrameLayout containerLayout, WYProgressView progressWheel, TextView appNameText, TextView appTipText) {
        super(obj, view, i);
        this.logoImage = logoImage;
        this.bottomContent = bottomContent;
        this.containerLayout = containerLayout;
        this.progressWheel = progressWheel;
        this.appNameText = appNameText;
        this.appTipText = appTipText;
    }

}
