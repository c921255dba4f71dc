/*
 * Reusable holder of an SQL string and its bound arguments, recorded by index so bindTo can replay
 * them onto another program. Instances sit in a static pool keyed by capacity: obtain takes the
 * smallest one large enough, and release puts it back and trims the pool.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class PooledStatement implements SupportProgram, SupportQuery {

    /**
     * Keyed by capacity, so only one instance per capacity is pooled; releasing a second of the
     * same size replaces the first.
     */
    private static final TreeMap<Integer, PooledStatement> POOL = new TreeMap<>();
    private final int capacity;
    private volatile String sql;
    /**
     * Number of arguments of the current query; bindTo replays indexes 1 through this value, never
     * the whole capacity.
     */
    private int bindCount;

    /**
     * Per-index type code: 0 nothing to bind, 1 null, 2 long, 3 double, 4 string, 5 blob; the
     * value arrays hold the payload for the matching code.
     */
    private final int[] types;
    private final long[] longValues;
    private final double[] doubleValues;
    private final String[] stringValues;
    private final byte[][] blobValues;

    public static PooledStatement obtain(String sql, int argCount) {
        PooledStatement statement;
        synchronized (POOL) {
            // ceilingEntry picks the smallest pooled capacity at or above argCount: with
            // capacities 3 and 8 pooled, argCount 5 takes the 8 and leaves the 3.
            Map.Entry<Integer, PooledStatement> ceilingEntry = POOL.ceilingEntry(argCount);
            if (ceilingEntry != null) {
                POOL.remove(ceilingEntry.getKey());
                statement = ceilingEntry.getValue();
                statement.init(sql, argCount);
                return statement;
            }
        }
        // No pooled instance is large enough, so one sized exactly to argCount is allocated
        // outside the lock.
        statement = new PooledStatement(argCount);
        statement.init(sql, argCount);
        return statement;
    }

    private PooledStatement(int capacity) {
        this.capacity = capacity;
        // bind indexes start at 1
        int capacityWithIndexOffset = capacity + 1;
        this.types = new int[capacityWithIndexOffset];
        this.longValues = new long[capacityWithIndexOffset];
        this.doubleValues = new double[capacityWithIndexOffset];
        this.stringValues = new String[capacityWithIndexOffset];
        this.blobValues = new byte[capacityWithIndexOffset][];
    }

    private final void init(String sql, int argCount) {
        this.sql = sql;
        this.bindCount = argCount;
    }

    public final void release() {
        synchronized (POOL) {
            POOL.put(this.capacity, this);
            // Past 15 entries, the largest capacities are dropped until 10 remain: at 16 entries
            // shrinkSize is 6, and the six biggest go.
            if (POOL.size() > 15) {
                int shrinkSize = POOL.size() - 10;
                Iterator<Integer> it = POOL.descendingKeySet().iterator();
                while (shrinkSize > 0) {
                    it.next();
                    it.remove();
                    shrinkSize--;
                }
            }
        }
    }

    @Override
    public final void close() {
    }

    @Override
    public final String getSql() {
        return this.sql;
    }

    @Override
    public final void bindTo(SupportProgram writer) {
        for (int i = 1; i <= this.bindCount; i++) {
            switch (this.types[i]) {
                case 1:
                    writer.bindNull(i);
                    break;
                case 2:
                    writer.bindLong(i, this.longValues[i]);
                    break;
                case 3:
                    writer.bindDouble(i, this.doubleValues[i]);
                    break;
                case 4:
                    writer.bindString(i, this.stringValues[i]);
                    break;
                case 5:
                    writer.bindBlob(i, this.blobValues[i]);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void bindNull(int index) {
        this.types[index] = 1;
    }

    @Override
    public final void bindLong(int index, long value) {
        this.types[index] = 2;
        this.longValues[index] = value;
    }

    @Override
    public final void bindDouble(int index, double value) {
        this.types[index] = 3;
        this.doubleValues[index] = value;
    }

    @Override
    public final void bindString(int index, String value) {
        this.types[index] = 4;
        this.stringValues[index] = value;
    }

    @Override
    public final void bindBlob(int index, byte[] value) {
        this.types[index] = 5;
        this.blobValues[index] = value;
    }
}
