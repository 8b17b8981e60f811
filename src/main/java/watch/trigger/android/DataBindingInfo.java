/*
 * An empty public class with only a no-argument constructor and no state.
 */
package watch.trigger.android;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
