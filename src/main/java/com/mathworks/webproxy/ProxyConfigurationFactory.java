/*
 * Creates the package's configurations and returns them as their public types. Properties go to a
 * properties-based configuration, and system settings go to a manual one.
 */
package com.mathworks.webproxy;

import com.mathworks.net.transport.MWTransportClientProperties;

public final class ProxyConfigurationFactory {
    public static PropertiesProxyConfiguration createPropertiesProxyConfiguration (
            final MWTransportClientProperties properties) {
        return new PropertiesProxyConfigurationImpl(properties);
    }

    /**
     * SystemProxySettings has a single method, so callers can pass a lambda here.
     */
    public static AbstractSystemProxyConfiguration createManualSystemProxyConfiguration (
            final SystemProxySettings settings) {
        return new ManualSystemProxyConfiguration(settings);
    }
}
