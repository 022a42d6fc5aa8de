package unnamed;

public final class FixedIdProvider implements SizedBuffer {
    
    public final int id;
    
    public FixedIdProvider(int id) {
        this.id = id;
    }
    
    /**
     * Nothing to clear; size() always returns the id given at construction.
     */
    @Override
    public void clear() {
    }
    
    @Override
    public int size() {
        return id;
    }
}
