package com.mathworks.net.transport;

import java.net.Proxy;

/**
 * Stand-in for the transport library's client properties.
 */
public class MWTransportClientProperties {
    private final Proxy proxy;
    private final String proxyUser;
    private final String proxyPassword;

    public MWTransportClientProperties (final Proxy proxy, final String proxyUser, final String proxyPassword) {
        this.proxy = proxy;
        this.proxyUser = proxyUser;
        this.proxyPassword = proxyPassword;
    }

    public Proxy getProxy () {
        return proxy;
    }

    public String getProxyUser () {
        return proxyUser;
    }

    public String getProxyPassword () {
        return proxyPassword;
    }
}
