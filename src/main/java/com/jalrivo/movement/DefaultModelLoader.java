package com.jalrivo.movement;

public final class DefaultModelLoader<T> extends ModelLoader<DefaultModelLoader<T>, T> {
}
