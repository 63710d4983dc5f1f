/*
 * Wraps one greenrobot EventBus built with an index that scans classes by reflection on demand.
 * findInfo builds and caches a class's own Subscribe methods. hasSubscriberMethods walks the class
 * chain with findInfo and caches a yes or no per class. register checks that answer before handing
 * the object to EventBus, while unregister, isRegistered and post pass straight through.
 */
package com.jalrivo.movement;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's event bus: a greenrobot EventBus whose index reads each class's Subscribe methods. A
 * class without subscriber methods is not registered, so register never throws for it.
 */
public class EventBus2 {
    public static volatile EventBus2 instance;
    /**
     * Per class, its own declared subscriber methods; only classes that declare some are stored.
     */
    public final Map<Class<?>, SubscriberInfo> infos = new ConcurrentHashMap<>();
    /**
     * Per class, whether it or a superclass below the android. and java. packages declares a
     * Subscribe method; false answers are kept too.
     */
    public final Map<Class<?>, Boolean> hasSubscribers = new ConcurrentHashMap<>();
    public final EventBus bus;

    public EventBus2() {
        // EventBus asks this index for each class of a subscriber's hierarchy while collecting its
        // methods.
        bus = EventBus.builder().addIndex(new SubscriberInfoIndex() {
            @Override
            public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
                return findInfo(subscriberClass);
            }
        }).build();
    }

    /**
     * Double-checked creation: the volatile field lets the unlocked first read see a fully built
     * instance.
     */
    public static EventBus2 getDefault() {
        if (instance == null) {
            synchronized (EventBus2.class) {
                if (instance == null) {
                    instance = new EventBus2();
                }
            }
        }
        return instance;
    }

    public static EventBus2 getInstance() {
        return getDefault();
    }

    /**
     * An object whose class chain has no Subscribe method is silently not registered, so
     * isRegistered stays false for it.
     */
    public void register(Object subscriber) {
        if (hasSubscriberMethods(subscriber.getClass())) {
            bus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    public boolean hasSubscriberMethods(Class<?> clazz) {
        Boolean has = hasSubscribers.get(clazz);
        if (has == null) {
            has = false;
            // Walks up the superclasses and stops at framework classes. For example, a page class
            // with no subscriber of its own but a subscribing base class gives true.
            for (Class<?> c = clazz; c != null && !c.getName().startsWith("android.") && !c.getName().startsWith("java."); c = c.getSuperclass()) {
                if (findInfo(c) != null) {
                    has = true;
                    break;
                }
            }
            // Cached, so later register calls for the same class skip the walk.
            hasSubscribers.put(clazz, has);
        }
        return has;
    }

    /**
     * The subscriber methods a class declares itself, or null when it declares none.
     */
    public SubscriberInfo findInfo(Class<?> clazz) {
        SubscriberInfo cached = infos.get(clazz);
        if (cached != null) {
            return cached;
        }
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        // Only the class's own methods are read; superclass methods come from separate calls for
        // each superclass.
        for (Method m : clazz.getDeclaredMethods()) {
            int mod = m.getModifiers();
            // A Subscribe method that is not public, is static or abstract, or takes other than
            // one parameter is left out here rather than reported.
            if (!Modifier.isPublic(mod) || Modifier.isStatic(mod) || Modifier.isAbstract(mod)
                    || m.isBridge() || m.isSynthetic() || m.getParameterTypes().length != 1) {
                continue;
            }
            Class<?> type = m.getParameterTypes()[0];
            Subscribe s = m.getAnnotation(Subscribe.class);
            if (s != null) {
                methods.add(new SubscriberMethodInfo(m.getName(), type, s.threadMode(), s.priority(), s.sticky()));
            }
        }
        // The true flag tells EventBus to go on to the superclass after this class.
        SubscriberInfo info = methods.isEmpty() ? null
                : new SimpleSubscriberInfo(clazz, true, methods.toArray(new SubscriberMethodInfo[0]));
        // Empty results are not cached, so findInfo rescans such a class on each call.
        if (info != null) {
            infos.put(clazz, info);
        }
        return info;
    }
}
