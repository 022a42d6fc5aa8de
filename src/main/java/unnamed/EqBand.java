/*
 * Immutable value for one equalizer band whose equality and hash cover index, center and gain
 * together.
 */
package unnamed;

/**
 * One equalizer band: its index, center frequency in Hz and gain in dB.
 */
public final class EqBand {

    public final int band;

    public final float center;

    public final float gain;

    public EqBand(int band, float center, float gain) {
        this.band = band;
        this.center = center;
        this.gain = gain;
    }

    public final int getBand() {
        return this.band;
    }

    public final float getCenter() {
        return this.center;
    }

    public final float getGain() {
        return this.gain;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof EqBand)) {
            return false;
        }
        final EqBand other = (EqBand) obj;
        return this.band == other.band && this.center == other.center && this.gain == other.gain;
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with the multiplier 31; for band 1, center 0 and gain 0
        // this gives (1*31+0)*31+0 = 961.
        return (Integer.hashCode(this.band) * 31 + Float.hashCode(this.center)) * 31 + Float.hashCode(this.gain);
    }
}
