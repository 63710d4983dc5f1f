/*
 * An empty interface; it declares no methods to implement.
 */
package com.jalrivo.movement;

public interface ScrapingCardDataSource {
}
