package unnamed;

import java.net.Authenticator;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.util.List;

public final class ProxyAuthenticator implements HttpAuthenticator {
    public final DnsResolver dns;

    public ProxyAuthenticator(DnsResolver dns) {
        this.dns = dns;
    }

    public ProxyAuthenticator(DnsResolver dnsResolver, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? DnsResolver.SYSTEM : dnsResolver);
    }

    @Override
    public Request authenticate(Route route, Response response) {
        boolean auth;
        List<Challenge> challenges = response.challenges();
        Request request = response.request();
        HttpUrl url = request.url();
        if (response.code() == 407) {
            auth = true;
        } else {
            auth = false;
        }
        Proxy proxy = route != null ? route.proxy() : null;
        if (proxy == null) {
            proxy = Proxy.NO_PROXY;
        }
        for (Challenge challenge : challenges) {
            if (Strings.equalsIgnoreCase("Basic", challenge.scheme(), true)) {
                Address routeAddress = route != null ? route.address() : null;
                DnsResolver dns = routeAddress != null ? routeAddress.dns() : null;
                if (dns == null) {
                    dns = this.dns;
                }
                PasswordAuthentication authentication = auth ? Authenticator.requestPasswordAuthentication(((InetSocketAddress) proxy.address()).getHostName(), resolveProxyAddress(proxy, url, dns), ((InetSocketAddress) proxy.address()).getPort(), url.protocol(), challenge.realm(), challenge.scheme(), url.uri(), Authenticator.RequestorType.PROXY) : Authenticator.requestPasswordAuthentication(url.host(), resolveProxyAddress(proxy, url, dns), url.port(), url.protocol(), challenge.realm(), challenge.scheme(), url.uri(), Authenticator.RequestorType.SERVER);
                if (authentication != null) {
                    String str = auth ? "Proxy-Authorization" : "Authorization";
                    String userName = authentication.getUserName();
                    char[] password = authentication.getPassword();
                    return request.newBuilder().header(str, Credentials.basic(userName, new String(password), challenge.charset())).build();
                }
            }
        }
        return null;
    }

    public final InetAddress resolveProxyAddress(Proxy proxy, HttpUrl url, DnsResolver dns) {
        Proxy.Type type = proxy.type();
        if (type != null) {
            switch (type) {
                case DIRECT:
                    return (InetAddress) ListUtils.first(dns.lookup(url.host()));
                default:
                    break;
            }
        }
        return ((InetSocketAddress) proxy.address()).getAddress();
    }
}
