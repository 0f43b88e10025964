/*
 * Exposes the proxy and its credentials read from MWTransportClientProperties. Null properties are
 * replaced with NO_PROXY, an empty username or an empty password. Values are read from the
 * properties object on each call rather than stored.
 */
package com.mathworks.webproxy;

import com.mathworks.net.transport.MWTransportClientProperties;

import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;

final class PropertiesProxyConfigurationImpl implements PropertiesProxyConfiguration {
    private static final String NO_USERNAME="";
    private static final char[] NO_PASSWORD= new char[0];

    private final MWTransportClientProperties properties;

    PropertiesProxyConfigurationImpl (final MWTransportClientProperties properties) {
        this.properties = properties;
    }

    /**
     * The visitor is called only when a real proxy is configured, and the return value reports
     * whether it was.
     */
    public boolean accept (final ProxyConfigurationVisitor visitor) {
        // Only a configuration with a Proxy other than NO_PROXY is visited
        // and reported as accepted.
        if (!this.getProxy().equals(Proxy.NO_PROXY)) {
            visitor.visit(this);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The URL is not consulted, so every URL gets the same proxy.
     */
    public Proxy findProxyForURL (final URL ignored) {
        return getProxy();
    }

    /**
     * Because of the null defaults below, neither argument passed here is null.
     */
    public PasswordAuthentication getPasswordAuthentication () {
        return new PasswordAuthentication(getUsername(), getPassword());
    }

    private Proxy getProxy () {
        // A null proxy property maps to Proxy.NO_PROXY, which accept treats as "not configured".
        return properties.getProxy() == null ? Proxy.NO_PROXY : properties.getProxy();
    }

    private String getUsername () {
        return properties.getProxyUser() == null ? NO_USERNAME : properties.getProxyUser();
    }
    
    private char[] getPassword () {
        // A new char array is built from the password string on each call.
        return properties.getProxyPassword() == null ? NO_PASSWORD : properties.getProxyPassword().toCharArray();
    }
}
