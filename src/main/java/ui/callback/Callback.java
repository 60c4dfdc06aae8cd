/*
 * Single-method hook for reporting that some piece of work has ended.
 */
package ui.callback;

public interface Callback {
    void onFinish();
}
