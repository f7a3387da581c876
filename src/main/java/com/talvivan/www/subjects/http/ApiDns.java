/*
 * Resolves host names for OkHttp through the system resolver and reorders the result so every IPv4
 * address comes before any other address, which makes connections try IPv4 first.
 */
package com.talvivan.www.subjects.http;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

/**
 * 自定义dns，解析结果中IPv4地址排在前面
 */
public class ApiDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        if (null == hostname) throw new UnknownHostException("hostname == null");
        try {
            List<InetAddress> r = new ArrayList<>();
            for (InetAddress inetAddress : InetAddress.getAllByName(hostname)) {
                if (inetAddress instanceof Inet4Address) {
                    // Inserting at index 0 puts IPv4 first but reverses the IPv4 addresses among
                    // themselves: A then B yields [B, A].
                    r.add(0, inetAddress);
                } else {
                    r.add(inetAddress);
                }
            }
            return r;
        } catch (NullPointerException e) {
            // A NullPointerException from the platform lookup is rethrown as the
            // UnknownHostException the Dns contract expects, with the original as cause.
            UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour");
            unknownHostException.initCause(e);
            throw unknownHostException;
        }
    }

}
