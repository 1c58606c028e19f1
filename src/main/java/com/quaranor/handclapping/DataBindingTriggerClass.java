/*
 * An empty class whose only member is a public no-argument constructor.
 */
package com.quaranor.handclapping;

public class DataBindingTriggerClass {
  public DataBindingTriggerClass() {
  }
}
