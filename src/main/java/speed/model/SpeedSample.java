/*
 * Mutable holder for one tick's signal level, receive speed and transmit speed.
 */
package speed.model;

public class SpeedSample {
    public int level;
    public double rxSpeed;
    public double txSpeed;
}
