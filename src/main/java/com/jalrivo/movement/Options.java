package com.jalrivo.movement;

public class Options {
}
