package unnamed;

public final class FixedSizeBuffer implements SizedBuffer {
    
    public final int size;
    
    public FixedSizeBuffer(int size) {
        this.size = size;
    }
    
    /**
     * Nothing to clear; size() always returns the size given at construction.
     */
    @Override
    public void clear() {
    }
    
    @Override
    public int size() {
        return size;
    }
}
