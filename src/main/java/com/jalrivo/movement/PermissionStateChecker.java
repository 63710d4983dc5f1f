package com.jalrivo.movement;

/**
 * The permission states under the name the permission popup uses.
 */
public class PermissionStateChecker extends PermissionChecker {
}
