/*
 * Declares a type with no methods, so implementing it asks for nothing.
 */
package com.jalrivo.movement;

public interface PhoneDataSource {
}
