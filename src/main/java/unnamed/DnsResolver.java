/*
 * Abstracts host name lookup behind one method; SYSTEM resolves through InetAddress.getAllByName
 * and returns every address it reports as a list.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import kotlin.collections.ArraysKt;

public interface DnsResolver {

    // companion object for the class ("static")
    final class Companion {
        public final static Companion INSTANCE = new Companion();

        public final static class SystemDnsResolver implements DnsResolver {
            @Override
            public List<InetAddress> lookup(String hostname) {
                try {
                    try {
                        return ArraysKt.toList(InetAddress.getAllByName(hostname));
                    } catch (NullPointerException e) {
                        UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of " + hostname);
                        unknownHostException.initCause(e);
                        throw unknownHostException;
                    }
                } catch (Throwable throwable) {
                    // Lets the checked UnknownHostException escape although lookup declares none;
                    // the unchecked cast means nothing is wrapped.
                    throw sneakyThrow(throwable);
                }
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
    }

    public static final Companion COMPANION = Companion.INSTANCE;
    public static final DnsResolver SYSTEM = new Companion.SystemDnsResolver();

    List<InetAddress> lookup(String hostname);
}
