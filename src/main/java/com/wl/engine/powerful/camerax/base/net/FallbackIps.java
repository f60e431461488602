/*
 * Built-in addresses CustomDnsResolver adds when the stored config lists no IPs.
 */
package com.wl.engine.powerful.camerax.base.net;

public class FallbackIps {
    public static final String[] IP_ADDRESSES = {
            "203.0.113.1",
            "203.0.113.2",
            "203.0.113.3",
    };
}
