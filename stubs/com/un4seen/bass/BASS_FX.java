/*
 * Stand-in for the BASS_FX add-on (com.un4seen.bass.BASS_FX, a native library from un4seen.com
 * that no package registry serves): the tempo stream plays its decode source's length, and the
 * PEAKEQ effect parameters are kept per band by the BASS stand-in.
 */
package com.un4seen.bass;

public class BASS_FX {
    public static final int BASS_FX_FREESOURCE = 0x10000;
    public static final int BASS_FX_BFX_PEAKEQ = 0x10004;
    public static final int BASS_BFX_CHANALL = -1;

    public static class BASS_BFX_PEAKEQ {
        public int lBand;
        public float fBandwidth;
        public float fCenter;
        public float fGain;
        public int lChannel;
    }

    public static int BASS_FX_TempoCreate(int chan, int flags) {
        return BASS.tempoCreate(chan, flags);
    }
}
