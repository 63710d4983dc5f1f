/*
 * Wraps a Number as a numeric template model; getAsNumber casts the held object back, and FACTORY
 * is one shared NumericValueFactory.
 */
package com.jalrivo.movement;

public class NumericValue extends WrappedObjectModel implements NumberTemplateModel {
  public static final ObjectWrapper2 FACTORY = new NumericValueFactory();
  
  public NumericValue(final Number n, TransformFunction wrapper) {
    super(n, wrapper);
  }

  @Override
  public Number getAsNumber() {
    return (Number) wrappedObject;
  }
}
