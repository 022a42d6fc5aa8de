package unnamed;

/**
 * One row of the Band table: a band ordinal and its gain.
 */
public final class BandEntity {
    public final int band;

    public final float level;

    public BandEntity(int band, float level) {
        this.band = band;
        this.level = level;
    }

    public final int getBand() {
        return this.band;
    }

    public final float getLevel() {
        return this.level;
    }
}
