/*
 * Dispatches process lifecycle events to SpeedApplication, calling onMoveToForeground on ON_START
 * only.
 */
package com.dalvetix.wifispeedtest;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Calls SpeedApplication's annotated lifecycle methods for the matching events.
 */
public class SpeedApplication_LifecycleAdapter implements GeneratedAdapter {
  public final SpeedApplication mReceiver;

  public SpeedApplication_LifecycleAdapter(SpeedApplication receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Nothing is annotated for ON_ANY, so the any-event pass does nothing.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With a logger, the call runs only if approveCall permits it; without one it always runs.
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
      }
      return;
    }
  }
}
