/*
 * A shared one-argument function that returns its string unchanged. TextIndent.prefixFunction
 * returns it for an empty prefix instead of building a Prefixer.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityInvoker extends Lambda<String> implements Function1<String, String> {
    public static final IdentityInvoker instance = new IdentityInvoker();

    public IdentityInvoker() {
        super(1);
    }

    @Override
	public final String invoke(String str) {
        return str;
    }
}
