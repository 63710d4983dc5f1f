package com.jalrivo.movement;

/**
 * This class always returns the same default instance when the method #resolve is called.
 */
public class DefaultResolver implements NameResolver {
	public static final ResolvedHandler DEFAULT = new DefaultResolvedHandler();

	@Override
	public ResolvedHandler resolve(String name) {
		return DEFAULT;
	}
}
