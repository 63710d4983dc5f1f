/*
 * Exposes a freemarker IdentityHashMap's entries as a Set view that reads and edits the map's
 * bucket table directly. Keys are matched by identity hash code, with a null key hashing to 0,
 * while clear, iterator and size delegate to the map.
 */
package com.jalrivo.movement;

import freemarker.ext.util.IdentityHashMap;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class IdentityHashMapEntrySet extends AbstractSet {
    public final IdentityHashMap map;

    public IdentityHashMapEntrySet(IdentityHashMap map) {
        this.map = map;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public boolean contains(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            IdentityHashMap.on[] table = IdentityHashMap.rU(this.map);
            int hash = key == null ? 0 : System.identityHashCode(key);

            IdentityHashMap.on node;
            // The sign bit is masked off so the bucket index is never negative: a hash of -5
            // becomes 2147483643, which in a 16-slot table gives bucket 11. The chain is walked
            // until a node has the same stored hash and equals the entry.
            for(node = table[(2147483647 & hash) % table.length]; node != null && (node.Xj != hash || !node.equals(entry)); node = node.Ln) {
                ;
            }

            return node != null;
        }
    }

    @Override
    public Iterator iterator() {
        return IdentityHashMap.yM(this.map, 2);
    }

    @Override
    public boolean remove(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            IdentityHashMap.on[] table = IdentityHashMap.rU(this.map);
            int hash = key == null ? 0 : System.identityHashCode(key);
            // Uses the same bucket lookup as contains, but tracks the previous node so that a
            // match can be unlinked.
            int index = (2147483647 & hash) % table.length;
            IdentityHashMap.on node = table[index];
            IdentityHashMap.on previous = null;

            while (node != null) {
                if (node.Xj == hash && node.equals(entry)) {
                    IdentityHashMap.cT(this.map);
                    // unlink the matching node from its bucket chain
                    if (previous != null) {
                        previous.Ln = node.Ln;
                    } else {
                        // A match at the head of the chain is unlinked by pointing the bucket slot
                        // at the next node.
                        table[index] = node.Ln;
                    }

                    IdentityHashMap.on(this.map);
                    node.QE = null;
                    return true;
                }

                previous = node;
                node = node.Ln;
            }

            // Returns false when the object is not a Map.Entry or when no node in the bucket
            // matches.
            return false;
        }
    }

    @Override
    public int size() {
        return IdentityHashMap.yM(this.map);
    }
}
