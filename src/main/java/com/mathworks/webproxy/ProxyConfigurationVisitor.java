/*
 * Callback that accept hands the configuration to; a lambda can implement it.
 */
package com.mathworks.webproxy;

public interface ProxyConfigurationVisitor {
    void visit (PropertiesProxyConfiguration configuration);
}
