/*
 * Declares drain and addSubscriber for a multicast hub. As written, both bodies execute throw
 * null, which raises a NullPointerException on every call.
 */
package com.jalrivo.movement;

import io.reactivex.internal.operators.flowable.FlowablePublishMulticast$MulticastSubscription;

public final class MulticastHub<T> extends AbstractBase<T> implements Subscriber3<T>, DisposableHandle {

    public void drain() {
        throw null;

    }

    public void addSubscriber(FlowablePublishMulticast$MulticastSubscription<T> s) {
        throw null;

    }

}
