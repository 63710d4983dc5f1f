package com.jalrivo.movement;

public class Placeholder {
  public Placeholder(int value) {}
}
