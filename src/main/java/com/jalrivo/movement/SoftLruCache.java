/*
 * Two-tier LRU cache: up to strongLimit entries hold their values directly, and up to softLimit
 * older entries hold them through SoftReferences, which the garbage collector may clear. All
 * entries sit on one circular list with two sentinels, ordered strongHead, oldest soft ... newest
 * soft, softHead, oldest strong ... newest strong, back to strongHead. Inserting into a full
 * strong tier demotes the oldest strong entry to the soft tier, and a full soft tier then drops
 * its oldest entry. Cleared soft values arrive on the ReferenceQueue and are purged at the start
 * of get and put. Example: with limits 2 and 1, putting A, B, C demotes A, and putting D then
 * demotes B and drops A.
 */
package com.jalrivo.movement;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class SoftLruCache implements ListenerMarker {
    /**
     * Sentinels carry no key; strongHead.next is the oldest soft entry and softHead.next is the
     * oldest strong entry.
     */
    public final Entry2 strongHead = new Entry2();
    public final Entry2 softHead = new Entry2();
    /**
     * Maps each key to its Entry2 node, whatever tier the node is in.
     */
    public final Map map;
    public final ReferenceQueue queue;
    public final int strongLimit;
    public final int softLimit;
    /**
     * strongSize and softSize count the non-sentinel nodes in each tier and are updated only
     * through unlink and insertEntry.
     */
    public int strongSize;
    public int softSize;

    public SoftLruCache(int strongSizeLimit, int softSizeLimit) {
        // Links the two sentinels into a two-node ring, giving an empty strong tier and an empty
        // soft tier.
        this.softHead.insertBefore(this.strongHead);
        this.map = new HashMap();
        this.queue = new ReferenceQueue();
        this.strongSize = 0;
        this.softSize = 0;
        if (strongSizeLimit < 0) {
            throw new IllegalArgumentException("strongSizeLimit < 0");
        } else if (softSizeLimit < 0) {
            throw new IllegalArgumentException("softSizeLimit < 0");
        } else {
            this.strongLimit = strongSizeLimit;
            this.softLimit = softSizeLimit;
        }
    }

    @Override
    public void clear() {
        // Rebuilds the empty two-sentinel ring, as in the constructor, instead of unlinking each
        // node.
        this.strongHead.resetLinks();
        this.softHead.insertBefore(this.strongHead);
        this.map.clear();
        this.softSize = this.strongSize = 0;

        //noinspection StatementWithEmptyBody
        while(null != this.queue.poll())
            ;

    }

    @Override
    public Object get(Object key) {
        this.expungeStaleEntries();
        Entry2 entry = (Entry2)this.map.get(key);
        Object value;
        if (null == entry) {
            value = null;
        } else {
            // Moves the entry to the newest strong position. For a soft entry this also unwraps
            // its value, or drops the key if the collector has already cleared the value.
            this.replaceValue(entry, null);
            value = entry.getValue();
            // Only true when the soft referent was cleared and the entry was dropped, in which
            // case get() yields null.
            if (value instanceof SoftValue) {
                value = ((SoftValue)value).get();
            }
        }

        return value;
    }

    /**
     * Detaches the node and decrements the counter of the tier it was in, judged by whether its
     * value is currently a SoftValue. It must run before the value is replaced, so the right
     * counter is decremented.
     */
    public final boolean unlink(Entry2 entry) {
        entry.unlink();
        Object value = entry.getValue();
        if (value instanceof SoftValue) {
            --this.softSize;
            return true;
        } else {
            --this.strongSize;
            return false;
        }
    }

    @Override
    public void put(Object key, Object value) {
        this.expungeStaleEntries();
        Entry2 entry = (Entry2)this.map.get(key);
        // A new key goes straight in as the newest strong entry, which may demote or evict an
        // older one.
        if (null == entry) {
            entry = new Entry2(key, value);
            this.map.put(key, entry);
            this.insertEntry(entry);
        } else {
            // An existing key is refreshed to the newest strong position. A null value keeps the
            // old value, or recovers the soft referent if there is one.
            this.replaceValue(entry, value);
        }

    }

    @Override
    public final void remove(Object key) {
        Entry2 entry = (Entry2)this.map.remove(key);
        if (null != entry) {
            this.unlink(entry);
        }
    }

    public final void replaceValue(Entry2 entry, Object value) {
        // True only for a soft entry refreshed with no new value, as in get: the referent is read
        // back, and if it is still alive it becomes a strong value again.
        if (this.unlink(entry) && null == value) {
            SoftValue softValue = (SoftValue)entry.getValue();
            value = softValue.get();
            if (null != value) {
                entry.setValue(value);
                this.insertEntry(entry);
            } else {
                // The referent was cleared, so the key is removed, and the entry, already
                // unlinked, is simply discarded.
                this.map.remove(softValue.getKey());
            }
        } else {
            // A soft entry given a new value lands here too, and the raw value replaces its
            // SoftValue wrapper.
            if (null != value) {
                entry.setValue(value);
            }

            this.insertEntry(entry);
        }

    }

    public final void insertEntry(Entry2 entry) {
        entry.insertBefore(this.strongHead);
        // When the strong tier is already full, strongSize is not incremented; demoting the oldest
        // strong entry keeps the count at the limit.
        if (this.strongSize == this.strongLimit) {
            Entry2 eldest = this.softHead.getNext();
            if (eldest != this.strongHead) {
                eldest.unlink();
                if (this.softLimit > 0) {
                    // Moves the node to the newest soft position and wraps its current value so
                    // the collector may reclaim it.
                    eldest.insertBefore(this.softHead);
                    eldest.setValue(new SoftValue(eldest, this.queue));
                    // A full soft tier drops its oldest node, the one right after strongHead, from
                    // both the list and the map, so softSize stays at the limit.
                    if (this.softSize == this.softLimit) {
                        eldest = this.strongHead.getNext();
                        eldest.unlink();
                        this.map.remove(eldest.getKey());
                    } else {
                        ++this.softSize;
                    }
                } else {
                    // With softLimit 0 there is no soft tier, so the demoted entry is dropped from
                    // the cache.
                    this.map.remove(eldest.getKey());
                }
            }
        } else {
            ++this.strongSize;
        }

    }

    public final void expungeStaleEntries() {
        SoftValue softValue;
        // Each reference the collector has cleared and enqueued carries its key, which is used to
        // remove the map entry and unlink its node.
        while((softValue = (SoftValue)this.queue.poll()) != null) {
            this.remove(softValue.getKey());
        }

    }

    public static final class Entry2 {
        public final Object key;
        public Object value;
        public Entry2 prev;
        public Entry2 next;

        /**
         * Sentinel node: its links point to itself, forming a one-node ring.
         */
        public Entry2() {
            this.resetLinks();
            this.value = null;
            this.key = null;
        }

        public void resetLinks() {
            this.prev = this.next = this;
        }

        /**
         * Splices the node out of the ring and nulls its links, so it must be reinserted before it
         * is traversed again.
         */
        public void unlink() {
            this.prev.next = this.next;
            this.next.prev = this.prev;
            this.prev = this.next = null;
        }

        public Entry2 getNext() {
            return this.next;
        }

        public Object getValue() {
            return this.value;
        }

        public Object getKey() {
            return this.key;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        /**
         * Links this node immediately before existing, that is, between existing.prev and
         * existing.
         */
        public void insertBefore(Entry2 existing) {
            this.prev = existing.prev;
            existing.prev = this;
            this.next = existing;
            this.prev.next = this;
        }

        /**
         * Data node: its links stay null until insertBefore places it in the ring.
         */
        public Entry2(Object key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class SoftValue extends SoftReference {
        /**
         * The key is held strongly, so the entry can still be found and removed after its referent
         * has been cleared.
         */
        public final Object key;

        public SoftValue(Entry2 entry, ReferenceQueue referenceQueue) {
            super(entry.getValue(), referenceQueue);
            this.key = entry.getKey();
        }

        public Object getKey() {
            return this.key;
        }
    }
}
