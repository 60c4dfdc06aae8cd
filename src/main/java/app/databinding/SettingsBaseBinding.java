/*
 * Abstract base binding for the settings screen: a subclass passes in the views it found, and the
 * constructor fixes them as final fields that SettingActivity uses for its switches and click
 * rows.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the settings screen's rows, switches and the included title bar's binding; all are fixed at
 * construction.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
    public final RelativeLayout aboutLayout;

    public final RelativeLayout rateUsLayout;

    public final RelativeLayout shareLayout;

    public final SwitchCompat notificationSwitch;

    public final SwitchCompat lockScreenSwitch;

    /**
     * SettingActivity returns this included binding's toolbar as its own.
     */
    public final ToolbarBaseBinding titleInclude;

    public SettingsBaseBinding(Object obj, View view, int i, RelativeLayout aboutLayout, RelativeLayout rateUsLayout, RelativeLayout shareLayout, SwitchCompat notificationSwitch, SwitchCompat lockScreenSwitch, ToolbarBaseBinding titleInclude) {
        // obj and i go straight to ViewDataBinding, as its binding component and count of observed
        // fields.
        super(obj, view, i);
        this.aboutLayout = aboutLayout;
        this.rateUsLayout = rateUsLayout;
        this.shareLayout = shareLayout;
        this.notificationSwitch = notificationSwitch;
        this.lockScreenSwitch = lockScreenSwitch;
        this.titleInclude = titleInclude;
    }
}
