/*
 * Checks both factory products. For properties, it checks that the visitor is called only when a
 * proxy is set and that the proxy and credentials are passed through. For manual lists, it checks
 * that protocol prefixes are matched, that default ports are used when a port is missing or bad,
 * and that empty or non-matching lists give NO_PROXY.
 */
package com.mathworks.webproxy;

import static com.mathworks.webproxy.ProxyConfigurationFactory.*;
import static org.junit.Assert.*;

import com.mathworks.net.transport.MWTransportClientProperties;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import org.junit.Test;

public class ProxyConfigurationTest {
    /**
     * Proxy equality compares type and address, so separately built proxies compare equal.
     */
    private static Proxy proxy (final int port) {
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", port));
    }

    private static Proxy manual (final String list, final String url) throws Exception {
        return createManualSystemProxyConfiguration(() -> list).findProxyForURL(new URL(url));
    }

    @Test
    public void propertiesGiveTheirProxyAndCredentials () throws Exception {
        final PropertiesProxyConfiguration configuration =
            createPropertiesProxyConfiguration(new MWTransportClientProperties(proxy(3128), "user", "secret"));
        // A one-element array lets the lambda record its argument, because captured locals must be
        // effectively final.
        final PropertiesProxyConfiguration [] visited = new PropertiesProxyConfiguration [1];
        assertTrue(configuration.accept(accepted -> visited[0] = accepted));
        assertSame(configuration, visited[0]);
        assertEquals(proxy(3128), configuration.findProxyForURL(new URL("http://a.org")));
        assertArrayEquals("secret".toCharArray(), configuration.getPasswordAuthentication().getPassword());
    }

    @Test
    public void emptyPropertiesGiveNoProxy () throws Exception {
        final PropertiesProxyConfiguration configuration =
            createPropertiesProxyConfiguration(new MWTransportClientProperties(null, null, null));
        // A visitor that fails shows that accept must not call it when no proxy is set.
        assertFalse(configuration.accept(visited -> fail()));
        assertEquals(Proxy.NO_PROXY, configuration.findProxyForURL(new URL("http://a.org")));
        assertEquals("", configuration.getPasswordAuthentication().getUserName());
    }

    @Test
    public void manualListServesTheURLProtocol () throws Exception {
        // The ftp entry is skipped, and "HTTP=" matches the http URL despite its case.
        assertEquals(proxy(8080), manual("ftp=localhost:21;HTTP=localhost:8080", "http://a.org"));
        // "http=" does not serve https, so the bare " localhost" is trimmed and gets port 443
        // because no port is given.
        assertEquals(proxy(443), manual("http=localhost:8080; localhost", "https://a.org"));
        // The port "x" is invalid, so http falls back to port 80.
        assertEquals(proxy(80), manual("localhost:x", "http://a.org"));
        assertEquals(Proxy.NO_PROXY, manual("ftp=localhost:21", "http://a.org"));
        assertEquals(Proxy.NO_PROXY, manual("", "http://a.org"));
    }
}
