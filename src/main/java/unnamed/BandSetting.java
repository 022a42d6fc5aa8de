package unnamed;

/**
 * The gain of one equalizer band, as the equalizer reads and writes it.
 */
public final class BandSetting {
    public final int band;

    public final float level;

    public BandSetting(int band, float level) {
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
