/*
 * Builds SQLDelight queries over the Preset and Band tables on one SqlDriver. getPreset reads a
 * preset's bands through PresetQuery, getAll and getById read Preset rows through toPresetEntity,
 * and setBand writes one gain of the custom preset. Band values pass through the adapter's column
 * adapters both ways. Each query listens on the table it reads, so setBand's Band notification
 * re-runs only band queries.
 */
package unnamed;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.QueryKt;
import app.cash.sqldelight.TransacterImpl;
import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Holds the Preset and Band statements. Only the custom preset's bands are ever written.
 */
public final class PresetDao extends TransacterImpl {
    public final PresetEntity.Adapter adapter;

    public PresetDao(SqlDriver driver, PresetEntity.Adapter adapter) {
        super(driver);
        this.adapter = adapter;
    }

    public final Query<BandEntity> getPreset(long presetId) {
        // Column 0 is the ordinal and column 1 the gain, in the order of PresetQuery's SELECT;
        // each is decoded from its stored Long or Double.
        return new PresetQuery(presetId, cursor -> new BandEntity(
                this.adapter.getOrdinalAdapter().decode(cursor.getLong(0)),
                this.adapter.getGainAdapter().decode(cursor.getDouble(1))));
    }

    public final Query<PresetEntity> getAll() {
        // Listens on Preset; rows come back ordered by _id and are mapped by toPresetEntity.
        return QueryKt.Query(-816277899, new String[] { "Preset" }, getDriver(), "Preset.sq", "getAll", "SELECT _id, title, is_predefined FROM Preset ORDER BY _id", PresetDao::toPresetEntity);
    }

    public final Query<PresetEntity> getById(long id) {
        return new PresetByIdQuery(id);
    }

    /** Sets the gain of one band of the custom preset. */
    public final void setBand(float gain, int ordinal) {
        // The 3 is the count of bound parameters; indices 0 to 2 follow the three placeholders in
        // order.
        getDriver().execute(-1182555889, "UPDATE Band SET gain = ? WHERE preset_id = ? AND ordinal = ?", 3, statement -> {
            statement.bindDouble(0, this.adapter.getGainAdapter().encode(gain));
            // The preset id is fixed to CUSTOM, so this never changes another preset's bands.
            statement.bindLong(1, PresetType.CUSTOM.getId());
            // If no Band row has this ordinal, the UPDATE changes no rows, but the notification
            // below still runs.
            statement.bindLong(2, this.adapter.getOrdinalAdapter().encode(ordinal));
            return Unit.INSTANCE;
        });
        // Tells Band listeners that the table changed, so a live getPreset query re-runs; Preset
        // queries are not notified.
        notifyQueries(-1182555889, emit -> {
            emit.invoke("Band");
            return Unit.INSTANCE;
        });
    }

    /**
     * Expects _id, title and is_predefined in columns 0 to 2, the order that both Preset SELECTs
     * use.
     */
    public static final PresetEntity toPresetEntity(SqlCursor cursor) {
        return new PresetEntity(cursor.getLong(0), cursor.getString(1), cursor.getBoolean(2));
    }

    public final class PresetQuery extends Query<BandEntity> {
        public final long presetId;

        public PresetQuery(long presetId, Function1<? super SqlCursor, ? extends BandEntity> mapper) {
            super(mapper);
            this.presetId = presetId;
        }

        @Override
        public <R> QueryResult<R> execute(
                Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
            // Binds presetId to the single placeholder; bands come back sorted by ordinal.
            return getDriver().executeQuery(-450632975, "SELECT ordinal, gain FROM Band WHERE preset_id = ? ORDER BY ordinal", mapper, 1, statement -> {
                statement.bindLong(0, this.presetId);
                return Unit.INSTANCE;
            });
        }

        @Override
        public void addListener(Query.Listener listener) {
            // Registers on Band, the table that setBand notifies.
            getDriver().addListener(new String[] { "Band" }, listener);
        }

        @Override
        public void removeListener(Query.Listener listener) {
            getDriver().removeListener(new String[] { "Band" }, listener);
        }

        @Override
        public String toString() {
            return "Preset.sq:getPreset";
        }
    }

    public final class PresetByIdQuery extends Query<PresetEntity> {
        public final long id;

        public PresetByIdQuery(long id) {
            super(PresetDao::toPresetEntity);
            this.id = id;
        }

        @Override
        public <R> QueryResult<R> execute(
                Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
            return getDriver().executeQuery(-720702773, "SELECT _id, title, is_predefined FROM Preset WHERE _id = ?", mapper, 1, statement -> {
                statement.bindLong(0, this.id);
                return Unit.INSTANCE;
            });
        }

        @Override
        public void addListener(Query.Listener listener) {
            // Registers on Preset, so setBand's Band notification does not re-run this query.
            getDriver().addListener(new String[] { "Preset" }, listener);
        }

        @Override
        public void removeListener(Query.Listener listener) {
            getDriver().removeListener(new String[] { "Preset" }, listener);
        }

        @Override
        public String toString() {
            return "Preset.sq:getById";
        }
    }
}
