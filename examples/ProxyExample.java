/*
 * Takes a proxy server list as the first argument and prints, for each further URL argument, the
 * proxy that the manual system configuration chooses for it.
 */
import com.mathworks.webproxy.AbstractSystemProxyConfiguration;
import com.mathworks.webproxy.ProxyConfigurationFactory;

import java.net.URL;

public class ProxyExample {
    public static void main (final String [] args) throws Exception {
        final AbstractSystemProxyConfiguration configuration =
            ProxyConfigurationFactory.createManualSystemProxyConfiguration(() -> args[0]);
        for (int i = 1; i < args.length; i++) {
            System.out.println(args[i] + " -> " + configuration.findProxyForURL(new URL(args[i])));
        }
    }
}
