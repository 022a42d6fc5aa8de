/*
 * OkHttp authenticator that answers Basic challenges with credentials from the JVM-wide
 * java.net.Authenticator. For each response it walks the challenges and, on the first Basic one
 * for which the authenticator returns credentials, rebuilds the request with an Authorization
 * header, or with a Proxy-Authorization header after a 407. resolveProxyAddress chooses the
 * address passed to the authenticator, using DNS for direct connections and the proxy's own
 * address otherwise.
 */
package unnamed;

import java.io.IOException;
import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import okhttp3.Address;
import okhttp3.Challenge;
import okhttp3.Credentials;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class ProxyAuthenticator implements okhttp3.Authenticator {
    public final Dns dns;

    public ProxyAuthenticator(Dns dns) {
        this.dns = dns;
    }

    /**
     * Kotlin default-argument constructor: when bit 1 of the mask is set, the system DNS is used
     * in place of the given resolver.
     */
    public ProxyAuthenticator(Dns dnsResolver, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? Dns.SYSTEM : dnsResolver);
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        boolean auth;
        List<Challenge> challenges = response.challenges();
        Request request = response.request();
        HttpUrl url = request.url();
        // 407 means the proxy, not the origin server, asked for credentials, so the host, port and
        // requestor type below come from the proxy.
        if (response.code() == 407) {
            auth = true;
        } else {
            auth = false;
        }
        // Without a route, the connection is treated as direct.
        Proxy proxy = route != null ? route.proxy() : null;
        if (proxy == null) {
            proxy = Proxy.NO_PROXY;
        }
        for (Challenge challenge : challenges) {
            // Only Basic challenges are tried, with the scheme compared case-insensitively; any
            // other scheme is skipped.
            if (StringsKt.equals("Basic", challenge.scheme(), true)) {
                Address routeAddress = route != null ? route.address() : null;
                // The route address's resolver is preferred, and the one given to the constructor
                // is used only when the route gives none.
                Dns dns = routeAddress != null ? routeAddress.dns() : null;
                if (dns == null) {
                    dns = this.dns;
                }
                PasswordAuthentication authentication = auth ? Authenticator.requestPasswordAuthentication(((InetSocketAddress) proxy.address()).getHostName(), resolveProxyAddress(proxy, url, dns), ((InetSocketAddress) proxy.address()).getPort(), url.scheme(), challenge.realm(), challenge.scheme(), url.url(), Authenticator.RequestorType.PROXY) : Authenticator.requestPasswordAuthentication(url.host(), resolveProxyAddress(proxy, url, dns), url.port(), url.scheme(), challenge.realm(), challenge.scheme(), url.url(), Authenticator.RequestorType.SERVER);
                // A null from the authenticator moves on to the next challenge.
                if (authentication != null) {
                    String headerName = auth ? "Proxy-Authorization" : "Authorization";
                    String userName = authentication.getUserName();
                    char[] password = authentication.getPassword();
                    // The password is encoded with the charset named in the challenge. The new
                    // request replaces any earlier header of the same name.
                    return request.newBuilder().header(headerName, Credentials.basic(userName, new String(password), challenge.charset())).build();
                }
            }
        }
        // Null is returned when no Basic challenge produced credentials.
        return null;
    }

    /**
     * For a DIRECT proxy, returns the first address DNS gives for the URL host; for any other
     * type, returns the address already held in the proxy's socket address.
     */
    public final InetAddress resolveProxyAddress(Proxy proxy, HttpUrl url, Dns dns) throws IOException {
        Proxy.Type type = proxy.type();
        if (type != null) {
            switch (type) {
                case DIRECT:
                    return (InetAddress) CollectionsKt.first(dns.lookup(url.host()));
                default:
                    break;
            }
        }
        return ((InetSocketAddress) proxy.address()).getAddress();
    }
}
