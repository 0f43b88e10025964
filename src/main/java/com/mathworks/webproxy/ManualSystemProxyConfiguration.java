/*
 * Supplies proxy settings from the manually entered server list in SystemProxySettings by
 * overriding hooks of AbstractSystemProxyConfiguration. The configuration counts as enabled only
 * when that list is non-null and non-empty. Entries may be a plain "host:port" or prefixed with a
 * protocol and "=".
 */
package com.mathworks.webproxy;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

/**
 * Contains the manual server list configuration.
 */
final class ManualSystemProxyConfiguration extends AbstractSystemProxyConfiguration {
    private static final String PROTOCOL_SERVER_SEPARATOR= "=";

    ManualSystemProxyConfiguration (final SystemProxySettings settings) {
        super(settings);
    }

    protected boolean isEnabled (final SystemProxySettings settings) {
        final String manualProxyServerList = settings.getManualProxyServerList();
        return manualProxyServerList != null && !manualProxyServerList.isEmpty();
    }

    protected String getProxyServers (final URL url, final SystemProxySettings settings) {
        return settings.getManualProxyServerList();
    }

    /**
     * An entry without "=" is returned whole. "http=proxy:8080" checked against an http URL
     * returns "proxy:8080", with the protocol compared ignoring case. Any other protocol throws
     * IllegalArgumentException.
     */
    protected String parseHostAndPort (final String proxySpec, final URL url) {
        if (!proxySpec.contains(PROTOCOL_SERVER_SEPARATOR)) {
            return proxySpec;
        } else {
            final String [] protocolServer = proxySpec.split(PROTOCOL_SERVER_SEPARATOR);
            if (protocolServer[0].equalsIgnoreCase(url.getProtocol())) {
                return protocolServer[1];
            } else {
                throw new IllegalArgumentException();
            }
        }

    }

    /**
     * Both fallbacks use the URL's default port, for example 80 for http, with an HTTP proxy type.
     */
    protected Proxy getProxyWhenInvalidPortSpecified (final String host, final URL url) {
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, url.getDefaultPort()));
    }

    protected Proxy getProxyWhenNoPortSpecified (final String host, final URL url) {
        return new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, url.getDefaultPort()));
    }
}
