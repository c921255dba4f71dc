/*
 * Indexes migrations by start version, each start holding a TreeMap ordered by end version.
 * findPath walks that index greedily from start toward end, upward or downward.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The migrations a database builder was given, and the chain of them between two versions. */
public final class MigrationContainer {
    /** Start version to (end version to migration). */
    private final Map<Integer, TreeMap<Integer, Migration>> migrations = new HashMap<>();

    public void addMigrations(Migration... added) {
        for (Migration migration : added) {
            TreeMap<Integer, Migration> targets = migrations.get(migration.startVersion);
            if (targets == null) {
                targets = new TreeMap<>();
                migrations.put(migration.startVersion, targets);
            }
            // A second migration with the same start and end replaces the first.
            targets.put(migration.endVersion, migration);
        }
    }

    /**
     * Returns the migrations that lead from start to end, taking the longest step that does not
     * pass end each time, or null when no chain exists.
     */
    public List<Migration> findPath(int start, int end) {
        // Equal versions give an empty list rather than null, meaning there is nothing to run.
        if (start == end) {
            return Collections.emptyList();
        }
        boolean upgrade = end > start;
        List<Migration> path = new ArrayList<>();
        while (upgrade ? start < end : start > end) {
            TreeMap<Integer, Migration> targets = migrations.get(start);
            // No backtracking: with 1→2, 2→4 and 1→3, going from 1 to 4 takes 1→3 and then returns
            // null here.
            if (targets == null) {
                return null;
            }
            Map.Entry<Integer, Migration> step =
                    upgrade ? targets.floorEntry(end) : targets.ceilingEntry(end);
            // A step that does not move toward end is refused, which also keeps a same-version
            // migration from looping forever.
            if (step == null || (upgrade ? step.getKey() <= start : step.getKey() >= start)) {
                return null;
            }
            path.add(step.getValue());
            start = step.getKey();
        }
        return path;
    }
}
