/*
 * Pairs the WYProgressView attribute array with named index constants, one per attribute.
 */
package app.ui.progress;

import com.dalvetix.internetspeedtest.wifispeedtest.R;

public final class WYProgressViewStyleable {
    /**
     * Each index constant equals its attribute's position in the WYProgressView array below,
     * counted from zero, so circleRadius at 3 matches the fourth entry; reordering the array
     * requires renumbering these.
     */
    public static final int WYProgressView_matProg_barColor = 0x00000000;
    public static final int WYProgressView_matProg_barSpinCycleTime = 0x00000001;
    public static final int WYProgressView_matProg_barWidth = 0x00000002;
    public static final int WYProgressView_matProg_circleRadius = 0x00000003;
    public static final int WYProgressView_matProg_fillRadius = 0x00000004;
    public static final int WYProgressView_matProg_linearProgress = 0x00000005;
    public static final int WYProgressView_matProg_progressIndeterminate = 0x00000006;
    public static final int WYProgressView_matProg_rimColor = 0x00000007;
    public static final int WYProgressView_matProg_rimWidth = 0x00000008;
    public static final int WYProgressView_matProg_spinSpeed = 0x00000009;
    /**
     * Order here is fixed by the constants above; adding an attribute needs a new constant with
     * the next index, 10.
     */
    public static final int[] WYProgressView = {
            R.attr.matProg_barColor,
            R.attr.matProg_barSpinCycleTime,
            R.attr.matProg_barWidth,
            R.attr.matProg_circleRadius,
            R.attr.matProg_fillRadius,
            R.attr.matProg_linearProgress,
            R.attr.matProg_progressIndeterminate,
            R.attr.matProg_rimColor,
            R.attr.matProg_rimWidth,
            R.attr.matProg_spinSpeed
    };
}
