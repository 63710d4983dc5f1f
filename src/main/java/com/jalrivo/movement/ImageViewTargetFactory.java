/*
 * Inherits all its behaviour from ViewTargetFactory and declares no members.
 */
package com.jalrivo.movement;

public class ImageViewTargetFactory extends ViewTargetFactory {
}
