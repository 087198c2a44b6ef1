/*
 * Supplies ReserveState objects, which need no dependencies, so one shared factory serves every
 * caller while get() still builds a new state each time.
 */
package app.injection;

import dagger.internal.Factory;

import com.caldano.gritty.ui.reserve.ReserveState;

public final class ReserveStateFactory implements Factory<ReserveState> {
  @Override
  public ReserveState get() {
    return newInstance();
  }

  public static ReserveStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReserveState newInstance() {
    return new ReserveState();
  }

  /**
   * INSTANCE is created on the first create() call, and JVM class initialization makes that happen
   * once even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final ReserveStateFactory INSTANCE = new ReserveStateFactory();
  }
}
