/*
 * Holds one Preset row as PresetDao's toPresetEntity reads it: the _id, title and is_predefined
 * columns, in that order. Its nested Adapter carries the two column adapters that PresetDao uses
 * to convert Band values. The stored Long ordinal and Double gain become Integer and Float on
 * read, and go back the other way on write.
 */
package unnamed;

import app.cash.sqldelight.ColumnAdapter;

/**
 * One row of the Preset table. value is is_predefined.
 */
public final class PresetEntity {
    public final long id;

    public final String name;

    public final boolean value;

    public PresetEntity(long id, String name, boolean value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean getValue() {
        return this.value;
    }

    /**
     * Column adapters of the Band table.
     */
    public static final class Adapter {
        /**
         * A band's Integer ordinal is stored as a Long column.
         */
        public final ColumnAdapter<Integer, Long> ordinalAdapter;

        /**
         * A band's Float gain is stored as a Double column; PresetDao encodes it in setBand and
         * decodes it in getPreset.
         */
        public final ColumnAdapter<Float, Double> gainAdapter;

        public Adapter(ColumnAdapter<Integer, Long> ordinalAdapter,
                ColumnAdapter<Float, Double> gainAdapter) {
            this.ordinalAdapter = ordinalAdapter;
            this.gainAdapter = gainAdapter;
        }

        public final ColumnAdapter<Integer, Long> getOrdinalAdapter() {
            return this.ordinalAdapter;
        }

        public final ColumnAdapter<Float, Double> getGainAdapter() {
            return this.gainAdapter;
        }
    }
}
