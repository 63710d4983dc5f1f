package com.jalrivo.movement;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

public class NotificationBuffer<T> extends AppendOnlyLinkedArrayList<T> {
    public NotificationBuffer(int capacity) {
        super(capacity);
    }
}
