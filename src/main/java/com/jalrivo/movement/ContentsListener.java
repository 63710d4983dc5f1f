/*
 * A PathContent under another name; it adds no members.
 */
package com.jalrivo.movement;

public interface ContentsListener extends PathContent {
}
