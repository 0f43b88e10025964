/*
 * Works out which HTTP proxy serves a URL from a system proxy server list; subclasses supply the
 * hooks that decide the details. findProxyForURL first asks isEnabled, then splits getProxyServers
 * on ";" and trims each entry. It passes each entry to parseHostAndPort, which skips the entry by
 * throwing IllegalArgumentException. The first entry that is not skipped settles the result: for
 * "localhost:8080" the colon at index 9 gives host "localhost" and port 8080. A missing or bad
 * port is handed to the hook for that case, and an empty list gives NO_PROXY.
 */
package com.mathworks.webproxy;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

public abstract class AbstractSystemProxyConfiguration {
    private static final String PROXY_SPEC_SEPARATOR = ";";
    private static final String HOST_PORT_SEPARATOR = ":";

    /**
     * The same settings object is passed to every hook, so subclasses need not keep their own
     * copy.
     */
    private final SystemProxySettings settings;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    AbstractSystemProxyConfiguration (final SystemProxySettings settings) {
        this.settings = settings;
    }

    /**
     * The first entry of the ";" separated list that serves the URL gives the proxy, else NO_PROXY.
     */
    public Proxy findProxyForURL (final URL url) {
        if (!isEnabled(settings)) {
            return Proxy.NO_PROXY;
        }
        // String.split turns "" into one empty entry and drops trailing empty ones, so a list like
        // "a;;" yields just "a".
        for (final String proxySpec : getProxyServers(url, settings).split(PROXY_SPEC_SEPARATOR)) {
            final String hostAndPort;
            try {
                hostAndPort = parseHostAndPort(proxySpec.trim(), url);
            } catch (final IllegalArgumentException otherProtocol) {
                continue;
            }
            final int separator = hostAndPort.indexOf(HOST_PORT_SEPARATOR);
            if (separator < 0) {
                return getProxyWhenNoPortSpecified(hostAndPort, url);
            }
            final String host = hostAndPort.substring(0, separator);
            try {
                // NumberFormatException from parseInt and the IllegalArgumentException that
                // InetSocketAddress throws for a port outside 0 to 65535 both reach the catch
                // below.
                final int port = Integer.parseInt(hostAndPort.substring(separator + 1));
                return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, port));
            } catch (final IllegalArgumentException invalidPort) {
                return getProxyWhenInvalidPortSpecified(host, url);
            }
        }
        return Proxy.NO_PROXY;
    }

    protected abstract boolean isEnabled (SystemProxySettings settings);

    /**
     * A null result would throw NullPointerException at the split.
     */
    protected abstract String getProxyServers (URL url, SystemProxySettings settings);

    /**
     * Receives the trimmed entry.
     */
    protected abstract String parseHostAndPort (String proxySpec, URL url);

    protected abstract Proxy getProxyWhenInvalidPortSpecified (String host, URL url);

    protected abstract Proxy getProxyWhenNoPortSpecified (String host, URL url);
}
