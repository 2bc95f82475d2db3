// Stand-in for Fabric API's item group events: listeners that add entries to a group.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1792;

public final class ItemGroupEvents {
    private static final Map<Object, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(Object group) {
        return EVENTS.computeIfAbsent(group, key -> new Event());
    }

    public interface ModifyEntries {
        void modifyEntries(Entries entries);
    }

    public static final class Entries {
        public final List<class_1792> items = new ArrayList<>();

        public void method_45421(class_1792 item) {
            items.add(item);
        }
    }

    public static final class Event {
        private final List<ModifyEntries> listeners = new ArrayList<>();

        public void register(ModifyEntries listener) {
            listeners.add(listener);
        }

        /**
         * Fabric API runs these listeners when the game builds the group. This stub runs them on
         * every call.
         */
        public Entries entries() {
            Entries entries = new Entries();
            listeners.forEach(listener -> listener.modifyEntries(entries));
            return entries;
        }
    }
}
