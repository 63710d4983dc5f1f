/*
 * Has one constructor whose int argument is accepted and not stored.
 */
package com.jalrivo.movement;

public class Placeholder {
  public Placeholder(int value) {}
}
