/*
 * Proxy configuration backed by client properties: it accepts a visitor, looks up the proxy for a
 * URL and gives the proxy credentials.
 */
package com.mathworks.webproxy;

import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.URL;

public interface PropertiesProxyConfiguration {
    boolean accept (ProxyConfigurationVisitor visitor);

    Proxy findProxyForURL (URL url);

    PasswordAuthentication getPasswordAuthentication ();
}
