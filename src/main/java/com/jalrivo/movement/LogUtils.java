package com.jalrivo.movement;

/**
 * AppLogger under the name the libmarketui models use.
 */
public class LogUtils extends AppLogger {
}
