package unnamed;

/**
 * Returns its argument unchanged. It is shared for the empty-prefix case.
 */
public final class IdentityInvoker extends v61<String> implements ms0<String, String> {
    public static final IdentityInvoker instance = new IdentityInvoker();

    public IdentityInvoker() {
        super(1);
    }

    @Override
	public final String invoke(String str) {
        return str;
    }
}
